package net.belromex.persistence.tools.test.dao;

import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.Region;

/**
 * Interface du DAO de gestion des régions
 * @see Region
 */
public interface RegionDAO extends JPAGenericDAO<Region> {

	/** Constantes */
	String SERVICE_NAME = "RegionDAO";
}

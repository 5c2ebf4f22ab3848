package net.belromex.persistence.tools.test.dao;

import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.Town;

/**
 * Interface du DAO de gestion des villes
 * @see Town
 */
public interface TownDAO extends JPAGenericDAO<Town> {

	/** Constantes */
	String SERVICE_NAME = "TownDAO";
}

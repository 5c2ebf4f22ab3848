package net.belromex.persistence.tools.test.dao;

import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.sx.SXGroup;

/**
 * Interface du DAO de gestion des groupes dans la base sx
 * @see SXGroup
 */
public interface SXGroupDAO extends JPAGenericDAO<SXGroup> {

	/** Constantes */
	String SERVICE_NAME = "GroupDAO";
}

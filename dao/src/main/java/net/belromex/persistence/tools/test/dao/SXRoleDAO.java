package net.belromex.persistence.tools.test.dao;

import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.sx.SXRole;

/**
 * Interface du DAO de gestion des roles pour la base sx
 * @see SXRole
 */
public interface SXRoleDAO extends JPAGenericDAO<SXRole> {

	/** Constantes */
	String SERVICE_NAME = "RoleDAO";
}

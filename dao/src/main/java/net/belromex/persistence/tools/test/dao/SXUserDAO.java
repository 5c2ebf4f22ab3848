package net.belromex.persistence.tools.test.dao;

import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.sx.SXUser;

/**
 * Interface du DAO de gestion des utilisateurs du produit
 * @see SXUser
 */
public interface SXUserDAO extends JPAGenericDAO<SXUser> {

	/** Constantes */
	String SERVICE_NAME = "UserDAO";
}

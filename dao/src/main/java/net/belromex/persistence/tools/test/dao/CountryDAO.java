package net.belromex.persistence.tools.test.dao;

import net.belromex.persistence.tools.core.dao.JPAGenericDAO;
import net.belromex.persistence.tools.test.dao.entities.Country;

/**
 * Interface du DAO de gestion des pays
 * @see Country
 */
public interface CountryDAO extends JPAGenericDAO<Country> {

	/** Constantes */
	String SERVICE_NAME = "CountryDAO";
}

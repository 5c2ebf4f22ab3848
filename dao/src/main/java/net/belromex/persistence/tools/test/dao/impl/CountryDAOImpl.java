/*
 * Gives the Country entity a Spring repository bean named by CountryDAO.SERVICE_NAME
 * ("CountryDAO"), with the persistence work done by the inherited rules-based JPA base class. The
 * container injects an EntityManager into a private field, so the base class can reach it only
 * through getEntityManager. Every other method passes its arguments unchanged to super. Because
 * each one is declared here, the class-level @Transactional with REQUIRED propagation covers it,
 * so a call joins the caller's transaction or starts one.
 */
package net.belromex.persistence.tools.test.dao.impl;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import net.belromex.persistence.tools.api.dao.constants.OrderType;
import net.belromex.persistence.tools.api.utils.restrictions.Predicate;
import net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl;
import net.belromex.persistence.tools.test.dao.CountryDAO;
import net.belromex.persistence.tools.test.dao.entities.Country;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du DAO de gestion des pays
 * @see Country
 */
@Repository(CountryDAO.SERVICE_NAME)
@Transactional(propagation = Propagation.REQUIRED)
public class CountryDAOImpl extends JPAGenericDAORulesBasedImpl<Country> implements CountryDAO {

	/** Gestionnaire d'entité */
	@PersistenceContext
	private EntityManager entityManager;
	
	/**
	 * Retourne le gestionnaire d'entité
	 */
	public EntityManager getEntityManager() {
		// Stays null until the container processes @PersistenceContext, as with an instance
		// created by new.
		return this.entityManager;
	}

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public Class<Country> getManagedEntityClass() {
		// Kept in step with the generic argument Country, which types every result below.
		return Country.class;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object)
	 */
	@Override
	public Country save(Country entity) {
		// Pure delegation; being declared here, the call runs inside this class's transaction.
		return super.save(entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public Country save(Country entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// The three validation flags reach super in the order received; swapping them would change
		// which check runs.
		return super.save(entity, validateIntegrityConstraint, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public Country update(Object id, Country entity) {
		// id and entity go to super in that order, untouched.
		return super.update(id, entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public Country update(Object id, Country entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Forwards the validation flags in declaration order, like the save overload above.
		return super.update(id, entity, validateIntegrityConstraint, 
				preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		// Takes only an identifier, not a Country instance, and hands it on as given.
		super.delete(entityID);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// The pre- and post-referential flags keep their order when forwarded.
		super.delete(entityID, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#clean()
	 */
	@Override
	public void clean() {
		// Adds nothing to the inherited behaviour beyond this class's transaction boundary.
		super.clean();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<Country> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		// firstResult and maxResult are not checked here, so any paging limits come from the base
		// class.
		return super.filter(predicates, orders, properties, firstResult, maxResult);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public Country findByPrimaryKey(String entityIDName, Object entityID,Set<String> properties) {
		// The result is already typed as Country, so callers need no cast.
		return super.findByPrimaryKey(entityIDName, entityID, properties);
	}

}

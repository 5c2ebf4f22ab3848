/*
 * Supplies the Town entity's Spring repository bean, named "TownDAO" through TownDAO.SERVICE_NAME,
 * whose behaviour comes entirely from the inherited rules-based JPA base class. The container
 * places an EntityManager in a private field, and the base class can read it only through
 * getEntityManager. Every other method hands its arguments to super unchanged. Declaring them here
 * puts them under the class-level @Transactional with REQUIRED propagation, so each call reuses a
 * running transaction or starts a new one.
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
import net.belromex.persistence.tools.test.dao.TownDAO;
import net.belromex.persistence.tools.test.dao.entities.Town;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du DAO de gestion des villes
 * @see Town
 */
@Repository(TownDAO.SERVICE_NAME)
@Transactional(propagation = Propagation.REQUIRED)
public class TownDAOImpl extends JPAGenericDAORulesBasedImpl<Town> implements TownDAO {

	/** Gestionnaire d'entité */
	@PersistenceContext
	private EntityManager entityManager;
	
	/**
	 * Retourne le gestionnaire d'entité
	 */
	public EntityManager getEntityManager() {
		// Remains null unless the container has processed @PersistenceContext on this instance.
		return this.entityManager;
	}

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public Class<Town> getManagedEntityClass() {
		// Tied to the generic argument Town, which fixes every entity type returned below.
		return Town.class;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object)
	 */
	@Override
	public Town save(Town entity) {
		// Delegates directly; the class transaction applies because the method is declared here.
		return super.save(entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public Town save(Town entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Flags are forwarded positionally, so their order must match the base signature.
		return super.save(entity, validateIntegrityConstraint, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public Town update(Object id, Town entity) {
		// The identifier and new Town state are passed on untouched.
		return super.update(id, entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public Town update(Object id, Town entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Same as the short update, with the three flags forwarded in order.
		return super.update(id, entity, validateIntegrityConstraint, 
				preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		// Needs only the identifier, not a Town object.
		super.delete(entityID);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// Keeps the pre-check flag ahead of the post-check flag.
		super.delete(entityID, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#clean()
	 */
	@Override
	public void clean() {
		// Only adds this class's transaction around the inherited clean.
		super.clean();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public Town findByPrimaryKey(String entityIDName, Object entityID,Set<String> properties) {
		// Arguments go through as given; the result is typed as Town.
		return super.findByPrimaryKey(entityIDName, entityID, properties);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<Town> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		// No paging checks happen here, so any limits on firstResult and maxResult come from the
		// base class.
		return super.filter(predicates, orders, properties, firstResult, maxResult);
	}

}

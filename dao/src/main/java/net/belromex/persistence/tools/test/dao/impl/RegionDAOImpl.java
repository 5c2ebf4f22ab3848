/*
 * Exposes Region persistence as a Spring repository bean named "RegionDAO", taken from
 * RegionDAO.SERVICE_NAME, with all real work inherited from the rules-based JPA base class. The
 * container fills the private EntityManager field, and getEntityManager is the base class's only
 * way to reach it. The remaining methods forward to super without change. Redeclaring them here
 * brings them under the class-level @Transactional, whose REQUIRED propagation reuses an active
 * transaction or opens a new one.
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
import net.belromex.persistence.tools.test.dao.RegionDAO;
import net.belromex.persistence.tools.test.dao.entities.Region;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du DAO de gestion des régions
 * @see Region
 */
@Repository(RegionDAO.SERVICE_NAME)
@Transactional(propagation = Propagation.REQUIRED)
public class RegionDAOImpl extends JPAGenericDAORulesBasedImpl<Region> implements RegionDAO {

	/** Gestionnaire d'entité */
	@PersistenceContext
	private EntityManager entityManager;
	
	/**
	 * Retourne le gestionnaire d'entité
	 */
	public EntityManager getEntityManager() {
		// Null if the bean was built outside the container, since nothing else assigns the field.
		return this.entityManager;
	}

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public Class<Region> getManagedEntityClass() {
		// Must name the same type as the generic argument Region, which fixes the return types of
		// save, update and filter.
		return Region.class;
	}
	
	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object)
	 */
	@Override
	public Region save(Region entity) {
		// Straight delegation; the override only places the call under this class's transaction.
		return super.save(entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public Region save(Region entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Integrity flag first, then the pre- and post-referential flags, exactly as the base
		// signature expects.
		return super.save(entity, validateIntegrityConstraint, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public Region update(Object id, Region entity) {
		// Both the identifier and the new Region state go through unchanged.
		return super.update(id, entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public Region update(Object id, Region entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Same forwarding as the shorter update, with the three flags kept in order.
		return super.update(id, entity, validateIntegrityConstraint, 
				preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		// Works from an identifier alone; no Region object is needed.
		super.delete(entityID);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// Forwards both referential flags in their declared order.
		super.delete(entityID, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#clean()
	 */
	@Override
	public void clean() {
		// Only wraps the inherited clean in this class's transaction.
		super.clean();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public Region findByPrimaryKey(String entityIDName, Object entityID,Set<String> properties) {
		// The three arguments pass through as given, and the result comes back typed as Region.
		return super.findByPrimaryKey(entityIDName, entityID, properties);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<Region> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		// Predicates, orders, properties and the paging bounds all go to super unaltered; no range
		// check happens here.
		return super.filter(predicates, orders, properties, firstResult, maxResult);
	}

}

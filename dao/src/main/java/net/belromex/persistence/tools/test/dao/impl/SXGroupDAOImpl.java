/*
 * Backs SXGroup entities with a Spring repository bean whose name comes from
 * SXGroupDAO.SERVICE_NAME, which is "GroupDAO", not "SXGroupDAO", so lookups by name must use the
 * former. Persistence logic lives in the inherited rules-based JPA base class. The
 * container-injected EntityManager sits in a private field, so it is reachable only through
 * getEntityManager. Each overriding method forwards to super unchanged, and because it is declared
 * here, the class-level @Transactional with REQUIRED propagation applies, joining any running
 * transaction.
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
import net.belromex.persistence.tools.test.dao.SXGroupDAO;
import net.belromex.persistence.tools.test.dao.entities.sx.SXGroup;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du DAO de gestion des groupes dans la base sx
 * @see SXGroup
 */
@Repository(SXGroupDAO.SERVICE_NAME)
@Transactional(propagation = Propagation.REQUIRED)
public class SXGroupDAOImpl extends JPAGenericDAORulesBasedImpl<SXGroup> implements SXGroupDAO {

	/** Gestionnaire d'entité */
	@PersistenceContext
	private EntityManager entityManager;
	
	/**
	 * Retourne le gestionnaire d'entité
	 */
	public EntityManager getEntityManager() {
		// Left null when the instance is not created and injected by the container.
		return this.entityManager;
	}

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public Class<SXGroup> getManagedEntityClass() {
		// Has to agree with the generic argument SXGroup, which types all returned entities.
		return SXGroup.class;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object)
	 */
	@Override
	public SXGroup save(SXGroup entity) {
		// Delegates as is; declaring it here is what brings it under the class transaction.
		return super.save(entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public SXGroup save(SXGroup entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// All three validation flags are forwarded in the order they arrive.
		return super.save(entity, validateIntegrityConstraint, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public SXGroup update(Object id, SXGroup entity) {
		// Passes id and the new SXGroup state straight through.
		return super.update(id, entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public SXGroup update(Object id, SXGroup entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Like the two-argument update, plus the three flags in declared order.
		return super.update(id, entity, validateIntegrityConstraint, 
				preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		// Needs only the identifier; it goes to super unchanged.
		super.delete(entityID);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// Keeps the pre-check flag before the post-check flag when forwarding.
		super.delete(entityID, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#clean()
	 */
	@Override
	public void clean() {
		// Adds only this class's transaction boundary around the inherited clean.
		super.clean();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public SXGroup findByPrimaryKey(String entityIDName, Object entityID,Set<String> properties) {
		// Arguments are forwarded as given; the result arrives already typed as SXGroup.
		return super.findByPrimaryKey(entityIDName, entityID, properties);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<SXGroup> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		// Paging values are not validated here; whatever limits exist are applied by the base
		// class.
		return super.filter(predicates, orders, properties, firstResult, maxResult);
	}

}

/*
 * Wraps SXRole persistence in a Spring repository bean named "RoleDAO" through
 * SXRoleDAO.SERVICE_NAME, so the bean name differs from the interface name. The rules-based JPA
 * base class does the actual work. This class supplies it with the container-injected
 * EntityManager and the entity type through the two accessors. All other methods forward their
 * arguments to super unchanged. Redeclaring them here puts them under the class-level
 * @Transactional, where REQUIRED propagation joins an existing transaction or starts one.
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
import net.belromex.persistence.tools.test.dao.SXRoleDAO;
import net.belromex.persistence.tools.test.dao.entities.sx.SXRole;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du DAO de gestion des roles pour la base sx
 * @see SXRole
 */
@Repository(SXRoleDAO.SERVICE_NAME)
@Transactional(propagation = Propagation.REQUIRED)
public class SXRoleDAOImpl extends JPAGenericDAORulesBasedImpl<SXRole> implements SXRoleDAO {

	/** Gestionnaire d'entité */
	@PersistenceContext
	private EntityManager entityManager;
	
	/**
	 * Retourne le gestionnaire d'entité
	 */
	public EntityManager getEntityManager() {
		// The field is private, so this accessor is the base class's only route to it; it is null
		// if no injection happened.
		return this.entityManager;
	}

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public Class<SXRole> getManagedEntityClass() {
		// Must match the generic argument SXRole, which fixes the return type of every lookup
		// below.
		return SXRole.class;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object)
	 */
	@Override
	public SXRole save(SXRole entity) {
		// Plain delegation, now covered by this class's transaction.
		return super.save(entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public SXRole save(SXRole entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// The flags keep their positions: integrity first, then pre- and post-referential.
		return super.save(entity, validateIntegrityConstraint, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public SXRole update(Object id, SXRole entity) {
		// id and entity reach super unchanged and in the same order.
		return super.update(id, entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public SXRole update(Object id, SXRole entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Forwards the same three flags as the long save overload.
		return super.update(id, entity, validateIntegrityConstraint, 
				preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		// Operates from the identifier alone.
		super.delete(entityID);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// Passes the two referential flags in their declared order.
		super.delete(entityID, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#clean()
	 */
	@Override
	public void clean() {
		// Brings the inherited clean under this class's transaction and does nothing more.
		super.clean();
	}


	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public SXRole findByPrimaryKey(String entityIDName, Object entityID,Set<String> properties) {
		// The result is typed as SXRole, so no cast is needed at call sites.
		return super.findByPrimaryKey(entityIDName, entityID, properties);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<SXRole> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		// The paging bounds firstResult and maxResult go to super unchecked, along with
		// predicates, orders and properties.
		return super.filter(predicates, orders, properties, firstResult, maxResult);
	}
}

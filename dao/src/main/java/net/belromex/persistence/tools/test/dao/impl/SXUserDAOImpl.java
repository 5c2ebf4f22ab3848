/*
 * Provides the Spring repository bean for SXUser entities, registered as "UserDAO" via
 * SXUserDAO.SERVICE_NAME, with all persistence rules inherited from the rules-based JPA base
 * class. The container injects the EntityManager into a private field, which getEntityManager
 * exposes to the base class. The overrides forward to super unchanged. Because they are declared
 * here, each falls under the class-level @Transactional, whose REQUIRED propagation either joins
 * the caller's transaction or begins one.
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
import net.belromex.persistence.tools.test.dao.SXUserDAO;
import net.belromex.persistence.tools.test.dao.entities.sx.SXUser;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation du DAO de gestion des utilisateurs du produit
 * @see SXUser
 */
@Repository(SXUserDAO.SERVICE_NAME)
@Transactional(propagation = Propagation.REQUIRED)
public class SXUserDAOImpl extends JPAGenericDAORulesBasedImpl<SXUser> implements SXUserDAO {

	/** Gestionnaire d'entité */
	@PersistenceContext
	private EntityManager entityManager;
	
	/**
	 * Retourne le gestionnaire d'entité
	 */
	public EntityManager getEntityManager() {
		// Without container injection, for example after plain construction, this returns null.
		return this.entityManager;
	}

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public Class<SXUser> getManagedEntityClass() {
		// Agrees with the generic argument SXUser, which types every entity returned here.
		return SXUser.class;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object)
	 */
	@Override
	public SXUser save(SXUser entity) {
		// Forwards unchanged; declared here so the class transaction covers it.
		return super.save(entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public SXUser save(SXUser entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// The integrity, pre-referential and post-referential flags are handed on in that order.
		return super.save(entity, validateIntegrityConstraint, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public SXUser update(Object id, SXUser entity) {
		// Passes id first, then the new SXUser state, exactly as received.
		return super.update(id, entity);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public SXUser update(Object id, SXUser entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// The same flag order as the long save overload is kept.
		return super.update(id, entity, validateIntegrityConstraint, 
				preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		// Only the identifier is supplied to super.
		super.delete(entityID);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// Forwards the pre- and post-referential flags without reordering them.
		super.delete(entityID, preValidateReferentialConstraint, postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#clean()
	 */
	@Override
	public void clean() {
		// The only addition over the inherited clean is this class's transaction.
		super.clean();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<SXUser> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		// No checks are made on the paging bounds here; everything passes to super as given.
		return super.filter(predicates, orders, properties, firstResult, maxResult);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.impl.JPAGenericDAORulesBasedImpl#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public SXUser findByPrimaryKey(String entityIDName, Object entityID,Set<String> properties) {
		// Returns the base class result, already typed as SXUser.
		return super.findByPrimaryKey(entityIDName, entityID, properties);
	}

}

/*
 * Implements the generic DAO on an EntityManager and entity class that a subclass supplies. Every
 * write follows the same sequence: optional Bean Validation of the entity, then an optional
 * reference check, then the EntityManager operation, then an optional flush. For save and update,
 * the reference check confirms that each to-one reference is stored; for delete, it confirms that
 * no stored entity points at this one. The flush makes database constraints fail inside the call.
 * Reads build a Criteria query from caller predicates, a sort map and a set of associations to
 * fetch, and findByPrimaryKey is filter with one equality predicate.
 */
package net.belromex.persistence.tools.core.dao.impl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.PersistenceException;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.JoinType;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.Attribute;
import javax.persistence.metamodel.Attribute.PersistentAttributeType;
import javax.persistence.metamodel.EntityType;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validation;
import javax.validation.Validator;

import net.belromex.persistence.tools.api.dao.constants.OrderType;
import net.belromex.persistence.tools.api.utils.restrictions.Predicate;
import net.belromex.persistence.tools.core.dao.JPAGenericDAO;

/**
 * Implémentation du DAO générique JPA, à base de règles de validation
 * @param <T> Type de l'entité gérée
 */
public abstract class JPAGenericDAORulesBasedImpl<T> implements JPAGenericDAO<T> {

	/** Validateur des contraintes d'intégrité */
	private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

	/**
	 * Retourne le gestionnaire d'entité
	 */
	public abstract EntityManager getEntityManager();

	/**
	 * Retourne la classe de l'entité gérée
	 */
	public abstract Class<T> getManagedEntityClass();

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#save(java.lang.Object)
	 */
	@Override
	public T save(T entity) {
		// The short overloads switch every check on, here and in update and delete.
		return save(entity, true, true, true);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#save(java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public T save(T entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Validation runs before persist, so an invalid entity or a reference to a missing entity
		// throws before anything enters the persistence context, and no row is written.
		validate(entity, validateIntegrityConstraint, preValidateReferentialConstraint);
		getEntityManager().persist(entity);
		// Without the flush, a database constraint error would surface only when the transaction
		// flushes or commits, outside this call.
		flush(postValidateReferentialConstraint);
		return entity;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#update(java.lang.Object, java.lang.Object)
	 */
	@Override
	public T update(Object id, T entity) {
		return update(id, entity, true, true, true);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#update(java.lang.Object, java.lang.Object, boolean, boolean, boolean)
	 */
	@Override
	public T update(Object id, T entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint) {
		// Called only for its exception: an unknown id throws EntityNotFoundException before
		// validation or merge. merge itself works from the entity's own identifier, not from this
		// argument.
		findStored(id);
		validate(entity, validateIntegrityConstraint, preValidateReferentialConstraint);
		// merge returns the managed instance, which may be a different object from the argument,
		// so the returned value is the one to use.
		T merged = getEntityManager().merge(entity);
		flush(postValidateReferentialConstraint);
		return merged;
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#delete(java.lang.Object)
	 */
	@Override
	public void delete(Object entityID) {
		delete(entityID, true, true);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#delete(java.lang.Object, boolean, boolean)
	 */
	@Override
	public void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint) {
		// Loading first gives remove a managed instance and turns an unknown id into
		// EntityNotFoundException.
		T entity = findStored(entityID);
		if (preValidateReferentialConstraint) {
			checkNotReferenced(entity);
		}
		getEntityManager().remove(entity);
		flush(postValidateReferentialConstraint);
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#clean()
	 */
	@Override
	public void clean() {
		// Deletes every row of the managed type with one JPQL bulk statement, naming the entity by
		// its metamodel name as JPQL requires. It runs no reference check, so callers must delete
		// dependent entities first.
		getEntityManager().createQuery("delete from " + getEntityManager().getMetamodel().entity(getManagedEntityClass()).getName()).executeUpdate();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#filter(java.util.List, java.util.Map, java.util.Set, int, int)
	 */
	@Override
	public List<T> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult) {
		CriteriaBuilder builder = getEntityManager().getCriteriaBuilder();
		CriteriaQuery<T> query = builder.createQuery(getManagedEntityClass());
		Root<T> root = query.from(getManagedEntityClass());
		// Each named association is left-join fetched, so it is loaded with the entity and
		// entities whose association is empty are still returned.
		if (properties != null) {
			for (String property : properties) {
				root.fetch(property, JoinType.LEFT);
			}
		}
		// Each caller predicate is built against the same builder and root; where combines them
		// with AND, and an empty array leaves the query unrestricted.
		List<javax.persistence.criteria.Predicate> restrictions = new ArrayList<>();
		if (predicates != null) {
			for (Predicate predicate : predicates) {
				restrictions.add(predicate.buildPredicate(builder, root));
			}
		}
		// Sort keys follow the map's iteration order, so several keys need an ordered map; any
		// value other than DESC, null included, sorts ascending.
		List<Order> orderList = new ArrayList<>();
		if (orders != null) {
			for (Map.Entry<String, OrderType> order : orders.entrySet()) {
				orderList.add(order.getValue() == OrderType.DESC ? builder.desc(root.get(order.getKey())) : builder.asc(root.get(order.getKey())));
			}
		}
		// distinct(true) removes the duplicate roots that a fetch join on a collection association
		// would produce.
		query.select(root).distinct(true).where(restrictions.toArray(new javax.persistence.criteria.Predicate[0])).orderBy(orderList);
		TypedQuery<T> typedQuery = getEntityManager().createQuery(query);
		// Zero or negative values mean no offset and no limit. For example, with offset 1 and
		// limit 1, the codes DD, CC, AA sorted descending yield only CC.
		if (firstResult > 0) {
			typedQuery.setFirstResult(firstResult);
		}
		if (maxResult > 0) {
			typedQuery.setMaxResults(maxResult);
		}
		return typedQuery.getResultList();
	}

	/**
	 * @see net.belromex.persistence.tools.core.dao.JPAGenericDAO#findByPrimaryKey(java.lang.String, java.lang.Object, java.util.Set)
	 */
	@Override
	public T findByPrimaryKey(String entityIDName, Object entityID, Set<String> properties) {
		// The lambda implements the project's Predicate interface; without paging every match is
		// loaded, then the first is returned, or null when there is none.
		List<T> result = filter(Collections.singletonList((builder, root) -> builder.equal(root.get(entityIDName), entityID)), null, properties, 0, 0);
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * Retourne l'entité stockée d'identifiant donné
	 * @throws EntityNotFoundException si aucune entité n'a cet identifiant
	 */
	private T findStored(Object id) {
		// find returns null for an unknown id, which becomes an exception naming the simple class
		// name and the id.
		T entity = getEntityManager().find(getManagedEntityClass(), id);
		if (entity == null) {
			throw new EntityNotFoundException(getManagedEntityClass().getSimpleName() + " introuvable : " + id);
		}
		return entity;
	}

	/**
	 * Valide les contraintes d'intégrité de l'entité et l'existence des entités qu'elle référence
	 */
	private void validate(T entity, boolean validateIntegrityConstraint, boolean preValidateReferentialConstraint) {
		if (validateIntegrityConstraint) {
			Set<ConstraintViolation<T>> violations = VALIDATOR.validate(entity);
			if (!violations.isEmpty()) {
				throw new ConstraintViolationException(violations);
			}
		}
		if (preValidateReferentialConstraint) {
			// Only many-to-one and one-to-one attributes are checked, their values read straight
			// from the field; a null reference is skipped.
			for (Attribute<? super T, ?> attribute : getEntityManager().getMetamodel().entity(getManagedEntityClass()).getAttributes()) {
				Object reference = isToOne(attribute) ? read(attribute, entity) : null;
				if (reference != null) {
					// A reference passes only if it has an identifier and find locates a stored
					// row with it. An unsaved entity (null id) and one with id -1 both throw. Each
					// non-null reference costs one lookup.
					Object referenceID = getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(reference);
					if (referenceID == null || getEntityManager().find(attribute.getJavaType(), referenceID) == null) {
						throw new EntityNotFoundException("Entité référencée introuvable : " + attribute.getName());
					}
				}
			}
		}
	}

	/**
	 * Refuse la suppression d'une entité référencée par une entité stockée
	 */
	private void checkNotReferenced(T entity) {
		// Scans every entity type for a to-one attribute whose type can hold the managed class.
		// For each match, it runs a JPQL count of rows pointing at this entity. The first non-zero
		// count throws, with a message such as "Region.country".
		for (EntityType<?> type : getEntityManager().getMetamodel().getEntities()) {
			for (Attribute<?, ?> attribute : type.getAttributes()) {
				if (isToOne(attribute) && attribute.getJavaType().isAssignableFrom(getManagedEntityClass())
						&& getEntityManager().createQuery("select count(e) from " + type.getName() + " e where e." + attribute.getName() + " = :entity", Long.class)
								.setParameter("entity", entity).getSingleResult() > 0) {
					throw new PersistenceException("Entité référencée par " + type.getName() + "." + attribute.getName());
				}
			}
		}
	}

	/**
	 * Indique si l'attribut est une association vers une seule entité
	 */
	private static boolean isToOne(Attribute<?, ?> attribute) {
		return attribute.getPersistentAttributeType() == PersistentAttributeType.MANY_TO_ONE
				|| attribute.getPersistentAttributeType() == PersistentAttributeType.ONE_TO_ONE;
	}

	/**
	 * Lit la valeur de l'attribut dans l'entité
	 */
	private static Object read(Attribute<?, ?> attribute, Object entity) {
		// Requires field-based mapping: the metamodel member is cast to Field, and setAccessible
		// lets private fields be read.
		Field field = (Field) attribute.getJavaMember();
		field.setAccessible(true);
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Vide le gestionnaire d'entité, pour que la base valide l'écriture dans l'appel
	 */
	private void flush(boolean postValidateReferentialConstraint) {
		// Forces pending SQL to run now, so database-side constraint failures are thrown from the
		// calling DAO method.
		if (postValidateReferentialConstraint) {
			getEntityManager().flush();
		}
	}
}

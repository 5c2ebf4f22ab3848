package net.belromex.persistence.tools.core.dao;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.belromex.persistence.tools.api.dao.constants.OrderType;
import net.belromex.persistence.tools.api.utils.restrictions.Predicate;

/**
 * Interface du DAO générique JPA
 * @param <T> Type de l'entité gérée
 */
public interface JPAGenericDAO<T> {

	/**
	 * Enregistre l'entité, avec toutes les validations
	 */
	T save(T entity);

	/**
	 * Enregistre l'entité
	 * @param validateIntegrityConstraint Validation des contraintes d'intégrité de l'entité
	 * @param preValidateReferentialConstraint Validation des références avant l'écriture
	 * @param postValidateReferentialConstraint Validation par la base, à l'écriture
	 */
	T save(T entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint);

	/**
	 * Met à jour l'entité d'identifiant donné, avec toutes les validations
	 */
	T update(Object id, T entity);

	/**
	 * Met à jour l'entité d'identifiant donné
	 */
	T update(Object id, T entity, boolean validateIntegrityConstraint, 
			boolean preValidateReferentialConstraint, boolean postValidateReferentialConstraint);

	/**
	 * Supprime l'entité d'identifiant donné, avec toutes les validations
	 */
	void delete(Object entityID);

	/**
	 * Supprime l'entité d'identifiant donné
	 */
	void delete(Object entityID, boolean preValidateReferentialConstraint, 
			boolean postValidateReferentialConstraint);

	/**
	 * Supprime toutes les entités du type géré
	 */
	void clean();

	/**
	 * Retourne les entités qui vérifient les restrictions, triées et paginées
	 * @param properties Associations chargées avec les entités
	 */
	List<T> filter(List<Predicate> predicates, Map<String, OrderType> orders, Set<String> properties, int firstResult, int maxResult);

	/**
	 * Retourne l'entité dont la propriété identifiant vaut la valeur donnée, ou null
	 */
	T findByPrimaryKey(String entityIDName, Object entityID, Set<String> properties);
}

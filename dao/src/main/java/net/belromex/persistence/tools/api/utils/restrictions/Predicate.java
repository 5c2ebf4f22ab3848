package net.belromex.persistence.tools.api.utils.restrictions;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.Root;

/**
 * Restriction appliquée à une requête de filtre
 */
public interface Predicate {

	/**
	 * Construit la restriction JPA
	 * @param criteriaBuilder Constructeur de critères
	 * @param root Racine de la requête
	 * @return Restriction JPA
	 */
	javax.persistence.criteria.Predicate buildPredicate(CriteriaBuilder criteriaBuilder, Root<?> root);
}

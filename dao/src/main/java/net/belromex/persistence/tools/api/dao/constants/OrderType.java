package net.belromex.persistence.tools.api.dao.constants;

/**
 * Sens de tri d'une propriété
 */
public enum OrderType {

	/** Tri croissant */
	ASC,

	/** Tri décroissant */
	DESC
}

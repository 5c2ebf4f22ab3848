package net.belromex.persistence.tools.api.generator;

import java.io.Serializable;

/**
 * Interface d'un générateur de valeur de champ
 */
public interface IFieldGenerator {

	/**
	 * Génère la valeur du champ
	 * @return Valeur générée
	 */
	Serializable generate();
}

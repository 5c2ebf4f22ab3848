package net.belromex.persistence.tools.test.dao.entities.field.generator;

import java.io.Serializable;

import net.belromex.persistence.tools.api.generator.IFieldGenerator;
import net.belromex.persistence.tools.generator.base.AbstractFieldGenerator;

/**
 * Generation d'un identifiant pour le test de la fonctionalité
 * 
 * 
 */
public class IdentityFieldGenerator extends AbstractFieldGenerator implements
		IFieldGenerator {

	/**
	 * Valeur générée
	 */
	public static final String GENERATED_VALUE = "DESIGNATION_GENEREE";

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * net.belromex.persistence.tools.api.generator.IFieldGenerator#generate()
	 */
	@Override
	public Serializable generate() {
		// Retour de l'identifiant
		return GENERATED_VALUE;
	}

}

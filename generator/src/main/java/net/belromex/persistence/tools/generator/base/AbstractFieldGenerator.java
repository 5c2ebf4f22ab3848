package net.belromex.persistence.tools.generator.base;

import java.io.Serializable;

import net.belromex.persistence.tools.api.generator.IFieldGenerator;

import org.hibernate.Session;
import org.hibernate.tuple.ValueGenerator;

/**
 * Classe de base des générateurs de valeur de champ, appelés par Hibernate
 * pour un champ annoté par @GeneratorType
 */
public abstract class AbstractFieldGenerator implements IFieldGenerator, ValueGenerator<Serializable> {

	/**
	 * @see org.hibernate.tuple.ValueGenerator#generateValue(org.hibernate.Session, java.lang.Object)
	 */
	@Override
	public Serializable generateValue(Session session, Object owner) {
		return generate();
	}
}

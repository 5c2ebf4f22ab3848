/*
 * JPA entity for a town, with a generated id, a required code and a required lazy many-to-one
 * region. Its designation is produced by IdentityFieldGenerator through Hibernate's @GeneratorType
 * on insert only, so whatever the caller set is replaced when the row is first written.
 */
package net.belromex.persistence.tools.test.dao.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import net.belromex.persistence.tools.test.dao.entities.field.generator.IdentityFieldGenerator;

import org.hibernate.annotations.GenerationTime;
import org.hibernate.annotations.GeneratorType;

/**
 * Entité ville
 */
@Entity
public class Town {

	/** Identifiant */
	@Id
	@GeneratedValue
	private Long id;

	/** Code */
	@NotNull
	private String code;

	/** Désignation, générée à l'insertion */
	@GeneratorType(type = IdentityFieldGenerator.class, when = GenerationTime.INSERT)
	private String designation;

	/** Région */
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	private Region region;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesignation() {
		return designation;
	}

	/**
	 * A value set before save is replaced at insert: DAOTest sets "Saisie" and expects the
	 * generator's value instead.
	 */
	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}
}

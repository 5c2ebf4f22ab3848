/*
 * JPA entity for a region, with a generated id, a required code and designation, and a required
 * lazy many-to-one country. The DAO refuses to save a region whose country is not stored, and
 * refuses to delete a country that a stored region references.
 */
package net.belromex.persistence.tools.test.dao.entities;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

/**
 * Entité région
 */
@Entity
public class Region {

	/** Identifiant */
	@Id
	@GeneratedValue
	private Long id;

	/** Code */
	@NotNull
	private String code;

	/** Désignation */
	@NotNull
	private String designation;

	/** Pays */
	@NotNull
	@ManyToOne(fetch = FetchType.LAZY)
	private Country country;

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

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	/**
	 * The association is lazy, so without a fetch in filter this may return an uninitialised
	 * reference.
	 */
	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}
}

/*
 * JPA entity for a country, with a generated Long id and two required strings. The code must have
 * 2 or 3 characters, which Bean Validation enforces in the DAO's save and update when integrity
 * validation is on.
 */
package net.belromex.persistence.tools.test.dao.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Entité pays
 */
@Entity
public class Country {

	/** Identifiant */
	@Id
	@GeneratedValue
	private Long id;

	/** Code */
	@NotNull
	@Size(min = 2, max = 3)
	private String code;

	/** Désignation */
	@NotNull
	private String designation;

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
}

/*
 * JPA entity for a role, with a generated id, a required code and an optional designation. SXUser
 * points to it through a lazy many-to-one, so the DAO refuses to delete a role a stored user
 * references.
 */
package net.belromex.persistence.tools.test.dao.entities.sx;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.validation.constraints.NotNull;

/**
 * Entité rôle de la base sx
 */
@Entity
public class SXRole {

	/** Identifiant */
	@Id
	@GeneratedValue
	private Long id;

	/** Code */
	@NotNull
	private String code;

	/** Désignation */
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

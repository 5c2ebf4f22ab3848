/*
 * JPA entity for a user, with a generated id, a required login and lazy many-to-one links to a
 * group and a role. Neither link is @NotNull, so a null link passes validation, while a non-null
 * link must point to a stored entity for save to succeed.
 */
package net.belromex.persistence.tools.test.dao.entities.sx;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

/**
 * Entité utilisateur de la base sx
 */
@Entity
public class SXUser {

	/** Identifiant */
	@Id
	@GeneratedValue
	private Long id;

	/** Identifiant de connexion */
	@NotNull
	private String login;

	/** Groupe */
	@ManyToOne(fetch = FetchType.LAZY)
	private SXGroup group;

	/** Rôle */
	@ManyToOne(fetch = FetchType.LAZY)
	private SXRole role;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public SXGroup getGroup() {
		return group;
	}

	public void setGroup(SXGroup group) {
		this.group = group;
	}

	public SXRole getRole() {
		return role;
	}

	public void setRole(SXRole role) {
		this.role = role;
	}
}

/*
 * Maps each row of the user_details_model table to one user keyed by userId, with JPA filling the
 * fields directly and getters on only four of them.
 */
package com.b2b.business.model;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

@Entity
public class UserDetailsModel {
	@Id
	private String userId;
	private String password;
	/**
	 * The tests store 1 for an active user and 0 for an inactive one.
	 */
	private int active;
	private String tempPwdFlag;
	private String userType;
	private String userName;
	private String adminStatus;

	public String getUserId() {
		return userId;
	}

	public String getPassword() {
		return password;
	}

	public int getActive() {
		return active;
	}

	public String getTempPwdFlag() {
		return tempPwdFlag;
	}
}

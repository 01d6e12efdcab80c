/*
 * Gives Spring Data JPA access to user rows keyed by userId, with one derived finder that loads a
 * whole row and three queries that each read a single column, returning null when no row matches
 * or the column is null.
 */
package com.b2b.business.repo;

import com.b2b.business.model.UserDetailsModel;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface UserDetailsRepository extends JpaRepository<UserDetailsModel, String> {
	/**
	 * Returns a single entity despite its name, because userId is the primary key and so at most
	 * one row matches.
	 */
	UserDetailsModel findAllByUserId(String userId);

	@Query("select u.userType from UserDetailsModel u where u.userId = :userId")
	String getUserType(@Param("userId") String userId);

	@Query("select u.userName from UserDetailsModel u where u.userId = :userId")
	String getUserName(@Param("userId") String userId);

	@Query("select u.adminStatus from UserDetailsModel u where u.userId = :userId")
	String getAdminStatus(@Param("userId") String userId);
}

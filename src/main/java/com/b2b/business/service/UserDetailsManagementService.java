/*
 * Declares the contract for user account operations: login checks, password reset and encryption,
 * duplicate-id and supplier-admin checks, OTP generation, profile edits and filtered user
 * listings. It holds only signatures, so results depend on the implementing class.
 */
package com.b2b.business.service;

import com.b2b.business.domain.UserManagementDomain;
import com.b2b.business.model.UserDetailsModel;

import java.util.List;
import java.util.Map;

public interface UserDetailsManagementService {
	/**
	 * Returns a raw Map; CustomUserDetailsService has a method with the same parameters but
	 * implements only UserDetailsService, not this interface.
	 */
	public Map checkLoggedInUserDetails(String userId, String password);

	public Boolean getProjectAccessDetailsByUserId(String userId, String projectControlDisabled);

	public Boolean resetPassword(String userId, String password);

	public String encryptPassword(String password);

	public boolean isUserIdDuplicate(String userId);

	public String otpGenerationForEmailVal(String userId);

	public Map getLoggedInUserDetails(String userId);

	public String updateEditedUserDetails(UserManagementDomain userDetails, String userId);

	/**
	 * Each user-type value, status and controllerId arrive as separate strings for the
	 * implementation to filter on.
	 */
	public List<UserManagementDomain> getAllUserDetails(String userId, String buyerAdminUserType, String buyerUserType,
			String suppAdminUserType, String procureAdminUserType, String procureUserType, String status, String controllerId);

	public String forgotPassword(UserDetailsModel userDetails);

	public String updateUserProfile(UserDetailsModel userDetails);

	/**
	 * Returns an Integer rather than a boolean, so callers must interpret the number themselves.
	 */
	public Integer checkSupplierAdminExists(String supplierId);

}

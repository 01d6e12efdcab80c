/*
 * Declares an empty class with no fields, methods or annotations.
 */
package com.b2b.business.domain;

public class UserManagementDomain {
}

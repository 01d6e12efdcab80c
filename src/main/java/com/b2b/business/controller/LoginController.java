/*
 * Exposes an open POST /login endpoint that hands userId and password to the user details service
 * and returns that service's map as the JSON body.
 */
package com.b2b.business.controller;

import com.b2b.business.service.CustomUserDetailsService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController {
	@Autowired
	private CustomUserDetailsService customUserDetailsService;

	@PostMapping("/login")
	public Map<String, Object> login(@RequestParam String userId, @RequestParam String password) {
		return customUserDetailsService.checkLoggedInUserDetails(userId, password);
	}
}

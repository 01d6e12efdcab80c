/*
 * Authenticates users against the user repository. loadUserByUsername gives Spring Security the
 * stored password hash and a single fixed role. checkLoggedInUserDetails checks a raw password
 * against that hash and returns a map with the login status, temp-password flag, user type, name,
 * admin status and message. Both methods read the same repository record by user id.
 */
package com.b2b.business.service;

import com.b2b.business.config.JwtUtil;
import com.b2b.business.model.UserDetailsModel;
import com.b2b.business.repo.UserDetailsRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class CustomUserDetailsService implements UserDetailsService{
	@Autowired
	private UserDetailsRepository repository;

	@Autowired
	@Lazy
	private PasswordEncoder passwordEncoder;

	@Autowired
	private JwtUtil jwtUtil ;

	@Override
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		UserDetailsModel user = repository.findAllByUserId(username);
		if (user == null) {
			throw new UsernameNotFoundException("User not found");
		}
		// Every user gets the same role whatever the record holds; roles("USER") becomes authority
		// ROLE_USER.
		return User.withUsername(user.getUserId()).password(user.getPassword()).roles("USER").build();
	}

	/**
	 * Synchronized on the bean, so all login checks run one at a time; status ends true only when
	 * the user exists, the password matches and active is 1.
	 */
	public synchronized Map<String, Object> checkLoggedInUserDetails(String userId, String password) {
		Boolean flag = false;
		String msg = "";
		boolean isPasswordMatches = false;
		UserDetailsModel userDetails = repository.findAllByUserId(userId);

		if (Objects.nonNull(userDetails)) {
			// Matching password
			isPasswordMatches = passwordEncoder.matches(password, userDetails.getPassword());
			if (isPasswordMatches) {
				flag = true;
				msg = "Logged in successfully!";
				if (userDetails.getActive() == 1) {
					msg = "Logged in successfully!";
				} else {
					// A correct password with active 0 (or any value but 1) gives status false
					// with the inactive message.
					flag = false;
					msg = "UserId is Inactive; Please contact Admin";
				}
			} else {
				// Wrong password and unknown user get the same message.
				msg = "Invalid Username or Password";
			}
		} else {
			flag = false;
			msg = "Invalid Username or Password";
		}

		Boolean tempPasswordFlag = false;

		// For example, a tempPwdFlag of "True" counts, but a null one fails equalsIgnoreCase and
		// leaves the flag false.
		if (userDetails != null && flag && "TRUE".equalsIgnoreCase(userDetails.getTempPwdFlag()) && userDetails.getActive() == 1) {
			tempPasswordFlag = true;
		}
		// These lookups run only once the password has matched; nulls become empty strings.
		String userType = isPasswordMatches ? repository.getUserType(userId) : null;
		// Because the guard is isPasswordMatches, not flag, an inactive user with a correct
		// password still gets these fields filled while status is false.
		String name = isPasswordMatches ? repository.getUserName(userId) : null;
		String adminStatus = isPasswordMatches ? repository.getAdminStatus(userId) : null;
		// The map holds the same six keys on every path: "status" is the login result and "flag"
		// the temp-password result.
		Map<String, Object> response = new HashMap<>();
		response.put("status", flag);
		response.put("flag", tempPasswordFlag);
		response.put("userType", userType != null ? userType : "");
		response.put("userName", name != null ? name : "");
		response.put("adminStatus", adminStatus != null ? adminStatus : "");
		response.put("msg", msg);
		return response;
	}
}

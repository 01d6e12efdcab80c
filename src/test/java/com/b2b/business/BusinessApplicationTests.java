/*
 * Starts the full application on a random port against an embedded test database. Before each test
 * it resets the user table to two known rows. It then checks HTTP Basic authentication and the
 * JSON reply from /login.
 */
package com.b2b.business;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.jdbc.AutoConfigureTestDatabase;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.util.LinkedMultiValueMap;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureTestDatabase
class BusinessApplicationTests {
	@Autowired
	private TestRestTemplate rest;

	@Autowired
	private JdbcTemplate jdbc;

	@Autowired
	private PasswordEncoder passwordEncoder;

	@BeforeEach
	void storeUsers() {
		// Wiping the table first means rows left by earlier tests cannot change the results.
		jdbc.update("delete from user_details_model");
		// Hashing with the application's own encoder makes the stored value match what the
		// password check compares against.
		String hash = passwordEncoder.encode("secret");
		String sql = "insert into user_details_model (user_id, password, active, temp_pwd_flag, user_type, user_name, admin_status) values (?, ?, ?, ?, ?, ?, ?)";
		// ann is active and has every column set, while bob has active 0 and null optional
		// columns.
		jdbc.update(sql, "ann", hash, 1, "TRUE", "BUYER", "Ann", "Y");
		jdbc.update(sql, "bob", hash, 0, null, null, null, null);
	}

	private Map<String, Object> login(String userId, String password) {
		LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
		form.add("userId", userId);
		form.add("password", password);
		// Posts the pair as a form body to match the @RequestParam binding, and reads the JSON
		// reply as a map.
		return rest.postForObject("/login", form, Map.class);
	}

	@Test
	void storedUserIsAuthenticatedByHttpBasic() {
		// /x has no handler, so 404 means authentication succeeded, while 401 means it failed
		// because of a wrong password or an unknown user.
		assertThat(rest.withBasicAuth("ann", "secret").getForEntity("/x", String.class).getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
		assertThat(rest.withBasicAuth("ann", "wrong").getForEntity("/x", String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
		assertThat(rest.withBasicAuth("nobody", "secret").getForEntity("/x", String.class).getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
	}

	@Test
	void loginRepliesWithTheCheckedUserDetails() {
		// On success both status and flag are true, because ann's temp_pwd_flag is TRUE, and her
		// stored columns are echoed back. A failed login blanks those columns instead.
		assertThat(login("ann", "secret")).isEqualTo(Map.of("status", true, "flag", true, "userType", "BUYER", "userName", "Ann", "adminStatus", "Y", "msg", "Logged in successfully!"));
		assertThat(login("ann", "wrong")).isEqualTo(Map.of("status", false, "flag", false, "userType", "", "userName", "", "adminStatus", "", "msg", "Invalid Username or Password"));
		assertThat(login("nobody", "secret")).containsEntry("status", false).containsEntry("msg", "Invalid Username or Password");
		// bob's password is correct, but because he is inactive he gets a different message from
		// the one for a bad password.
		assertThat(login("bob", "secret")).isEqualTo(Map.of("status", false, "flag", false, "userType", "", "userName", "", "adminStatus", "", "msg", "UserId is Inactive; Please contact Admin"));
	}
}

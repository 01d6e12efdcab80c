/*
 * Registers an empty Spring bean that has no fields or methods.
 */
package com.b2b.business.config;

import org.springframework.stereotype.Component;

@Component
public class JwtUtil {
}

package com.atlassian.circuitbreaker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the bean method whose String result names the bean's circuit.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CircuitKeyGenerator {
}

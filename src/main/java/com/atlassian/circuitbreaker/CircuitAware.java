package com.atlassian.circuitbreaker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runs the method under the circuit of its bean's @CircuitKeyGenerator key.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CircuitAware {
    /**
     * Types, subclasses too, that count as failures; empty counts all.
     */
    Class<? extends Throwable>[] include() default {};
}

package com.atlassian.circuitbreaker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runs the method under its bean's circuit, named by the bean's @CircuitKeyGenerator method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CircuitAware {
    /**
     * Exception types, their subclasses too, that the circuit counts as failures; empty counts every one.
     */
    Class<? extends Throwable>[] include() default {};
}

/*
 * Second package-private unchecked exception, unrelated to CircuitVisibleException by inheritance;
 * no message or cause.
 */
package com.atlassian.circuitbreaker;

class CircuitVisibleException2 extends RuntimeException {
}

/*
 * Third package-private unchecked exception, also outside the CircuitVisibleException hierarchy;
 * default constructor only.
 */
package com.atlassian.circuitbreaker;

class CircuitVisibleException3 extends RuntimeException {
}

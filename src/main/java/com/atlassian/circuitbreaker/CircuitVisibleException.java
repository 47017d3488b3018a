/*
 * Package-private unchecked exception with only the default constructor, so no message or cause.
 */
package com.atlassian.circuitbreaker;

class CircuitVisibleException extends RuntimeException {
}

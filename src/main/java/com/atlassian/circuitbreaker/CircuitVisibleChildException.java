/*
 * Unchecked exception that subclasses CircuitVisibleException and adds no members of its own.
 */
package com.atlassian.circuitbreaker;

class CircuitVisibleChildException extends CircuitVisibleException{
}

/*
 * Unchecked exception carrying only a message, passed straight to RuntimeException.
 */
package com.atlassian.circuitbreaker;

public class DummyRemoteException extends RuntimeException {
    public DummyRemoteException(String message) {
        super(message);
    }
}

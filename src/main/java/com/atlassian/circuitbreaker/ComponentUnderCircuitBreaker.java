/*
 * Spring component whose three CircuitAware methods all return the result of
 * DummyRemoteCallInvoker.makeDummyRemoteCall. They differ only in the exception classes in their
 * include attribute: none, one, or three. getKey, marked CircuitKeyGenerator, forwards to the
 * injected CircuitKeyProvider.
 */
package com.atlassian.circuitbreaker;

import org.springframework.stereotype.Component;

@Component
public class ComponentUnderCircuitBreaker {
    private final DummyRemoteCallInvoker remoteCallInvoker;
    private final CircuitKeyProvider circuitKeyProvider;
    private String key;

    public ComponentUnderCircuitBreaker(DummyRemoteCallInvoker remoteCallInvoker, CircuitKeyProvider circuitKeyProvider) {
        this.remoteCallInvoker = remoteCallInvoker;
        this.circuitKeyProvider = circuitKeyProvider;
    }

    @CircuitAware
    public String invokeUnderCircuitBreaker() {
        return remoteCallInvoker.makeDummyRemoteCall();
    }

    @CircuitAware(include = CircuitVisibleException.class)
    public String invokeUnderCircuitBreaker_IncludeOneException() {
        return remoteCallInvoker.makeDummyRemoteCall();
    }

    @CircuitAware(include = {CircuitVisibleException.class, CircuitVisibleException2.class, CircuitVisibleException3.class})
    public String invokeUnderCircuitBreaker_IncludeMultipleExceptions() {
        return remoteCallInvoker.makeDummyRemoteCall();
    }



    /**
     * Returns the provider's key, so every call gives the same UUID for a given provider instance.
     */
    @CircuitKeyGenerator
    public String getKey() {
        return circuitKeyProvider.getKey();
    }

}

/*
 * Spring tests drive the aspect through a scanned component whose methods call a spied remote
 * invoker. Each test stubs failures and checks when the circuit opens. A fresh context after every
 * test also gives a fresh aspect and registry, so circuit state never carries over.
 */
package com.atlassian.circuitbreaker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.doThrow;

import io.github.resilience4j.circuitbreaker.CallNotPermittedException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

@SpringJUnitConfig(CircuitBreakerAspectTest.class)
@ComponentScan
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
class CircuitBreakerAspectTest {
    /**
     * Spies wrap the real beans so that single calls can be restubbed inside a test.
     */
    @MockitoSpyBean
    DummyRemoteCallInvoker remote;
    @MockitoSpyBean
    CircuitKeyProvider keyProvider;
    @Autowired
    ComponentUnderCircuitBreaker component;

    @Test
    void guardedCall() {
        assertEquals("makeDummyRemoteCall result", component.invokeUnderCircuitBreaker());
        // One success plus 99 failures reaches the default minimum of 100 calls with a 99% failure
        // rate, above the default 50% threshold, so the circuit opens.
        fail(99, new DummyRemoteException("down"), component::invokeUnderCircuitBreaker);
        assertThrows(CallNotPermittedException.class, component::invokeUnderCircuitBreaker);
    }

    @Test
    void includeList() {
        Executable one = component::invokeUnderCircuitBreaker_IncludeOneException;
        fail(100, new CircuitVisibleException2(), one);
        fail(100, new CircuitVisibleChildException(), one);
        assertThrows(CallNotPermittedException.class, one);
    }

    @Test
    void sharedKey() {
        Executable several = component::invokeUnderCircuitBreaker_IncludeMultipleExceptions;
        fail(50, new CircuitVisibleException2(), several);
        fail(50, new CircuitVisibleException3(), several);
        // Both methods share the bean's key, so failures from the multi-include method also open
        // the plain method's circuit.
        assertThrows(CallNotPermittedException.class, component::invokeUnderCircuitBreaker);
        doReturn("another key").when(keyProvider).getKey();
        // A new key gets a new, closed circuit, so the call runs again and the last stubbed
        // exception reaches the caller.
        assertThrows(CircuitVisibleException3.class, component::invokeUnderCircuitBreaker);
    }

    /**
     * assertThrows also accepts subclasses of the failure's class.
     */
    private void fail(int times, RuntimeException failure, Executable call) {
        doThrow(failure).when(remote).makeDummyRemoteCall();
        for (int i = 0; i < times; i++) {
            assertThrows(failure.getClass(), call);
        }
    }
}

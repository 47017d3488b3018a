/*
 * Holds a random UUID string created once per instance; getKey returns that same value on each
 * call.
 */
package com.atlassian.circuitbreaker;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class CircuitKeyProvider {
    private String key;

    public CircuitKeyProvider() {
        this.key = UUID.randomUUID().toString();
    }

    public String getKey() {
        return key;
    }
}

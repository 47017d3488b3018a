/*
 * Returns a fixed string without any real remote call and throws nothing itself.
 */
package com.atlassian.circuitbreaker;

import org.springframework.stereotype.Component;

@Component
public class DummyRemoteCallInvoker {
    public String makeDummyRemoteCall() {
        return "makeDummyRemoteCall result";
    }
}

/*
 * Wraps each @CircuitAware call in a resilience4j circuit picked at call time. The target bean's
 * annotated key method names the circuit. The call's outcome is then recorded as a success, as a
 * failure, or not at all.
 */
package com.atlassian.circuitbreaker;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.github.resilience4j.circuitbreaker.CircuitBreaker;
import io.github.resilience4j.circuitbreaker.CircuitBreakerRegistry;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.stereotype.Component;

/**
 * Runs each @CircuitAware method under the circuit that its bean's @CircuitKeyGenerator names.
 */
@Aspect
@Component
@EnableAspectJAutoProxy
public class CircuitBreakerAspect {
    /**
     * Circuits are created on first use of a key with the library defaults and reused for that
     * key, so every guarded method of a bean with one key shares one circuit.
     */
    private final CircuitBreakerRegistry registry = CircuitBreakerRegistry.ofDefaults();

    @Around("@annotation(circuitAware)")
    public Object invoke(ProceedingJoinPoint joinPoint, CircuitAware circuitAware) throws Throwable {
        Object bean = joinPoint.getTarget();
        // getMethods lists only public methods, inherited ones too, in no set order. With none
        // annotated, orElseThrow fails the call before the circuit is consulted.
        Method generator = Arrays.stream(bean.getClass().getMethods())
                .filter(method -> method.isAnnotationPresent(CircuitKeyGenerator.class)).findFirst().orElseThrow();
        CircuitBreaker circuitBreaker = registry.circuitBreaker((String) generator.invoke(bean));
        // Throws CallNotPermittedException while the circuit is open, so the target method never
        // runs.
        circuitBreaker.acquirePermission();
        try {
            Object result = joinPoint.proceed();
            // A zero duration means slow-call limits never count these calls.
            circuitBreaker.onSuccess(0, TimeUnit.NANOSECONDS);
            return result;
        } catch (Throwable throwable) {
            Class<?>[] include = circuitAware.include();
            if (include.length == 0 || Arrays.stream(include).anyMatch(type -> type.isInstance(throwable))) {
                circuitBreaker.onError(0, TimeUnit.NANOSECONDS, throwable);
            } else {
                // Hands the permission back without recording an outcome, so exceptions outside
                // include leave the failure rate unchanged.
                circuitBreaker.releasePermission();
            }
            throw throwable;
        }
    }
}

/*
 * Wraps an intercepted call in two debug lines under the tag DebugLog. The first gives the short
 * signature and arguments on entry, and the second gives the elapsed time on return.
 */
package com.bravavan.lwmorelink.common.aop;

import android.util.Log;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;

/**
 * {@link DebugLog}: logs the call with its arguments, then its duration.
 */
public final class DebugLogAspect {

    private static final DebugLogAspect INSTANCE = new DebugLogAspect();

    public static DebugLogAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        String name = joinPoint.getSignature().toShortString();
        Log.d("DebugLog", "⇢ " + name + " " + Arrays.toString(joinPoint.getArgs()));
        long start = System.nanoTime();
        Object result = joinPoint.proceed();
        // Nanoseconds divided by 1,000,000 and truncated, so 2,600,000 ns logs 2ms. If proceed
        // throws, this line is not reached and the exception propagates.
        Log.d("DebugLog", "⇠ " + name + " [" + (System.nanoTime() - start) / 1000000 + "ms]");
        return result;
    }
}

/*
 * Stand-in for the AdTrace attribution SDK's event (io.adtrace.sdk), which the registry does not
 * serve. Nothing reads it: the stand-in SDK sends nothing.
 */
package io.adtrace.sdk;

public final class AdTraceEvent {
    public AdTraceEvent(String eventToken) {
    }
}

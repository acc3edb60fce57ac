/*
 * Stand-in for the AdTrace attribution SDK (io.adtrace.sdk), which the registry does not serve.
 * It accepts the calls the app makes and sends nothing anywhere.
 */
package io.adtrace.sdk;

public final class AdTrace {
    private AdTrace() {
    }

    public static void onCreate(AdTraceConfig adTraceConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdTraceEvent event) {
    }
}

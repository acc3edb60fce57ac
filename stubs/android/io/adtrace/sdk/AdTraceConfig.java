/*
 * Stand-in for the AdTrace attribution SDK's configuration (io.adtrace.sdk), which the registry
 * does not serve. Nothing reads it: the stand-in SDK sends nothing.
 */
package io.adtrace.sdk;

import android.content.Context;

public final class AdTraceConfig {
    public AdTraceConfig(Context context, String appToken, String environment) {
    }
}

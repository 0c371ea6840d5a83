// Stand-in for the Adjust SDK (v4): the configuration given to Adjust.onCreate (only logged;
// nothing is sent anywhere).
package com.adjust.sdk;

import android.content.Context;

/**
 * Keeps its settings only for toString; the context is dropped, unlike the Adjust SDK, which keeps
 * it.
 */
public class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    LogLevel logLevel;
    boolean preinstallTrackingEnabled;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setPreinstallTrackingEnabled(boolean enabled) {
        this.preinstallTrackingEnabled = enabled;
    }

    @Override
    public String toString() {
        return "AdjustConfig{appToken=" + appToken + ", environment=" + environment + ", logLevel=" + logLevel
                + ", preinstallTracking=" + preinstallTrackingEnabled + "}";
    }
}

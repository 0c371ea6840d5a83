// Stand-in for Google Mobile Ads (AdMob): the initialisation state of one mediation adapter.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public final class AdapterStatus {
    public enum State { NOT_READY, READY }

    private final State state;
    private final String description;
    private final int latency;

    public AdapterStatus(@NonNull State state, @NonNull String description, int latency) {
        this.state = state;
        this.description = description;
        this.latency = latency;
    }

    @NonNull
    public State getInitializationState() {
        return state;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}

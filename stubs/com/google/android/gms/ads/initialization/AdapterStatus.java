// Stand-in for Google Mobile Ads (AdMob): the initialisation state of one mediation adapter.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public final class AdapterStatus {
    private final String description;
    private final int latency;

    public AdapterStatus(@NonNull String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    @NonNull
    public String getDescription() {
        return description;
    }

    public int getLatency() {
        return latency;
    }
}

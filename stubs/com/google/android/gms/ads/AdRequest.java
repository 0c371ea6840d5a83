// Stand-in for Google Mobile Ads (AdMob): an ad request (it carries nothing: no request is sent
// anywhere, and the network extras are taken but not kept).
package com.google.android.gms.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder() {}

        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle networkExtras) {
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for Google Mobile Ads (AdMob): the value of a paid event (the stand-in never reports
// one, since no ad is paid for here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(@NonNull String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}

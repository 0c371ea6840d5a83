// Stand-in for Google Mobile Ads (AdMob): paid-event listener (never called by the stand-in: no ad
// is paid for here).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnPaidEventListener {
    void onPaidEvent(@NonNull AdValue adValue);
}

// Stand-in for Google Mobile Ads (AdMob): the AdMob adapter class, used only as the key of
// AdRequest.Builder.addNetworkExtrasBundle (e.g. the "collapsible" banner extras).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

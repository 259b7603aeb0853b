package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter (see com.google.android.gms.ads.AdRequest): names the
 * network that request extras are for.
 */
public final class AdMobAdapter {
}

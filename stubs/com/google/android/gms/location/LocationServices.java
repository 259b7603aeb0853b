package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Play services location, which needs the Google Play services app that no machine
 * here has: the fused provider answers with Android's LocationManager (see
 * FusedLocationProviderApi).
 */
public class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}

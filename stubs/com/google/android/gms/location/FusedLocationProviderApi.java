package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services' FusedLocationProviderApi (see LocationServices): the last location
 * is the LocationManager's last known GPS fix, or null when there is none.
 */
public class FusedLocationProviderApi {

    public Location getLastLocation(GoogleApiClient client) {
        return lastKnownLocation(client.getContext());
    }

    static Location lastKnownLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }
}

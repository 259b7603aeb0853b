package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' CameraPosition (see com.google.android.gms.maps.GoogleMap).
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}

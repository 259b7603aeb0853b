package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions (see com.google.android.gms.maps.GoogleMap). The
 * stand-in draws nothing, so only the position is kept.
 */
public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}

package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Marker (see com.google.android.gms.maps.GoogleMap): a point on the
 * map until it is removed.
 */
public final class Marker {
    private final List<Marker> map;
    private final LatLng position;

    public Marker(List<Marker> map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}

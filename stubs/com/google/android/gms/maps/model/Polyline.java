package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Stand-in for Google Maps' Polyline (see com.google.android.gms.maps.GoogleMap): a line through
 * its points until it is removed.
 */
public final class Polyline {
    private final List<Polyline> map;
    private final List<LatLng> points;

    public Polyline(List<Polyline> map, List<LatLng> points) {
        this.map = map;
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        map.remove(this);
    }
}

package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings (see GoogleMap): the compass and my-location button flags.
 */
public class UiSettings {
    private final GoogleMap map;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setCompassEnabled(boolean enabled) {
        // The value is only stored: no compass is drawn, unlike the real map.
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        map.updateMyLocationButton();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}

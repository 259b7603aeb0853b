package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap, which needs the Google Play services app that no machine
 * here has. It draws no map: it keeps the markers, lines, camera, map type, settings and
 * listeners, and with my-location on it follows Android's LocationManager (GPS provider).
 */
public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings(this);
    private final LocationManager locationManager;
    /** Shown on the map's area while my-location is on. */
    final Button myLocationButton;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;

    private final LocationListener myLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (onMyLocationChangeListener != null) {
                onMyLocationChangeListener.onMyLocationChange(location);
            }
        }
    };

    GoogleMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        myLocationButton = new Button(context);
        myLocationButton.setText("My location");
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMyLocationButtonClickListener != null) {
                    // The listener's answer is ignored, so the camera never moves here. The real
                    // map centres the camera on the user when the listener returns false.
                    onMyLocationButtonClickListener.onMyLocationButtonClick();
                }
            }
        });
        updateMyLocationButton();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options.getPosition());
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options.getPoints());
        polylines.add(polyline);
        return polyline;
    }

    /** The markers the map shows, oldest first. */
    public List<Marker> getMarkers() {
        // The real GoogleMap has no such method.
        return new ArrayList<>(markers);
    }

    /** The lines the map shows, oldest first. */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void animateCamera(CameraUpdate update) {
        // Jumps at once, whereas the real map moves the camera through an animation.
        cameraPosition = update.position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Throws SecurityException without the location permission, as the real map does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            // Only the GPS provider feeds my-location here, where the real map uses the fused
            // provider.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocationListener, Looper.getMainLooper());
        } else {
            locationManager.removeUpdates(myLocationListener);
        }
        myLocationEnabled = enabled;
        updateMyLocationButton();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    void updateMyLocationButton() {
        myLocationButton.setVisibility(myLocationEnabled && uiSettings.isMyLocationButtonEnabled() ? View.VISIBLE : View.GONE);
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }
}

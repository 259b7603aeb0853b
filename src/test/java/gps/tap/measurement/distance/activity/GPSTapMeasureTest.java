/*
 * Robolectric tests of the GPS tape measure screen, each opened through the home tile with
 * fromHome, as a user opens it. They feed GPS fixes through the shadow LocationManager and click
 * the add, undo and save views. They then check trace, the map's markers and polylines, the
 * segment rows, the total text and the stored rows. They also cover file import, the map settings,
 * the location permission flow and the warnings for GPS or internet being off.
 */
package gps.tap.measurement.distance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import gps.tap.measurement.distance.Database.DatabaseHelper;
import gps.tap.measurement.distance.Model.SavedLocationChild;
import gps.tap.measurement.distance.Model.SavedLocationMaster;
import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.Utils.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The GPS tape measure screen, opened from the home screen's tile. */
public class GPSTapMeasureTest extends AppTest {

    private GPSTapMeasureActivity open() {
        return fromHome(R.id.li_gpstapmeasure, GPSTapMeasureActivity.class);
    }

    /**
     * The total reads as the value and the unit joined by a space, for example "111.26 m".
     */
    private static String total(SavedDetailActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvTotalDisplacement)).getText().toString();
    }

    /**
     * Two fixes 0.001 degree of latitude apart at the same longitude give one segment of 111.26 m.
     * Adding with no new fix is refused, both before any fix and when the fix is repeated. Undo
     * removes the last point, its marker and the only polyline, which brings the total back to "0
     * m".
     */
    @Test
    public void addsEachNewFixAndUndoesTheLast() {
        GPSTapMeasureActivity screen = open();
        screen.findViewById(R.id.li_addlocation).performClick();
        assertEquals("Location not changed.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.trace.isEmpty());

        fix(51.5, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();
        // Without this reset, the toast from the first refused click would still be the latest
        // one, and the next assertion would pass even if this click showed nothing.
        ShadowToast.reset();
        screen.findViewById(R.id.li_addlocation).performClick();
        assertEquals("Location not changed.", ShadowToast.getTextOfLatestToast());
        fix(51.501, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();

        assertEquals(Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.501, -0.12)), screen.trace);
        assertEquals(2, screen.mMap.getMarkers().size());
        assertEquals(1, screen.mMap.getPolylines().size());
        assertEquals(1, screen.arrayListLocation.size());
        assertEquals("111.26 m", total(screen));
        // row lays the list out first, so row 0 is bound before its distance is read.
        TextView segment = row((RecyclerView) screen.findViewById(R.id.rv_locationlist), 0).findViewById(R.id.txt_distance);
        assertEquals("111.26 m", segment.getText().toString());
        assertEquals(View.VISIBLE, screen.li_updateArea.getVisibility());

        screen.findViewById(R.id.li_savedetaildelete).performClick();
        assertEquals(Arrays.asList(new LatLng(51.5, -0.12)), screen.trace);
        assertEquals(1, screen.mMap.getMarkers().size());
        assertEquals(0, screen.mMap.getPolylines().size());
        assertEquals(0, screen.arrayListLocation.size());
        assertEquals("0 m", total(screen));
    }

    @Test
    public void savesTheMeasurementUnderAName() {
        GPSTapMeasureActivity screen = open();
        // With an empty trace, Save shows a toast and opens no name dialog.
        screen.li_updateArea.performClick();
        assertEquals("Add Markers on Map.", ShadowToast.getTextOfLatestToast());
        fix(51.5, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();
        fix(51.501, -0.12);
        screen.findViewById(R.id.li_addlocation).performClick();
        assertEquals("Save", ((TextView) screen.findViewById(R.id.tv_updateArea)).getText().toString());

        screen.li_updateArea.performClick();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.etFolderName);
        // An empty name sets an error and keeps the dialog open; img_close then clears the field
        // instead of saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.li_done).performClick();
        assertEquals("Enter File Name.", name.getError().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        name.setText("Garden");
        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        assertEquals("", name.getText().toString());
        name.setText("Garden");
        ShadowDialog.getLatestDialog().findViewById(R.id.li_done).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        DatabaseHelper db = new DatabaseHelper(app);
        ArrayList<SavedLocationMaster> saved = db.getAllLocationMasterData();
        assertEquals(1, saved.size());
        assertEquals("Garden", saved.get(0).getNAME());
        // The total is stored without its unit, and the unit is stored trimmed in a column of its
        // own.
        assertEquals("111.26", saved.get(0).getTOTAL_CALCULATION());
        assertEquals("m", saved.get(0).getUNIT());
        ArrayList<SavedLocationChild> points = db.getAllLocationChildData(saved.get(0).getID());
        assertEquals(2, points.size());
        // Child rows come back in insertion order, so index 1 is the second fix.
        assertEquals("51.501", points.get(1).getSAVED_LATITUDE());

        // The list reloads on resume, so the new master shows there, with the total and the unit
        // joined in txt_unit.
        SavedMeasurementsActivity list = fromHome(R.id.li_savemeasurement, SavedMeasurementsActivity.class);
        View first = row(list.rv_saved, 0);
        assertEquals("Garden", ((TextView) first.findViewById(R.id.txt_filename)).getText().toString());
        assertEquals("111.26 m", ((TextView) first.findViewById(R.id.txt_unit)).getText().toString());
    }

    @Test
    public void opensAPointsFileSkippingBadLines() throws Exception {
        // Lines split by a comma or a semicolon into two numbers are read. The text line and the
        // line with three fields are skipped, leaving two points, with the camera on the first.
        Intent view = viewFile("51.5,-0.12\nnot a point\n51.501;-0.12\n51.502,-0.12,1\n");
        GPSTapMeasureActivity screen = Robolectric.buildActivity(GPSTapMeasureActivity.class, view).setup().get();
        assertEquals(Arrays.asList(new LatLng(51.5, -0.12), new LatLng(51.501, -0.12)), screen.trace);
        assertEquals(new LatLng(51.5, -0.12), screen.mMap.getCameraPosition().target);
        assertEquals("111.26 m", total(screen));
    }

    @Test
    public void appliesTheMapSettings() {
        GoogleMap map = open().mMap;
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        assertFalse(map.isTrafficEnabled());
        assertFalse(map.getUiSettings().isCompassEnabled());

        // The settings are read when a screen sets up its map, so a new screen is opened after
        // they change. A stored map-mode id of 3 shows as terrain.
        Util.setMapMode(app, true);
        Util.setMapModeId(app, 3);
        Util.setDisplayTraffic(app, true);
        Util.setDisplayCompass(app, true);
        GPSTapMeasureActivity screen = open();
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, screen.mMap.getMapType());
        assertEquals(View.VISIBLE, screen.li_mapmode.getVisibility());
        assertTrue(screen.mMap.isTrafficEnabled());
        assertTrue(screen.mMap.getUiSettings().isCompassEnabled());
    }

    @Test
    public void myLocationButtonMovesTheCameraToTheLastFix() {
        GPSTapMeasureActivity screen = open();
        // Location permission is granted in AppTest's setup, so the my-location layer is on from
        // the start.
        assertTrue(screen.mMap.isMyLocationEnabled());
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(48.85);
        last.setLongitude(2.35);
        // The last known location is set after the screen opens; the camera check shows that the
        // button uses the location present at click time.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
        SupportMapFragment map = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map);
        ((android.view.ViewGroup) map.getView()).getChildAt(0).performClick();
        idle();
        assertEquals(new LatLng(48.85, 2.35), screen.mMap.getCameraPosition().target);
    }

    @Test
    public void asksForLocationAndUsesItOnceGranted() {
        // With permission denied, the layer stays off and the request goes out with code 0. After
        // permission is granted, the test calls the result callback itself. The layer then turns
        // on and the camera moves to the current fix.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf(app).denyPermissions(location);
        GPSTapMeasureActivity screen = open();
        assertFalse(screen.mMap.isMyLocationEnabled());
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(0, request.requestCode);

        shadowOf(app).grantPermissions(location);
        fix(48.85, 2.35);
        screen.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(screen.mMap.isMyLocationEnabled());
        assertEquals(new LatLng(48.85, 2.35), screen.mMap.getCameraPosition().target);
    }

    @Test
    public void warnsWhenGpsOrInternetIsOff() {
        // With no active network, opening the screen shows the internet toast. With the GPS
        // provider off, it shows a dialog instead.
        shadowOf((ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        assertEquals("Please turn on Internet.", ShadowToast.getTextOfLatestToast());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        open();
        TextView gpsOff = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Your GPS Location is off please turn it on for using location services.", gpsOff.getText().toString());
    }
}

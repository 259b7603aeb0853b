/*
 * Shows one saved measurement record on a Google map and lets the user extend it, trim it and save
 * it again. onCreate reads the record's child coordinates through DatabaseHelper. onMapReady then
 * replays them through addPoint, which keeps the marker, polyline and point stacks, the running
 * distance in metres and the list rows in step. The add button appends the latest my-location fix,
 * the delete button pops the last point, and the update button rewrites the record's child rows
 * and unit text from trace and the distance label. Banner and interstitial ads follow a stored
 * consent flag, and back navigation shows a loaded interstitial before the activity finishes.
 */
package gps.tap.measurement.distance.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.maps.android.SphericalUtil;

import gps.tap.measurement.distance.Adapter.LocationListAdapter;
import gps.tap.measurement.distance.Database.DatabaseHelper;
import gps.tap.measurement.distance.Model.MeasurementsModel;
import gps.tap.measurement.distance.Model.SavedLocationChild;
import gps.tap.measurement.distance.Model.SavedLocationMaster;
import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.Utils.Util;
import gps.tap.measurement.distance.common.ChangeConsent_Activity;
import gps.tap.measurement.distance.common.FlyAppsLLC_Const;
import gps.tap.measurement.distance.common.Privacy_Policy_activity;

import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;

public class SavedDetailActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Every segment polyline drawn by addPoint uses this width and a colour whose alpha is 128 of
     * 255, so the stroke is half transparent.
     */
    private static final float LINE_WIDTH = 3f;
    private static final int COLOR_LINE = Color.argb(128, 47, 51, 99);
    /**
     * The three stacks move together: trace and points each gain or lose one entry per point,
     * while lines holds one fewer than trace whenever trace is non-empty, because the first point
     * draws no segment.
     */
    private final Stack<Polyline> lines = new Stack<>();
    private final Stack<Marker> points = new Stack<>();
    public final Stack<LatLng> trace = new Stack<>();
    /**
     * Both formatters are static and use the default locale captured at class load; init sets
     * their fraction-digit limits (0 and 2) on each onCreate.
     */
    private static final NumberFormat formatter_no_dec = NumberFormat.getInstance(Locale.getDefault());
    static final NumberFormat formatter_two_dec = NumberFormat.getInstance(Locale.getDefault());

    Toolbar toolbar;
    public GoogleApiClient mGoogleApiClient;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationCallback lastLocationCallback;
    /**
     * Running sum in metres of every segment in trace; addPoint adds each new segment and
     * removeLast subtracts the popped one.
     */
    public float distance;
    /**
     * Static, so it is shared by every instance; init reads it from the "settings" preferences and
     * onSaveInstanceState writes it to the bundle.
     */
    public static boolean metric;
    public GoogleMap mMap;
    private TextView valueTv;
    InterstitialAd mInterstitialAd;
    /**
     * Consent flag read from "pref_ads": 0 builds plain ad requests, and any other value adds the
     * non-personalized extras bundle.
     */
    int ads_const;
    SharedPreferences spref;
    RelativeLayout layout;
    LinearLayout li_updateArea,li_addlocation,li_mapmode;
    RecyclerView rv_locationlist;
    DatabaseHelper databaseHelper;
    /**
     * Last fix accepted by the add button; starting at (0,0) lets the first real fix pass the
     * equality check, and removeLast resets it so the same fix can be added again.
     */
    LatLng oldLatLong = new LatLng(0,0);
    /**
     * Latest position from the map's my-location listener; it stays null until the first change
     * event.
     */
    LatLng updatedLatLong;
    LocationListAdapter locationListAdapter;
    /**
     * One row per segment, built in addPoint and shown by locationListAdapter; removeLast drops
     * the last row.
     */
    ArrayList<MeasurementsModel> arrayListLocation = new ArrayList<>();
    /**
     * Child rows of the opened record; the update handler takes the record's master ID from
     * element 0, so an empty list blocks saving.
     */
    ArrayList<SavedLocationChild> savedLocationdetailArrayList = new ArrayList<>();
    Context context;
    ImageView img_mapmode;

    //NonPersonalized Ads
    public Bundle getNonPersonalizedAdsBundle() {
        // The "npa" = "1" network extra is the AdMob flag asking for non-personalized ads.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * The interstitial is stored only after a successful load. Dismissing it or failing to show it
     * both request a fresh ad and then finish the activity, so showing it from onBackPressed ends
     * the screen once the ad closes. A shown ad clears the reference so it is never shown twice.
     */
    void LoadAD() {
        AdRequest adRequest;
        if (ads_const == 0) {
            adRequest = new AdRequest.Builder().build();
        } else {
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
        }

        InterstitialAd.load(this, FlyAppsLLC_Const.INTERSTITIAL_AD_PUB_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                // The dismissal completes the back navigation begun in
                                // onBackPressed, which is why finish follows the reload.
                                LoadAD();
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                LoadAD();
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Anchored adaptive banners take their width in dp, so the pixel width is divided by the
     * screen density before asking AdMob for a size.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 1080 px at density 2.75 gives 392.7, and the int cast yields 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_saveddetail);
        databaseHelper = new DatabaseHelper(this);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The consent flag must be read before LoadAD and the banner branch below, because both
        // choose their request from it.
        spref = getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        layout = findViewById(R.id.adView);

        // The interstitial and the banner are loaded only when the ad switch is on. Both banner
        // branches add an AdView to the adView layout and differ only in the non-personalized
        // extras.
        if (FlyAppsLLC_Const.isActive_adMob) {
            LoadAD();

            if (ads_const == 0) {
                //Show new consented banner.
                AdView mAdView = new AdView(this);              // Create an AdView and set the ad unit ID on it.
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(FlyAppsLLC_Const.BANNER_AD_PUB_ID);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            } else {
                //Show Non Consented banner.
                AdView mAdView = new AdView(this);              // Create an AdView and set the ad unit ID on it.
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(FlyAppsLLC_Const.BANNER_AD_PUB_ID);
                layout.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
                mAdView.loadAd(adRequest);
            }
        }

        li_updateArea = findViewById(R.id.li_updateArea);
        li_addlocation = findViewById(R.id.li_addlocation);
        rv_locationlist = findViewById(R.id.rv_locationlist);
        li_mapmode = findViewById(R.id.li_mapmode);
        img_mapmode = findViewById(R.id.img_mapmode);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_locationlist.setLayoutManager(layoutManager);
        rv_locationlist.setItemAnimator(new DefaultItemAnimator());
        locationListAdapter = new LocationListAdapter(this, arrayListLocation);
        rv_locationlist.setAdapter(locationListAdapter);
        // mMap is set only in onMapReady, which getMapAsync in init delivers later, so
        // updateLocationUI returns at its null check here and does its work after a permission
        // grant.
        init();
        updateLocationUI();

        // The record's child rows are loaded before the map is ready, so onMapReady can replay
        // them with addChildPoints. Without the "savedLocation" extra the list stays empty and the
        // update button only shows a toast.
        Intent intent = getIntent();
        Bundle bundleGetValue = intent.getExtras();
        if (intent.hasExtra("savedLocation")) {
            SavedLocationMaster savedLocationMaster = (SavedLocationMaster) bundleGetValue.getSerializable("savedLocation");
            savedLocationdetailArrayList = databaseHelper.getAllLocationChildData(savedLocationMaster.getID());
        }

        //Click Listener
        li_addlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LatLng.equals returns false for a null argument, so a missing fix falls through
                // to the null check below. Pressing add twice on the same fix shows "Location not
                // changed."
                if (oldLatLong.equals(updatedLatLong)) {
                    Toast toast = Toast.makeText(SavedDetailActivity.this, "Location not changed.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    if (updatedLatLong != null) {
                        addPoint(updatedLatLong);
                        li_updateArea.setVisibility(View.VISIBLE);
                        // Remembering the accepted fix blocks duplicate adds until the device
                        // reports a new position or removeLast resets it.
                        oldLatLong = updatedLatLong;
                    } else {
                        Toast toast = Toast.makeText(SavedDetailActivity.this, "Location not changed.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }
        });

        li_updateArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update replaces the record rather than appending to it: delete the old child
                // rows, rewrite the units, then insert one row per trace point in order.
                if (savedLocationdetailArrayList.size() > 0) {
                    int MASTER_ID = savedLocationdetailArrayList.get(0).getMASTER_ID();
                    databaseHelper.deleteChildData(MASTER_ID);
                    String valueText = valueTv.getText().toString();
                    // The label is split on spaces, so "1,234.5 m" stores "1,234.5" and "m". An
                    // empty label from an unknown unit splits into one empty element, so both
                    // stored fields are empty.
                    String[] separated = valueText.split(" ");
                    if (separated.length >= 2) {
                        databaseHelper.updateUnits(MASTER_ID, separated[0], separated[1]);
                    } else {
                        databaseHelper.updateUnits(MASTER_ID, valueText, "");
                    }
                    // The in-memory list is rebuilt to mirror trace, so a later update still finds
                    // the master ID; if trace is empty, the list ends empty and later updates only
                    // show the toast.
                    savedLocationdetailArrayList.clear();
                    for (int i = 0; i < trace.size(); i++) {
                        databaseHelper.addLocationChild(MASTER_ID, String.valueOf(trace.get(i).latitude), String.valueOf(trace.get(i).longitude));
                        SavedLocationChild savedLocationChild = new SavedLocationChild();
                        savedLocationChild.setMASTER_ID(MASTER_ID);
                        savedLocationChild.setSAVED_LATITUDE(String.valueOf(trace.get(i).latitude));
                        savedLocationChild.setSAVED_LONGITUDE(String.valueOf(trace.get(i).longitude));
                        savedLocationdetailArrayList.add(savedLocationChild);
                    }
                    Toast toast = Toast.makeText(SavedDetailActivity.this, "Data Updated.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Hiding the button leaves it hidden until the next add or delete shows it
                    // again.
                    li_updateArea.setVisibility(View.GONE);
                } else {
                    Toast toast = Toast.makeText(SavedDetailActivity.this, "Add Markers on Map.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        li_mapmode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click cycles the stored mode 1 → 2 → 3 → 1 and applies the matching map
                // type and icon; any other stored ID leaves everything unchanged.
                int mapModeId = Util.getMapModeId(getApplicationContext());
                if (mapModeId == 1) {
                    Util.setMapModeId(getApplicationContext(), 2);
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    img_mapmode.setImageResource(R.drawable.ic_satellite);
                } else if (mapModeId == 2) {
                    Util.setMapModeId(getApplicationContext(), 3);
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    img_mapmode.setImageResource(R.drawable.ic_terrain);
                } else if (mapModeId == 3) {
                    Util.setMapModeId(getApplicationContext(), 1);
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    img_mapmode.setImageResource(R.drawable.ic_map);
                }
            }
        });
    }

    private void init() {
        formatter_no_dec.setMaximumFractionDigits(0);
        formatter_two_dec.setMaximumFractionDigits(2);
        final SharedPreferences preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // With no stored setting, metric defaults to true for every locale except Locale.US.
        metric = preferences.getBoolean("metric", !Locale.getDefault().equals(Locale.US)); // don't use metric units in US
        SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Requests the map asynchronously; onMapReady receives it and replays the saved points.
        fm.getMapAsync(this);
        valueTv = findViewById(R.id.tvTotalDisplacement);
        // Shows the starting value, for example "0 m" when the unit setting is Meters.
        updateValueText();
        findViewById(R.id.li_savedetaildelete).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                removeLast();
            }
        });
    }


    @Override
    public void onRestoreInstanceState(Bundle b) {
        super.onRestoreInstanceState(b);
        try {
            metric = b.getBoolean("metric");
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(b.getDouble("position-lat"), b.getDouble("position-lon")), b.getFloat("position-zoom")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
        // The camera keys are written only when the map exists; onRestoreInstanceState then reads
        // them under the same names.
        b.putSerializable("trace", trace);
        b.putBoolean("metric", metric);
        if (mMap != null) {
            b.putDouble("position-lon", mMap.getCameraPosition().target.longitude);
            b.putDouble("position-lat", mMap.getCameraPosition().target.latitude);
            b.putFloat("position-zoom", mMap.getCameraPosition().zoom);
        }
        super.onSaveInstanceState(b);
    }


    /**
     * Removes every map overlay and empties the three stacks together, keeping them the same size
     * as each other, then shows a zero distance.
     */
    public void clear() {
        mMap.clear();
        trace.clear();
        lines.clear();
        points.clear();
        distance = 0;
        updateValueText();

    }

    /**
     * Segment work reads trace.peek() before the new point is pushed, so the polyline and distance
     * join the previous top to the new point. Two points 0.001° of latitude apart add about 111 m.
     * The first point only draws a marker.
     */
    public void addPoint(LatLng toAdd) {
        if (!trace.isEmpty()) {
            lines.push(mMap.addPolyline(new PolylineOptions().color(COLOR_LINE).width(LINE_WIDTH).add(trace.peek(), toAdd)));
            double segmentLength = getDistanceInMeter(toAdd, trace.peek());
            distance = (float) (distance + segmentLength);
            // Get time and date
            DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
            // Each row stores the new point first and the previous point second, plus the segment
            // length formatted with Util's current unit.
            MeasurementsModel measurementsModel = new MeasurementsModel(toAdd.latitude, toAdd.longitude, trace.peek().latitude, trace.peek().longitude, dateFormat.format(new Date()), Util.getFormatMeasures(this, segmentLength) + Util.getFormatUnit(this));
            arrayListLocation.add(measurementsModel);
            locationListAdapter.notifyDataSetChanged();
        }
        points.push(drawMarker(toAdd));
        trace.push(toAdd);
        updateValueText();
    }

    /**
     * Coordinates are stored as strings and parsed with Double.valueOf, which throws
     * NumberFormatException on non-numeric text. The camera jumps to the first point at zoom 20,
     * and every point goes through addPoint, so the lines, distance and rows are rebuilt.
     */
    public void addChildPoints(ArrayList<SavedLocationChild> savedLocationdetailArrayList) {
        for (int i = 0; i < savedLocationdetailArrayList.size(); i++) {
            LatLng latLng = new LatLng(Double.valueOf(savedLocationdetailArrayList.get(i).getSAVED_LATITUDE()), Double.valueOf(savedLocationdetailArrayList.get(i).getSAVED_LONGITUDE()));
            if (i == 0) {
                moveCamera(latLng);
            }
            addPoint(latLng);

        }
    }

    /**
     * Undoes the most recent addPoint. The marker and trace point are popped first, and the
     * segment to the new top of trace is then subtracted from distance. With a single point, no
     * segment exists, so distance and lines are left alone.
     */
    public void removeLast() {
        if (!trace.isEmpty()) {
            points.pop().remove();
            LatLng lastPoint = trace.pop();
            if (!trace.isEmpty()) {
                distance = (float) (distance - getDistanceInMeter(lastPoint, trace.peek()));
            }
            if (!lines.isEmpty()) {
                lines.pop().remove();
            }
            if (arrayListLocation.size() != 0) {
                arrayListLocation.remove(arrayListLocation.size() - 1);
                locationListAdapter.notifyDataSetChanged();
                // Resetting the guard lets the add button accept the same fix that was just
                // removed.
                oldLatLong = new LatLng(0, 0);
            }

            // Any removal counts as an unsaved edit, so the update button is shown.
            li_updateArea.setVisibility(View.VISIBLE);
            updateValueText();
        } else {
            Toast toast = Toast.makeText(SavedDetailActivity.this, "Please Add Markers on Map.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Location.distanceTo returns metres on the WGS84 ellipsoid as a float, widened here to
     * double; the provider strings are only labels.
     */
    public double getDistanceInMeter(LatLng latLng1, LatLng latLng2) {
        Location loc1 = new Location("Loc1");
        loc1.setLatitude(latLng1.latitude);
        loc1.setLongitude(latLng1.longitude);
        Location loc2 = new Location("Loc2");
        loc2.setLatitude(latLng2.latitude);
        loc2.setLongitude(latLng2.longitude);
        return loc1.distanceTo(loc2);
    }

    //Update Google Map
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                // moveMode 0 moves only when the camera is at least 0.5 m away. Returning true
                // consumes the click, so the map's own recentering does not run.
                getCurrentLocation(new LocationCallback() {
                    public void gotLocation(Location loc) {

                    }
                }, 0);
                return true;
            }
        });
        // This listener is the only place updatedLatLong is set, so the add button has nothing to
        // add until the location layer reports a fix.
        mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                updatedLatLong = new LatLng(latitude, longitude);
            }
        });

        if (hasLocationPermission()) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mMap.setMyLocationEnabled(true);
        }
        // A file opened with ACTION_VIEW is drawn instead of looking up the device location; an
        // IOException only shows a toast.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {

            try {
                loadFromFile(getIntent().getData());
            } catch (IOException e) {
                e.printStackTrace();
                Toast toast = Toast.makeText(SavedDetailActivity.this, "Unable to open file.", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        } else {
            // A saved record keeps the camera on its points: its null callback skips the lookup.
            getCurrentLocation(savedLocationdetailArrayList.isEmpty() ? new LocationCallback() {
                public void gotLocation(Location loc) {

                }
            } : null, 1);
        }
        // Runs in both branches; with no saved record the list is empty and nothing is drawn.
        addChildPoints(savedLocationdetailArrayList);
        mMap.setTrafficEnabled(Util.getDisplayTraffic(getApplicationContext()));
        updateMapMode(this);
        mMap.getUiSettings().setCompassEnabled(Util.getDisplayCompass(this));
    }

    /**
     * Loads a points file opened with ACTION_VIEW; GPSTapMeasureActivity loads it through
     * Util.loadFromFile instead.
     */
    void loadFromFile(Uri uri) throws IOException {
        Util.loadFromFileDisplay(uri, SavedDetailActivity.this);
    }

    /**
     * moveMode 0 moves the camera only if the last known location is at least 0.5 m from
     * the camera target. Any other value always moves. A null callback skips the location lookup
     * entirely.
     */
    public void getCurrentLocation(final LocationCallback callback, final int moveMode) {
        if (hasLocationPermission()) {
            if (callback != null) {
                mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        if (ActivityCompat.checkSelfPermission(SavedDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(SavedDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                        // The client disconnects right after the single read. Because onResume
                        // reconnects any stored client, each resume repeats this lookup and camera
                        // move.
                        mGoogleApiClient.disconnect();
                        if (moveMode == 0) {
                            if (lastLocation != null) {
                                LatLng destination = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                // For example, a last fix 0.3 m from the camera target returns
                                // early, while one 5 m away animates there at zoom 20.
                                final double distance = SphericalUtil.computeDistanceBetween(destination, mMap.getCameraPosition().target);
                                // Camera is already at the current location
                                if (distance < 0.5)
                                    return;
                                else {
                                    moveCamera(destination);
                                }
                            }
                        } else {
                            if (lastLocation != null) {
                                LatLng destination = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                                moveCamera(destination);
                            }
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                }).build();
                mGoogleApiClient.connect();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                lastLocationCallback = callback;
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once both are granted, the location layer is turned on and the stored callback runs.
        if (requestCode == 0 && hasLocationPermission()) {
            updateLocationUI();
            getCurrentLocation(lastLocationCallback, 1);
        }
    }

    /**
     * Every public camera move uses zoom 20.
     */
    public void moveCamera(LatLng latLng) {
        moveCamera(latLng, 20);
    }

    private void moveCamera(LatLng latLng, float zoom) {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    private Marker drawMarker(LatLng latLng) {
        // A flat marker anchored at its centre sits exactly on the point and turns with the map
        // instead of facing the screen.
        return mMap.addMarker(new MarkerOptions().position(latLng).flat(true).anchor(0.5f, 0.5f));
    }

    public void updateValueText() {
        // Guards calls made before init has looked up the label.
        if (valueTv != null) {
            valueTv.setText(getFormattedString() + "");
        }
    }

    /**
     * The mode toggle is visible only when map mode is enabled; the stored ID 1, 2 or 3 selects
     * normal, satellite or terrain, and any other ID leaves the map type and icon as they are.
     */
    public void updateMapMode(Context ctx) {
        boolean isMapMode = Util.isMapMode(ctx);
        if (isMapMode) {
            li_mapmode.setVisibility(View.VISIBLE);
            int mapModeId = Util.getMapModeId(ctx);
            if (mapModeId == 1) {
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                img_mapmode.setImageResource(R.drawable.ic_map);
            } else if (mapModeId == 2) {
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                img_mapmode.setImageResource(R.drawable.ic_satellite);
            } else if (mapModeId == 3) {
                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                img_mapmode.setImageResource(R.drawable.ic_terrain);
            }
        } else {
            li_mapmode.setVisibility(View.GONE);
        }
    }

    /**
     * Converts the metre total for the selected unit using at most two decimals and locale
     * grouping. For example, 1609.34 m becomes 1 mi and 100 m becomes 328.08 ft. An unrecognised
     * unit returns "", which the update handler then stores as empty text.
     */
    private String getFormattedString() {
        String unit = Util.getDistanceUnit(this);
        if (unit.equals("Meters")) {
            return "" + formatter_two_dec.format(distance) + " m";
        } else if (unit.equals("Kilometers")) {
            return "" + formatter_two_dec.format(distance / 1000) + " km";
        } else if (unit.equals("Miles")) {
            return "" + formatter_two_dec.format(distance * 0.00062137) + " mi";
        } else if (unit.equals("Feets")) {
            return "" + formatter_two_dec.format(distance * 3.2808) + " ft";
        } else if (unit.equals("Yards")) {
            return "" + formatter_two_dec.format(distance * 1.0936) + " yd";
        } else {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMap != null) {
            CameraPosition cp = mMap.getCameraPosition();
            if (cp != null)
                getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString("lastLocation", cp.target.latitude + "#" + cp.target.longitude + "#" + cp.zoom).commit();
        }
    }

    /**
     * True only when both coarse and fine location are granted; a coarse-only grant counts as no
     * permission everywhere in this class.
     */
    private boolean hasLocationPermission() {
        return PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PermissionChecker.PERMISSION_GRANTED &&
                PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
    }


    /**
     * Runs only when the fused client field is set. On a successful task it jumps the camera
     * instantly to zoom 22, with no animation.
     */
    private void getDeviceLocation() {
        /*
         * Get the best and most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */
        try {
            if (hasLocationPermission()) {
                if (mFusedLocationProviderClient != null) {
                    Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                    locationResult.addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            if (task.isSuccessful()) {
                                // Set the map's camera position to the current location of the device.
                                Location mLastKnownLocation = task.getResult();

                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(mLastKnownLocation.getLatitude(),
                                                mLastKnownLocation.getLongitude()), 22));

                            }
                        }
                    });
                }
            }
        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    //enable or disable the my-location layer depending on the location permission
    private void updateLocationUI() {
        if (mMap == null) {
            return;
        }
        try {
            if (hasLocationPermission()) {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                getDeviceLocation();
            } else {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);

            }

        } catch (SecurityException e) {
            Log.e("Exception: %s", e.getMessage());
        }
    }

    /**
     * Opens the system location settings; a device without that screen gets a toast instead.
     */
    public void enableGPS() {
        try {
            Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(gpsOptionsIntent);

        } catch (ActivityNotFoundException ex) {

            // The user device does not have the GPS setup screen?!

            Toast toast = Toast.makeText(getApplicationContext(), "Unable to open GPS configuration", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Checks only the GPS provider, so a network-only location setting still counts as off;
     * requireNonNull throws if the service is missing.
     */
    public boolean checkGPSActivation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Objects.requireNonNull(locationManager);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The dialog cannot be dismissed by tapping outside it: "Yes" opens the location settings and
     * "No" closes it.
     */
    private void NoGPSOnDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SavedDetailActivity.this);
        alertDialogBuilder.setTitle("Location Permission");
        alertDialogBuilder.setMessage("Your GPS Location is off please turn it on for using location services.").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                enableGPS();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        if (checkGPSActivation()) {
            if (!Util.checkInternetConnection(SavedDetailActivity.this)) {
                Toast toast = Toast.makeText(SavedDetailActivity.this, "Please turn on Internet.", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        }
        else {
            NoGPSOnDialog();
        }
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                mInterstitialAd.show(this);
            }
        }
        else
        {
          finish();
        }
    }

    //About Page Start
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.share:
                if (isOnline()) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Hi! I'm using a GPS Tape Measure App Application. Check it out:http://play.google.com/store/apps/details?id=" + getPackageName();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(sharingIntent, "Share with Friends"));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;

            case R.id.rate:
                if (isOnline()) {
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                return true;

            case R.id.change_consent:
                Intent personalAdsIntent = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                personalAdsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(personalAdsIntent);

                return true;

            case R.id.privacy:
                Intent privacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                privacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(privacy);
                return true;

            case R.id.contact:
                String email = "contact@app.example";
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("message/rfc822");
                send.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                send.putExtra(Intent.EXTRA_SUBJECT, "");
                send.putExtra(Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(send, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts a network that is still connecting as online.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    //About Page End
}

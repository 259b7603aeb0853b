/*
 * Keeps user settings in SharedPreferences, turns metre distances into the chosen unit for
 * display, and loads point lists from text files onto a map screen. Each setting lives in its own
 * preference file whose name equals its key. getFormatMeasures and getFormatUnit both read the
 * DistanceUnit setting and match the same strings, so the number and its suffix agree. The two
 * loaders read lines of latitude and longitude, then clear the activity, add each point in file
 * order and move the camera to the first one. checkInternetConnection reports whether an active
 * network is available and connected.
 */
package gps.tap.measurement.distance.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import gps.tap.measurement.distance.activity.GPSTapMeasureActivity;
import gps.tap.measurement.distance.activity.SavedDetailActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * This class have some util functions
 * <p>
 * 1. setDistanceUnit (Set default selected distance measuring unit)
 * 2. getDistanceUnit (get default unit for GPS tap measure)
 * 3. setDisplayCompass (Set whether to display the compass)
 * 4. getDisplayCompass (Get whether we want to display compass or not)
 * 5. setDisplayTraffic (Set whether to display traffic)
 * 6. getDisplayTraffic (Get whether we want to display traffic or not)
 * 7. setMapMode (Set Map mode active or not)
 * 8. isMapMode (check whether mode is active or not)
 * 9. setMapModeId (Set the map mode id)
 * 10. getMapModeId (Get the map mode id)
 * 11. getFormatMeasures (Get measured size on selected parameter- e.g 35.5m)
 * 12. getFormatUnit (Get measured unit size on selected parameter- e.g m, ft etc)
 * 13. loadFromFile (load saved data on map)
 */

public class Util {

    /**
     * Package-private constructor; every member is static, so no instance is needed.
     */
    Util() {
    }

    /**
     * The value must be one of the strings that getFormatMeasures and getFormatUnit test, such as
     * Meters or Kilometers; any other value makes both return an empty string.
     */
    public static void setDistanceUnit(Context context, String unit) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DistanceUnit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("DistanceUnit", unit);
        editor.apply();
    }

    public static String getDistanceUnit(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DistanceUnit", Context.MODE_PRIVATE);
        // Defaults to Meters when nothing has been saved, so distances show unconverted.
        return sharedPreferences.getString("DistanceUnit", "Meters");
    }

    public static void setDisplayCompass(Context context, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DisplayCompass", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("DisplayCompass", value);
        editor.apply();
    }

    public static boolean getDisplayCompass(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DisplayCompass", Context.MODE_PRIVATE);
        // Compass display stays off until it is set to true; traffic and map mode below use the
        // same false default.
        return sharedPreferences.getBoolean("DisplayCompass", false);
    }

    public static void setDisplayTraffic(Context context, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DisplayTraffic", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("DisplayTraffic", value);
        editor.apply();
    }

    public static boolean getDisplayTraffic(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DisplayTraffic", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("DisplayTraffic", false);
    }

    public static void setMapMode(Context context, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MapMode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("MapMode", value);
        editor.apply();
    }

    public static boolean isMapMode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MapMode", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("MapMode", false);
    }


    public static int getMapModeId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MapModeId", Context.MODE_PRIVATE);
        // Returns 1 when no map mode ID has been saved.
        return sharedPreferences.getInt("MapModeId", 1);
    }

    public static void setMapModeId(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("MapModeId", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("MapModeId", id);
        editor.apply();
    }



    /**
     * The measure is taken in metres, multiplied by the factor for the saved unit, and formatted
     * in the default locale with at most two decimals; 1500 gives 1.5 for Kilometers and 4,921.2
     * for Feets in an English locale, while an unknown unit gives an empty string.
     */
    public static  String getFormatMeasures(Context context, double measure){
        NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
        formatter.setMaximumFractionDigits(2);
        String distanceUnit= Util.getDistanceUnit(context);

        if(distanceUnit.equals("Meters")) {
            return formatter.format(measure);
        }
        else if(distanceUnit.equals("Kilometers")) {
            double res= measure/1000;
            return formatter.format(res);
        }
        else if(distanceUnit.equals("Miles")) {
            // Miles, Feets and Yards use fixed metre factors, so 1000 m shows as 0.62 mi, 3,280.8
            // ft or 1,093.6 yd.
            double res= measure*0.00062137;
            return formatter.format(res);
        }
        else if(distanceUnit.equals("Feets")) {
            double res= measure*3.2808;
            return formatter.format(res);
        }
        else if(distanceUnit.equals("Yards")) {
            double res= measure*1.0936;
            return formatter.format(res);
        }
        return "";
    }     /**
     * get measure unit
     *
     * @return measure unit
     */
    public static String getFormatUnit(Context context) {
        // Returns a suffix with a leading space, so it can be appended straight after the
        // formatted number.
        String distanceUnit= Util.getDistanceUnit(context);

        if(distanceUnit.equals("Meters")) {
            return " m";
        }
        else if(distanceUnit.equals("Kilometers")) {
            return " km";
        }
        else if(distanceUnit.equals("Miles")) {
            return " mi";
        }
        else if(distanceUnit.equals("Feets")) {
            return " ft";
        }
        else if(distanceUnit.equals("Yards")) {
            return " yd";
        }
        return "";
    }


    /**
     * Reads the file as text with one point per line, then replaces everything shown on the
     * activity with the parsed points; an IOException from opening or reading propagates before
     * the activity is touched.
     */
    public static void loadFromFile(
            Uri uri, GPSTapMeasureActivity activity) throws IOException {
        List<LatLng> points = new LinkedList<>();

        BufferedReader reader =
                new BufferedReader(
                        new InputStreamReader(
                                activity.getContentResolver().openInputStream(uri)));

        String line;
        String[] latLongTokens;

        try {
            while ((line = reader.readLine()) != null) {
                latLongTokens = line.split(",");
                // The line is split on commas first; if that does not give exactly two fields, it
                // is split on semicolons instead, so both 12.5,77.1 and 12.5;77.1 parse.
                if (latLongTokens.length != 2) {
                    latLongTokens = line.split(";");
                }
                try {
                    points.add(
                            new LatLng(
                                    Double.parseDouble(latLongTokens[0]),
                                    Double.parseDouble(latLongTokens[1])));

                } catch (Exception e) {
                    // A line that fails to parse, such as a header or a line with a single field,
                    // is logged and skipped, so the rest of the file still loads.
                    e.printStackTrace();
                }
            }
        } finally {
            // The reader is closed even when reading throws.
            reader.close();
        }

        // Clearing before adding means a file with no valid lines leaves the map empty and the
        // camera where it was.
        activity.clear();

        for (int i = 0; i < points.size(); i++) {
            activity.addPoint(points.get(i));
        }

        if (!points.isEmpty()) {
            activity.moveCamera(points.get(0));
        }
    }

    /**
     * Uses the same parsing and the same clear, add and move-camera order as loadFromFile, but
     * draws onto a SavedDetailActivity.
     */
    public static void loadFromFileDisplay(
            Uri uri, SavedDetailActivity activity) throws IOException {
        List<LatLng> points = new LinkedList<>();

        BufferedReader reader =
                new BufferedReader(
                        new InputStreamReader(
                                activity.getContentResolver().openInputStream(uri)));

        String line;
        String[] latLongTokens;

        try {
            while ((line = reader.readLine()) != null) {
                latLongTokens = line.split(",");
                if (latLongTokens.length != 2) {
                    latLongTokens = line.split(";");
                }
                try {
                    points.add(
                            new LatLng(
                                    Double.parseDouble(latLongTokens[0]),
                                    Double.parseDouble(latLongTokens[1])));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            reader.close();
        }

        activity.clear();

        for (int i = 0; i < points.size(); i++) {
            activity.addPoint(points.get(i));
        }

        if (!points.isEmpty()) {
            activity.moveCamera(points.get(0));
        }
    }

    /**
     * check internet connection
     *
     * @return Boolean
     */
    public static boolean checkInternetConnection(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // All three checks must hold; the null check comes first because getActiveNetworkInfo
        // returns null when no network is active.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}

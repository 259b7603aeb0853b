/*
 * Main menu screen of a distance-measuring app: it shows an adaptive banner and preloads an
 * interstitial ad, and each of three menu rows opens its own screen either directly or after that
 * interstitial closes. The shared ad_code field carries the tapped row from the click listener to
 * the ad callbacks. ads_const is read from preferences before any ad is requested and chooses
 * between a plain request and one carrying the non-personalized flag. Every launch decrypts a base
 * URL from constants, and only the first launch after install posts the package name to it on a
 * background task. The options menu handles share, contact, privacy, rating and consent, back goes
 * to an exit screen, and a broadcast receiver registered in onCreate and released in onDestroy
 * lets other screens close this one.
 */
package gps.tap.measurement.distance.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.common.ChangeConsent_Activity;
import gps.tap.measurement.distance.common.ExitActivity;
import gps.tap.measurement.distance.common.FlyAppsLLC_Const;
import gps.tap.measurement.distance.common.Privacy_Policy_activity;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * Preference key for the first-launch flag, stored in a preferences file named after the
     * package rather than in "pref_ads".
     */
    private static String INSTALL_PREF = "install_pref";

    Toolbar toolbar;

    LinearLayout li_savemeasurement;
    LinearLayout li_measuresetting;
    LinearLayout li_gpstapmeasure;
    InterstitialAd mInterstitialAd;

    /**
     * Which row was tapped last: 1 saved measurements, 2 settings, 3 GPS tape measure; the ad
     * callbacks read it to pick the screen to open once the interstitial is gone, and any other
     * value opens nothing.
     */
    int ad_code;
    RelativeLayout layout;
    SharedPreferences spref;
    /**
     * Read from "pref_ads" in onCreate with default 0; 0 sends plain ad requests, any other value
     * adds the npa=1 extras.
     */
    int ads_const;
    /**
     * adurl keeps its empty default if decryption in onCreate fails; result holds the last body
     * returned by the download-counter post.
     */
    String adurl = "", result = "";

    /**
     * Broadcast action that FirstReceiver answers by finishing this activity; public so other
     * screens can send it.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    private FirstReceiver firstReceiver;
    Context context;

    /**
     * Static, so the key built by generateKey is shared by every instance of the class.
     */
    private static SecretKeySpec secret;

    /**
     * Base64-decodes the text without line wrapping, decrypts it with AES in ECB mode with PKCS5
     * padding, and reads the plain bytes as UTF-8. Bad input surfaces as one of the declared
     * exceptions, e.g. BadPaddingException for a wrong key or corrupt data; onCreate catches them
     * all.
     */
    public String decryptMsg(String cipherText, SecretKey secret)
            throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidParameterSpecException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException,
            InvalidKeyException, InvalidAlgorithmParameterException {

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret);
        byte[] decryptedPasswordBytes = cipher.doFinal(Base64.decode(cipherText,Base64.NO_WRAP));
        return new String(decryptedPasswordBytes, "UTF-8");
    }

    /**
     * Builds the AES key from the UTF-8 bytes of a constant and also keeps it in the static field;
     * AES accepts only 16, 24 or 32 key bytes, so a key of another length fails later in
     * cipher.init.
     */
    public static SecretKey generateKey() throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
        secret = new SecretKeySpec(FlyAppsLLC_Const.PasseS.getBytes("UTF-8"), "AES");
        return secret;
    }

    /**
     * Extras for the AdMob adapter; the key "npa" set to "1" asks for non-personalized ads.
     */
    public Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    /**
     * Requests one interstitial and keeps it in mInterstitialAd once loaded; the two branches
     * differ only in whether the request carries the non-personalized extras. After the ad is
     * dismissed or fails to show, the callback loads the next ad first, then opens the screen
     * chosen by ad_code, so the tap that triggered the ad still leads where the user meant.
     */
    void LoadAD() {
        if (ads_const == 0) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, FlyAppsLLC_Const.INTERSTITIAL_AD_PUB_ID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            LoadAD();
                            if (ad_code == 1) {
                                Intent in = new Intent(MainActivity.this, SavedMeasurementsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 2) {
                                Intent in = new Intent(MainActivity.this, SettingsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 3) {
                                Intent in = new Intent(MainActivity.this, GPSTapMeasureActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            LoadAD();
                            if (ad_code == 1) {
                                Intent in = new Intent(MainActivity.this, SavedMeasurementsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 2) {
                                Intent in = new Intent(MainActivity.this, SettingsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 3) {
                                Intent in = new Intent(MainActivity.this, GPSTapMeasureActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Cleared as soon as the ad is on screen, since an interstitial shows
                            // once; until the next load finishes, taps go straight to their
                            // screens.
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // On a failed load the field stays null, so clicks navigate directly; the next
                    // request comes only from a dismissal, a show failure or a new onCreate.
                    mInterstitialAd = null;
                }
            });
        } else {
            // Same flow as above, with npa=1 attached for users whose ads_const is not 0.
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle()).build();
            InterstitialAd.load(this, FlyAppsLLC_Const.INTERSTITIAL_AD_PUB_ID, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            LoadAD();
                            if (ad_code == 1) {
                                Intent in = new Intent(MainActivity.this, SavedMeasurementsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 2) {
                                Intent in = new Intent(MainActivity.this, SettingsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 3) {
                                Intent in = new Intent(MainActivity.this, GPSTapMeasureActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.d("TAG", "The ad failed to show.");
                            LoadAD();
                            if (ad_code == 1) {
                                Intent in = new Intent(MainActivity.this, SavedMeasurementsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 2) {
                                Intent in = new Intent(MainActivity.this, SettingsActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                            if (ad_code == 3) {
                                Intent in = new Intent(MainActivity.this, GPSTapMeasureActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(in);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            mInterstitialAd = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    mInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * e.g. 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Stored before checkNewInstall and updateDownloadCounter run, since both read context.
        this.context = this;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Decrypted before the download-counter task is started at the end of onCreate, which
        // appends a path to adurl; on any exception adurl keeps its empty default.
        try {
            adurl = decryptMsg(FlyAppsLLC_Const.URLs, generateKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ads_const must be read before LoadAD, which picks the request type from it.
        spref = this.getSharedPreferences("pref_ads", Context.MODE_PRIVATE);
        ads_const = spref.getInt("ads_const", 0);

        layout = findViewById(R.id.adView);

        // With ads turned off in the constants, mInterstitialAd stays null and every row opens its
        // screen directly.
        if (FlyAppsLLC_Const.isActive_adMob) {

            LoadAD();
            if (ads_const == 0) {

                // Banner built in code and added to the adView container; the two branches differ
                // only in the request extras.
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(FlyAppsLLC_Const.BANNER_AD_PUB_ID);
                layout.addView(mAdView);

                AdRequest adRequest1 = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest1);

            } else {

                AdView mAdView = new AdView(this);
                mAdView.setAdSize(getAdSize());
                mAdView.setAdUnitId(FlyAppsLLC_Const.BANNER_AD_PUB_ID);
                layout.addView(mAdView);

                AdRequest adRequest1 = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                        .build();
                mAdView.loadAd(adRequest1);
            }
        }


        li_savemeasurement = findViewById(R.id.li_savemeasurement);
        li_measuresetting = findViewById(R.id.li_measuresetting);
        li_gpstapmeasure = findViewById(R.id.li_gpstapmeasure);


        // Each row handler records its ad_code first, because the ad callbacks read it after the
        // ad closes.
        li_savemeasurement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 1;
                if (mInterstitialAd != null) {
                    // The ad is shown only while the app process is at least STARTED; when an ad
                    // is loaded but the process is below that state, the tap neither shows the ad
                    // nor navigates.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        mInterstitialAd.show(MainActivity.this);
                    }
                } else {
                    Intent in = new Intent(MainActivity.this, SavedMeasurementsActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }
            }
        });
        // Settings row, ad_code 2, same flow as the saved-measurements row.
        li_measuresetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 2;
                if (mInterstitialAd != null) {
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        mInterstitialAd.show(MainActivity.this);
                    }
                } else {
                    Intent in = new Intent(MainActivity.this, SettingsActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }

            }
        });
        // GPS tape measure row, ad_code 3, same flow.
        li_gpstapmeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_code = 3;
                if (mInterstitialAd != null) {
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        mInterstitialAd.show(MainActivity.this);
                    }
                } else {
                    Intent in = new Intent(MainActivity.this, GPSTapMeasureActivity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }
            }
        });


        // Registered here and unregistered in onDestroy; the pair must stay matched, as
        // unregistering a receiver that was never registered throws.
        IntentFilter intentFilter = new IntentFilter(ACTION_CLOSE);
        firstReceiver = new FirstReceiver();
        registerReceiver(firstReceiver, intentFilter);

        // Report the download once, on the first launch after install
        if (!checkNewInstall())
            new UpdateDownloadCounter().execute();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true after the switch; unknown ids go to the superclass.
        switch (item.getItemId()) {

            case R.id.share:
                // Share and rate need a network, checked through isOnline; offline they show a
                // centered toast instead.
                if (isOnline()) {
                    Intent shareInt = new Intent(android.content.Intent.ACTION_SEND);
                    shareInt.setType("text/plain");
                    // Message text ends with the store page address built from this package name.
                    String shareBody = "Hi! I'm using a GPS Tape Measure App Application. Check it out:" + "http://play.google.com/store/apps/details?id=" + getPackageName();
                    shareInt.putExtra(android.content.Intent.EXTRA_TEXT,
                            shareBody);
                    shareInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(Intent.createChooser(shareInt, "Share with Friends"));
                } else {

                    Toast mToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();

                }
                break;

            case R.id.contact:
                // Mail intent prefilled with the support address and an empty subject and body;
                // the message/rfc822 type targets mail apps in the chooser.
                Intent emailInt = new Intent(
                        android.content.Intent.ACTION_SEND);
                emailInt.setType("message/rfc822");
                emailInt.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                emailInt.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                emailInt.putExtra(android.content.Intent.EXTRA_TEXT, "");
                try {
                    startActivity(Intent.createChooser(emailInt, "Send mail..."));
                } catch (ActivityNotFoundException anfe) {
                    // No mail app available; ignore
                }
                break;

            case R.id.privacy:
                Intent iPrivacy = new Intent(getApplicationContext(), Privacy_Policy_activity.class);
                iPrivacy.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(iPrivacy);
                break;

            case R.id.rate:
                if (isOnline()) {
                    // Opens the store page of this package in a new task.
                    Intent rateInt = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                    rateInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rateInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(rateInt);
                } else {

                    Toast mToast = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();

                }
                break;

            case R.id.change_consent:
                Intent in = new Intent(getApplicationContext(), ChangeConsent_Activity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
                break;

            // The toolbar up arrow behaves like back, which opens the exit screen.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Returns false when there is no active network, since getActiveNetworkInfo then gives null,
     * and true while a network is connected or connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored flag as it was before this call, then sets it: the first call after
     * install reads false and writes true, and every later call returns true. commit writes
     * synchronously, so the flag is saved before the method returns.
     */
    private boolean checkNewInstall() {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        final boolean isNewInstall = prefs.getBoolean(INSTALL_PREF, false);
        if (!isNewInstall)
            prefs.edit().putBoolean(INSTALL_PREF, true).commit();
        return isNewInstall;
    }

    /**
     * Posts the package name as form field "packagename" to the decrypted base URL plus
     * "updatedownloadcount.php", stores the response body in result and logs it. Any failure,
     * including an empty adurl that leaves only a relative path, is swallowed silently. Must run
     * off the main thread, as Android rejects network calls there.
     */
    private void updateDownloadCounter() {
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(adurl + "updatedownloadcount.php");

        try {

            List<NameValuePair> list = new ArrayList<NameValuePair>();
            list.add(new BasicNameValuePair("packagename", context.getPackageName()));
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list);
            httpPost.setEntity(entity);
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity1 = response.getEntity();
            result = EntityUtils.toString(entity1);
            Log.i("Response : ", "" + result);


        } catch (Exception e) {
        }
    }

    /**
     * Wraps updateDownloadCounter so the request runs on the AsyncTask background thread; the pre
     * and post hooks add nothing to the defaults.
     */
    private class UpdateDownloadCounter extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            updateDownloadCounter();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Back does not finish this activity; it opens the exit screen on top, and within this class
     * the only finish call is in FirstReceiver.
     */
    @Override
    public void onBackPressed() {
        Intent intent_exit = new Intent(MainActivity.this, ExitActivity.class);
        startActivity(intent_exit);
    }

    /**
     * Inner class so it can call finish on the enclosing activity; the action check repeats the
     * filter's, and getAction is non-null for broadcasts matched by that filter.
     */
    class FirstReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals(ACTION_CLOSE))
                finish();
        }
    }

    /**
     * Unregisters the receiver registered in onCreate so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(firstReceiver);
    }
}

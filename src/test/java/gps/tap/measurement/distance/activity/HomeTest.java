/*
 * Tests of the home screen. They check that its tiles start their screens and that the options
 * menu behaves the same on home and on the saved detail screen, which is checked through the tape
 * measure subclass. They also cover the back-to-exit flow, the one-time download report to a local
 * counter server, the ad consent preference that new screens read, and the privacy policy text.
 */
package gps.tap.measurement.distance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import gps.tap.measurement.distance.R;
import gps.tap.measurement.distance.common.ChangeConsent_Activity;
import gps.tap.measurement.distance.common.ExitActivity;
import gps.tap.measurement.distance.common.Privacy_Policy_activity;

import counter.DownloadCounterServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home screen, its menu (shared by the saved detail screen) and its exits. */
public class HomeTest extends AppTest {

    @Test
    public void tilesOpenTheirScreens() {
        // Each fromHome builds a fresh home, so each tile is checked on its own instance.
        fromHome(R.id.li_savemeasurement, SavedMeasurementsActivity.class);
        fromHome(R.id.li_measuresetting, SettingsActivity.class);
        fromHome(R.id.li_gpstapmeasure, GPSTapMeasureActivity.class);
    }

    @Test
    public void optionsMenuOfHomeAndSavedDetail() {
        checkMenu(home());
        checkMenu(fromHome(R.id.li_gpstapmeasure, GPSTapMeasureActivity.class));
    }

    private void checkMenu(Activity screen) {
        // Share wraps the text intent in a chooser, and the text ends with this package's store
        // id; rate opens the store page as the intent's data.
        shadowOf(screen).clickMenuItem(R.id.share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=gps.tap.measurement.distance"));

        shadowOf(screen).clickMenuItem(R.id.rate);
        assertEquals("http://play.google.com/store/apps/details?id=gps.tap.measurement.distance",
                shadowOf(screen).getNextStartedActivity().getDataString());

        shadowOf(screen).clickMenuItem(R.id.contact);
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());

        shadowOf(screen).clickMenuItem(R.id.privacy);
        assertEquals(Privacy_Policy_activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(screen).clickMenuItem(R.id.change_consent);
        assertEquals(ChangeConsent_Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // While offline, share and rate each show the no-connection toast and start nothing. The
        // network info is then restored, because checkMenu runs twice in one test and the second
        // run needs to be online.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int item : new int[]{R.id.share, R.id.rate}) {
            // Reset for each item, so the second item's assertion cannot pass on the first item's
            // toast.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(item);
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
        }
        shadowOf(connectivity).setActiveNetworkInfo(online);
    }

    @Test
    public void backOpensExitWhichClosesHomeOnlyOnYes() {
        MainActivity home = home();
        home.onBackPressed();
        next(home, ExitActivity.class).findViewById(R.id.btn_no).performClick();
        // idle runs the main looper, which lets the exit screen's close broadcast reach home
        // before the finishing checks.
        idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ExitActivity exit = next(home, ExitActivity.class);
        exit.findViewById(R.id.btn_yes).performClick();
        idle();
        assertTrue(exit.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void firstLaunchReportsTheDownloadOnce() throws Exception {
        // The counter listens on DownloadCounterServer.PORT, and MainActivity's report must reach
        // it for the count to rise. The test polls up to 100 times at 50 ms, about 5 s, because
        // the report arrives asynchronously. The second launch gets a full second and must leave
        // the count at 1. The server is stopped in the finally block, so the port is released even
        // when an assertion fails.
        DownloadCounterServer counter = new DownloadCounterServer(DownloadCounterServer.PORT);
        try {
            home();
            for (int i = 0; i < 100 && counter.count("gps.tap.measurement.distance") == 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, counter.count("gps.tap.measurement.distance"));
            home();
            Thread.sleep(1000);
            assertEquals(1, counter.count("gps.tap.measurement.distance"));
        } finally {
            counter.stop();
        }
    }

    @Test
    public void consentChoiceIsReadByBothScreens() {
        MainActivity home = home();
        // Nothing is stored yet, so getInt falls back to its default of 0.
        assertEquals(0, home.getSharedPreferences("pref_ads", 0).getInt("ads_const", 0));
        shadowOf(home).clickMenuItem(R.id.change_consent);
        ChangeConsent_Activity consent = next(home, ChangeConsent_Activity.class);
        consent.findViewById(R.id.btn_non_personalised).performClick();
        assertTrue(consent.isFinishing());
        // New screens are built after the choice, so the check shows the value being read when a
        // screen is created. The earlier home instance is never asked again.
        assertEquals(1, home().ads_const);
        assertEquals(1, fromHome(R.id.li_gpstapmeasure, GPSTapMeasureActivity.class).ads_const);

        shadowOf(home).clickMenuItem(R.id.change_consent);
        next(home, ChangeConsent_Activity.class).findViewById(R.id.btn_personalised).performClick();
        assertEquals(0, home().ads_const);
    }

    @Test
    public void privacyPolicyShowsThePolicy() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.privacy);
        Privacy_Policy_activity privacy = next(home, Privacy_Policy_activity.class);
        ViewGroup page = privacy.findViewById(android.R.id.content);
        // The policy TextView is the first child of the layout's root, so this check depends on
        // the layout's nesting.
        TextView policy = (TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        assertTrue(policy.getText().toString().startsWith("Privacy Policy\n\nThis app measures distances"));
    }
}

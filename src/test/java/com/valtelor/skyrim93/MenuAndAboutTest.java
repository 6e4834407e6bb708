/*
 * Robolectric tests for the category menu, SecondActivity, and the about screen, SettingsActivity.
 * Each test builds a fresh activity through menu or about, clicks a view by id and reads the
 * intent the click started. Connectivity is forced online before every test, so the banner and
 * interstitial take their online path unless a test switches it off.
 */
package com.valtelor.skyrim93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuAndAboutTest {

    @Before
    public void online() {
        // Runs before each test so ad behaviour never depends on the network state left by an
        // earlier test.
        Network.wifi(true);
    }

    private static SecondActivity menu() {
        // setup drives the activity through create, start, resume and visible, so its listeners
        // are wired before any click.
        return Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    private static SettingsActivity about() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each click in a loop reads only
        // its own intent; it gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesOpenTheirCategories() {
        SecondActivity activity = menu();
        // Tiles and categories are parallel arrays: the tile at index i must open HomeActivity
        // with patternkey categories[i], e.g. linCategory5 gives 5.
        int[] tiles = {R.id.linCategory1, R.id.linCategory2, R.id.linCategory5, R.id.linCategory9};
        int[] categories = {1, 2, 5, 9};
        for (int i = 0; i < tiles.length; i++) {
            Intent intent = click(activity, tiles[i]);
            assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(categories[i], intent.getIntExtra("patternkey", 0));
        }
    }

    @Test
    public void starAndBackReturnToStartScreenAndSettingsOpensAbout() {
        SecondActivity activity = menu();
        // The back arrow must start the start screen and also finish the menu.
        assertEquals(FirstActivity.class.getName(), click(activity, R.id.imgBtnBack_setting).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh menu for each path, since the previous one is already finishing.
        activity = menu();
        activity.onBackPressed();
        assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        activity = menu();
        assertEquals(SettingsActivity.class.getName(), click(activity, R.id.imgBtnSetting).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsOnlineAndIsHiddenOffline() {
        SecondActivity activity = menu();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linBannerAD).getVisibility());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.ad_view)).getText().toString());

        // Set before the second menu is built, whose banner then takes the offline path.
        Network.wifi(false);
        activity = menu();
        assertEquals(View.GONE, activity.findViewById(R.id.linBannerAD).getVisibility());
        assertEquals("", ((TextView) activity.findViewById(R.id.ad_view)).getText().toString());
    }

    @Test
    public void loadedInterstitialIsShownAndAnotherLoadsWhenItCloses() {
        // Opening the menu alone is enough. The expected log is one load, one show that ends
        // closed, and a second load started by that close.
        menu();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("loaded", "shown and closed", "loaded"), events);
    }

    @Test
    public void aboutShowsVersionAndHidesItsSettingsButton() {
        SettingsActivity activity = about();
        // The settings button exists in the about layout but must be gone there.
        assertEquals("V 1.0", ((TextView) activity.findViewById(R.id.txtVersionDisplay)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.imgBtnSetting).getVisibility());
    }

    @Test
    public void aboutRowsOpenTheirLinks() {
        SettingsActivity activity = about();
        // Rows and links are parallel arrays; the store link appears twice because both the first
        // row and the review row open it.
        int[] rows = {R.id.linPhotoCreatorSettings, R.id.linFancyBlouseSettings, R.id.relwritereview, R.id.relMoreApps};
        String[] links = {AppConfig.playStoreUrl, AppConfig.facebookUrl, AppConfig.playStoreUrl, AppConfig.developerUrl};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(activity, rows[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(links[i], intent.getDataString());
        }
        // Email uses ACTION_SENDTO with a mailto URI, so only mail apps are offered, unlike the
        // ACTION_VIEW rows.
        Intent email = click(activity, R.id.relemailus);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
    }

    @Test
    public void aboutSharesTheStoreLinkAndGoesBack() {
        SettingsActivity activity = about();
        Intent share = click(activity, R.id.linShareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the app's name, a space, then the store link.
        assertEquals("Skyrim HD " + AppConfig.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.imgBtnBack_setting).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric tests for the splash and start screens. Each builds the activity, clicks a button or
 * presses back, then checks the intent it started and whether it is finishing. After a dialog
 * button click, the main looper is idled, because the button's effect arrives as posted work.
 */
package com.valtelor.skyrim93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private FirstActivity start() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void launchShowsSplashThenOpensStartScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts before the splash delay has run.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Runs the delayed runnable at once instead of waiting the two seconds.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        assertEquals(FirstActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startOpensWallpapersWithNoCategoryAndFinishes() {
        FirstActivity activity = start();
        activity.findViewById(R.id.btnStart).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // Start passes no category, so HomeActivity falls back to its default of 1.
        assertFalse(started.hasExtra("patternkey"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void actionButtonOpensCategoryMenu() {
        FirstActivity activity = start();
        activity.findViewById(R.id.btnAction).performClick();
        assertEquals(SecondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Unlike Start, the action button leaves the start screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void facebookAndContactButtonsOpenTheirLinks() {
        FirstActivity activity = start();
        // This Facebook button must open its page by ACTION_VIEW; contact must open whatever
        // AppConfig.emptyUrl holds.
        activity.findViewById(R.id.btnFacebookShare).performClick();
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://facebook.example/app-page", facebook.getDataString());
        activity.findViewById(R.id.btnContact).performClick();
        assertEquals(AppConfig.emptyUrl, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksToRateOrExit() {
        FirstActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Back alone must not finish; only the dialog decides.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener reaches startActivity only after the queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.playStoreUrl, shadowOf(activity).getNextStartedActivity().getDataString());

        // A second press builds a new dialog, which getLatestAlertDialog returns in place of the
        // first.
        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exit must both dismiss the dialog and finish the activity.
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}

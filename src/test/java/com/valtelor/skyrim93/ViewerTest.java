/*
 * Robolectric tests for the wallpaper viewer; each opens HomeActivity with a patternkey category
 * over the bundled test assets. Helpers read the page counter, the first page's ZoomableImageView
 * and the file a download should write. touch builds one multi-finger MotionEvent, and pinch and
 * drag string several of them into gestures. translation reads the pan out of the view's matrix.
 * The tests cover paging, zoom limits and panning, the three storage-permission paths, the offline
 * case, setting the wallpaper, the menu button and the interstitial cycle.
 */
package com.valtelor.skyrim93;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The application context, used to build intents and to read the same assets the activity
     * reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Event clock for touch. It only grows, so each event in a gesture is later than the one
     * before.
     */
    private long time;

    @Before
    public void online() {
        // Online by default; downloadOfflineOnlySaysNoConnection switches it off for itself.
        Network.wifi(true);
    }

    private HomeActivity open(int category) {
        // The category always goes in as an extra here; the start-screen tests cover the case
        // without one.
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("patternkey", category)).setup().get();
    }

    private static String counter(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtPageCounter)).getText().toString();
    }

    private static ZoomableImageView firstPage(HomeActivity activity) {
        // Reads the zoomable image inside the pager's first child view.
        return (ZoomableImageView) activity.pager.getChildAt(0).findViewById(R.id.imgTouchZoom);
    }

    private static File downloaded(String name) {
        // Uses the same folder name as the app_name string in downloadImage; if that name changes,
        // this path must change with it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Skyrim HD/" + name);
    }

    private byte[] asset(String path) throws Exception {
        try (InputStream in = app.getAssets().open(path)) {
            // The asset's bytes, for a byte-for-byte comparison with what a download wrote.
            return in.readAllBytes();
        }
    }

    /** Sends one touch event with a finger at each x, y pair. */
    private void touch(View view, int action, float... xy) {
        // Coordinates come in x, y pairs, so n fingers need 2n values; an odd last value is
        // ignored, e.g. five values make two fingers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0, 1 and so on stay the same across events, which lets the gesture
            // detectors track each finger.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Each event is 10 ms after the previous one, so speeds computed from the moves stay
        // finite.
        time += 10;
        // Down time 0 for every event, no meta or button state, precision 1, device 0 and no edge
        // flags; only the source marks it as a touchscreen.
        view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** Two fingers about the view's centre, moving apart from one span to the other. */
    private void pinch(View view, float... spans) {
        // The fingers sit on a horizontal line through the centre, half the span either side; e.g.
        // span 200 in a view 480 wide puts them at x 140 and 340.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x - spans[0] / 2, y);
        for (int i = 0; i < spans.length; i++) {
            // The first span adds the second finger, with pointer index 1 packed into the action;
            // later spans only move both fingers.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : MotionEvent.ACTION_MOVE;
            touch(view, action, x - spans[i] / 2, y, x + spans[i] / 2, y);
        }
        float last = spans[spans.length - 1];
        // The second finger lifts first, again with its index in the action, and then the first
        // finger ends the gesture.
        touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                x - last / 2, y, x + last / 2, y);
        touch(view, MotionEvent.ACTION_UP, x - last / 2, y);
    }

    /** One finger from x, y along dx, dy in five steps. */
    private void drag(View view, float x, float y, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Five equal moves; e.g. dx 40 from x 100 passes 108, 116, 124, 132 and 140.
        for (int i = 1; i <= 5; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5);
        }
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static float[] translation(ZoomableImageView view) {
        float[] values = new float[9];
        view.matrix.getValues(values);
        // Entries 2 and 5 of the 3 by 3 matrix values are the x and y translation.
        return new float[]{values[2], values[5]};
    }

    @Test
    public void categoryOpensItsOwnPagesWithCounter() {
        HomeActivity activity = open(2);
        // Category 2's folder holds exactly these two files, so the adapter must have two pages
        // and the counter must read 1 of 2.
        assertEquals(Arrays.asList("wallpaper1.png", "wallpaper2.png"), activity.pages);
        assertEquals(2, activity.pager.getAdapter().getCount());
        assertEquals("1 of 2", counter(activity));
        // Checks that the first page decoded the right asset by the colour of its top-left pixel.
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) firstPage(activity).getDrawable()).getBitmap();
        assertEquals(0xFF1B5E20, shown.getPixel(0, 0));
    }

    @Test
    public void nextPreviousAndSwipeMoveThePageAndCounter() {
        // Category 1 holds three pages, hence the "of 3" in the counter.
        HomeActivity activity = open(1);
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("2 of 3", counter(activity));
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals("1 of 3", counter(activity));
        View pager = activity.pager;
        // Drags leftward from 90% of the width by 80% of it, a swipe long enough to move the pager
        // to the next page.
        drag(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, -pager.getWidth() * 0.8f, 0);
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("2 of 3", counter(activity));
    }

    @Test
    public void pinchZoomsWithinLimitsAndDragPansOnlyWhileZoomed() {
        ZoomableImageView view = firstPage(open(1));
        float[] fitted = translation(view);
        // At the fitted zoom, a drag must leave the translation exactly unchanged, with tolerance
        // 0.
        drag(view, 100, 100, 40, 40);
        assertArrayEquals(fitted, translation(view), 0);

        // The span moves from 200 to 250, where the scale gesture takes its start, then to 500, so
        // the zoom becomes 500 / 250 = 2.
        pinch(view, 200, 250, 500);
        assertEquals(2f, view.currentZoom, 0.01f);
        // A factor of 5000 / 250 = 20 overshoots, so the zoom must stop at maxZoom.
        pinch(view, 200, 250, 5000);
        assertEquals(view.maxZoom, view.currentZoom, 0);
        float[] zoomed = translation(view);
        drag(view, 100, 100, 40, 40);
        // Once zoomed, the same drag must move the x translation by more than half a pixel.
        assertNotEquals(zoomed[0], translation(view)[0], 0.5f);

        // Shrinking from about 950 to 180 is a factor near 0.19, so the zoom must stop at minZoom.
        pinch(view, 1000, 950, 180);
        assertEquals(view.minZoom, view.currentZoom, 0);
    }

    @Test
    public void downloadWithPermissionWritesTheWallpaperAndScansIt() throws Exception {
        // Granting first makes checkSelfPermission pass, so the click downloads at once without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Category 3 reads category3, so the written file must match that folder's copy, not the
        // one under wallpapers.
        HomeActivity activity = open(3);
        activity.findViewById(R.id.btnDownload).performClick();
        File file = downloaded("wallpaper1.png");
        assertArrayEquals(asset("category3/wallpaper1.png"), Files.readAllBytes(file.toPath()));
        // The written path must also have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.toString()));
    }

    @Test
    public void downloadRefusedWritesNothing() {
        // No permission is granted by default, so the click must ask for it with request code 3.
        HomeActivity activity = open(1);
        activity.findViewById(R.id.btnDownload).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        // The denial goes straight to onRequestPermissionsResult; nothing must be written, and the
        // denial toast must show.
        activity.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(downloaded("wallpaper1.png").exists());
        assertEquals("Storage permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadWithRationaleShowsDialogWhoseOkAsksWithCode3() throws Exception {
        HomeActivity activity = open(1);
        // With the rationale flag set, the click must show the explanation dialog instead of
        // asking.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.findViewById(R.id.btnDownload).performClick();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The OK listener's request happens only after the dialog's queued click is processed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // Granting afterwards must run the remembered download and write the category 1 wallpaper.
        activity.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(asset("wallpapers/wallpaper1.png"), Files.readAllBytes(downloaded("wallpaper1.png").toPath()));
    }

    @Test
    public void downloadOfflineOnlySaysNoConnection() {
        // Offline, the download click must stop before the permission step, with only the
        // no-connection toast and no file.
        Network.wifi(false);
        HomeActivity activity = open(1);
        activity.findViewById(R.id.btnDownload).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(downloaded("wallpaper1.png").exists());
    }

    @Test
    public void saveSetsTheDeviceWallpaper() {
        // Granted first so the save runs at once; category 4's first image must become the system
        // wallpaper.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        HomeActivity activity = open(4);
        activity.findViewById(R.id.btnSave).performClick();
        // The shadow keeps the bitmap set for each flag, so the system one can be read back and
        // checked by pixel.
        Bitmap wallpaper = ((ShadowWallpaperManager) org.robolectric.shadow.api.Shadow.extract(
                WallpaperManager.getInstance(app))).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(0xFFE65100, wallpaper.getPixel(0, 0));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuButtonOpensCategoryMenu() {
        HomeActivity activity = open(1);
        activity.findViewById(R.id.btnMenu).performClick();
        assertEquals(SecondActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageChangeShowsLoadedInterstitialAndItsCloseLoadsTheNext() {
        HomeActivity activity = open(1);
        // The page change triggers the show. The log must hold the first load, the show that ends
        // closed, and the load that follows it.
        activity.findViewById(R.id.btnNext).performClick();
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            events.add(item.msg);
        }
        assertEquals(Arrays.asList("loaded", "shown and closed", "loaded"), events);
    }
}

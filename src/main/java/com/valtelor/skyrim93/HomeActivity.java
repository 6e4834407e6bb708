/*
 * Shows one category of bundled wallpaper images in a pager and lets the user save a copy to
 * shared Pictures or apply it as the device wallpaper. onCreate reads the category from the
 * intent, lists that category's asset folder into pages and hands the list to the adapter, then
 * wires the buttons and starts loading an interstitial. Both image actions first pass through
 * requestStoragePermission. It remembers the chosen action in saveAsked and runs it either at once
 * or later from onRequestPermissionsResult. Both actions read the file named by pages at
 * currentPage from the same folder.
 */
package com.valtelor.skyrim93;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Wallpaper viewer: pages through the wallpapers of the category given as the "patternkey" extra
 * (1 when there is none), downloads the current one or sets it as the device wallpaper.
 */
public class HomeActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Log tag; each message also starts with LOG_PREFIX.
     */
    static String TAG = HomeActivity.class.getSimpleName();
    static String LOG_PREFIX = "HomeActivity: ";
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult; the
     * tests expect the value 3.
     */
    static final int STORAGE_REQUEST = 3;

    ViewPager pager;
    TextView pageCounter;
    /**
     * Asset file names of the category, in the order AssetManager.list returns them; the same list
     * object is handed to the adapter.
     */
    ArrayList<String> pages = new ArrayList<>();
    /**
     * Index into pages that both image actions read; it starts at 0, the first page.
     */
    int currentPage;
    private int category;
    private InterstitialAd interstitialAd;
    /**
     * Which action asked for the storage permission: save when true, download when false.
     */
    private boolean saveAsked;

    /**
     * The index of the page step pages away from the current one.
     */
    static int targetPage(HomeActivity activity, int step) {
        // No range check happens here: with the pager on item 2, step 1 gives 3 and step -1 gives
        // 1.
        return activity.pager.getCurrentItem() + step;
    }

    /**
     * Called when a page is selected: shows the interstitial when one has loaded.
     */
    static void showInterstitial(HomeActivity activity, int position) {
        // An ad that is still loading is skipped rather than waited for, so a page change before
        // the first load finishes shows nothing.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }

    void reloadAd() {
        // Each call builds a fresh request; the tests expect a new load after every close of a
        // shown ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void showMenu() {
        startActivity(new Intent(this, SecondActivity.class));
    }

    void requestDownloadPermission() {
        requestStoragePermission(false);
    }

    void requestSavePermission() {
        requestStoragePermission(true);
    }

    private void requestStoragePermission(boolean save) {
        // Stored before any branch, because the rationale path and the system request finish later
        // in another callback and still need to know which action to run.
        saveAsked = save;
        if (checkSelfPermission(STORAGE) == PackageManager.PERMISSION_GRANTED) {
            runAskedAction();
        } else if (shouldShowRequestPermissionRationale(STORAGE)) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.permission_rationale)
                    .setPositiveButton(android.R.string.ok,
                            new PermissionDialogListener(this, Collections.singletonList(STORAGE)))
                    .show();
        } else {
            requestPermissions(new String[]{STORAGE}, STORAGE_REQUEST);
        }
    }

    private void runAskedAction() {
        if (saveAsked) {
            saveImage();
        } else {
            downloadImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass alone.
        if (requestCode != STORAGE_REQUEST) {
            return;
        }
        // An empty result array, which a cancelled request gives, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            runAskedAction();
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The asset folder that WallpaperPagerAdapter reads for this category.
     */
    private String assetFolder() {
        // Category 1 maps to wallpapers and any other number n to category followed by n, e.g. 3
        // gives category3.
        return category == 1 ? "wallpapers" : "category" + category;
    }

    private InputStream openCurrentWallpaper() throws IOException {
        // With category 2 and currentPage 0 this opens category2/wallpaper1.png. An empty pages
        // list makes get throw IndexOutOfBoundsException, not IOException.
        return getAssets().open(assetFolder() + "/" + pages.get(currentPage));
    }

    /**
     * Writes the current wallpaper into the app's folder in Pictures and hands it to the media
     * scanner.
     */
    void downloadImage() {
        // The target is Pictures, then the app_name folder, then the asset's own file name.
        // Downloading the same page again overwrites the earlier copy, since FileOutputStream
        // truncates an existing file.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.app_name));
        File file = new File(folder, pages.get(currentPage));
        // Created before the output stream opens, since FileOutputStream cannot create missing
        // parent folders; an existing folder is left as it is.
        folder.mkdirs();
        try (InputStream in = openCurrentWallpaper(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KiB chunks until read returns -1 at the end of the asset.
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, LOG_PREFIX + "downloadImage error " + e);
            // On failure the scan and the success toast are both skipped.
            return;
        }
        // Scanning registers the new file with the media store so gallery apps list it;
        // MediaScanListener receives the scan result.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScanListener(this));
        Toast.makeText(this, getString(R.string.saved_to, file), Toast.LENGTH_LONG).show();
    }

    /**
     * Sets the current wallpaper as the device's wallpaper.
     */
    void saveImage() {
        try (InputStream in = openCurrentWallpaper()) {
            // The whole asset is decoded at full size into one bitmap before it is handed to
            // WallpaperManager.
            WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeStream(in));
            Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, LOG_PREFIX + "saveImage error " + e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // A missing extra gives category 1; Start opens this screen that way.
        category = getIntent().getIntExtra("patternkey", 1);
        try {
            // If listing fails, pages stays empty and the pager and counter are built with no
            // wallpapers.
            pages.addAll(Arrays.asList(getAssets().list(assetFolder())));
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, LOG_PREFIX + "onCreate error " + e);
        }

        pager = (ViewPager) findViewById(R.id.pager);
        // The adapter receives the same list and category, so it and openCurrentWallpaper name the
        // same files.
        pager.setAdapter(new WallpaperPagerAdapter(this, pages, category));
        pager.addOnPageChangeListener(new PageChangeListener(this));
        pageCounter = (TextView) findViewById(R.id.txtPageCounter);
        // Pages count from 1 on screen, so the first of three reads 1 of 3; the tests show the
        // text changing as pages change.
        pageCounter.setText("1 of " + pages.size());

        findViewById(R.id.btnNext).setOnClickListener(new NextPageClickListener(this));
        findViewById(R.id.btnPrevious).setOnClickListener(new PreviousPageClickListener(this));
        findViewById(R.id.btnDownload).setOnClickListener(new DownloadClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btnMenu).setOnClickListener(new MenuClickListener(this));

        // The ad is created and its first load started here, so the first page change can already
        // show it once loading has finished; HomeAdListener receives the ad's events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("");
        interstitialAd.setAdListener(new HomeAdListener(this));
        reloadAd();
    }
}

/*
 * Settings screen that links out to store pages, an external page, mail and sharing. Five rows get
 * dedicated listener objects that call back into openUrl. The review, more-apps, email, share and
 * back controls route to this activity's own onClick, which switches on the view id. currentAction
 * is a static label, shared by every instance, that is set at the start of each step and logged
 * with any caught exception to show which step failed.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
    private static String TAG = SettingsActivity.class.getSimpleName();
    private static String currentAction = "";
    private LinearLayout photoCreatorLayout;
    private LinearLayout photoCollageLayout;
    private LinearLayout fancyBlouseLayout;
    private LinearLayout menHairStyleLayout;

    private LinearLayout photoEditorWigsLayout;



    private ImageButton backButton;

    private RelativeLayout writeReviewLayout;
    private RelativeLayout emailUsLayout;
    private LinearLayout shareAppLayout;
    private RelativeLayout moreAppsLayout;
    private TextView versionText;


    /**
     * Sends the URL to whichever app handles ACTION_VIEW for it; the row listeners call this
     * outside any try block.
     */
    void openUrl(String url) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(url));
        startActivity(intent);
    }

    private void initViews() {
        // The label is set before the try so that the catch can report this step.
        currentAction = "InitUI";
        Log.i(TAG, currentAction);
        // A failure at any lookup aborts everything after it, so the views later in this list keep
        // no listener and no version text.
        try {

            photoCreatorLayout = (LinearLayout) findViewById(R.id.linPhotoCreatorSettings);
            // The first row opens this app's store listing; the next four open the same external
            // page through separate listener classes.
            photoCreatorLayout.setOnClickListener(new OpenPlayStoreListener(this));

            photoEditorWigsLayout = (LinearLayout) findViewById(R.id.linPhotoEditorWigs);
            photoEditorWigsLayout.setOnClickListener(new OpenFacebookEditorListener(this));

            photoCollageLayout = (LinearLayout) findViewById(R.id.linPhotoCollageSettings);
            photoCollageLayout.setOnClickListener(new OpenFacebookCollageListener(this));

            fancyBlouseLayout = (LinearLayout) findViewById(R.id.linFancyBlouseSettings);
            fancyBlouseLayout.setOnClickListener(new OpenFacebookBlouseListener(this));

            menHairStyleLayout = (LinearLayout) findViewById(R.id.linMenHairStyleSettings);
            menHairStyleLayout.setOnClickListener(new OpenFacebookHairListener(this));

            shareAppLayout = (LinearLayout) findViewById(R.id.linShareApp);
            // Share, back, review, email and more-apps all use this activity as their listener and
            // are dispatched by id in onClick.
            shareAppLayout.setOnClickListener(this);

            backButton = (ImageButton) findViewById(R.id.imgBtnBack_setting);
            backButton.setOnClickListener(this);

            ImageButton imgBtnSetting = (ImageButton) findViewById(R.id.imgBtnSetting);
            imgBtnSetting.setVisibility(View.GONE);

            writeReviewLayout = (RelativeLayout) findViewById(R.id.relwritereview);
            writeReviewLayout.setOnClickListener(this);

            emailUsLayout = (RelativeLayout) findViewById(R.id.relemailus);
            emailUsLayout.setOnClickListener(this);

            shareAppLayout = (LinearLayout) findViewById(R.id.linShareApp);
            shareAppLayout.setOnClickListener(this);

            moreAppsLayout = (RelativeLayout) findViewById(R.id.relMoreApps);
            moreAppsLayout.setOnClickListener(this);

            versionText = (TextView) findViewById(R.id.txtVersionDisplay);

            // getPackageInfo can throw NameNotFoundException; the catch below logs it and the
            // version text stays unset.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appVersionName = pInfo.versionName;


            // For a versionName of "1.2" the label reads "V 1.2".
            versionText.setText("V " + appVersionName);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, currentAction + " error " + e.toString());
        }

    }

    @Override
    public void onClick(View view) {
        currentAction = "onClick";
        Log.i(TAG, currentAction);

        try {
            // Ids not listed reach the default case and do nothing.
            switch (view.getId()) {

                case R.id.relwritereview:
                    Intent playstoreIntent = new Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.playStoreUrl));
                    startActivity(playstoreIntent);
                    break;

                case R.id.relMoreApps:
                    Intent MoreAppIntent = new Intent(
                            android.content.Intent.ACTION_VIEW,
                            Uri.parse(AppConfig.developerUrl));
                    startActivity(MoreAppIntent);
                    break;

                // Opens the mail app on a new message; the user fills in the address.
                case R.id.relemailus:
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
                    break;

                case R.id.linShareApp:
                    // Offers plain text made of the app title and its store link to any app that
                    // accepts ACTION_SEND for text/plain.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                            "");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Skyrim HD " +
                            AppConfig.playStoreUrl);
                    startActivity(shareIntent);

                    break;

                case R.id.imgBtnBack_setting:
                    onBackPressed();
                    break;
                default:
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, currentAction + " error " + e.toString());
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        currentAction = "onCreate";
        Log.i(TAG, currentAction);
        // Toolbar setup and view binding share one guard, so an exception from the toolbar also
        // skips initViews.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarmain);
            setSupportActionBar(toolbar);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, currentAction + " error " + e.toString());
        }
    }
}

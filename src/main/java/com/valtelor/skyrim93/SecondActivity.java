/*
 * Shows nine category layouts, and each one opens HomeActivity with its own number from 1 to 9.
 * The header buttons and the back key lead to FirstActivity or SettingsActivity and finish this
 * screen. onCreate creates the interstitial, attaches SecondActivityAdListener and starts the
 * first load before initViews runs, so interstitialAd is already set when initViews checks it. A
 * banner is requested only when AppConfig.isOnline reports a connection; otherwise its container
 * is hidden.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SecondActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * The category containers are bound in initViews, and setCategoryListeners needs them assigned
     * before it runs.
     */
    private LinearLayout  categoryLayout1;


    private LinearLayout categoryLayout2,categoryLayout3;
    private LinearLayout categoryLayout4,categoryLayout5;
    private LinearLayout categoryLayout6,categoryLayout7,categoryLayout8;
    private LinearLayout categoryLayout9;
    private AdView adView;
    private LinearLayout bannerLayout;
    /**
     * Holds the most recent interstitial request, replaced on every loadInterstitial call.
     */
    AdRequest adRequest;
    InterstitialAd interstitialAd;

    /**
     * Builds a fresh request on every call; SecondActivityAdListener calls this again from its
     * onAdClosed() callback, so a new load follows that callback.
     */
    final void loadInterstitial() {

        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    private void initViews() {

        // Any failure while binding, such as a cast to the wrong type or a missing id that leaves
        // a view null, is printed, and the rest of this setup is skipped.
        try {
            categoryLayout1 = (LinearLayout) findViewById(R.id.linCategory1);
            categoryLayout2 = (LinearLayout) findViewById(R.id.linCategory2);
            categoryLayout3 = (LinearLayout) findViewById(R.id.linCategory3);
            categoryLayout4 = (LinearLayout) findViewById(R.id.linCategory4);
            categoryLayout5 = (LinearLayout) findViewById(R.id.linCategory5);
            categoryLayout6 = (LinearLayout) findViewById(R.id.linCategory6);
            categoryLayout7 = (LinearLayout) findViewById(R.id.linCategory7);
            categoryLayout8 = (LinearLayout) findViewById(R.id.linCategory8);
            categoryLayout9 = (LinearLayout) findViewById(R.id.linCategory9);


            TextView txtTitleCat = (TextView) findViewById(R.id.txtTitleMain);
            txtTitleCat.setText("Skyrim HD");

            // This slot shows a star image, yet clicking it returns to FirstActivity and finishes
            // this activity.
            ImageButton imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBack_setting);
            imgBtnBack.setImageResource(R.drawable.star);
            imgBtnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SecondActivity.this, FirstActivity.class);
                    startActivity(intent);
                    finish();

                }
            });

            ImageButton imgBtnDownload = (ImageButton) findViewById(R.id.imgBtnDownload);
            imgBtnDownload.setVisibility(View.GONE);

            ImageButton imgBtnSetting = (ImageButton) findViewById(R.id.imgBtnSetting);

            imgBtnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SecondActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            // Must run after the category layouts are assigned above; a null layout throws inside
            // setCategoryListeners, which catches it there, and the remaining listeners are
            // skipped.
            setCategoryListeners();

            adView = (AdView) this.findViewById(R.id.ad_view);
            bannerLayout = (LinearLayout) this.findViewById(R.id.linBannerAD);
            // The banner is requested only when a connection is present; offline, the whole banner
            // container is hidden instead of being left empty.
            if (AppConfig.isOnline(SecondActivity.this)) {

                AdRequest request = new AdRequest.Builder().build();

                adView.loadAd(request);

            } else {
                bannerLayout.setVisibility(View.GONE);
            }

            // The interstitial is shown here only if its load has already completed; otherwise
            // nothing is shown at this point.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each layout gets a listener that carries its own number, and that number becomes the
     * "patternkey" extra; assignment stops at the first layout that throws.
     */
    private void setCategoryListeners() {
        try {
            categoryLayout1.setOnClickListener(new OpenCategory1Listener(this));
            categoryLayout2.setOnClickListener(new OpenCategory2Listener(this));
            categoryLayout3.setOnClickListener(new OpenCategory3Listener(this));
            categoryLayout4.setOnClickListener(new OpenCategory4Listener(this));
            categoryLayout5.setOnClickListener(new OpenCategory5Listener(this));
            categoryLayout6.setOnClickListener(new OpenCategory6Listener(this));
            categoryLayout7.setOnClickListener(new OpenCategory7Listener(this));
            categoryLayout8.setOnClickListener(new OpenCategory8Listener(this));
            categoryLayout9.setOnClickListener(new OpenCategory9Listener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back goes to FirstActivity and finishes this activity instead of returning to the previous
     * entry on the stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SecondActivity.this, FirstActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_activity);

        //load intial ad

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("");
        interstitialAd.setAdListener(new SecondActivityAdListener(this));

        // The first load starts before initViews, whose isLoaded check reads this same instance.
        loadInterstitial();

        initViews();
    }
}

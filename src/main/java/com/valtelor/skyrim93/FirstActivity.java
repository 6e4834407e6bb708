/*
 * Builds the start screen by binding each button in the layout to its own listener object, each
 * holding this activity. The listeners reach back through openUrl and performAction, which only
 * start other activities. Back does not leave at once: it raises a rate-or-exit dialog, and its
 * two buttons choose between opening a link and finishing.
 */
package com.valtelor.skyrim93;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Start screen: Start opens the wallpapers, the action button the category menu, and the contact and
 * Facebook buttons their links. Back asks whether to rate the app before leaving.
 */
public class FirstActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Opens url with ACTION_VIEW, as SettingsActivity.openUrl does; the contact and Facebook
     * listeners call it.
     */
    static void openUrl(FirstActivity activity, String url) {
        // Starts from the given activity rather than the application, so the new screen joins this
        // task without extra intent flags.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    void performAction() {
        // Opens the category menu and leaves this screen running, unlike Start, which finishes it.
        startActivity(new Intent(this, SecondActivity.class));
    }

    /**
     * Pressing back only shows the dialog, and the activity stays open until one of its two
     * buttons is chosen.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogOpenLinkListener(this))
                .setNegativeButton(R.string.exit, new DialogDismissFinishListener(this))
                .show();
    }

    /**
     * Every listener gets this activity. The layout must hold all ten button ids, or findViewById
     * returns null and setup fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.btnStart).setOnClickListener(new StartHomeClickListener(this));
        findViewById(R.id.btnAction).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.btnContact).setOnClickListener(new ContactClickListener(this));
        findViewById(R.id.btnFacebook).setOnClickListener(new FacebookClickListener(this));
        findViewById(R.id.btnFacebookFollow).setOnClickListener(new FacebookFollowClickListener(this));
        findViewById(R.id.btnFacebookLike).setOnClickListener(new FacebookLikeClickListener(this));
        findViewById(R.id.btnFacebookOpen).setOnClickListener(new FacebookOpenClickListener(this));
        findViewById(R.id.btnFacebookPage).setOnClickListener(new FacebookPageClickListener(this));
        findViewById(R.id.btnFacebookShare).setOnClickListener(new FacebookShareClickListener(this));
        findViewById(R.id.btnFacebookVisit).setOnClickListener(new FacebookVisitClickListener(this));
    }
}

// Stand-in for the ad SDK's banner view (an ad service, not served here): a plain view that a layout
// can hold, showing the word "Ad" as its placeholder once an ad is loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing, unlike the SDK; only sets placeholder text.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}

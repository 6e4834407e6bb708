/*
 * Keeps HomeActivity in step with its ViewPager: selecting a page may show an interstitial and
 * refreshes the page counter, while scrolling records the current page.
 */
package com.valtelor.skyrim93;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final HomeActivity activity;

    PageChangeListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onPageSelected(int position)
    {
        HomeActivity.showInterstitial(activity, position);
        // Positions are zero-based, so position 2 with 10 pages shows as "3 of 10".
        activity.pageCounter.setText((position + 1) + " of " + activity.pages.size());
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // currentPage is set here, not in onPageSelected, so every call of this overload updates it.
        activity.currentPage = position;
        Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "onPageScrolled >" + activity.currentPage);
    }

    public void onPageScrollStateChanged(int state)
    {
    }
}

/*
 * Pager adapter that builds one page for each asset file name in items and decodes that file into
 * a bitmap shown by a ZoomableImageView. The category set at construction picks the asset folder
 * for every page. itemCount is fixed from the list size in the constructor, so later changes to
 * the list do not change the page count. Each page object is the inflated view itself, which is
 * why isViewFromObject compares identity and destroyItem removes the object directly.
 */
package com.valtelor.skyrim93;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;

public class WallpaperPagerAdapter extends PagerAdapter {

    private static String TAG = WallpaperPagerAdapter.class.getSimpleName();
    private static String currentAction = "";
    private Context context;
    private int itemCount = 0;
    /**
     * Asset file names; each element is appended to a folder prefix chosen by category.
     */
    private ArrayList items;
    /**
     * Selects the asset folder: 1 maps to wallpapers/, and 2 to 9 map to their own categoryN/
     * folders.
     */
    private int category = 1;

    public WallpaperPagerAdapter(Context context, ArrayList items, int category) {
        this.context = context;
        this.items = items;
        itemCount = this.items.size();
        this.category = category;

    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        currentAction = "instantiateItem";
        Log.i(TAG, currentAction);

        View itemView = null;
        try {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; the page is attached by container.addView below.
            itemView = layoutInflater.inflate(R.layout.item_layout, null);

            ImageView imageView = (ImageView) itemView
                    .findViewById(R.id.imgview_Pager);
            // Only the zoomable view is visible, though both views receive the bitmap.
            imageView.setVisibility(View.GONE);
            ZoomableImageView imageViewTouchZoom = (ZoomableImageView) itemView
                    .findViewById(R.id.imgTouchZoom);

            InputStream ims = null;
            // For example, category 3 with the item "a.jpg" opens "category3/a.jpg"; a category
            // outside 1 to 9 leaves ims null, so the steps below throw into the catch.
            if (category == 1) {
                ims = context.getAssets().open("wallpapers/" + items.get(position));
            } else if (category == 2) {
                ims = context.getAssets().open("category2/" + items.get(position));
            } else if (category == 3) {
                ims = context.getAssets().open("category3/" + items.get(position));
            } else if (category == 4) {
                ims = context.getAssets().open("category4/" + items.get(position));
            } else if (category == 5) {
                ims = context.getAssets().open("category5/" + items.get(position));
            } else if (category == 6) {
                ims = context.getAssets().open("category6/" + items.get(position));
            } else if (category == 7) {
                ims = context.getAssets().open("category7/" + items.get(position));
            } else if (category == 8) {
                ims = context.getAssets().open("category8/" + items.get(position));
            } else if (category == 9) {
                ims = context.getAssets().open("category9/" + items.get(position));
            }


            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            ims.close();

            Log.i(TAG, currentAction + " bitmap>>>" + bitmap);

            imageView.setImageBitmap(bitmap);
            // Passing the bitmap to ZoomableImageView records its size, which onMeasure uses to
            // fit the image.
            imageViewTouchZoom.setImageBitmap(bitmap);

            // The page is added only when every step succeeds; on failure the inflated view is
            // returned unattached, or null is returned if inflation itself failed.
            container.addView(itemView);

        } catch (Exception e) {

            e.printStackTrace();
            Log.e(TAG, currentAction + " error " + e.toString());
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This works because instantiateItem returns the page view itself.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

/*
 * Feeds a ViewPager with one ImageView for each string in images, loaded by Glide with a
 * placeholder shown until the picture arrives. The ImageView returned from instantiateItem is the
 * page's key object. That is why isViewFromObject compares the two directly and destroyItem
 * removes that same view from the container.
 */
package com.mivalio.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mivalio.R;

import java.util.ArrayList;

/**
 * The pages of the image viewer, one picture (path or URL) each.
 */
public class ViewImagesAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<String> images;

    public ViewImagesAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        Glide.with(activity).load(images.get(position)).placeholder(R.drawable.ic_image_placeholder).into(imageView);
        // The pager does not add the page view itself, so the view has to be added to the
        // container here.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

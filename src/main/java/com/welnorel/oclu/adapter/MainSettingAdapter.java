/*
 * Builds each page on demand as a centered white TextView showing its mode's string, and uses that
 * same TextView as the page key. instantiateItem adds the view and returns it, isViewFromObject
 * compares by identity, and destroyItem removes it. The page count follows MODE_NAMES, so adding a
 * mode there adds a page.
 */
package com.welnorel.oclu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnorel.oclu.R;

/**
 * Pages of the mode pager, one per radio button and in the same order: video, photo, time lapse
 * and burst. Each page names its mode.
 */
public class MainSettingAdapter extends PagerAdapter {

    private static final int[] MODE_NAMES = {R.string.mode_video, R.string.mode_photo,
            R.string.mode_time_lapse, R.string.mode_burst};

    Context mContext;

    public MainSettingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return MODE_NAMES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView name = new TextView(mContext);
        name.setText(MODE_NAMES[position]);
        name.setTextColor(Color.WHITE);
        // setTextSize with a bare number uses scaled pixels, so 24 follows the user's font size
        // setting.
        name.setTextSize(24);
        name.setGravity(Gravity.CENTER);
        container.addView(name);
        return name;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

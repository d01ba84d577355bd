package com.welnorel.oclu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the media library: one page per fragment of the array, in array order.
 */
public class AdventuresViewPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public AdventuresViewPagerAdapter(Fragment[] fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}

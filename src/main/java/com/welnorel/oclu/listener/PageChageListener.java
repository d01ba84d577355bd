package com.welnorel.oclu.listener;

import android.support.v4.view.ViewPager;

/**
 * ViewPager listener with empty scroll callbacks, so a subclass overrides onPageSelected alone.
 */
public abstract class PageChageListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

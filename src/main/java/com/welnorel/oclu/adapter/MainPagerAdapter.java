/*
 * Pages a ViewPager through four fixed, pre-inflated views and keeps one panel on each page shown
 * or hidden together. Each page has a "more" button. A tap on any of them flips one shared isShow
 * flag, and setShow applies it to all four panels, so every page looks the same after a swipe. The
 * hosting code calls onPageScrolledHide while a scroll is under way and onPageScrolledShow after
 * it. The second call brings the buttons back and restores the panels to the current isShow state.
 */
package com.welnorel.oclu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welnorel.oclu.R;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends PagerAdapter {

    Context mContext;
    /**
     * Holds the four pages in page order. instantiateItem and destroyItem add and remove these
     * same instances, so a page keeps its state while off screen.
     */
    List<View> viewList = new ArrayList<>();
    public MainPagerAdapter(Context context) {
        mContext = context;

        View viewpage1 = View.inflate(mContext, R.layout.viewpage_main_1, null);
        View viewpage2 = View.inflate(mContext, R.layout.viewpage_main_2, null);
        View viewpage3 = View.inflate(mContext, R.layout.viewpage_main_3, null);
        View viewpage4 = View.inflate(mContext, R.layout.viewpage_main_4, null);

        viewList.add(viewpage1);
        viewList.add(viewpage2);
        viewList.add(viewpage3);
        viewList.add(viewpage4);

        // init reads from viewList, so it must run after all four pages are added. Each layout
        // must contain both ids, or findViewById returns null and setOnClickListener throws.
        init();
    }

    LinearLayout ll0, ll1, ll2, ll3;
    ImageView more0, more1, more2, more3;
    public void init(){
        ll0 = (LinearLayout) viewList.get(0).findViewById(R.id.viewpage_main_ll);
        ll1 = (LinearLayout) viewList.get(1).findViewById(R.id.viewpage_main_ll);
        ll2 = (LinearLayout) viewList.get(2).findViewById(R.id.viewpage_main_ll);
        ll3 = (LinearLayout) viewList.get(3).findViewById(R.id.viewpage_main_ll);

        more0 = (ImageView) viewList.get(0).findViewById(R.id.viewpage_main_more);
        more1 = (ImageView) viewList.get(1).findViewById(R.id.viewpage_main_more);
        more2 = (ImageView) viewList.get(2).findViewById(R.id.viewpage_main_more);
        more3 = (ImageView) viewList.get(3).findViewById(R.id.viewpage_main_more);
        // All four buttons share one listener, so which page was tapped makes no difference to the
        // result.
        more0.setOnClickListener(mOnClickListener);
        more1.setOnClickListener(mOnClickListener);
        more2.setOnClickListener(mOnClickListener);
        more3.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // getCount is 4, so position is already 0 to 3 and the modulo leaves it unchanged. A
        // position of 5 would map to page 1.
        View view = viewList.get(position % 4);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position % 4));
    }

    /**
     * Starts false, but the panels keep the visibility set in their layouts until a tap or
     * onPageScrolledShow first calls setShow.
     */
    boolean isShow = false;
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isShow = !isShow;
            setShow();
        }
    };

    /**
     * GONE hides a panel and also frees its layout space.
     */
    private void setShow(){
        if(isShow) {
            ll0.setVisibility(View.VISIBLE);
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
            ll3.setVisibility(View.VISIBLE);
        }else {
            ll0.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll3.setVisibility(View.GONE);
        }
    }

    public void onPageScrolledHide(){
        // INVISIBLE rather than GONE keeps each panel's space, so the page layout does not shift
        // during the scroll.
        ll0.setVisibility(View.INVISIBLE);
        ll1.setVisibility(View.INVISIBLE);
        ll2.setVisibility(View.INVISIBLE);
        ll3.setVisibility(View.INVISIBLE);
        more0.setVisibility(View.INVISIBLE);
        more1.setVisibility(View.INVISIBLE);
        more2.setVisibility(View.INVISIBLE);
        more3.setVisibility(View.INVISIBLE);
    }

    public void onPageScrolledShow(){
        more0.setVisibility(View.VISIBLE);
        more1.setVisibility(View.VISIBLE);
        more2.setVisibility(View.VISIBLE);
        more3.setVisibility(View.VISIBLE);
        // Reapplies isShow instead of forcing the panels visible, so panels that were closed
        // before the scroll stay closed.
        setShow();
    }
}

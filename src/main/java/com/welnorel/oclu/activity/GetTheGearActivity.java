/*
 * setLayout names the layout and init fills the WebView. mWebView is set from its @BindView id by
 * the matching binding class, which throws if the layout lacks that view.
 */
package com.welnorel.oclu.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.welnorel.oclu.R;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.util.ConstantUtils;

/**
 * Shows the shop page ConstantUtils.WED_URL in a WebView.
 */
public class GetTheGearActivity extends BaseActivity {
    @BindView(R.id.GetTheGearActivity_wv)
    WebView mWebView;

    @Override
    protected int setLayout() {
        return R.layout.activity_get_the_gear;
    }

    @Override
    protected void init() {
        mWebView.loadUrl(ConstantUtils.WED_URL);
    }
}

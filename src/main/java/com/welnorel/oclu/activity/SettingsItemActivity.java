/*
 * In init, builds the adapter from the settings_item_options string array and passes row taps to
 * it by position. Tapping the back button ends the activity.
 */
package com.welnorel.oclu.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.adapter.SettingItemListAdapter;
import com.welnorel.oclu.base.BaseActivity;

import java.util.Arrays;

/**
 * The options of one setting as a single-choice list; the back button closes the screen.
 */
public class SettingsItemActivity extends BaseActivity {
    @BindView(R.id.SettingsItemActivity_lv)
    ListView mListView;

    SettingItemListAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_settings_item;
    }

    @Override
    protected void init() {
        // Arrays.asList gives a fixed-size list backed by the array, so adding or removing options
        // through it throws UnsupportedOperationException.
        mAdapter = new SettingItemListAdapter(this, Arrays.asList(getResources().getStringArray(R.array.settings_item_options)));
        mListView.setAdapter(mAdapter);
        // A tapped row gets the only visible check mark.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.check(position);
            }
        });
    }

    @OnClick(R.id.SettingsActivity_img_back)
    public void onClick(View view) {
        finish();
    }
}

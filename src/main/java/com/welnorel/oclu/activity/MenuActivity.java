/*
 * Shows the menu layout and turns taps on its entries into navigation: the close icon finishes the
 * menu, and each of the other four entries starts its own activity.
 */
package com.welnorel.oclu.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.base.BaseActivity;

public class MenuActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.dialog_menu;
    }

    @Override
    protected void init() {

    }

    /**
     * Butter Knife binds all five ids to this one method, so the switch on the view id picks the
     * action; the opened screens start on top of the menu, which stays in the back stack because
     * only the close case calls finish.
     */
    @OnClick({R.id.mune_img_close, R.id.menu_tv_capture, R.id.menu_tv_get,R.id.menu_tv_adventures,R.id.menu_tv_settings })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mune_img_close:
                finish();
                break;
            case R.id.menu_tv_capture:
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_tv_settings:
                Intent intent1 = new Intent(this, SettingActivity.class);
                startActivity(intent1);
                break;
            case R.id.menu_tv_adventures:
                Intent intent2 = new Intent(this, AdventuresActivity.class);
                startActivity(intent2);
                break;
            case R.id.menu_tv_get:
                Intent intent3 = new Intent(this,GetTheGearActivity.class);
                startActivity(intent3);
                break;
        }
    }

}

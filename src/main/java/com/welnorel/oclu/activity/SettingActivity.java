/*
 * Settings screen. setLayout supplies the layout resource, and the annotated fields are filled by
 * view binding. One onClick handler dispatches taps on the listed ids by view id. The menu and
 * display rows open their own activities. The orientation, beep volume, camera sleep, top button
 * hold and measurement rows all open the same SettingsItemActivity through
 * startSettingItemActivity. Pressing back also calls ActivityManageUtils.allActivityFinish.
 */
package com.welnorel.oclu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.util.ActivityManageUtils;
import com.welnorel.oclu.view.CourFontsTextView;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.SettingsActivity_tv_Version)
    CourFontsTextView SettingsActivityTvVersion;
    @BindView(R.id.SettingsActivity_tv_Version_left_num)
    CourFontsTextView SettingsActivityTvVersionLeftNum;
    @BindView(R.id.SettingsActivity_switch_stabilization)
    Switch SettingsActivitySwitchStabilization;
    @BindView(R.id.SettingsActivity_switch_LEDLights)
    Switch SettingsActivitySwitchLEDLights;
    @BindView(R.id.SettingsActivity_tv_orientation)
    CourFontsTextView SettingsActivityTvOrientation;
    @BindView(R.id.SettingsActivity_tv_BeepVolume)
    CourFontsTextView SettingsActivityTvBeepVolume;
    @BindView(R.id.SettingsActivity_tv_CameraSleep)
    CourFontsTextView SettingsActivityTvCameraSleep;
    @BindView(R.id.SettingsActivity_tv_TopButtonHold)
    CourFontsTextView SettingsActivityTvTopButtonHold;
    @BindView(R.id.SettingsActivity_tv_Measurement)
    CourFontsTextView SettingsActivityTvMeasurement;


    @Override
    protected int setLayout() {
        return R.layout.activity_settings;
    }

    @Override
    protected void init() {

    }

    /**
     * Every id in this list goes to this one method, which branches on view.getId(). Adding a row
     * means adding its id here and a matching case below.
     */
    @OnClick({R.id.SettingsActivity_img_back, R.id.SettingsActivity_img_mune, R.id.SettingsActivity_rl_stabilization,
            R.id.SettingsActivity_rl_LEDLights, R.id.SettingsActivity_rl_orientation, R.id.SettingsActivity_rl_BeepVolume,
            R.id.SettingsActivity_rl_CameraSleep, R.id.SettingsActivity_rl_TopButtonHold,
            R.id.SettingsActivity_rl_Measurement, R.id.SettingsActivity_rl_display, R.id.SettingsActivity_rl_wifi,
            R.id.SettingsActivity_rl_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SettingsActivity_img_mune:
                Intent toMenuActivity = new Intent(this, MenuActivity.class);
                startActivity(toMenuActivity);
                break;
            case R.id.SettingsActivity_rl_display:
                Intent toOCLUDISPLAYActivity = new Intent(this, OCLUDISPLAYActivity.class);
                startActivity(toOCLUDISPLAYActivity);
                break;
            // Five rows share one destination, and the intent carries no extra, so
            // SettingsItemActivity receives nothing saying which row was tapped.
            case R.id.SettingsActivity_rl_orientation:
                startSettingItemActivity();
                break;
            case R.id.SettingsActivity_rl_BeepVolume:
                startSettingItemActivity();
                break;
            case R.id.SettingsActivity_rl_CameraSleep:
                startSettingItemActivity();
                break;
            case R.id.SettingsActivity_rl_TopButtonHold:
                startSettingItemActivity();
                break;
            case R.id.SettingsActivity_rl_Measurement:
                startSettingItemActivity();
                break;
        }
    }

    /**
     * Default back handling runs first, and then ActivityManageUtils.allActivityFinish is called
     * on every back press from this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityManageUtils.allActivityFinish();
    }

    /**
     * Shared by the five setting rows; it starts SettingsItemActivity with a plain intent that
     * carries no extras.
     */
    public void startSettingItemActivity() {
        Intent toSettingsItemActivity = new Intent(this, SettingsItemActivity.class);
        startActivity(toSettingsItemActivity);
    }
}

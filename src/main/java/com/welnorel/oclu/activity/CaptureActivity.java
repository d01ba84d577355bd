/*
 * Shows a capture screen with a surface view and a list of camera names. init fills stringList
 * with three fixed names, sets the choose label to half opacity and hands the list to a
 * CameraListAdapter. The menu button opens MenuActivity. Back runs the default handling and then
 * calls ActivityManageUtils.allActivityFinish.
 */
package com.welnorel.oclu.activity;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnorel.oclu.R;
import com.welnorel.oclu.base.BaseActivity;
import com.welnorel.oclu.base.CameraListAdapter;
import com.welnorel.oclu.util.ActivityManageUtils;
import com.welnorel.oclu.view.CourFontsTextView;

import java.util.ArrayList;
import java.util.List;

public class CaptureActivity extends BaseActivity {
    @BindView(R.id.CaptureActivity_sfv)
    SurfaceView mSufaceView;

    @BindView(R.id.CaptureActivity_lv_camera)
    ListView mCameraListView;

    @BindView(R.id.CaptureActivity_ctv_choose)
    CourFontsTextView imgChoose;

    List<String> stringList = new ArrayList<>();
    CameraListAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void init() {
        // Names are appended to the field's list, which starts empty for each new activity
        // instance, so a fresh screen shows exactly these three entries.
        stringList.add("My OCLU Action Camera");
        stringList.add("Sam’s Oclu");
        stringList.add("The beast");
        imgChoose.setAlpha(0.5f);
        mAdapter=new CameraListAdapter(this,stringList);
        mCameraListView.setAdapter(mAdapter);
    }

    @OnClick({R.id.CaptureActivity_img_catch,R.id.CaptureActivity_img_mune})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.CaptureActivity_img_catch:
                break;
            case R.id.CaptureActivity_img_mune:
                // MenuActivity opens on top, and this activity is not finished, so back from the
                // menu returns here.
                Intent intent=new Intent(CaptureActivity.this, MenuActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityManageUtils.allActivityFinish();
    }


}

package com.welnorel.oclu.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnorel.oclu.util.ActivityManageUtils;

/**
 * Sets the content view from setLayout(), binds the annotated views, registers the screen with
 * ActivityManageUtils and then calls init().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        unbinder = ButterKnife.bind(this);
        ActivityManageUtils.addActivity(this);
        init();
    }

    protected abstract int setLayout();

    protected abstract void init();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ActivityManageUtils.removeActivity(this);
    }
}

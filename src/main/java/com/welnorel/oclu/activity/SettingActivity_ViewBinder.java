/*
 * Creates the SettingActivity_ViewBinding for a target and source. The returned Unbinder is the
 * handle for clearing those bindings later.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 自动生成的ViewBinder
 */
public final class SettingActivity_ViewBinder implements ViewBinder<com.welnorel.oclu.activity.SettingActivity> {
    @Override
    public Unbinder bind(Finder finder, com.welnorel.oclu.activity.SettingActivity target, Object source) {
        return new SettingActivity_ViewBinding<>(target, finder, source);
    }
}

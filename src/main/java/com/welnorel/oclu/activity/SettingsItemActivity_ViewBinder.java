/*
 * Builds a SettingsItemActivity_ViewBinding that binds the target's views from the given source,
 * and returns it as the Unbinder that later releases them.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 自动生成的ViewBinder
 */
public final class SettingsItemActivity_ViewBinder implements ViewBinder<com.welnorel.oclu.activity.SettingsItemActivity> {
    @Override
    public Unbinder bind(Finder finder, com.welnorel.oclu.activity.SettingsItemActivity target, Object source) {
        return new SettingsItemActivity_ViewBinding<>(target, finder, source);
    }
}

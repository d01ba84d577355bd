/*
 * Creates a VideoPreviewActivity_ViewBinding for the target and source. Binding happens in its
 * constructor, and the returned Unbinder later reverses it.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 自动生成的ViewBinder
 */
public final class VideoPreviewActivity_ViewBinder implements ViewBinder<com.welnorel.oclu.activity.VideoPreviewActivity> {
    @Override
    public Unbinder bind(Finder finder, com.welnorel.oclu.activity.VideoPreviewActivity target, Object source) {
        return new VideoPreviewActivity_ViewBinding<>(target, finder, source);
    }
}

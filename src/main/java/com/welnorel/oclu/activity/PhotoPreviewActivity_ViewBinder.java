/*
 * Hands Butter Knife a PhotoPreviewActivity_ViewBinding, which binds the preview screen's views
 * and clicks and acts as its Unbinder.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoPreviewActivity_ViewBinder implements ViewBinder<PhotoPreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, PhotoPreviewActivity target, Object source) {
    return new PhotoPreviewActivity_ViewBinding<>(target, finder, source);
  }
}

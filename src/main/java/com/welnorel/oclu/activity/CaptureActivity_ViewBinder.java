/*
 * Butter Knife binder for CaptureActivity: bind passes target, finder and source to
 * CaptureActivity_ViewBinding and returns that as the Unbinder.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaptureActivity_ViewBinder implements ViewBinder<CaptureActivity> {
  @Override
  public Unbinder bind(Finder finder, CaptureActivity target, Object source) {
    return new CaptureActivity_ViewBinding<>(target, finder, source);
  }
}

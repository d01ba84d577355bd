/*
 * Hands Butter Knife an OCLUDISPLAYActivity_ViewBinding, which binds the settings screen's check
 * images and rows and serves as the Unbinder.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OCLUDISPLAYActivity_ViewBinder implements ViewBinder<OCLUDISPLAYActivity> {
  @Override
  public Unbinder bind(Finder finder, OCLUDISPLAYActivity target, Object source) {
    return new OCLUDISPLAYActivity_ViewBinding<>(target, finder, source);
  }
}

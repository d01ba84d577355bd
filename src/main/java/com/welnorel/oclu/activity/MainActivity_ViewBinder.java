/*
 * Gives ButterKnife its MainActivity binder: bind wraps target, finder and source in a
 * MainActivity_ViewBinding.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}

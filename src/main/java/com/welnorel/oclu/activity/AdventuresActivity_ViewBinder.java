/*
 * Butter Knife binder for AdventuresActivity: bind passes target, finder and source to
 * AdventuresActivity_ViewBinding and returns that as the Unbinder.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdventuresActivity_ViewBinder implements ViewBinder<AdventuresActivity> {
  @Override
  public Unbinder bind(Finder finder, AdventuresActivity target, Object source) {
    return new AdventuresActivity_ViewBinding<>(target, finder, source);
  }
}

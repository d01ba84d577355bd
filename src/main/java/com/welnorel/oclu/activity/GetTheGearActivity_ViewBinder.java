/*
 * Butter Knife binder for GetTheGearActivity: bind passes target, finder and source to
 * GetTheGearActivity_ViewBinding and returns that as the Unbinder.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetTheGearActivity_ViewBinder implements ViewBinder<GetTheGearActivity> {
  @Override
  public Unbinder bind(Finder finder, GetTheGearActivity target, Object source) {
    return new GetTheGearActivity_ViewBinding<>(target, finder, source);
  }
}

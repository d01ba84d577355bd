/*
 * Hands Butter Knife a MenuActivity_ViewBinding for the given activity, which performs the lookups
 * and is returned as the Unbinder.
 */
package com.welnorel.oclu.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuActivity_ViewBinder implements ViewBinder<MenuActivity> {
  @Override
  public Unbinder bind(Finder finder, MenuActivity target, Object source) {
    return new MenuActivity_ViewBinding<>(target, finder, source);
  }
}

/*
 * Butter Knife binder for AllFragment: bind hands target, finder and source to
 * AllFragment_ViewBinding and returns that as the Unbinder.
 */
package com.welnorel.oclu.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AllFragment_ViewBinder implements ViewBinder<AllFragment> {
  @Override
  public Unbinder bind(Finder finder, final AllFragment target, Object source) {
    return new AllFragment_ViewBinding<>(target, finder, source);
  }
}

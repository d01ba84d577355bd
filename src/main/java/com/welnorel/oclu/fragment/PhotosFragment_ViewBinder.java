/*
 * Butter Knife binder for PhotosFragment: bind hands target, finder and source to
 * PhotosFragment_ViewBinding and returns that as the Unbinder.
 */
package com.welnorel.oclu.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotosFragment_ViewBinder implements ViewBinder<PhotosFragment> {
  @Override
  public Unbinder bind(Finder finder, final PhotosFragment target, Object source) {
    return new PhotosFragment_ViewBinding<>(target, finder, source);
  }
}

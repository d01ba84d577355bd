/*
 * Gives ButterKnife a VideosFragment_ViewBinding for the target; the returned Unbinder later
 * releases that binding.
 */
package com.welnorel.oclu.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideosFragment_ViewBinder implements ViewBinder<VideosFragment> {
  @Override
  public Unbinder bind(Finder finder, VideosFragment target, Object source) {
    return new VideosFragment_ViewBinding<>(target, finder, source);
  }
}

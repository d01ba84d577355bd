/*
 * Hooks the five menu entries to target.onClick without storing any of them in target, so the
 * binding's own five fields are its only references to those views. Here target serves unbind only
 * as the already-cleared flag.
 */
package com.welnorel.oclu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;

/**
 * Sends MenuActivity's close button and its four entries to target.onClick; unbind() takes the
 * listeners off again.
 */
public class MenuActivity_ViewBinding<T extends MenuActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clicked view, kept only so unbind can detach its listener.
   */
  private View viewImgClose;

  private View viewTvCapture;

  private View viewTvGet;

  private View viewTvAdventures;

  private View viewTvSettings;

  public MenuActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.mune_img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If this or a later lookup throws, the constructor fails after the earlier listeners are
    // already set, and no binding object exists to unbind them.
    view = finder.findRequiredView(source, R.id.menu_tv_capture, "method 'onClick'");
    viewTvCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_tv_get, "method 'onClick'");
    viewTvGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_tv_adventures, "method 'onClick'");
    viewTvAdventures = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_tv_settings, "method 'onClick'");
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No target fields are cleared because the constructor set none; target is checked and nulled
    // only to guard against a second call.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewTvCapture.setOnClickListener(null);
    viewTvCapture = null;
    viewTvGet.setOnClickListener(null);
    viewTvGet = null;
    viewTvAdventures.setOnClickListener(null);
    viewTvAdventures = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;

    this.target = null;
  }
}

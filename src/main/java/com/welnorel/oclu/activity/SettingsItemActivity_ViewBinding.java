/*
 * Sets target.mListView from the layout and sends back-button taps to target.onClick, which
 * finishes the screen. unbind nulls the list field and removes the listener, and it throws if
 * called a second time.
 */
package com.welnorel.oclu.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;

/**
 * Binds SettingsItemActivity's option list and sends its back button to target.onClick. unbind()
 * clears the field and takes the listener off again.
 */
public class SettingsItemActivity_ViewBinding<T extends SettingsItemActivity> implements Unbinder {
  protected T target;

  private View viewImgBack;

  public SettingsItemActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mListView = finder.findRequiredViewAsType(source, R.id.SettingsItemActivity_lv, "field 'mListView'", ListView.class);
    // This back button is looked up under SettingsActivity_img_back, so the layout for this screen
    // must define that id.
    view = finder.findRequiredView(source, R.id.SettingsActivity_img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;

    this.target = null;
  }
}

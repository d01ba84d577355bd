/*
 * Holds the single view lookup for the gear screen: the constructor stores the WebView in target
 * and keeps target so that unbind can null the field later.
 */
package com.welnorel.oclu.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;

/**
 * Binds GetTheGearActivity's WebView; unbind() clears the field again.
 */
public class GetTheGearActivity_ViewBinding<T extends GetTheGearActivity> implements Unbinder {
  protected T target;

  public GetTheGearActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mWebView = finder.findRequiredViewAsType(source, R.id.GetTheGearActivity_wv, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}

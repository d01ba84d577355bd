/*
 * Binds three views of the capture screen into target and routes taps on two more views to
 * target.onClick. Those two are bound only for their clicks and get no field in target. The
 * binding keeps them privately so unbind can remove their listeners, and unbind may run only once.
 */
package com.welnorel.oclu.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;
import com.welnorel.oclu.view.CourFontsTextView;

/**
 * Binds CaptureActivity's preview, camera list and title, and sends its two buttons to
 * target.onClick. unbind() clears the fields and takes the listeners off again.
 */
public class CaptureActivity_ViewBinding<T extends CaptureActivity> implements Unbinder {
  protected T target;

  private View viewImgCatch;

  private View viewImgMune;

  public CaptureActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mSufaceView = finder.findRequiredViewAsType(source, R.id.CaptureActivity_sfv, "field 'mSufaceView'", SurfaceView.class);
    target.mCameraListView = finder.findRequiredViewAsType(source, R.id.CaptureActivity_lv_camera, "field 'mCameraListView'", ListView.class);
    target.imgChoose = finder.findRequiredViewAsType(source, R.id.CaptureActivity_ctv_choose, "field 'imgChoose'", CourFontsTextView.class);
    // This view is bound only for its click, so the description in the missing-id error names just
    // the method.
    view = finder.findRequiredView(source, R.id.CaptureActivity_img_catch, "method 'onClick'");
    viewImgCatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click views share this one onClick, which gets the tapped view to tell them apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.CaptureActivity_img_mune, "method 'onClick'");
    viewImgMune = view;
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

    // Only the three fields the constructor set are cleared; the two click-only views were never
    // stored in target.
    target.mSufaceView = null;
    target.mCameraListView = null;
    target.imgChoose = null;

    viewImgCatch.setOnClickListener(null);
    viewImgCatch = null;
    viewImgMune.setOnClickListener(null);
    viewImgMune = null;

    this.target = null;
  }
}

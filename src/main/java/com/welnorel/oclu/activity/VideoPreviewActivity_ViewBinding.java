/*
 * Finds the video preview views in the source through a Finder, assigns them to the activity's
 * fields and wires clicks. The surface view, back button and edit button are each fetched as a
 * plain view, cast to their field type, remembered in a private field and given a debouncing
 * listener that forwards to the activity's onClick. The other seven views are fetched and typed in
 * one call each. unbind undoes this once: it nulls all ten activity fields, detaches the three
 * listeners and drops the target.
 */
package com.welnorel.oclu.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;

public class VideoPreviewActivity_ViewBinding<T extends VideoPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can clear the listener on this view after the activity's field has
   * been nulled.
   */
  private View surfaceViewClick;

  private View backBtClick;

  private View editBtClick;

  public VideoPreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of the typed lookup because the same view serves both
    // as the field and as the click source. The description string names both uses.
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView' and method 'onClick'");
    target.surfaceView = finder.castView(view, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    surfaceViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.playBt = finder.findRequiredViewAsType(source, R.id.play_bt, "field 'playBt'", ImageView.class);
    target.seekBar = finder.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.currentTimeTv = finder.findRequiredViewAsType(source, R.id.currentTime_tv, "field 'currentTimeTv'", TextView.class);
    target.timeLengthTv = finder.findRequiredViewAsType(source, R.id.timeLength_tv, "field 'timeLengthTv'", TextView.class);
    target.seekBarLayout = finder.findRequiredViewAsType(source, R.id.seekBarLayout, "field 'seekBarLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onClick'");
    target.backBt = finder.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    backBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onClick'");
    target.editBt = finder.castView(view, R.id.edit_bt, "field 'editBt'", TextView.class);
    editBtClick = view;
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
    // A second unbind finds a null target and throws IllegalStateException rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surfaceView = null;
    target.progressbar = null;
    target.playBt = null;
    target.seekBar = null;
    target.currentTimeTv = null;
    target.timeLengthTv = null;
    target.seekBarLayout = null;
    target.backBt = null;
    target.titleTv = null;
    target.editBt = null;

    // Listeners are removed through the saved views, because the activity fields above were just
    // set to null.
    surfaceViewClick.setOnClickListener(null);
    surfaceViewClick = null;
    backBtClick.setOnClickListener(null);
    backBtClick = null;
    editBtClick.setOnClickListener(null);
    editBtClick = null;

    this.target = null;
  }
}

/*
 * Connects the display settings screen to its layout in two groups. Six ImageViews (four sleep and
 * two display check marks) are stored in target. Seven clickable views (the back button, four
 * sleep rows and two display rows) each get a listener that passes the tapped view to
 * target.onClick. The rows are not stored in target; the binding keeps them so that unbind can
 * remove their listeners after nulling the six fields.
 */
package com.welnorel.oclu.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;

/**
 * Binds OCLUDISPLAYActivity's six check marks and sends the back button and its six rows to
 * target.onClick. unbind() clears the fields and takes the listeners off again.
 */
public class OCLUDISPLAYActivity_ViewBinding<T extends OCLUDISPLAYActivity> implements Unbinder {
  /**
   * Set for the binding's lifetime and null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Holds the view found under SettingsActivity_img_back, the id this screen's layout uses for its
   * back button.
   */
  private View viewImgBack;

  /**
   * Rows and check images pair by number (display_sleep_rl_2 with displaySleepImg2, for example),
   * but only the names link them; this binding does not connect a row to its image.
   */
  private View viewSleepRl1;

  private View viewSleepRl2;

  private View viewSleepRl3;

  private View viewSleepRl4;

  private View viewDisplayRl1;

  private View viewDisplayRl2;

  public OCLUDISPLAYActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not an ImageView, so the layout must
    // hold all six.
    target.displaySleepImg1 = finder.findRequiredViewAsType(source, R.id.display_sleep_img_1, "field 'displaySleepImg1'", ImageView.class);
    target.displaySleepImg2 = finder.findRequiredViewAsType(source, R.id.display_sleep_img_2, "field 'displaySleepImg2'", ImageView.class);
    target.displaySleepImg3 = finder.findRequiredViewAsType(source, R.id.display_sleep_img_3, "field 'displaySleepImg3'", ImageView.class);
    target.displaySleepImg4 = finder.findRequiredViewAsType(source, R.id.display_sleep_img_4, "field 'displaySleepImg4'", ImageView.class);
    target.displayDisplayImg1 = finder.findRequiredViewAsType(source, R.id.display_Display_img_1, "field 'displayDisplayImg1'", ImageView.class);
    target.displayDisplayImg2 = finder.findRequiredViewAsType(source, R.id.display_Display_img_2, "field 'displayDisplayImg2'", ImageView.class);
    // The back button shares the single onClick with the six rows, so onClick must tell them apart
    // by the tapped view's id.
    view = finder.findRequiredView(source, R.id.SettingsActivity_img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If a later lookup throws, the views handled before it keep their listeners, since no binding
    // is returned that could unbind them.
    view = finder.findRequiredView(source, R.id.display_sleep_rl_1, "method 'onClick'");
    viewSleepRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_sleep_rl_2, "method 'onClick'");
    viewSleepRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_sleep_rl_3, "method 'onClick'");
    viewSleepRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_sleep_rl_4, "method 'onClick'");
    viewSleepRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_Display_rl_1, "method 'onClick'");
    viewDisplayRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.display_Display_rl_2, "method 'onClick'");
    viewDisplayRl2 = view;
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

    // Only the six stored images are nulled in target; the seven clickable views live in this
    // binding's own fields and are cleared below.
    target.displaySleepImg1 = null;
    target.displaySleepImg2 = null;
    target.displaySleepImg3 = null;
    target.displaySleepImg4 = null;
    target.displayDisplayImg1 = null;
    target.displayDisplayImg2 = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSleepRl1.setOnClickListener(null);
    viewSleepRl1 = null;
    viewSleepRl2.setOnClickListener(null);
    viewSleepRl2 = null;
    viewSleepRl3.setOnClickListener(null);
    viewSleepRl3 = null;
    viewSleepRl4.setOnClickListener(null);
    viewSleepRl4 = null;
    viewDisplayRl1.setOnClickListener(null);
    viewDisplayRl1 = null;
    viewDisplayRl2.setOnClickListener(null);
    viewDisplayRl2 = null;

    // Nulling target last makes the guard above throw on any later call.
    this.target = null;
  }
}

/*
 * Connects MainActivity's view fields and click handling to the inflated layout, and undoes that
 * on request. The constructor looks up each view by id through the Butter Knife Finder and stores
 * it in the matching field of the target. For twelve of those views it also keeps a private
 * reference and installs a debouncing listener that forwards taps to the target's single onClick.
 * unbind clears the target's fields, removes those twelve listeners and drops the target, so it
 * may run only once, after the constructor has finished; a second call throws.
 */
package com.welnorel.oclu.activity;

import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;
import com.welnorel.oclu.view.CourFontsTextView;
import com.welnorel.oclu.view.GridLineView;

/**
 * Generic over T so a subclass of MainActivity can be bound by the same code; each field written
 * here must be reachable from this package, since it is assigned directly.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The activity being bound; assigned in the constructor and set to null at the end of unbind,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the following view fields each hold one clickable view whose listener this binding
   * installed, kept only so unbind can remove that listener again.
   */
  private View view2131427543;

  private View view2131427544;

  private View view2131427545;

  private View view2131427546;

  private View view2131427520;

  private View view2131427521;

  private View view2131427522;

  private View view2131427524;

  private View view2131427526;

  private View view2131427527;

  private View view2131427443;

  private View view2131427525;

  /**
   * Binds in a fixed order; if an id is missing from source or a view has another class, the
   * Finder throws out of the constructor, with the fields assigned so far left in place.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView, because the untyped View is needed both
    // for the listener and for the field kept for unbind; the description string names the field
    // and the method, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.MainActivity_img_mune, "field 'mMune' and method 'onClick'");
    target.mMune = finder.castView(view, R.id.MainActivity_img_mune, "field 'mMune'", ImageView.class);
    view2131427543 = view;
    // The listener passes the tapped view on, so the target's onClick must tell the twelve sources
    // apart by that view; the debouncing base class drops clicks that arrive before it re-enables
    // on a later pass of the main thread, and its flag is shared by all such listeners, so
    // near-simultaneous taps, even on different buttons, reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MainActivity_img_close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.MainActivity_img_close, "field 'close'", ImageView.class);
    view2131427544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are fetched already cast and get no listener, so unbind only has to null
    // their field.
    target.titilName = finder.findRequiredViewAsType(source, R.id.MainActivity_tv_name, "field 'titilName'", TextView.class);
    view = finder.findRequiredView(source, R.id.MainActivity_img_adjust, "field 'adjust' and method 'onClick'");
    target.adjust = finder.castView(view, R.id.MainActivity_img_adjust, "field 'adjust'", ImageView.class);
    view2131427545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MainActivity_img_doneicon, "field 'done' and method 'onClick'");
    target.done = finder.castView(view, R.id.MainActivity_img_doneicon, "field 'done'", ImageView.class);
    view2131427546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four radio buttons and their group are bound without listeners; any reaction to checking
    // them has to be attached by the activity itself.
    target.radioButton1 = finder.findRequiredViewAsType(source, R.id.MainActivity_rb_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = finder.findRequiredViewAsType(source, R.id.MainActivity_rb_2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = finder.findRequiredViewAsType(source, R.id.MainActivity_rb_3, "field 'radioButton3'", RadioButton.class);
    target.radioButton4 = finder.findRequiredViewAsType(source, R.id.MainActivity_rb_4, "field 'radioButton4'", RadioButton.class);
    target.mRgCheckemode = finder.findRequiredViewAsType(source, R.id.MainActivity_rg_checkemode, "field 'mRgCheckemode'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.MainActivity_img_adventures, "field 'mAdventures' and method 'onClick'");
    target.mAdventures = finder.castView(view, R.id.MainActivity_img_adventures, "field 'mAdventures'", ImageView.class);
    view2131427520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MainActivity_img_record, "field 'mRecord' and method 'onClick'");
    target.mRecord = finder.castView(view, R.id.MainActivity_img_record, "field 'mRecord'", ImageView.class);
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MainActivity_img_change, "field 'mChange' and method 'onClick'");
    target.mChange = finder.castView(view, R.id.MainActivity_img_change, "field 'mChange'", ImageView.class);
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.MainActivityLlButtonMune = finder.findRequiredViewAsType(source, R.id.MainActivity_ll_buttonMune, "field 'MainActivityLlButtonMune'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.MainActivity_img_liveCutTrim, "field 'mLiveCutTrim' and method 'onClick'");
    target.mLiveCutTrim = finder.castView(view, R.id.MainActivity_img_liveCutTrim, "field 'mLiveCutTrim'", ImageView.class);
    view2131427524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MainActivity_img_stopRecording, "field 'mStopRecording' and method 'onClick'");
    target.mStopRecording = finder.castView(view, R.id.MainActivity_img_stopRecording, "field 'mStopRecording'", ImageView.class);
    view2131427526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MainActivity_img_takePhoto, "field 'mTakePhoto' and method 'onClick'");
    target.mTakePhoto = finder.castView(view, R.id.MainActivity_img_takePhoto, "field 'mTakePhoto'", ImageView.class);
    view2131427527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.MainActivityLlButtonMuneRecord = finder.findRequiredViewAsType(source, R.id.MainActivity_ll_buttonMune_record, "field 'MainActivityLlButtonMuneRecord'", LinearLayout.class);
    target.mRecordTime = finder.findRequiredViewAsType(source, R.id.MainActivity_tv_recordTime, "field 'mRecordTime'", TextView.class);
    target.mDistance = finder.findRequiredViewAsType(source, R.id.MainActivity_tv_distance, "field 'mDistance'", TextView.class);
    target.mSpeed = finder.findRequiredViewAsType(source, R.id.MainActivity_tv_speed, "field 'mSpeed'", TextView.class);
    target.mAltitude = finder.findRequiredViewAsType(source, R.id.MainActivity_tv_altitude, "field 'mAltitude'", TextView.class);
    target.MainActivityRlRecord = finder.findRequiredViewAsType(source, R.id.MainActivity_rl_record, "field 'MainActivityRlRecord'", RelativeLayout.class);
    target.mVpPageMode = finder.findRequiredViewAsType(source, R.id.MainActivity_vp_page_mode, "field 'mVpPageMode'", ViewPager.class);
    target.mSurfaceView = finder.findRequiredViewAsType(source, R.id.MainActivity_sv, "field 'mSurfaceView'", SurfaceView.class);
    target.MainActivityGvGrid = finder.findRequiredViewAsType(source, R.id.MainActivity_gv_grid, "field 'MainActivityGvGrid'", GridLineView.class);
    // mPoweroff is a TextView, not an ImageView, yet it is wired to the same onClick as the image
    // buttons; castView checks the class named here against the real view.
    view = finder.findRequiredView(source, R.id.MainActivity_tv_poweroff, "field 'mPoweroff' and method 'onClick'");
    target.mPoweroff = finder.castView(view, R.id.MainActivity_tv_poweroff, "field 'mPoweroff'", TextView.class);
    view2131427443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRedPoint = finder.findRequiredViewAsType(source, R.id.MainActivity_img_redPoint, "field 'mRedPoint'", ImageView.class);
    target.mVpPage = finder.findRequiredViewAsType(source, R.id.MainActivity_vp_page, "field 'mVpPage'", ViewPager.class);
    target.MainActivityRlSuf = finder.findRequiredViewAsType(source, R.id.MainActivity_rl_suf, "field 'MainActivityRlSuf'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.MainActivity_img_TAG, "field 'imgTAG' and method 'onClick'");
    target.imgTAG = finder.castView(view, R.id.MainActivity_img_TAG, "field 'imgTAG'", ImageView.class);
    view2131427525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // battery and, below, modeSufaceTvMode are bound as CourFontsTextView, so the layout must use
    // that class for these ids or castView fails at bind time.
    target.battery = finder.findRequiredViewAsType(source, R.id.MainActivity_tv_battery, "field 'battery'", CourFontsTextView.class);
    target.imgWifi = finder.findRequiredViewAsType(source, R.id.MainActivity_img_wifi, "field 'imgWifi'", ImageView.class);
    target.imgStabilization = finder.findRequiredViewAsType(source, R.id.MainActivity_img_stabilization, "field 'imgStabilization'", ImageView.class);
    target.imgLowlight = finder.findRequiredViewAsType(source, R.id.MainActivity_img_lowlight, "field 'imgLowlight'", ImageView.class);
    target.MainActivityRlTime = finder.findRequiredViewAsType(source, R.id.MainActivity_rl_time, "field 'MainActivityRlTime'", RelativeLayout.class);
    // These last three ids carry a different prefix but are still looked up in the same source, so
    // that view tree must contain them.
    target.modeSufaceImgMode = finder.findRequiredViewAsType(source, R.id.mode_suface_img_mode, "field 'modeSufaceImgMode'", ImageView.class);
    target.modeSufaceLlBackground = finder.findRequiredViewAsType(source, R.id.mode_suface_ll_background, "field 'modeSufaceLlBackground'", LinearLayout.class);
    target.modeSufaceTvMode = finder.findRequiredViewAsType(source, R.id.mode_suface_tv_mode, "field 'modeSufaceTvMode'", CourFontsTextView.class);
  }

  /**
   * Reverses the constructor: the local copy of target is checked first so a second call fails
   * before touching anything, then come the fields, then the listeners, then target itself.
   */
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity no longer references the bound views; any later use of these fields
    // reads null.
    target.mMune = null;
    target.close = null;
    target.titilName = null;
    target.adjust = null;
    target.done = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.mRgCheckemode = null;
    target.mAdventures = null;
    target.mRecord = null;
    target.mChange = null;
    target.MainActivityLlButtonMune = null;
    target.mLiveCutTrim = null;
    target.mStopRecording = null;
    target.mTakePhoto = null;
    target.MainActivityLlButtonMuneRecord = null;
    target.mRecordTime = null;
    target.mDistance = null;
    target.mSpeed = null;
    target.mAltitude = null;
    target.MainActivityRlRecord = null;
    target.mVpPageMode = null;
    target.mSurfaceView = null;
    target.MainActivityGvGrid = null;
    target.mPoweroff = null;
    target.mRedPoint = null;
    target.mVpPage = null;
    target.MainActivityRlSuf = null;
    target.imgTAG = null;
    target.battery = null;
    target.imgWifi = null;
    target.imgStabilization = null;
    target.imgLowlight = null;
    target.MainActivityRlTime = null;
    target.modeSufaceImgMode = null;
    target.modeSufaceLlBackground = null;
    target.modeSufaceTvMode = null;

    // Each stored view is non-null here because the constructor assigns all twelve or throws;
    // clearing the listener removes the view's reference back to target held by the anonymous
    // listener.
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427544.setOnClickListener(null);
    view2131427544 = null;
    view2131427545.setOnClickListener(null);
    view2131427545 = null;
    view2131427546.setOnClickListener(null);
    view2131427546 = null;
    view2131427520.setOnClickListener(null);
    view2131427520 = null;
    view2131427521.setOnClickListener(null);
    view2131427521 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
    view2131427524.setOnClickListener(null);
    view2131427524 = null;
    view2131427526.setOnClickListener(null);
    view2131427526 = null;
    view2131427527.setOnClickListener(null);
    view2131427527 = null;
    view2131427443.setOnClickListener(null);
    view2131427443 = null;
    view2131427525.setOnClickListener(null);
    view2131427525 = null;

    // Cleared last, so a failure in the lines above leaves target set; once null, the guard at the
    // top rejects another unbind.
    this.target = null;
  }
}

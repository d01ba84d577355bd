/*
 * Connects the settings screen to its layout. Nine views (seven CourFontsTextView labels and two
 * Switch controls) are stored in target. Twelve clickable views (the back and menu buttons plus
 * ten setting rows) each get a listener that hands the tapped view to target.onClick. The rows are
 * never stored in target, so the binding's own fields are the only way unbind can reach them to
 * remove their listeners. Unbind may run only once.
 */
package com.welnorel.oclu.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;
import com.welnorel.oclu.view.CourFontsTextView;

/**
 * Binds SettingActivity's value labels and switches, and sends the twelve clickable views of its
 * {@code @OnClick} list to target.onClick. Each of those views is kept in a field named after its id, so
 * unbind() can take the listener off again.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button found under SettingsActivity_img_back; this field and the eleven below
   * are read only by unbind.
   */
  private View view2131427468;

  /**
   * Holds the menu button, SettingsActivity_img_mune.
   */
  private View view2131427469;

  /**
   * Holds the stabilization row; its switch is bound separately as
   * SettingsActivitySwitchStabilization.
   */
  private View view2131427472;

  /**
   * Holds the LED lights row; its Switch is a separate field in target.
   */
  private View view2131427474;

  /**
   * Holds the orientation row, whose value label is SettingsActivityTvOrientation.
   */
  private View view2131427476;

  /**
   * Holds the beep volume row, paired by name with SettingsActivityTvBeepVolume.
   */
  private View view2131427478;

  /**
   * Holds the camera sleep row, paired by name with SettingsActivityTvCameraSleep.
   */
  private View view2131427480;

  /**
   * Holds the top button hold row, paired by name with SettingsActivityTvTopButtonHold.
   */
  private View view2131427482;

  /**
   * Holds the measurement row, paired by name with SettingsActivityTvMeasurement.
   */
  private View view2131427484;

  /**
   * Holds the display row, which has no label or switch bound here.
   */
  private View view2131427488;

  /**
   * Holds the wifi row, bound for its click alone.
   */
  private View view2131427490;

  /**
   * Holds the about row, bound for its click alone.
   */
  private View view2131427491;

  /**
   * Lookups run in the order written, and a missing or wrongly typed view throws at once, leaving
   * target with only the fields set before it.
   */
  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.SettingsActivityTvVersion = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_Version, "field 'SettingsActivityTvVersion'", CourFontsTextView.class);
    target.SettingsActivityTvVersionLeftNum = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_Version_left_num, "field 'SettingsActivityTvVersionLeftNum'", CourFontsTextView.class);
    // Both switches are bound as plain Switch views and get no listener here; clicks are taken on
    // their rows instead.
    target.SettingsActivitySwitchStabilization = finder.findRequiredViewAsType(source, R.id.SettingsActivity_switch_stabilization, "field 'SettingsActivitySwitchStabilization'", Switch.class);
    target.SettingsActivitySwitchLEDLights = finder.findRequiredViewAsType(source, R.id.SettingsActivity_switch_LEDLights, "field 'SettingsActivitySwitchLEDLights'", Switch.class);
    target.SettingsActivityTvOrientation = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_orientation, "field 'SettingsActivityTvOrientation'", CourFontsTextView.class);
    target.SettingsActivityTvBeepVolume = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_BeepVolume, "field 'SettingsActivityTvBeepVolume'", CourFontsTextView.class);
    target.SettingsActivityTvCameraSleep = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_CameraSleep, "field 'SettingsActivityTvCameraSleep'", CourFontsTextView.class);
    target.SettingsActivityTvTopButtonHold = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_TopButtonHold, "field 'SettingsActivityTvTopButtonHold'", CourFontsTextView.class);
    target.SettingsActivityTvMeasurement = finder.findRequiredViewAsType(source, R.id.SettingsActivity_tv_Measurement, "field 'SettingsActivityTvMeasurement'", CourFontsTextView.class);
    // Click-only lookups check that the view exists but not its type, since the view is used only
    // to set a listener.
    view = finder.findRequiredView(source, R.id.SettingsActivity_img_back, "method 'onClick'");
    view2131427468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_img_mune, "method 'onClick'");
    view2131427469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row receives the click, not its inner switch or label, so onClick gets the row view and
    // must match on its id.
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_stabilization, "method 'onClick'");
    view2131427472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_LEDLights, "method 'onClick'");
    view2131427474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_orientation, "method 'onClick'");
    view2131427476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_BeepVolume, "method 'onClick'");
    view2131427478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_CameraSleep, "method 'onClick'");
    view2131427480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_TopButtonHold, "method 'onClick'");
    view2131427482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_Measurement, "method 'onClick'");
    view2131427484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The display, wifi and about rows have nothing else bound; each is a click target only.
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_display, "method 'onClick'");
    view2131427488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_wifi, "method 'onClick'");
    view2131427490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.SettingsActivity_rl_about, "method 'onClick'");
    view2131427491 = view;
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

    // The nine fields set in target are cleared first; the twelve click views were never assigned
    // to target.
    target.SettingsActivityTvVersion = null;
    target.SettingsActivityTvVersionLeftNum = null;
    target.SettingsActivitySwitchStabilization = null;
    target.SettingsActivitySwitchLEDLights = null;
    target.SettingsActivityTvOrientation = null;
    target.SettingsActivityTvBeepVolume = null;
    target.SettingsActivityTvCameraSleep = null;
    target.SettingsActivityTvTopButtonHold = null;
    target.SettingsActivityTvMeasurement = null;

    // Each listener is removed before its field is nulled, because that field is the only
    // reference left to the view.
    view2131427468.setOnClickListener(null);
    view2131427468 = null;
    view2131427469.setOnClickListener(null);
    view2131427469 = null;
    view2131427472.setOnClickListener(null);
    view2131427472 = null;
    view2131427474.setOnClickListener(null);
    view2131427474 = null;
    view2131427476.setOnClickListener(null);
    view2131427476 = null;
    view2131427478.setOnClickListener(null);
    view2131427478 = null;
    view2131427480.setOnClickListener(null);
    view2131427480 = null;
    view2131427482.setOnClickListener(null);
    view2131427482 = null;
    view2131427484.setOnClickListener(null);
    view2131427484 = null;
    view2131427488.setOnClickListener(null);
    view2131427488 = null;
    view2131427490.setOnClickListener(null);
    view2131427490 = null;
    view2131427491.setOnClickListener(null);
    view2131427491 = null;

    // Last step; any later unbind throws at the guard above.
    this.target = null;
  }
}

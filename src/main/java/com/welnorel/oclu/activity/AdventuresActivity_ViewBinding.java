/*
 * Wires the adventures screen to its layout: the constructor looks up seven views in source,
 * stores each in a field of target, and hooks three of them to target.onClick through debouncing
 * listeners. The binding keeps target and those three clickable views so that unbind can later
 * null the seven fields and remove the listeners. Until unbind runs, the listeners keep target
 * reachable. Build one binding per inflated layout and call unbind at most once.
 */
package com.welnorel.oclu.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welnorel.oclu.R;

/**
 * Binds AdventuresActivity's views and sends its three buttons to target.onClick. The constructor
 * throws if a required view is missing from source, and unbind reverses every assignment.
 */
public class AdventuresActivity_ViewBinding<T extends AdventuresActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null state to detect a second call.
   */
  protected T target;

  private View menuBtClick;

  private View locationBtClick;

  private View startNewAdventureBtClick;

  public AdventuresActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // If the id is absent, the description string goes into the exception message, naming both the
    // field and the method that needed the view.
    view = finder.findRequiredView(source, R.id.menu_bt, "field 'menuBt' and method 'onClick'");
    // castView throws if the view is not an ImageView, so a type change in the layout fails here
    // rather than where the field is used.
    target.menuBt = finder.castView(view, R.id.menu_bt, "field 'menuBt'", ImageView.class);
    // Kept only so unbind can detach this listener later.
    menuBtClick = view;
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap does not call onClick twice in a row. onClick gets the tapped view and must tell the
    // three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_bt, "field 'locationBt' and method 'onClick'");
    target.locationBt = finder.castView(view, R.id.location_bt, "field 'locationBt'", ImageView.class);
    locationBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and type check in one call; these four views get no listener.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RelativeLayout.class);
    target.emptyDataLayout = finder.findRequiredViewAsType(source, R.id.emptyData_layout, "field 'emptyDataLayout'", LinearLayout.class);
    target.notEmptyDataLayout = finder.findRequiredViewAsType(source, R.id.not_emptyData_layout, "field 'notEmptyDataLayout'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.startNewAdventure_bt, "field 'startNewAdventureBt' and method 'onClick'");
    target.startNewAdventureBt = finder.castView(view, R.id.startNewAdventure_bt, "field 'startNewAdventureBt'", TextView.class);
    startNewAdventureBtClick = view;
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
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuBt = null;
    target.locationBt = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.emptyDataLayout = null;
    target.notEmptyDataLayout = null;
    target.startNewAdventureBt = null;

    // The listeners capture target, so they are detached to stop the views keeping the activity
    // reachable.
    menuBtClick.setOnClickListener(null);
    menuBtClick = null;
    locationBtClick.setOnClickListener(null);
    locationBtClick = null;
    startNewAdventureBtClick.setOnClickListener(null);
    startNewAdventureBtClick = null;

    // Marks the binding as spent, so the guard above throws on any later call.
    this.target = null;
  }
}

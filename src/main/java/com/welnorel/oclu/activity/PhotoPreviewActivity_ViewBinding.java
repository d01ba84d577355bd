/*
 * Finds the photo preview views in a source object through a Finder, assigns them to the
 * activity's fields, and routes clicks on the back and edit buttons to the activity's onClick. The
 * constructor does all the binding at once. unbind reverses it by nulling the activity's fields,
 * detaching both click listeners and dropping the target, and it can succeed only once.
 */
package com.welnorel.oclu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bm.library.PhotoView;
import com.welnorel.oclu.R;
import com.welnorel.oclu.view.CourFontsTextView;

public class PhotoPreviewActivity_ViewBinding<T extends PhotoPreviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, even after the
   * activity's field is nulled.
   */
  private View backBtClick;

  private View editBtClick;

  public PhotoPreviewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.photoView = finder.findRequiredViewAsType(source, R.id.photoView, "field 'photoView'", PhotoView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back_bt, "field 'backBt' and method 'onClick'");
    target.backBt = finder.castView(view, R.id.back_bt, "field 'backBt'", ImageView.class);
    backBtClick = view;
    // The debouncing listener passes the clicked view to target.onClick, so the activity tells the
    // two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", CourFontsTextView.class);
    view = finder.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onClick'");
    target.editBt = finder.castView(view, R.id.edit_bt, "field 'editBt'", CourFontsTextView.class);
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
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoView = null;
    target.recyclerView = null;
    target.backBt = null;
    target.titleTv = null;
    target.editBt = null;

    backBtClick.setOnClickListener(null);
    backBtClick = null;
    editBtClick.setOnClickListener(null);
    editBtClick = null;

    this.target = null;
  }
}

/*
 * Connects a VideosFragment to its inflated layout. The constructor finds six views by id in
 * source and assigns them to the target's fields. Four of them get a listener that calls one
 * target.onClick(View), so the fragment can only tell them apart by the view it is given. unbind
 * undoes the work at most once per instance: it nulls the target's fields, removes the listeners
 * through the saved *Click references, and drops target last.
 */
package com.welnorel.oclu.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.welnorel.oclu.R;

/**
 * Binds VideosFragment's grid, refresh layout and bottom bar, and sends the four bottom-bar buttons to
 * target.onClick. The constructor throws if a required view is missing from source, and unbind
 * reverses every assignment.
 */
public class VideosFragment_ViewBinding<T extends VideosFragment> implements Unbinder {
  /**
   * Gets the views; nulled at the end of unbind, and that null is what marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Refers to the same object as target.deleteBt, kept separately because unbind nulls the target
   * field before detaching this listener.
   */
  private View deleteBtClick;

  private View downloadBtClick;

  private View shareBtClick;

  private View selectOrCancelBtClick;

  /**
   * source is what finder looks in, such as the fragment's inflated root; target is final so the
   * anonymous listeners can capture it.
   */
  public VideosFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string only goes into the exception raised when the id is missing, naming
    // the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.delete_bt, "field 'deleteBt' and method 'onClick'");
    target.deleteBt = finder.castView(view, R.id.delete_bt, "field 'deleteBt'", ImageView.class);
    // Kept only so unbind can detach this listener later.
    deleteBtClick = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable posted
    // to the main thread has run, so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is the only clue the shared onClick has about which button fired.
        target.onClick(p0);
      }
    });
    // view is reassigned from here, so the delete button had to be kept in deleteBtClick
    // beforehand.
    view = finder.findRequiredView(source, R.id.download_bt, "field 'downloadBt' and method 'onClick'");
    target.downloadBt = finder.castView(view, R.id.download_bt, "field 'downloadBt'", ImageView.class);
    downloadBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_bt, "field 'shareBt' and method 'onClick'");
    target.shareBt = finder.castView(view, R.id.share_bt, "field 'shareBt'", ImageView.class);
    shareBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.selectOrCancel_bt, "field 'selectOrCancelBt' and method 'onClick'");
    target.selectOrCancelBt = finder.castView(view, R.id.selectOrCancel_bt, "field 'selectOrCancelBt'", TextView.class);
    selectOrCancelBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // With no listener on these two, lookup and cast happen in one call and no extra reference is
    // needed.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.gridView = finder.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", StickyGridHeadersGridView.class);
  }

  @Override
  public void unbind() {
    // One read of this.target feeds both the null check and the resets below.
    T target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these keeps the fragment from holding views of a layout it no longer shows.
    target.deleteBt = null;
    target.downloadBt = null;
    target.shareBt = null;
    target.selectOrCancelBt = null;
    target.refreshLayout = null;
    target.gridView = null;

    // The listeners capture target, so they are detached to stop the views keeping the fragment
    // reachable.
    deleteBtClick.setOnClickListener(null);
    deleteBtClick = null;
    downloadBtClick.setOnClickListener(null);
    downloadBtClick = null;
    shareBtClick.setOnClickListener(null);
    shareBtClick = null;
    selectOrCancelBtClick.setOnClickListener(null);
    selectOrCancelBtClick = null;

    // A later unbind now fails at the check above.
    this.target = null;
  }
}

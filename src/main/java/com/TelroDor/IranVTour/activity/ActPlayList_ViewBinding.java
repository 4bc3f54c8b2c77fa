/*
 * Connects ActPlayList's annotated fields and click handlers to views found under a given root
 * view, and removes those links in unbind. Construction looks up the list, the two image buttons
 * and the title label, and throws if any of them is missing. It keeps the two buttons so their
 * listeners can be cleared later. unbind may run only once; a second call throws.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActPlayList_ViewBinding implements Unbinder {
  private ActPlayList target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view7f0800ab;

  private View view7f08009e;

  @UiThread
  public ActPlayList_ViewBinding(ActPlayList target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPlayList_ViewBinding(final ActPlayList target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source or the view is not a RecyclerView, so a layout
    // mismatch fails at bind time.
    target.Rv = Utils.findRequiredViewAsType(source, R.id.recyclerPlayList, "field 'Rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBackActPlayList, "method 'ClickBack'");
    view7f0800ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddActPlayList, "method 'AddPlayList'");
    view7f08009e = view;
    // The debouncing listener ignores a repeated click until its reset has run on the main thread,
    // so a quick double tap should not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AddPlayList();
      }
    });
    // A one-element list, so Lbls.get(0) in the activity is the title label.
    target.Lbls = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.lblTitleActPlayList, "field 'Lbls'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPlayList target = this.target;
    // Because target is cleared just below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rv = null;
    target.Lbls = null;

    view7f0800ab.setOnClickListener(null);
    view7f0800ab = null;
    view7f08009e.setOnClickListener(null);
    view7f08009e = null;
  }
}

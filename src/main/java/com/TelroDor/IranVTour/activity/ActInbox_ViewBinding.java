/*
 * Binds ActInbox's title label, its RecyclerView and its back button, and releases them in
 * unbind(), which may be called only once. Each lookup is required, so building the binding before
 * the layout is inflated throws.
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

public class ActInbox_ViewBinding implements Unbinder {
  private ActInbox target;

  private View view7f0b0097;

  @UiThread
  public ActInbox_ViewBinding(ActInbox target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActInbox_ViewBinding(final ActInbox target, View source) {
    // The debouncing click listener below captures this target, which is why unbind() clears the
    // listener.
    this.target = target;

    View view;
    target.Lbl = Utils.findRequiredViewAsType(source, R.id.lblTitleActInbox, "field 'Lbl'", TextView.class);
    target.Rv = Utils.findRequiredViewAsType(source, R.id.recyclerInbox, "field 'Rv'", RecyclerView.class);
    // The back view is kept in a field so unbind() can reach it again to detach the listener.
    view = Utils.findRequiredView(source, R.id.imgBackActInbox, "method 'ClickBack'");
    view7f0b0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActInbox target = this.target;
    // A second call finds target null and throws, which marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Lbl = null;
    target.Rv = null;

    // The activity fields are cleared first and the listener afterwards, which leaves no path from
    // the view back to the activity.
    view7f0b0097.setOnClickListener(null);
    view7f0b0097 = null;
  }
}

/*
 * Binds ActDescryption's two text views and its back button, and releases them in unbind(). The
 * constructor must run after the layout is set, because each lookup is required and throws if its
 * view is absent.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActDescryption_ViewBinding implements Unbinder {
  private ActDescryption target;

  private View view7f0b0098;

  @UiThread
  public ActDescryption_ViewBinding(ActDescryption target) {
    // The decor view is the root searched for all bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDescryption_ViewBinding(final ActDescryption target, View source) {
    this.target = target;

    View view;
    target.Lbl = Utils.findRequiredViewAsType(source, R.id.lblContentActDescription, "field 'Lbl'", TextView.class);
    target.LblTl = Utils.findRequiredViewAsType(source, R.id.lblTitleActDescryption, "field 'LblTl'", TextView.class);
    // The back image is kept in a field so unbind() can remove the debouncing listener that calls
    // ClickBack.
    view = Utils.findRequiredView(source, R.id.imgBackActDescryption, "method 'ClickBack'");
    view7f0b0098 = view;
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
    ActDescryption target = this.target;
    // Clearing target first makes any second unbind() throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Lbl = null;
    target.LblTl = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    view7f0b0098.setOnClickListener(null);
    view7f0b0098 = null;
  }
}

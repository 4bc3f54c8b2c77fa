/*
 * Binds ActSetting's list, its back-button handler and its two labels from the given root view,
 * and releases them in unbind. The back button is kept in a field so its listener can be removed
 * later. A second unbind throws.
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

public class ActSetting_ViewBinding implements Unbinder {
  private ActSetting target;

  /**
   * Reference to the back button, held only so unbind can detach its listener.
   */
  private View view7f0800ac;

  @UiThread
  public ActSetting_ViewBinding(ActSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActSetting_ViewBinding(final ActSetting target, View source) {
    this.target = target;

    View view;
    target.Rv = Utils.findRequiredViewAsType(source, R.id.recyclerSetting, "field 'Rv'", RecyclerView.class);
    // Throws if the layout has no back button, because this click binding is required.
    view = Utils.findRequiredView(source, R.id.imgBackActSetting, "method 'ClickBack'");
    view7f0800ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickBack();
      }
    });
    // The order matters: index 0 is the title and index 1 the color caption, matching Lbls.get(0)
    // and Lbls.get(1) in ActSetting.init.
    target.Lbls = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.lblTitleActSetting, "field 'Lbls'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.lblTextColorActSetting, "field 'Lbls'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rv = null;
    target.Lbls = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0800ac.setOnClickListener(null);
    view7f0800ac = null;
  }
}

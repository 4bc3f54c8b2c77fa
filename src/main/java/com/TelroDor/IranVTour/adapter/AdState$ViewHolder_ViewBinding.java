/*
 * Looks up the state row's name label and root layout by id and stores each in AdState.ViewHolder
 * as a one-element list; unbind() nulls both and throws if it is called a second time.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdState$ViewHolder_ViewBinding implements Unbinder {
  private AdState.ViewHolder target;

  @UiThread
  public AdState$ViewHolder_ViewBinding(AdState.ViewHolder target, View source) {
    this.target = target;

    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblNameRecyclerState, "field 'Lbls'", TextView.class));
    // Root is bound as a list of ViewGroup, so callers reach the clickable root with get(0).
    target.Root = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rootRecyclerState, "field 'Root'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdState.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind() throw.
    this.target = null;

    target.Lbls = null;
    target.Root = null;
  }
}

/*
 * Binds an AdChildPlace holder's cover image, its root layout and its label, and clears them on
 * unbind. The label is wrapped in a one-element list to fit the holder's List field. Nulling the
 * target first makes a repeated unbind() throw IllegalStateException instead of clearing twice.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdChildPlace$ViewHolder_ViewBinding implements Unbinder {
  private AdChildPlace.ViewHolder target;

  @UiThread
  public AdChildPlace$ViewHolder_ViewBinding(AdChildPlace.ViewHolder target, View source) {
    this.target = target;

    // Each view is required, so a row layout missing any of these ids cannot yield a working
    // holder.
    target.Img = Utils.findRequiredViewAsType(source, R.id.imgRecyclerPlaceChild, "field 'Img'", ImageView.class);
    target.Root = Utils.findRequiredViewAsType(source, R.id.rootRecyclerPlaceChild, "field 'Root'", LinearLayout.class);
    // listOf around a single view gives Lbls exactly one element, index 0.
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblRecyclerPlaceChild, "field 'Lbls'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdChildPlace.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Img = null;
    target.Root = null;
    target.Lbls = null;
  }
}

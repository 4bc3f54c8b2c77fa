/*
 * Binds an AdCategory holder's image, its label and its root, and clears them on unbind. The label
 * and the root are each wrapped in a one-element list, so the holder reads them with get(0).
 * Clearing the target before the fields makes a second unbind() throw IllegalStateException.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdCategory$ViewHolder_ViewBinding implements Unbinder {
  private AdCategory.ViewHolder target;

  @UiThread
  public AdCategory$ViewHolder_ViewBinding(AdCategory.ViewHolder target, View source) {
    this.target = target;

    target.Img = Utils.findRequiredViewAsType(source, R.id.imgCheckRecyclerCategory, "field 'Img'", ImageView.class);
    // Utils.listOf wraps the single found view, matching the List type of the holder field.
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblCheckRecyclerCategory, "field 'Lbls'", TextView.class));
    target.Root = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rootCategory, "field 'Root'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdCategory.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled, so the holder must not touch its views after unbind.
    target.Img = null;
    target.Lbls = null;
    target.Root = null;
  }
}

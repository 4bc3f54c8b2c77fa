/*
 * Finds each view that an AdPlace row holder needs in the inflated row by its resource id, and
 * stores it in the holder's fields. Two of those fields get two-element lists. The constructor
 * must run with the row view before the holder is used, and unbind clears every field it set.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;
import com.mlsdev.animatedrv.AnimatedRecyclerView;

public class AdPlace$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until the first unbind; null afterwards marks the bindings as cleared.
   */
  private AdPlace.ViewHolder target;

  @UiThread
  public AdPlace$ViewHolder_ViewBinding(AdPlace.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has another class; the
    // quoted field name is used in that error.
    target.Img = Utils.findRequiredViewAsType(source, R.id.imgRecyclerPlace, "field 'Img'", ImageView.class);
    target.Root = Utils.findRequiredViewAsType(source, R.id.rootRecyclerPlace, "field 'Root'", LinearLayout.class);
    target.Rv = Utils.findRequiredViewAsType(source, R.id.recyclerChildPlace, "field 'Rv'", AnimatedRecyclerView.class);
    target.ImgChild = Utils.findRequiredViewAsType(source, R.id.imgCategoryRecyclerPlace, "field 'ImgChild'", ImageView.class);
    // List order is fixed by the argument order, so index 0 is the lock layout and index 1 the
    // view layout.
    target.RL = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.RlLockRecyclerPlace, "field 'RL'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.RlViewRecyclerPlace, "field 'RL'", RelativeLayout.class));
    // AdPlace reads Lbls by index, so the name label must stay first and the second label second.
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblRecyclerPlace, "field 'Lbls'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.lblViewRecyclerPlace, "field 'Lbls'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPlace.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Img = null;
    target.Root = null;
    target.Rv = null;
    target.ImgChild = null;
    target.RL = null;
    target.Lbls = null;
  }
}

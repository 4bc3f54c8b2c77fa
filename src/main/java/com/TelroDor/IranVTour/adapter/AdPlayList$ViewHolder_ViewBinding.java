/*
 * Binds the playlist row's views into the fields of AdPlayList.ViewHolder by id when it is
 * constructed, and unbind() clears them again. The constructor and unbind() share the single
 * target reference, so a binding can be cleared only once; a second unbind() finds target null and
 * throws.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdPlayList$ViewHolder_ViewBinding implements Unbinder {
  private AdPlayList.ViewHolder target;

  @UiThread
  public AdPlayList$ViewHolder_ViewBinding(AdPlayList.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class, and names the field in the message.
    target.ImgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrowRecyclerPlayList, "field 'ImgArrow'", ImageView.class);
    target.ImgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlayRecyclerPlayList, "field 'ImgPlay'", ImageView.class);
    target.Rv = Utils.findRequiredViewAsType(source, R.id.recyclerPlayListChild, "field 'Rv'", RecyclerView.class);
    target.Root = Utils.findRequiredViewAsType(source, R.id.rootRecyclerPlayList, "field 'Root'", LinearLayout.class);
    // Lbls is a one-element list that wraps the name label, which is why callers read it with
    // get(0).
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblNameRecyclerPlayList, "field 'Lbls'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPlayList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind() fail at once instead of clearing
    // again.
    this.target = null;

    target.ImgArrow = null;
    target.ImgPlay = null;
    target.Rv = null;
    target.Root = null;
    target.Lbls = null;
  }
}

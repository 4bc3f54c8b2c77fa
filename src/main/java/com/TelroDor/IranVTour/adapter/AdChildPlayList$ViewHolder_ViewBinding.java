/*
 * Looks up a child row's image and root layout inside the given view and stores them on an
 * AdChildPlayList.ViewHolder. unbind nulls both fields again.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdChildPlayList$ViewHolder_ViewBinding implements Unbinder {
  private AdChildPlayList.ViewHolder target;

  @UiThread
  public AdChildPlayList$ViewHolder_ViewBinding(AdChildPlayList.ViewHolder target, View source) {
    this.target = target;

    target.Img = Utils.findRequiredViewAsType(source, R.id.imgRecyclerChild, "field 'Img'", ImageView.class);
    target.Root = Utils.findRequiredViewAsType(source, R.id.rootChild, "field 'Root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdChildPlayList.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Img = null;
    target.Root = null;
  }
}

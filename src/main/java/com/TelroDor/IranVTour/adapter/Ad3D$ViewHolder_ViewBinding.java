/*
 * Binds the five row views of an Ad3D holder and clears them again. The constructor looks up each
 * id in the row view and stores the cast view in the matching holder field. unbind() drops the
 * holder reference first and then nulls every field.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class Ad3D$ViewHolder_ViewBinding implements Unbinder {
  private Ad3D.ViewHolder target;

  @UiThread
  public Ad3D$ViewHolder_ViewBinding(Ad3D.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so the holder is only usable once all five ids are found
    // in the row layout.
    target.Root = Utils.findRequiredViewAsType(source, R.id.rowRecycler3D, "field 'Root'", LinearLayout.class);
    target.Back = Utils.findRequiredViewAsType(source, R.id.backRowRecycler3D, "field 'Back'", RelativeLayout.class);
    target.Img = Utils.findRequiredViewAsType(source, R.id.imgRowRecycler3D, "field 'Img'", ImageView.class);
    target.Lbl = Utils.findRequiredViewAsType(source, R.id.lblRowRecycler3D, "field 'Lbl'", TextView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.progressRowReycler3D, "field 'Loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Ad3D.ViewHolder target = this.target;
    // Clearing this.target before the fields are nulled means a second unbind() finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Root = null;
    target.Back = null;
    target.Img = null;
    target.Lbl = null;
    target.Loading = null;
  }
}

/*
 * Finds the color card inside the given view and stores it in AdColor.ViewHolder.Card. unbind
 * nulls that field and throws IllegalStateException if called again after clearing.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdColor$ViewHolder_ViewBinding implements Unbinder {
  private AdColor.ViewHolder target;

  @UiThread
  public AdColor$ViewHolder_ViewBinding(AdColor.ViewHolder target, View source) {
    this.target = target;

    target.Card = Utils.findRequiredViewAsType(source, R.id.cardRowRecyclerSetting, "field 'Card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdColor.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Card = null;
  }
}

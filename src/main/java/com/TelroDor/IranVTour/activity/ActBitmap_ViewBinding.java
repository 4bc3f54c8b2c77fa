/*
 * Binds ActBitmap's Rows list to the required RLTwo layout, on top of the bindings made by
 * ActMD360_ViewBinding, and clears that list on unbind.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActBitmap_ViewBinding extends ActMD360_ViewBinding {
  private ActBitmap target;

  @UiThread
  public ActBitmap_ViewBinding(ActBitmap target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActBitmap_ViewBinding(ActBitmap target, View source) {
    super(target, source);

    this.target = target;

    target.Rows = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.RLTwo, "field 'Rows'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    ActBitmap target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Rows = null;

    super.unbind();
  }
}

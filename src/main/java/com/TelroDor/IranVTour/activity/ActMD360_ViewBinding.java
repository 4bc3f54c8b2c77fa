/*
 * Fills and clears the busy ProgressBar of an ActMD360 from a view tree. The constructor looks the
 * view up by id and type, and binding fails when the layout lacks it. unbind clears the field
 * once.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

/**
 * Binds ActMD360's busy indicator; ActBitmap_ViewBinding and ActVideo_ViewBinding extend it.
 */
public class ActMD360_ViewBinding implements Unbinder {
  private ActMD360 target;

  @UiThread
  public ActMD360_ViewBinding(ActMD360 target, View source) {
    this.target = target;

    target.Busy = Utils.findRequiredViewAsType(source, R.id.progressActMD360, "field 'Busy'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is nulled, so this call can still clear the view while
    // any later call throws.
    ActMD360 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Busy = null;
  }
}

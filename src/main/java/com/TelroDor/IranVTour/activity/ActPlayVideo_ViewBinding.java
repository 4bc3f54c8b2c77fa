/*
 * Sets ActPlayVideo's Player field from the view with id videoview under the given root, and
 * clears it again in unbind. There are no click handlers, so only this one field is bound and
 * released.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActPlayVideo_ViewBinding implements Unbinder {
  private ActPlayVideo target;

  @UiThread
  public ActPlayVideo_ViewBinding(ActPlayVideo target) {
    // Given only the activity, the lookup runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPlayVideo_ViewBinding(ActPlayVideo target, View source) {
    this.target = target;

    target.Player = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'Player'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPlayVideo target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Player = null;
  }
}

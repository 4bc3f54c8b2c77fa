/*
 * Looks up a content row's views inside the given view and assigns them to AdContent.ViewHolder:
 * the cover, download and play images, the spinner, two RelativeLayouts and one size label. unbind
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.TelroDor.IranVTour.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class AdContent$ViewHolder_ViewBinding implements Unbinder {
  private AdContent.ViewHolder target;

  @UiThread
  public AdContent$ViewHolder_ViewBinding(AdContent.ViewHolder target, View source) {
    this.target = target;

    target.Img = Utils.findRequiredViewAsType(source, R.id.imgRecyclerContent, "field 'Img'", ImageView.class);
    target.ImgDownlaod = Utils.findRequiredViewAsType(source, R.id.imgDonwloadRecyclerContent, "field 'ImgDownlaod'", ImageView.class);
    target.ImgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlayRecyclerContent, "field 'ImgPlay'", ImageView.class);
    target.Loading = Utils.findRequiredViewAsType(source, R.id.LoadingRecyclerContent, "field 'Loading'", ProgressBar.class);
    // Order matters: index 0 is the download layout and index 1 the play layout. AdContent depends
    // on this through RL.get(0) and RL.get(1).
    target.RL = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.RLDonwnloadRecyclerContent, "field 'RL'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.RLPlayRecyclerContent, "field 'RL'", RelativeLayout.class));
    // Lbls holds a single TextView, so AdContent only ever reads it as Lbls.get(0).
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblSizeRecyclerContent, "field 'Lbls'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AdContent.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Img = null;
    target.ImgDownlaod = null;
    target.ImgPlay = null;
    target.Loading = null;
    target.RL = null;
    target.Lbls = null;
  }
}

/*
 * Connects ActVideo's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view by id, assigns seekbar and the three view lists, and
 * sends clicks on the four control icons to PlayPause, Stop, Mute and Repeat. The clicked views
 * are kept so unbind can detach their listeners and clear the fields before the parent binding's
 * unbind runs.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActVideo_ViewBinding extends ActMD360_ViewBinding {
  private ActVideo target;

  private View viewPause;

  private View viewStop;

  private View viewMute;

  private View viewRepeat;

  @UiThread
  public ActVideo_ViewBinding(ActVideo target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActVideo_ViewBinding(final ActVideo target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id makes the lookup fail with the quoted field or method name in its message.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.rangeSeekbarActVideo, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.imgPause, "method 'PlayPause'");
    viewPause = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not run PlayPause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.PlayPause();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStop, "method 'Stop'");
    viewStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Stop();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMute, "method 'Mute'");
    viewMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Mute();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRepeat, "method 'Repeat'");
    viewRepeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Repeat();
      }
    });
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblDurationActVideo, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblTotalTimeActVideo, "field 'Lbls'", TextView.class));
    target.Rows = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.RLOne, "field 'Rows'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.RLTwo, "field 'Rows'", RelativeLayout.class));
    // This order fixes the indexes ActVideo uses, from Imgs 0 for mute to 3 for repeat.
    target.Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.imgMute, "field 'Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imgPause, "field 'Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imgStop, "field 'Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imgRepeat, "field 'Imgs'", ImageView.class));
  }

  @Override
  public void unbind() {
    ActVideo target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekbar = null;
    target.Lbls = null;
    target.Rows = null;
    target.Imgs = null;

    viewPause.setOnClickListener(null);
    viewPause = null;
    viewStop.setOnClickListener(null);
    viewStop = null;
    viewMute.setOnClickListener(null);
    viewMute = null;
    viewRepeat.setOnClickListener(null);
    viewRepeat = null;

    super.unbind();
  }
}

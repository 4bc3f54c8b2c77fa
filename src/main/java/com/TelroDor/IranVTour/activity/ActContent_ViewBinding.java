/*
 * Binds an ActContent screen's views and click handlers to the activity and releases them again.
 * The constructor looks up every view under one root, stores single views and ordered lists in the
 * activity's fields, and wires seven clickable views to activity methods. unbind() undoes all of
 * this and may run only once per binding. The binding has to be built after the activity's layout
 * is inflated, because every lookup is required.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the activity while bound, plus one reference per clickable view, so that unbind() can
 * detach exactly the listeners the constructor attached.
 */
public class ActContent_ViewBinding implements Unbinder {
  private ActContent target;

  /**
   * Each of these seven fields keeps the view whose click listener was set in the constructor, and
   * is cleared in unbind().
   */
  private View view7f0b016b;

  private View view7f0b016a;

  private View view7f0b0154;

  private View view7f0b0142;

  private View view7f0b014b;

  private View view7f0b00b2;

  private View view7f0b015e;

  @UiThread
  public ActContent_ViewBinding(ActContent target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActContent_ViewBinding(final ActContent target, View source) {
    this.target = target;

    // One local is reused for each clickable view before it is copied into its own field.
    View view;
    target.Header = Utils.findRequiredViewAsType(source, R.id.imgHeaderActContent, "field 'Header'", RoundedImageView.class);
    target.Refresh = Utils.findRequiredViewAsType(source, R.id.swipRefreshActContent, "field 'Refresh'", SwipeRefreshLayout.class);
    target.Rv3D = Utils.findRequiredViewAsType(source, R.id.recycler3DActContent, "field 'Rv3D'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgMapActContent, "method 'ClickFab'");
    view7f0b016b = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap does not call ClickFab twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBackActContent, "method 'clickBack'");
    view7f0b016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // This label is also the tenth entry of Lbls below, so it gets both a click handler and a
    // place in the label list.
    view = Utils.findRequiredView(source, R.id.lblAllRecyclePhotoGalleryActContent, "method 'AllGalletyPhoto'");
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AllGalletyPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDescriptionActContent, "method 'ClickDescription'");
    view7f0b0142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickDescription();
      }
    });
    view = Utils.findRequiredView(source, R.id.RippleRecyclePhoto360ActContent, "method 'ClickAllPhoto360'");
    view7f0b014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAllPhoto360();
      }
    });
    view = Utils.findRequiredView(source, R.id.RippleRecycleVideo360ActContent, "method 'ClickAllVideo360'");
    view7f0b00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAllVideo360();
      }
    });
    view = Utils.findRequiredView(source, R.id.RippleRecycleVideoGalleryActContent, "method 'ClickAllVideoGallery'");
    view7f0b015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClickAllVideoGallery();
      }
    });
    // The order of these thirteen labels sets their index in Lbls, so any code that reads Lbls by
    // position depends on this order.
    target.Lbls = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.lblTitleActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblStateActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblArActConetent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblVrActConetent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAnimationActConetent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblRecycleVideo360ActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblRecyclePhoto360ActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblRecycleVideoGalleryActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblRecyclePhotoGalleryActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAllRecyclePhotoGalleryActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAllRecycleVideo360ActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAllRecyclePhoto360ActContent, "field 'Lbls'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.lblAllRecycleVideoGalleryActContent, "field 'Lbls'", TextView.class));
    // Rows and Rv list the same four sections in the same order (Video360, Photo360, VideoGallery,
    // PhotoGallery), so index i names the same section in both lists.
    target.Rows = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rowVideo360ActContent, "field 'Rows'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rowPhoto360ActContent, "field 'Rows'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rowVideoGalleryActContent, "field 'Rows'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.rowPhotoGalleryActContent, "field 'Rows'", RelativeLayout.class));
    target.Rv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.RecyclerVideo360ActContent, "field 'Rv'", RecyclerView.class), 
        Utils.findRequiredViewAsType(source, R.id.RecyclerPhoto360ActContent, "field 'Rv'", RecyclerView.class), 
        Utils.findRequiredViewAsType(source, R.id.RecyclerVideoGalleryActContent, "field 'Rv'", RecyclerView.class), 
        Utils.findRequiredViewAsType(source, R.id.RecyclerPhotoGalleryActContent, "field 'Rv'", RecyclerView.class));
    // Imgs and Loadings share the order Animation3D, Vr3D, Ar3D, so each image has its progress
    // bar at the same index.
    target.Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.imgAnimation3DActContent, "field 'Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imgVr3DActContent, "field 'Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.imgAr3DActContent, "field 'Imgs'", ImageView.class));
    target.Loadings = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.progressAnimation3DActContent, "field 'Loadings'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.progressVr3DActContent, "field 'Loadings'", ProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.progressAr3DActContent, "field 'Loadings'", ProgressBar.class));
  }

  /**
   * Releases the activity's view references and click listeners, which lets the views and the
   * activity be collected separately.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActContent target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Header = null;
    target.Refresh = null;
    target.Rv3D = null;
    target.Lbls = null;
    target.Rows = null;
    target.Rv = null;
    target.Imgs = null;
    target.Loadings = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity alive.
    view7f0b016b.setOnClickListener(null);
    view7f0b016b = null;
    view7f0b016a.setOnClickListener(null);
    view7f0b016a = null;
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
    view7f0b0142.setOnClickListener(null);
    view7f0b0142 = null;
    view7f0b014b.setOnClickListener(null);
    view7f0b014b = null;
    view7f0b00b2.setOnClickListener(null);
    view7f0b00b2 = null;
    view7f0b015e.setOnClickListener(null);
    view7f0b015e = null;
  }
}

/*
 * Binds ActPhotoGallery's single Gallery field to scroll_gallery_view, throwing if that view is
 * missing or is not a ScrollGalleryView, and clears the field on unbind(). A second unbind()
 * throws IllegalStateException because target is already null.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.library.scrollgallery.ScrollGalleryView;

public class ActPhotoGallery_ViewBinding implements Unbinder {
  private ActPhotoGallery target;

  @UiThread
  public ActPhotoGallery_ViewBinding(ActPhotoGallery target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActPhotoGallery_ViewBinding(ActPhotoGallery target, View source) {
    this.target = target;

    target.Gallery = Utils.findRequiredViewAsType(source, R.id.scroll_gallery_view, "field 'Gallery'", ScrollGalleryView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActPhotoGallery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Gallery = null;
  }
}

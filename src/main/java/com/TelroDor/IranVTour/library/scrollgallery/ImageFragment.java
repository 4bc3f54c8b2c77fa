/*
 * Builds one plain ImageView per page in onCreateView and loads the MediaInfo into it through its
 * loader. Taps go to the gallery's click listener. When zoom is on, a pinch detector scales the
 * view itself. The media info and the listener are plain fields, so they must be set before
 * onCreateView runs.
 */
package com.TelroDor.IranVTour.library.scrollgallery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One gallery page: its MediaInfo's image, which pinching zooms when the Constants.ZOOM argument
 * is true.
 */
public class ImageFragment extends Fragment {

    private static final float MAX_ZOOM = 4f;

    private MediaInfo mMediaInfo;
    private ScrollGalleryView.OnImageClickListener mOnImageClickListener;

    public void setMediaInfo(MediaInfo mediaInfo) {
        mMediaInfo = mediaInfo;
    }

    public void setOnImageClickListener(ScrollGalleryView.OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mMediaInfo != null)
            mMediaInfo.getLoader().loadMedia(getContext(), image, () -> { });
        if (mOnImageClickListener != null)
            image.setOnClickListener(v -> mOnImageClickListener.onClick());
        if (getArguments() != null && getArguments().getBoolean(Constants.ZOOM)) {
            ScaleGestureDetector pinch = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The new scale is the current scale times the gesture's factor, kept between
                    // 1 and MAX_ZOOM. At 3.5, a factor of 1.5 gives 5.25, which is clamped to 4.
                    // At 1.2, a factor of 0.5 gives 0.6, which is clamped to 1.
                    float scale = Math.max(1f, Math.min(MAX_ZOOM, image.getScaleX() * detector.getScaleFactor()));
                    image.setScaleX(scale);
                    image.setScaleY(scale);
                    return true;
                }
            });
            // Only multi-finger events are consumed, so a single-finger tap still reaches the
            // click listener.
            image.setOnTouchListener((v, event) -> pinch.onTouchEvent(event) && event.getPointerCount() > 1);
        }
        return image;
    }
}

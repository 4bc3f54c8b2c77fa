/*
 * Lays out, in code, a ViewPager that fills the spare height above a horizontal strip of square
 * thumbnails. The same media list object goes to the pager adapter, and addMedia appends to it and
 * to the strip. setZoom must come before setFragmentManager, since the zoom flag is read when the
 * adapter is built. setThumbnailSize affects only thumbnails added after it.
 */
package com.TelroDor.IranVTour.library.scrollgallery;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through images with a strip of thumbnails below them. A tap on a thumbnail shows that
 * image; a tap on the image hides or shows the strip.
 */
public class ScrollGalleryView extends LinearLayout {

    /**
     * Told when the shown image is tapped.
     */
    public interface OnImageClickListener {
        void onClick();
    }

    private final List<MediaInfo> mListOfMedia = new ArrayList<>();
    private final ViewPager mViewPager;
    private final HorizontalScrollView mThumbnailScroll;
    private final LinearLayout mThumbnails;
    /**
     * The size is in pixels, as LayoutParams take it, and is used for both width and height.
     */
    private int mThumbnailSize = 100;
    private boolean mZoom;

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        // A FragmentStatePagerAdapter needs an id on the pager to hold its pages.
        mViewPager.setId(ViewCompat.generateViewId());
        // A height of 0 with weight 1 lets the pager take whatever height the thumbnail strip
        // leaves.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mThumbnailScroll = new HorizontalScrollView(context);
        mThumbnails = new LinearLayout(context);
        mThumbnailScroll.addView(mThumbnails);
        addView(mThumbnailScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ScrollGalleryView setThumbnailSize(int size) {
        mThumbnailSize = size;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoom) {
        mZoom = zoom;
        return this;
    }

    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        // A tap on the image flips the strip between VISIBLE and GONE, and GONE gives its height
        // back to the pager.
        mViewPager.setAdapter(new ScreenSlidePagerAdapter(fragmentManager, mListOfMedia, mZoom,
                () -> mThumbnailScroll.setVisibility(mThumbnailScroll.getVisibility() == VISIBLE ? GONE : VISIBLE)));
        return this;
    }

    public ScrollGalleryView addMedia(List<MediaInfo> infos) {
        for (MediaInfo info : infos) {
            // Each thumbnail captures its index when it is added. Adding 3 items and then 2 more
            // gives the new ones positions 3 and 4.
            final int position = mListOfMedia.size();
            mListOfMedia.add(info);
            ImageView thumbnail = new ImageView(getContext());
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbnail.setOnClickListener(v -> mViewPager.setCurrentItem(position, true));
            mThumbnails.addView(thumbnail, new LayoutParams(mThumbnailSize, mThumbnailSize));
            // Thumbnails load with a null callback, so no completion is reported.
            info.getLoader().loadThumbnail(getContext(), thumbnail, null);
        }
        // The adapter exists only after setFragmentManager. Media added before that is picked up
        // when the adapter is set.
        if (mViewPager.getAdapter() != null)
            mViewPager.getAdapter().notifyDataSetChanged();
        return this;
    }

    public ScrollGalleryView setCurrentItem(int position) {
        // Jumps without the smooth scroll that thumbnail taps use.
        mViewPager.setCurrentItem(position, false);
        return this;
    }
}

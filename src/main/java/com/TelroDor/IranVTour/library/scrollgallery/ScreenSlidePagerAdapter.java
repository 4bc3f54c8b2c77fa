/*
 * Supplies a ViewPager with one ImageFragment per MediaInfo in the list given at construction.
 * Each getItem call builds a new fragment holding that item, the click listener if one was
 * supplied, and a Bundle carrying the adapter-wide zoom flag. FragmentStatePagerAdapter then
 * handles saving and removing those fragments as pages move.
 */
package com.TelroDor.IranVTour.library.scrollgallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private List<MediaInfo> mListOfMedia;
    private ScrollGalleryView.OnImageClickListener onImageClickListener;
    private boolean isZoom = false;


    public ScreenSlidePagerAdapter(
            FragmentManager fm, List<MediaInfo> listOfMedia,
            boolean isZoom,
            ScrollGalleryView.OnImageClickListener onImageClickListener) {
        super(fm);
        mListOfMedia = listOfMedia;
        this.isZoom = isZoom;
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the list end return null instead of throwing, so getCount and this
        // check must agree on the list size.
        if (position < mListOfMedia.size())
            return loadImageFragment(mListOfMedia.get(position));
        else
            return null;
    }


    private Fragment loadImageFragment(MediaInfo mediaInfo) {
        ImageFragment imageFragment = new ImageFragment();
        imageFragment.setMediaInfo(mediaInfo);
        if (onImageClickListener != null) {
            imageFragment.setOnImageClickListener(onImageClickListener);
        }

        // The zoom flag goes in fragment arguments, which Android keeps when the fragment is
        // recreated, unlike the setter-injected media info and listener.
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.ZOOM, isZoom);
        imageFragment.setArguments(bundle);

        return imageFragment;
    }

    @Override
    public int getCount() {
        return mListOfMedia.size();
    }
}

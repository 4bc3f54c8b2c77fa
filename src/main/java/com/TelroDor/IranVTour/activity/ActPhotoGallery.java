/*
 * Shows a swipeable image gallery built from the "Url" intent extra, which holds several image
 * URLs joined by '@'. Each piece becomes a media entry loaded through DefaultImageLoader, and the
 * gallery opens at the "Position" extra when that is non-zero. ButterKnife binding must come
 * before init(), because init() uses the Gallery field.
 */
package com.TelroDor.IranVTour.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.library.scrollgallery.MediaInfo;
import com.TelroDor.IranVTour.library.scrollgallery.ScrollGalleryView;
import com.TelroDor.IranVTour.library.scrollgallery.loader.DefaultImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActPhotoGallery extends AppCompatActivity {
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView Gallery;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo_gallery);

        //find view
        ButterKnife.bind(this);

        init();
    }

    //---------- init
    private void init() {
        String Url = getIntent().getStringExtra("Url");
        int Position = getIntent().getIntExtra("Position", 0);

        String Urls[] = Url.split("@");

        List<MediaInfo> infos = new ArrayList<>(Urls.length);
        for (String iUrl : Urls) {
            infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(iUrl)));
        }

        Gallery.setThumbnailSize(250)
                .setZoom(true)
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(infos);

        if (Position != 0)
            Gallery.setCurrentItem(Position);
    }
}

/*
 * Plays one video: the URI string passed as the "Data" extra is parsed and given to a VideoView
 * with a standard MediaController attached, and playback starts as soon as the screen is created.
 */
package com.TelroDor.IranVTour.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;

public class ActPlayVideo extends AppCompatActivity {


    @BindView(R.id.videoview)
    VideoView Player;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_video);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        MediaController mediaController = new MediaController(this);
        // Anchoring places the playback controls over the player view.
        mediaController.setAnchorView(Player);
        // The launching intent must carry extras with a "Data" string; with no extras, getExtras
        // returns null and this line throws.
        Uri uri = Uri.parse(getIntent().getExtras().getString("Data"));
        Player.setVideoURI(uri);
        Player.setMediaController(mediaController);
        Player.requestFocus();
        Player.start();
    }


}

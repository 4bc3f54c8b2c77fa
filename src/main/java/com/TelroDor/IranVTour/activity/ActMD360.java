package com.TelroDor.IranVTour.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.asha.vrlib.MDVRLibrary;

/**
 * Base of the 360 players: opens ActBitmap or ActVideo on a URI, sets the shared player layout,
 * binds the subclass's views and passes the activity's lifecycle to the VR library.
 */
public abstract class ActMD360 extends AppCompatActivity {

    @BindView(R.id.progressActMD360)
    ProgressBar Busy;

    private MDVRLibrary mVRLibrary;

    public static void startVideo(Context context, Uri uri) {
        start(context, uri, ActVideo.class);
    }

    public static void startBitmap(Context context, Uri uri) {
        start(context, uri, ActBitmap.class);
    }

    private static void start(Context context, Uri uri, Class<? extends ActMD360> player) {
        Intent intent = new Intent(context, player);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_md360);
        // Binds the subclass's binding, which binds this class's views through its super class.
        ButterKnife.bind(this);
        mVRLibrary = createVRLibrary();
    }

    protected abstract MDVRLibrary createVRLibrary();

    public MDVRLibrary getVRLibrary() {
        return mVRLibrary;
    }

    /**
     * The URI the player was opened on; an empty one asks ActVideo for the saved play list.
     */
    protected Uri getUri() {
        return getIntent().getData();
    }

    public void cancelBusy() {
        Busy.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVRLibrary.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVRLibrary.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVRLibrary.onDestroy();
    }
}

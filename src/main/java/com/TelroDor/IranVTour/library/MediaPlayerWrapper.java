/*
 * Drives one IjkMediaPlayer through a small state machine. init creates the player idle, and the
 * caller then sets a surface and a remote URL. prepare starts asynchronous preparation, and
 * onPrepared starts playback and forwards the event to the caller's listener. pause and resume act
 * only in the started and paused states, so calls made in the wrong state do nothing. After
 * destroy, init must run again before the wrapper can be used.
 */
package com.TelroDor.IranVTour.library;

import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Keeps one player and its state: playback starts once the player is prepared, and after
 * destroy() getPlayer() is null.
 */
public class MediaPlayerWrapper implements IMediaPlayer.OnPreparedListener {

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_PREPARING = 1;
    private static final int STATUS_STARTED = 2;
    private static final int STATUS_PAUSED = 3;

    private IMediaPlayer mPlayer;
    private IMediaPlayer.OnPreparedListener mPreparedListener;
    private int mStatus = STATUS_IDLE;

    public void init() {
        mStatus = STATUS_IDLE;
        mPlayer = new IjkMediaPlayer();
        // The wrapper is the player's own listener, so it can record the started state before it
        // passes the event on.
        mPlayer.setOnPreparedListener(this);
    }

    public IMediaPlayer getPlayer() {
        return mPlayer;
    }

    public void setPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    public void setSurface(Surface surface) {
        if (mPlayer != null)
            mPlayer.setSurface(surface);
    }

    public void openRemoteFile(String url) {
        try {
            mPlayer.setDataSource(url);
        } catch (IOException e) {
            // A failing data source is only printed, and the status stays idle.
            e.printStackTrace();
        }
    }

    public void prepare() {
        // Only an idle player is prepared, so a second prepare while preparing or playing is
        // ignored.
        if (mPlayer != null && mStatus == STATUS_IDLE) {
            mPlayer.prepareAsync();
            mStatus = STATUS_PREPARING;
        }
    }

    public void pause() {
        if (mPlayer != null && mStatus == STATUS_STARTED) {
            mPlayer.pause();
            mStatus = STATUS_PAUSED;
        }
    }

    public void resume() {
        if (mPlayer != null && mStatus == STATUS_PAUSED) {
            mPlayer.start();
            mStatus = STATUS_STARTED;
        }
    }

    public void destroy() {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
            mPlayer.release();
        }
        // Resetting to idle lets prepare work again after a fresh init.
        mPlayer = null;
        mStatus = STATUS_IDLE;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mp.start();
        // Playback starts automatically on prepare, so resume is needed only after a pause.
        mStatus = STATUS_STARTED;
        if (mPreparedListener != null)
            mPreparedListener.onPrepared(mp);
    }
}

/*
 * Tests the two 360 viewers against media under RetrofitManager.BASE_URL: ActBitmap for a loaded
 * texture and tap-toggled controls, ActVideo for playback, its buttons and seek bar, completion
 * and repeat, stream errors and its add-to-playlist dialog. ShadowMediaPlayer plays a URL only
 * after playable() registers it with a duration, and time moves by idling the main looper. The
 * activity's wrapper and the MediaPlayer inside it are reached by field name through Host.get.
 */
package com.TelroDor.IranVTour.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatSpinner;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.library.MediaPlayerWrapper;
import com.TelroDor.IranVTour.model.ChildPlayList;
import com.TelroDor.IranVTour.model.PlayList;
import com.TelroDor.IranVTour.room.RoomDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static com.TelroDor.IranVTour.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 360 players: ActBitmap, and ActVideo with its controls and its add-to-playlist dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private ActVideo video;

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Intent for the given player class with the URL as its data Uri, the input both players read.
     */
    private static Intent player(Class<?> type, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), type).setData(Uri.parse(url));
    }

    /**
     * Sends a raw touch, down then up 50 ms later at (10, 10), instead of a click, for views that
     * handle touches themselves such as the GL surface, then idles.
     */
    private static void tapOn(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Host.idle();
    }

    @Test
    public void bitmapReachesTheTextureAndATapTogglesTheControls() {
        String url = RetrofitManager.BASE_URL + "/media/photo360.jpg";
        ActBitmap bitmap = Robolectric.buildActivity(ActBitmap.class, player(ActBitmap.class, url)).setup().get();
        // The progress view hides once loading has finished, so wait for it before reading the
        // texture.
        Host.idleUntil(() -> bitmap.findViewById(R.id.progressActMD360).getVisibility() == View.GONE);

        // The decoded bitmap sits in the VR library's texture field, and textureWidth matches its
        // width.
        Bitmap texture = Host.get(bitmap.getVRLibrary(), "texture");
        assertNotNull(texture);
        assertEquals(texture.getWidth(), (int) Host.get(bitmap.getVRLibrary(), "textureWidth"));

        // Each tap on the GL view flips the RLTwo control bar: the first hides it, the second
        // shows it again.
        tapOn(bitmap.findViewById(R.id.gl_view));
        assertEquals(View.GONE, bitmap.findViewById(R.id.RLTwo).getVisibility());
        tapOn(bitmap.findViewById(R.id.gl_view));
        assertEquals(View.VISIBLE, bitmap.findViewById(R.id.RLTwo).getVisibility());
    }

    /**
     * The duration drives completion, and the 0 is the preparation delay, so prepare finishes at
     * once.
     */
    private static void playable(String url, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Opens ActVideo on the stub's 360 video, which plays for the given time; returns its URL. */
    private String openVideo(int durationMs) {
        String url = RetrofitManager.BASE_URL + "/media/video360.mp4";
        playable(url, durationMs);
        video = Robolectric.buildActivity(ActVideo.class, player(ActVideo.class, url)).setup().get();
        // Waits for the progress view to hide before tests touch the player.
        Host.idleUntil(() -> video.findViewById(R.id.progressActMD360).getVisibility() == View.GONE);
        return url;
    }

    private MediaPlayerWrapper wrapper() {
        return Host.get(video, "mMediaPlayerWrapper");
    }

    private ShadowMediaPlayer playing() {
        MediaPlayer player = Host.get(wrapper().getPlayer(), "player");
        return shadowOf(player);
    }

    /**
     * Resource ID the button's drawable was created from, so icons compare against R.drawable
     * constants.
     */
    private int icon(int id) {
        return shadowOf(((ImageView) video.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void videoPlaysAndTheControlsFollowThePlayer() {
        openVideo(10_000);
        assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());
        // After 3150 ms of a 10 s video the elapsed label reads 0:03, the total 0:10, and the seek
        // bar, on a 0 to 100 scale, shows 30.
        advance(3_150);
        assertEquals("0:03", text(video.getWindow().getDecorView(), R.id.lblDurationActVideo));
        assertEquals("0:10", text(video.getWindow().getDecorView(), R.id.lblTotalTimeActVideo));
        SeekBar seekBar = video.findViewById(R.id.rangeSeekbarActVideo);
        assertEquals(30, seekBar.getProgress());

        // Pause and play toggle the player state and swap the icon between ic_play and ic_pause;
        // mute sets the volume to 0 and shows ic_mute, and unmute restores 1.
        Host.tap(video.findViewById(R.id.imgPause));
        assertEquals(ShadowMediaPlayer.State.PAUSED, playing().getState());
        assertEquals(R.drawable.ic_play, icon(R.id.imgPause));
        Host.tap(video.findViewById(R.id.imgPause));
        assertEquals(ShadowMediaPlayer.State.STARTED, playing().getState());
        assertEquals(R.drawable.ic_pause, icon(R.id.imgPause));

        Host.tap(video.findViewById(R.id.imgMute));
        assertEquals(0f, playing().getLeftVolume(), 0f);
        assertEquals(R.drawable.ic_mute, icon(R.id.imgMute));
        Host.tap(video.findViewById(R.id.imgMute));
        assertEquals(1f, playing().getLeftVolume(), 0f);

        // Releasing the seek bar at 50 seeks to 5000 ms, half of the 10 s duration.
        seekBar.setProgress(50);
        video.onStopTrackingTouch(seekBar);
        Host.idle();
        assertEquals(5_000, playing().getCurrentPositionRaw());

        // Stop releases the player and rewinds the seek bar to 0.
        Host.tap(video.findViewById(R.id.imgStop));
        assertNull(wrapper().getPlayer());
        assertEquals(0, seekBar.getProgress());
        // The add-to-playlist dialog leaves a stopped video to be played again.
        Host.tap(video.findViewById(R.id.imgAddPlayList));
        ShadowDialog.getLatestDialog().dismiss();
        // After stop, the pause button acts as play and builds a new player, which starts after
        // some idling.
        Host.tap(video.findViewById(R.id.imgPause));
        Host.idleUntil(() -> wrapper().getPlayer() != null && playing().getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void finishedVideoStopsUnlessRepeatIsOn() {
        // A 1 s video is done after 1500 ms: the player is released and the play icon shows.
        openVideo(1_000);
        advance(1_500);
        assertNull(wrapper().getPlayer());
        assertEquals(R.drawable.ic_play, icon(R.id.imgPause));

        Host.tap(video.findViewById(R.id.imgPause));
        Host.idleUntil(() -> wrapper().getPlayer() != null && playing().getState() == ShadowMediaPlayer.State.STARTED);
        // With repeat on, passing the end again leaves a started player instead of none.
        Host.tap(video.findViewById(R.id.imgRepeat));
        advance(1_500);
        Host.idleUntil(() -> wrapper().getPlayer() != null && playing().getState() == ShadowMediaPlayer.State.STARTED);
    }

    @Test
    public void withoutAUriTheScreenOpensAndClosesWithNoPlayer() {
        // With no intent data the activity goes through its whole lifecycle without a player.
        Robolectric.buildActivity(ActVideo.class).setup().pause().stop().destroy();
    }

    @Test
    public void streamErrorToastsAndCloses() {
        openVideo(10_000);
        // A player error shows the streaming-error toast and finishes the activity.
        playing().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals("مشکل در پخش به صورت استریم", ShadowToast.getTextOfLatestToast());
        assertTrue(video.isFinishing());
    }

    @Test
    public void addToPlaylistMakesAListAndStoresTheVideo() {
        String url = openVideo(10_000);
        // The dialog saves the video URL and cover photo from these two preferences, as the stored
        // child row shows.
        Host.preference().addString("ContentVideo", url);
        Host.preference().addString("PhotoVideo", RetrofitManager.BASE_URL + "/media/cover-video.jpg");

        Host.tap(video.findViewById(R.id.imgAddPlayList));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // imgAdd opens the new-playlist form; an empty name is refused with a toast, and Trips
        // becomes the first and only playlist, so the spinner lists one entry.
        Host.tap(dialog.findViewById(R.id.imgAdd));
        Host.tap(dialog.findViewById(R.id.btnSubmitNewPlayListDialogPlaylist));
        assertEquals("نام مورد نظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.txtNameDialogPlayList)).setText("Trips");
        Host.tap(dialog.findViewById(R.id.btnSubmitNewPlayListDialogPlaylist));

        List<PlayList> lists = RoomDb.getRoomDb(video).PlayDoa().GetAll();
        assertEquals("Trips", lists.get(0).Name);
        AppCompatSpinner spinner = dialog.findViewById(R.id.SpinnerDialogPlayList);
        assertEquals(1, spinner.getAdapter().getCount());
        // The pick as the spinner reports a user's choice to its listener.
        spinner.setSelection(0);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        // Submitting stores one child under Trips with the video URL as Data and the cover URL as
        // Photo.
        Host.tap(dialog.findViewById(R.id.btnSubmitDialogPlayList));

        List<ChildPlayList> children = RoomDb.getRoomDb(video).ChildDoa().Select(lists.get(0).ID);
        assertEquals(1, children.size());
        assertEquals(url, children.get(0).Data);
        assertEquals(RetrofitManager.BASE_URL + "/media/cover-video.jpg", children.get(0).Photo);
    }
}

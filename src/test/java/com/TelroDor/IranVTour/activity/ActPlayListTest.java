/*
 * Tests the playlist screen and the playback of a saved playlist over the app's Room database.
 * setUp seeds two playlists, Trips with two videos and Empty with none, and keeps Trips' ID in
 * trips. playlistsExpandAddDeleteAndPlay works through the screen's rows, while
 * savedPlaylistPlaysItsVideosInTurn hands trips to ActVideo through the PlayListID preference.
 */
package com.TelroDor.IranVTour.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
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

import static com.TelroDor.IranVTour.Host.row;
import static com.TelroDor.IranVTour.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActPlayListTest {

    private RoomDb db;
    private int trips;

    @Before
    public void setUp() {
        Host.start();
        db = RoomDb.getRoomDb(RuntimeEnvironment.getApplication());
        trips = insert("Trips", "http://localhost/one.mp4", "http://localhost/two.mp4");
        insert("Empty");
    }

    /**
     * Inserts the playlist, reads its generated ID back as the last entry of GetAll, then adds one
     * child row per video URL under that ID, each with the same cover photo.
     */
    private int insert(String name, String... videos) {
        PlayList list = new PlayList();
        list.Name = name;
        db.PlayDoa().Insert(list);
        int id = db.PlayDoa().GetAll().get(db.PlayDoa().GetAll().size() - 1).ID;
        for (String video : videos) {
            ChildPlayList child = new ChildPlayList();
            child.PlayListID = id;
            child.Data = video;
            child.Photo = "http://localhost/cover.jpg";
            db.ChildDoa().Insert(child);
        }
        return id;
    }

    @Test
    public void playlistsExpandAddDeleteAndPlay() {
        ActPlayList screen = Robolectric.buildActivity(ActPlayList.class).setup().get();
        RecyclerView lists = screen.findViewById(R.id.recyclerPlayList);
        assertEquals("Trips", text(row(lists, 0), R.id.lblNameRecyclerPlayList));

        Host.tap(row(lists, 0).findViewById(R.id.rootRecyclerPlayList));
        RecyclerView children = row(lists, 0).findViewById(R.id.recyclerPlayListChild);
        assertEquals(View.VISIBLE, children.getVisibility());
        // Trips, once expanded, lists its two videos.
        assertEquals(2, children.getAdapter().getItemCount());
        // The expanded row, reused for another playlist, starts collapsed.
        View reused = Host.reuse(lists, 0, 1);
        assertEquals(View.GONE, reused.findViewById(R.id.recyclerPlayListChild).getVisibility());
        assertEquals(0f, reused.findViewById(R.id.imgArrowRecyclerPlayList).getRotation(), 0f);
        Host.reuse(lists, 0, 0);

        // Play on the empty playlist starts nothing; on Trips it opens ActVideo with an empty data
        // string and stores Trips' ID under PlayListID, the preference the second test sets to
        // make the player run a list.
        Host.tap(row(lists, 1).findViewById(R.id.imgPlayRecyclerPlayList));
        assertNull(shadowOf(screen).getNextStartedActivity());
        Host.tap(row(lists, 0).findViewById(R.id.imgPlayRecyclerPlayList));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActVideo.class.getName(), play.getComponent().getClassName());
        assertEquals("", play.getDataString());
        assertEquals(trips, Host.preference().getInt("PlayListID", 0));

        // The add dialog refuses an empty name with a toast; with Walks it adds a third list.
        Host.tap(screen.findViewById(R.id.imgAddActPlayList));
        Dialog add = ShadowDialog.getLatestDialog();
        Host.tap(add.findViewById(R.id.btnSubmitDialogAddPlayList));
        assertEquals("نام مورد نظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.txtLinkDialogAddPlayList)).setText("Walks");
        Host.tap(add.findViewById(R.id.btnSubmitDialogAddPlayList));
        assertEquals(3, lists.getAdapter().getItemCount());

        // A long press on Trips asks for confirmation, and OK removes the playlist from the screen
        // and the database together with its child videos.
        row(lists, 0).findViewById(R.id.rootRecyclerPlayList).performLongClick();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOkPermissionDialog));
        assertEquals(2, lists.getAdapter().getItemCount());
        assertEquals(2, db.PlayDoa().GetAll().size());
        assertTrue(db.ChildDoa().Select(trips).isEmpty());
    }

    @Test
    public void savedPlaylistPlaysItsVideosInTurn() {
        // Each URL is registered with a 1000 ms duration and no preparation delay, so the shadow
        // player can play both and complete them.
        for (String url : new String[]{"http://localhost/one.mp4", "http://localhost/two.mp4"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1_000, 0));
        Host.preference().addInt("PlayListID", trips);
        // Opens the player as the playlist screen does, with an empty Uri and the ID in
        // PlayListID; the add-to-playlist button is then hidden.
        ActVideo video = Robolectric.buildActivity(ActVideo.class, new Intent(RuntimeEnvironment.getApplication(), ActVideo.class)
                .setData(android.net.Uri.parse(""))).setup().get();
        assertEquals(View.GONE, video.findViewById(R.id.imgAddPlayList).getVisibility());

        assertEquals(DataSource.toDataSource("http://localhost/one.mp4"), playingSource(video));
        // 1500 ms passes the first video's 1000 ms end, so the player has moved on to the second
        // URL.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500));
        assertEquals(DataSource.toDataSource("http://localhost/two.mp4"), playingSource(video));
        Host.tap(video.findViewById(R.id.imgStop));
        assertNull(((MediaPlayerWrapper) Host.get(video, "mMediaPlayerWrapper")).getPlayer());
    }

    /**
     * Reaches the MediaPlayer inside the wrapper by field name and returns the data source its
     * shadow was given.
     */
    private static DataSource playingSource(ActVideo video) {
        MediaPlayerWrapper wrapper = Host.get(video, "mMediaPlayerWrapper");
        MediaPlayer player = Host.get(wrapper.getPlayer(), "player");
        return shadowOf(player).getDataSource();
    }
}

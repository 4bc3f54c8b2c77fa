/*
 * Drives ActContent and the screens it opens under Robolectric. Before each test, Host.start
 * resets the app and points it at the API server, and Host.login stores tokens. A typical test
 * opens a place through open(), which builds the activity and waits until its lists are filled. It
 * then taps rows laid out by Host.row and reads the Intent each tap started through next(). Other
 * tests work on App's static download queue directly, or on the SceneLoader.txt file written
 * before a 3D scene starts. Storage and camera permissions are granted part-way through tests, so
 * whether a tap comes before or after the grant decides what it does.
 */
package com.TelroDor.IranVTour.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.library.scrollgallery.ScrollGalleryView;
import com.TelroDor.IranVTour.model.ContentType;
import com.TelroDor.IranVTour.model.DownloadInfo;
import com.TelroDor.IranVTour.unity.UnityPlayerActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.ApiServer;

import static com.TelroDor.IranVTour.Host.row;
import static com.TelroDor.IranVTour.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActContentTest {

    /**
     * Set by open() or by a test that builds ActContent itself; next() and list() read from
     * whichever activity it holds last.
     */
    private ActContent content;

    @Before
    public void setUp() {
        Host.start();
        // Login runs after Host.start because the login request goes to the base URL that start
        // sets.
        Host.login();
        Host.preference().addBoolean("IsHelp", true);
    }

    private static Intent contentOf(int placeId, String title) {
        // Carries the extras ActContent reads for a place; the header image extra that ActMain
        // also sends is left out here.
        return new Intent(RuntimeEnvironment.getApplication(), ActContent.class)
                .putExtra("PlaceID", placeId).putExtra("PlaceTitle", title).putExtra("PlaceState", "ایران, تهران");
    }

    private void open(Intent intent) {
        // setup() takes the activity through create, start and resume. The content request
        // finishes on its own thread, so the wait runs the main looper until the 360-photo list
        // has an adapter, the point from which the test treats the screen as filled.
        content = Robolectric.buildActivity(ActContent.class, intent).setup().get();
        RecyclerView photos360 = content.findViewById(R.id.RecyclerPhoto360ActContent);
        Host.idleUntil(() -> photos360.getAdapter() != null);
    }

    private RecyclerView list(int id) {
        return content.findViewById(id);
    }

    private Intent next() {
        // Each call consumes the next started activity, so two taps need two calls; it returns
        // null when a tap started nothing.
        return shadowOf(content).getNextStartedActivity();
    }

    private Intent tapPlaceIn(ActMain main, int position) {
        RecyclerView places = main.findViewById(R.id.recyclerMain);
        // Host.tap fails on a view that is not shown, so the list is laid out by row() before the
        // tap.
        Host.tap(row(places, position).findViewById(R.id.rootRecyclerPlace));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void leafPlaceTapOpensItsContentWithWritePermission() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        RecyclerView places = main.findViewById(R.id.recyclerMain);
        // The place list fills after ActMain's request returns, so the wait needs both an adapter
        // and at least one row.
        Host.idleUntil(() -> places.getAdapter() != null && places.getChildCount() > 0);
        // Without write permission on external storage, tapping a place starts nothing.
        assertNull(tapPlaceIn(main, 1));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same row tapped after the grant opens ActContent. Position 1 is the place with id 2,
        // and its header comes as a full URL under the base URL.
        Intent intent = tapPlaceIn(main, 1);
        assertEquals(ActContent.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("PlaceID", 0));
        assertEquals("برج آزادی", intent.getStringExtra("PlaceTitle"));
        assertEquals("ایران, تهران", intent.getStringExtra("PlaceState"));
        assertEquals(RetrofitManager.BASE_URL + "/media/cover-2.jpg", intent.getStringExtra("PlaceHeader"));

        open(intent);
        assertEquals("برج آزادی", text(content.getWindow().getDecorView(), R.id.lblTitleActContent));
        // Place 2 has 360 videos, two gallery photos and 3D items, so each of these sections stays
        // visible.
        assertEquals(View.VISIBLE, content.findViewById(R.id.rowVideo360ActContent).getVisibility());
        assertEquals(2, list(R.id.RecyclerPhotoGalleryActContent).getAdapter().getItemCount());
        RecyclerView threeD = list(R.id.recycler3DActContent);
        assertEquals(View.VISIBLE, threeD.getVisibility());
        // With no language saved, the 3D titles are Persian like the rest of the screen.
        assertEquals("انیمیشن", text(row(threeD, 0), R.id.lblRowRecycler3D));
        assertEquals("واقعیت مجازی", text(row(threeD, 1), R.id.lblRowRecycler3D));
        // The VR and AR labels follow the same language rule as the 3D rows.
        assertEquals("واقعیت مجازی", text(content.getWindow().getDecorView(), R.id.lblVrActConetent));
        assertEquals("واقعیت افزوده", text(content.getWindow().getDecorView(), R.id.lblArActConetent));
        // A row reused after its scene began to download shows the next item's image.
        Host.tap(row(threeD, 0).findViewById(R.id.rowRecycler3D));
        // Host.reuse binds the holder shown at position 0 to item 1, as scrolling would; the
        // progress shown for item 0's download must not carry over.
        View reused = Host.reuse(threeD, 0, 1);
        assertEquals(View.GONE, reused.findViewById(R.id.progressRowReycler3D).getVisibility());
        assertEquals(View.VISIBLE, reused.findViewById(R.id.imgRowRecycler3D).getVisibility());

        // Tapping a place with children expands its row and starts nothing, since the next started
        // activity read below is the child's; the child list is then read from that same row.
        Host.tap(row(places, 0).findViewById(R.id.rootRecyclerPlace));
        RecyclerView children = row(places, 0).findViewById(R.id.recyclerChildPlace);
        Host.tap(row(children, 1).findViewById(R.id.rootRecyclerPlaceChild));
        // The second child row opens the place with id 12.
        assertEquals(12, shadowOf(main).getNextStartedActivity().getIntExtra("PlaceID", 0));
        // The expanded row, reused for a place with no children, shows neither list nor icon.
        View leaf = Host.reuse(places, 0, 1);
        assertEquals(View.GONE, leaf.findViewById(R.id.recyclerChildPlace).getVisibility());
        assertEquals(View.GONE, leaf.findViewById(R.id.imgCategoryRecyclerPlace).getVisibility());
    }

    @Test
    public void emptySectionsAreHidden() {
        // Place 4 has only videos, so both video rows show while both photo rows and the 3D list
        // are hidden.
        open(contentOf(4, "دربند"));
        assertEquals(View.VISIBLE, content.findViewById(R.id.rowVideo360ActContent).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.rowVideoGalleryActContent).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.rowPhoto360ActContent).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.rowPhotoGalleryActContent).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.recycler3DActContent).getVisibility());
    }

    /** Taps the only 3D item and returns the URL that its missing scene is queued under. */
    private String onlyThreeDItem(int placeId, String title) {
        // Opens the place with an empty title, requires exactly one 3D item with the given title,
        // and taps it. The scene file is not on the device, so the tap queues its download and the
        // queued entry's URL is returned. Callers clear App.infos between calls so that index 0 is
        // this tap's entry.
        open(contentOf(placeId, ""));
        RecyclerView threeD = list(R.id.recycler3DActContent);
        assertEquals(1, threeD.getAdapter().getItemCount());
        assertEquals(title, text(row(threeD, 0), R.id.lblRowRecycler3D));
        Host.tap(row(threeD, 0).findViewById(R.id.rowRecycler3D));
        return App.infos.get(0).Url;
    }

    @Test
    public void virtualAndAugmentedRealityItemsComeFromTheirOwnLists() {
        // Language 1 gives English titles and 2 gives Persian ones; the VR item of place 3 is
        // queued under its model file URL with type=android.
        Host.preference().addInt("Language", 1);
        assertEquals(RetrofitManager.BASE_URL + "/api/v1/models/file/kasfinvr001.txt?type=android", onlyThreeDItem(3, "Vr"));
        // Cleared so the next call's entry lands at index 0 again.
        App.infos.clear();
        Host.preference().addInt("Language", 2);
        onlyThreeDItem(3, "واقعیت مجازی");
        App.infos.clear();
        Host.preference().addInt("Language", 1);
        // The AR scene is one of those kept in esfesfnaghshejahan006.
        assertEquals(RetrofitManager.BASE_URL + "/api/v1/models/file/esfesfnaghshejahan006.txt?type=android", onlyThreeDItem(12, "Ar"));
        // The AR label on the screen follows the same language setting as the 3D row.
        assertEquals("Ar", text(content.getWindow().getDecorView(), R.id.lblArActConetent));
    }

    @Test
    public void contentActionsOpenTheirScreens() {
        // With no content, as after a failed request, the map and description do nothing.
        String api = RetrofitManager.BASE_URL;
        // Nothing is expected to listen on port 1, so the content request fails and the activity
        // shows a toast; the wait uses that toast as the sign the failure was handled.
        RetrofitManager.BASE_URL = "http://localhost:1";
        content = Robolectric.buildActivity(ActContent.class, contentOf(2, "")).setup().get();
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        Host.tap(content.findViewById(R.id.imgMapActContent));
        Host.tap(content.findViewById(R.id.imgDescriptionActContent));
        assertNull(next());
        // The base URL is restored before the rest of the test, because later requests read it.
        RetrofitManager.BASE_URL = api;

        open(contentOf(2, "برج آزادی"));
        // The description screen receives the place title and shows the description text from the
        // content response.
        Host.tap(content.findViewById(R.id.imgDescriptionActContent));
        Intent description = next();
        assertEquals("برج آزادی", description.getStringExtra("Title"));
        ActDescryption descryption = Robolectric.buildActivity(ActDescryption.class, description).setup().get();
        assertEquals("برجی در غرب تهران.", text(descryption.getWindow().getDecorView(), R.id.lblContentActDescription));

        Host.tap(content.findViewById(R.id.imgMapActContent));
        // The map opens a directions URL with the place's latitude and longitude as the
        // destination.
        assertEquals("http://maps.google.com/maps?daddr=35.6997,51.338", next().getDataString());

        // The see-all control of the 360 photos opens ActAllContent for that content type, which
        // lists the place's single 360 photo.
        Host.tap(content.findViewById(R.id.RippleRecyclePhoto360ActContent));
        Intent all = next();
        assertEquals(ContentType.DegreePhoto360, all.getIntExtra("ContentType", 0));
        ActAllContent allContent = Robolectric.buildActivity(ActAllContent.class, all).setup().get();
        assertEquals(1, ((RecyclerView) allContent.findViewById(R.id.RecyclerAllActContent)).getAdapter().getItemCount());

        Host.tap(content.findViewById(R.id.lblAllRecyclePhotoGalleryActContent));
        Intent gallery = next();
        String base = RetrofitManager.BASE_URL + "/media/";
        // The gallery gets all photo URLs joined by @ in one extra, with position 0 when opened
        // from the see-all label.
        assertEquals(base + "photo-a.jpg@" + base + "photo-b.jpg", gallery.getStringExtra("Url"));
        assertEquals(0, gallery.getIntExtra("Position", -1));

        // Tapping the second photo passes position 1, and the pager, the first child of the
        // gallery view, starts on that photo.
        Host.tap(row(list(R.id.RecyclerPhotoGalleryActContent), 1).findViewById(R.id.RLPlayRecyclerContent));
        gallery = next();
        assertEquals(1, gallery.getIntExtra("Position", -1));
        ActPhotoGallery photos = Robolectric.buildActivity(ActPhotoGallery.class, gallery).setup().get();
        ScrollGalleryView view = photos.findViewById(R.id.scroll_gallery_view);
        assertEquals(1, ((ViewPager) view.getChildAt(0)).getCurrentItem());

        // A gallery video opens ActPlayVideo with its URL, which the player hands to its
        // VideoView.
        Host.tap(row(list(R.id.RecyclerVideoGalleryActContent), 0).findViewById(R.id.RLPlayRecyclerContent));
        Intent video = next();
        assertEquals(base + "video.mp4", video.getStringExtra("Data"));
        ActPlayVideo player = Robolectric.buildActivity(ActPlayVideo.class, video).setup().get();
        assertEquals(base + "video.mp4", shadowOf((VideoView) player.findViewById(R.id.videoview)).getVideoURIString());

        // A 360 photo opens ActBitmap with the image URL as the intent data.
        Host.tap(row(list(R.id.RecyclerPhoto360ActContent), 0).findViewById(R.id.RLPlayRecyclerContent));
        Intent photo360 = next();
        assertEquals(ActBitmap.class.getName(), photo360.getComponent().getClassName());
        assertEquals(base + "photo360.jpg", photo360.getDataString());

        Host.tap(row(list(R.id.RecyclerVideo360ActContent), 0).findViewById(R.id.RLPlayRecyclerContent));
        Intent video360 = next();
        assertEquals(ActVideo.class.getName(), video360.getComponent().getClassName());
        assertEquals(base + "video360.mp4", video360.getDataString());
        // Opening a 360 video also stores the video and cover URLs in preferences under
        // ContentVideo and PhotoVideo.
        assertEquals(base + "video360.mp4", Host.preference().getString("ContentVideo", ""));
        assertEquals(base + "cover-video.jpg", Host.preference().getString("PhotoVideo", ""));
    }

    @Test
    public void downloadIsQueuedRenamedOnCompletionAndPlayedFromTheCopy() throws IOException {
        // Starts a second server whose place 2 has a second 360 video, a copy of the first
        // pointing at video.mp4, so two rows exist and row reuse can be checked.
        ApiServer server = Host.startWith(data -> {
            JsonArray videos = data.getAsJsonObject("contents").getAsJsonObject("2").getAsJsonArray("videos360");
            JsonObject second = videos.get(0).getAsJsonObject().deepCopy();
            second.addProperty("contentUrl", "/media/video.mp4");
            videos.add(second);
        });
        try {
            // The device logs in again against the new server before the screen opens.
            Host.login();
            downloadAndPlayInPlaceTwo();
        } finally {
            // Stopped in finally so a failed assertion does not leave this server running into
            // later tests.
            server.stop();
        }
    }

    private void downloadAndPlayInPlaceTwo() throws IOException {
        open(contentOf(2, "برج آزادی"));
        // The 360 photo row shows no download control, unlike the 360 video row tapped next.
        assertEquals(View.GONE, row(list(R.id.RecyclerPhoto360ActContent), 0).findViewById(R.id.RLDonwnloadRecyclerContent).getVisibility());
        View video = row(list(R.id.RecyclerVideo360ActContent), 0);
        Host.tap(video.findViewById(R.id.RLDonwnloadRecyclerContent));

        assertEquals(1, App.infos.size());
        DownloadInfo info = App.infos.get(0);
        // One tap queues one entry, and as the only entry it is started at once, which status 1
        // marks.
        assertEquals(1, info.Status);
        DownloadManager manager = (DownloadManager) content.getSystemService(Context.DOWNLOAD_SERVICE);
        File temp = new File(shadowOf(shadowOf(manager).getRequest(info.Id)).getDestination().getPath());
        // The DownloadManager request writes to the file name plus .temp inside the DegreeVideo360
        // folder, not to the final name.
        assertEquals(new File(AppUtill.CustomePath("DegreeVideo360"), "video360.mp4.temp"), temp);
        // While its file downloads, the row shows its loading view.
        assertEquals(View.VISIBLE, video.findViewById(R.id.LoadingRecyclerContent).getVisibility());
        // The row reused for the other video, which is not downloading, offers its download.
        View other = Host.reuse(list(R.id.RecyclerVideo360ActContent), 0, 1);
        assertEquals(View.GONE, other.findViewById(R.id.LoadingRecyclerContent).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.imgDonwloadRecyclerContent).getVisibility());
        // Binding the holder back to item 0 restores the row before the download finishes.
        Host.reuse(list(R.id.RecyclerVideo360ActContent), 0, 0);

        // Robolectric's DownloadManager fetches nothing, so the test writes bytes into the temp
        // file itself, then broadcasts completion with the entry's id as the system would.
        Files.write(temp.toPath(), "video".getBytes(StandardCharsets.UTF_8));
        content.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, info.Id));
        // Running the main looper lets the app's receiver handle the broadcast.
        Host.idle();

        // On completion the entry leaves the queue and the temp file is renamed to the real name.
        assertTrue(App.infos.isEmpty());
        assertFalse(temp.exists());
        assertTrue(AppUtill.ExistFile("video360.mp4", "DegreeVideo360"));
        // The row is laid out again for the finished file: no download control, and play opens the
        // local copy's path instead of the server URL.
        video = row(list(R.id.RecyclerVideo360ActContent), 0);
        assertEquals(View.GONE, video.findViewById(R.id.RLDonwnloadRecyclerContent).getVisibility());
        Host.tap(video.findViewById(R.id.RLPlayRecyclerContent));
        assertEquals(AppUtill.CustomePath("DegreeVideo360") + "/video360.mp4", next().getDataString());
    }

    private static DownloadInfo info(String name, boolean threeD) {
        // Builds a queue entry by hand: 3D entries go to the Scene folder and others to
        // VideoGallery.
        DownloadInfo info = new DownloadInfo();
        info.Url = "http://localhost/" + name;
        info.FileName = name;
        info.LocalPath = threeD ? "/IranVTour/Scene" : "/IranVTour/VideoGallery";
        info.Is3D = threeD;
        return info;
    }

    @Test
    public void queueStartsOneDownloadAtATimeAndSkipsScenesAlreadyThere() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Entries are queued in order. Only the first is handed to DownloadManager, getting a
        // nonzero id because Host.start used up id 0, while the rest wait with id 0.
        App.setInfo(info("a.mp4", false), context);
        App.setInfo(info("present", true), context);
        App.setInfo(info("b.mp4", false), context);
        // checkInfo finds an entry by URL even while it is still waiting.
        assertTrue(App.checkInfo("http://localhost/b.mp4"));
        assertTrue(App.infos.get(0).Id != 0);
        assertEquals(0, App.infos.get(1).Id);
        assertEquals(0, App.infos.get(2).Id);
        // The second entry's scene file now exists, so that entry must be skipped when the queue
        // moves on.
        new File(AppUtill.CustomePath("Scene"), "present").createNewFile();

        // Removing the first entry and calling startDownload drops the entry whose scene is
        // present and starts b.mp4. That leaves b.mp4 as the only entry, started and with an id.
        App.removeInfo(App.infos.get(0).Id);
        App.startDownload(context);
        assertEquals(1, App.infos.size());
        assertEquals("b.mp4", App.infos.get(0).FileName);
        assertEquals(1, App.infos.get(0).Status);
        assertTrue(App.infos.get(0).Id != 0);
    }

    /** Taps the first 3D item of the place, its scene file being there; returns what opens. */
    private Intent tapPresentScene(int placeId, String scene) throws IOException {
        // Creates the scene file first so the tap does not queue a download, then opens the place
        // and taps its first 3D item, returning what it started or null.
        new File(AppUtill.CustomePath("Scene"), scene).createNewFile();
        open(contentOf(placeId, ""));
        Host.tap(row(list(R.id.recycler3DActContent), 0).findViewById(R.id.rowRecycler3D));
        return next();
    }

    private String sceneRequestFor(int placeId, String scene) throws IOException {
        // A present scene opens UnityPlayerActivity, and the request the app wrote to
        // SceneLoader.txt in the app folder is read back here.
        assertEquals(UnityPlayerActivity.class.getName(), tapPresentScene(placeId, scene).getComponent().getClassName());
        return new String(Files.readAllBytes(new File(AppUtill.Path(), "SceneLoader.txt").toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void presentSceneIsWrittenForUnityWithCameraPermission() throws IOException {
        // Without camera permission the tap starts nothing and queues nothing, even though the
        // scene file is present.
        assertNull(tapPresentScene(2, "tehazadi001"));
        assertTrue(App.infos.isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The request is colon-separated: scene file, an, a third field and the language. The
        // third field is empty for place 2 and is esfesfmasjedsheykhlotolla001 for place 11, whose
        // item is kept in esfesfnaghshejahan006. With no language saved, the last field is
        // PERSIAN.
        assertEquals("tehazadi001:an::PERSIAN", sceneRequestFor(2, "tehazadi001"));
        assertEquals("esfesfnaghshejahan006:an:esfesfmasjedsheykhlotolla001:PERSIAN", sceneRequestFor(11, "esfesfnaghshejahan006"));
    }
}

/*
 * Robolectric tests that drive the main activity: its place list and language reload, update
 * prompts, city and category filters, search, floating menu, drawer links, back-key sequence, help
 * tour and the 360 player launchers. setUp starts Host, logs in and presets the help flag to true,
 * and open() builds the activity and blocks until four rows are laid out, so most tests start from
 * that state. next(), drawerItem and pickFromPhone pop started intents from the activity's shadow,
 * so every call consumes one and a later call sees only newer launches.
 */
package com.TelroDor.IranVTour.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.library.chooser.Gallery;
import com.TelroDor.IranVTour.model.ContentType;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

import stubserver.ApiServer;

import static com.TelroDor.IranVTour.Host.row;
import static com.TelroDor.IranVTour.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActMainTest {

    /**
     * The activity under test; open() or updateDialogFor must assign it before any helper that
     * reads from it runs.
     */
    private ActMain main;

    @Before
    public void setUp() {
        Host.start();
        Host.login();
        // firstLaunchRunsTheHelpTourAndSavesIt overrides this to false before open() and expects
        // the activity to write true back once the last tour step is dismissed.
        Host.preference().addBoolean("IsHelp", true);
    }

    private void open() {
        // setup() runs create, start, postCreate, resume and visible, but the list is not filled
        // by then, so open() goes on to wait for the four rows.
        main = Robolectric.buildActivity(ActMain.class).setup().get();
        awaitRows(4);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.recyclerMain);
    }

    private void awaitRows(int count) {
        // Counting adapter items is not enough: the row(...) lookups in the tests read laid-out
        // child views, so the wait also requires at least one child.
        Host.idleUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() == count && list().getChildCount() > 0);
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, which the link test uses to prove a rejected link launched nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsThePlacesByLanguageExpandsChildrenAndReloadsOnPull() throws Exception {
        open();
        // With no Language preference set, the first row shows the Persian name.
        assertEquals("میدان نقش جهان", text(row(list(), 0), R.id.lblRecyclerPlace));

        // Tapping a row's root expands it: its nested recycler becomes visible and lists that
        // place's children.
        Host.tap(row(list(), 0).findViewById(R.id.rootRecyclerPlace));
        RecyclerView children = row(list(), 0).findViewById(R.id.recyclerChildPlace);
        assertEquals(View.VISIBLE, children.getVisibility());
        assertEquals("کاخ عالی‌قاپو", text(row(children, 1), R.id.lblRecyclerPlaceChild));

        // Switch the stored language to 1 and call the refresh listener directly, read by field
        // name from the SwipeRefreshLayout, since no pull gesture is simulated; the first row then
        // reloads with its English name.
        Host.preference().addInt("Language", 1);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipRefreshActMain);
        ((SwipeRefreshLayout.OnRefreshListener) Host.get(refresh, "mListener")).onRefresh();
        Host.idleUntil(() -> text(row(list(), 0), R.id.lblRecyclerPlace).equals("Naqsh-e Jahan Square"));
    }

    /**
     * Starts a server whose version data the consumer edits, logs in again just as setUp logs in
     * after Host.start, opens the activity and returns the newest dialog, or null if none appeared
     * by the time the rows loaded; the server is stopped in finally even when the wait fails.
     */
    private Dialog updateDialogFor(Consumer<JsonObject> versions) throws Exception {
        ApiServer server = Host.startWith(versions);
        try {
            Host.login();
            main = Robolectric.buildActivity(ActMain.class).setup().get();
            awaitRows(4);
            return ShadowDialog.getLatestDialog();
        } finally {
            server.stop();
        }
    }

    /**
     * Builds one version entry from the two values the tests vary, the number and the required
     * flag, plus a fixed download path that the update button's intent is checked against.
     */
    private static JsonObject version(String version, boolean required) {
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        v.addProperty("downloadLink", "/media/IranVTour.apk");
        v.addProperty("isRequired", required);
        return v;
    }

    @Test
    public void newerRequiredVersionOpensTheBlockingUpdateDialog() throws Exception {
        // A major release with fewer parts is newer too.
        Dialog dialog = updateDialogFor(data -> data.add("latestVersion", version("3.0", true)));
        // The dialog may arrive after the rows, so wait for it and read it again instead of
        // trusting the value updateDialogFor returned.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.btnDialogUpdate));
        Host.tap(dialog.findViewById(R.id.btnDialogUpdate));
        // The update button launches an intent whose data ends with the entry's downloadLink, yet
        // the dialog stays showing: the required prompt is not dismissed by updating.
        assertTrue(next().getDataString().endsWith("/media/IranVTour.apk"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void newerOptionalVersionOpensTheDismissiblePrompt() throws Exception {
        updateDialogFor(data -> data.add("latestOptionalVersion", version("2.1.5", false)));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The optional prompt has no update button, only a cancel button, and cancel closes it.
        assertNull(dialog.findViewById(R.id.btnDialogUpdate));
        Host.tap(dialog.findViewById(R.id.btnCancelPermissionDialog));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionThatIsNotRequiredOpensNothing() throws Exception {
        // The same isRequired=false that opens a prompt under latestOptionalVersion opens nothing
        // under latestVersion, so the field name matters as much as the flag.
        assertNull(updateDialogFor(data -> data.add("latestVersion", version("2.2.0", false))));
    }

    @Test
    public void cityPickKeepsThatCitysPlaces() {
        open();
        // The city spinner opens a dialog of five entries: position 0 is the all-Iran entry and
        // position 4 is Kashan.
        Host.tap(main.findViewById(R.id.SpinnerChangeStateActMain));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView cities = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerState);
        assertEquals(5, cities.getAdapter().getItemCount());
        assertEquals("همه ایران", text(row(cities, 0), R.id.lblNameRecyclerState));
        assertEquals("کاشان", text(row(cities, 4), R.id.lblNameRecyclerState));

        // Picking Kashan sets the header label and narrows the list to its one place; picking
        // position 0 from the same dialog view brings back all four.
        Host.tap(row(cities, 4).findViewById(R.id.rootRecyclerState));
        assertEquals("کاشان", text(main.getWindow().getDecorView(), R.id.lblStateActMain));
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("باغ فین", text(row(list(), 0), R.id.lblRecyclerPlace));

        Host.tap(row(cities, 0).findViewById(R.id.rootRecyclerState));
        assertEquals(4, list().getAdapter().getItemCount());
    }

    /**
     * Opens the category dialog from the filter icon, waits until it shows and returns its
     * recycler; callers reach the dialog buttons through it or through ShadowDialog.
     */
    private RecyclerView openCategories() {
        Host.tap(main.findViewById(R.id.imgFilterActMain));
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerCategory);
    }

    private static void pick(RecyclerView categories, int position) {
        Host.tap(row(categories, position).findViewById(R.id.rootCategory));
    }

    @Test
    public void categoryPicksFilterThePlacesAndCancelReloadsAll() {
        open();
        RecyclerView categories = openCategories();
        assertEquals(4, categories.getAdapter().getItemCount());
        // Picks 1, 3 and 0 are kept; the fourth pick, 2, is refused with the limit toast and
        // App.categories stays at 3. Picking 0 again removes it, leaving categories 1 and 3, which
        // the OK button turns into a three-place list.
        pick(categories, 1);
        pick(categories, 3);
        pick(categories, 0);
        pick(categories, 2);
        assertEquals("امکان انتخاب 3 فیلتر همزمان وجود دارد", ShadowToast.getTextOfLatestToast());
        assertEquals(3, App.categories.size());
        pick(categories, 0);
        assertEquals(2, App.categories.size());
        // A row reused for an unpicked category looks unpicked.
        TextView unpicked = Host.reuse(categories, 1, 0).findViewById(R.id.lblCheckRecyclerCategory);
        // #70000000 is the text colour of an unpicked check label.
        assertEquals(Color.parseColor("#70000000"), unpicked.getCurrentTextColor());

        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.BtnOkBottomCategory));
        awaitRows(3);
        assertEquals("برج آزادی", text(row(list(), 0), R.id.lblRecyclerPlace));

        // Cancel in a freshly opened dialog drops the filter and reloads all four places.
        Host.tap(openCategories().getRootView().findViewById(R.id.BtnCancelBottomCategory));
        awaitRows(4);
    }

    @Test
    public void categoryOkWithNoPickWarnsAndStaysOpen() {
        // OK with nothing picked only shows a toast and leaves the dialog open.
        open();
        openCategories();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.tap(dialog.findViewById(R.id.BtnOkBottomCategory));
        assertEquals("لطفا دسته بندی مورد نظر را انتخاب نمایید", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /**
     * Appends one character at a time and idles after each, so every keystroke reaches the search
     * view's text listener as its own change; setText would deliver the whole query at once.
     */
    private static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
            Host.idle();
        }
    }

    @Test
    public void searchFillsTheListAndClosingRestoresIt() {
        open();
        Host.tap(main.findViewById(R.id.imgSearchActMain));
        FloatingSearchView search = main.findViewById(R.id.SearchViewActMain);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Focus the search bar before typing, then reach its inner EditText by the library's id
        // search_bar_text.
        search.setSearchFocused(true);
        Host.idle();
        EditText query = search.findViewById(R.id.search_bar_text);

        type(query, "fin");
        // "fin" matches one place; results can arrive after typing, so wait on the count.
        Host.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("باغ فین", text(row(list(), 0), R.id.lblRecyclerPlace));

        // "finx" matches nothing: the no-result toast appears but the list keeps the last result
        // instead of emptying.
        type(query, "x");
        Host.idleUntil(() -> "نتیجه ای یافت نشد".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list().getAdapter().getItemCount());

        // Tapping the search icon again hides the view and restores the full four-place list.
        Host.tap(main.findViewById(R.id.imgSearchActMain));
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void subMenuSavesTheContentTypeAndLanguageToggles() {
        open();
        // The FAB opens the sub-menu, where the EN photo row is hidden while the language is
        // unset; choosing the 360-photo row stores ContentType.DegreePhoto360.
        Host.tap(main.findViewById(R.id.FabActMain));
        assertEquals(View.VISIBLE, main.findViewById(R.id.SubFabMenu).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rowPhoto360SubFabMenuEN).getVisibility());
        Host.tap(main.findViewById(R.id.rowPhoto360SubFabMenu));
        assertEquals(ContentType.DegreePhoto360, Host.preference().getInt("ContentType", 0));

        // The language toggle goes from unset, read as 0, to 1 and relabels the drawer in English;
        // the next tap sets 2 and shows En, so it alternates between 1 and 2.
        drawerItem(R.id.imgChangeLanguageActMain);
        assertEquals(1, Host.preference().getInt("Language", 0));
        assertEquals("فا", text(main.getWindow().getDecorView(), R.id.lblChangeLanguageActMain));
        assertEquals("Message box", text(main.getWindow().getDecorView(), R.id.lblInboxActMain));
        drawerItem(R.id.imgChangeLanguageActMain);
        assertEquals(2, Host.preference().getInt("Language", 0));
        assertEquals("En", text(main.getWindow().getDecorView(), R.id.lblChangeLanguageActMain));
    }

    /**
     * Opens the end drawer without animation so its items can be tapped right away, taps the given
     * item and returns the intent it started, or null; the language-toggle calls ignore the
     * result.
     */
    private Intent drawerItem(int id) {
        ((DrawerLayout) main.findViewById(R.id.drawerlayout)).openDrawer(Gravity.END, false);
        Host.idle();
        Host.tap(main.findViewById(id));
        return next();
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        open();
        // Share wraps its intent in a chooser, and the rating item opens a details URI for this
        // package.
        assertEquals(Intent.ACTION_CHOOSER, drawerItem(R.id.llShareActMain).getAction());
        assertEquals(ActAbout.class.getName(), drawerItem(R.id.llAboutActMain).getComponent().getClassName());
        assertEquals(ActInbox.class.getName(), drawerItem(R.id.llInboxActMain).getComponent().getClassName());
        assertEquals(ActSetting.class.getName(), drawerItem(R.id.llSettingActMain).getComponent().getClassName());
        assertEquals(ActPlayList.class.getName(), drawerItem(R.id.llPlayListActMain).getComponent().getClassName());
        assertEquals("bazaar://details?id=com.TelroDor.IranVTour", drawerItem(R.id.llStarActMain).getDataString());
    }

    /**
     * Calls onKeyDown directly with a back key, then advances the main looper 500 ms so posted
     * work runs and the clock moves; two calls therefore land 500 ms apart, inside the 2 s exit
     * window.
     */
    private void back() {
        long now = SystemClock.uptimeMillis();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    @Test
    public void backClosesMenusThenAsksForARatingThenExitsOnASecondPress() {
        open();
        // Uptime on a device is far past the 2 s exit window when the app starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        // Back closes what is open in order: first the FAB sub-menu, then the drawer.
        Host.tap(main.findViewById(R.id.FabActMain));
        back();
        assertEquals(View.GONE, main.findViewById(R.id.SubFabMenu).getVisibility());

        DrawerLayout drawer = main.findViewById(R.id.drawerlayout);
        drawer.openDrawer(Gravity.END, false);
        back();
        // The drawer slides as it is drawn: frames until it settles.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Draws at most 30 frames 20 ms apart, about 600 ms in all, and stops early once the
        // drawer reports closed.
        for (int i = 0; i < 30 && drawer.isDrawerOpen(Gravity.END); i++) {
            main.getWindow().getDecorView().draw(frame);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertFalse(drawer.isDrawerOpen(Gravity.END));

        // With nothing open, back shows the rating dialog; Star then holds a value from 1 to 7 and
        // the activity stays open.
        back();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnOkPermissionDialog));
        int star = Host.preference().getInt("Star", 0);
        assertTrue(star >= 1 && star <= 7);
        assertFalse(main.isFinishing());

        // The next back only shows the exit toast; a second one 500 ms later finishes the
        // activity, and Star has dropped by exactly one since the rating dialog.
        back();
        assertEquals(main.getString(R.string.ExitFA), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back();
        assertTrue(main.isFinishing());
        assertEquals(star - 1, Host.preference().getInt("Star", 0));
    }

    private void dismissStep() {
        // TapTargetView: a touch in the target circle, then the click that reads it.
        Host.idleUntil(() -> tour() != null && Boolean.TRUE.equals(Host.get(tour(), "isInteractable")));
        View tour = tour();
        android.graphics.Rect target = Host.get(tour, "targetBounds");
        tour.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, target.centerX(), target.centerY(), 0));
        tour.performClick();
        Host.idle();
    }

    /**
     * Scans the decor view's children from last to first, so the most recently added TapTargetView
     * is found; null when no tour is showing.
     */
    private View tour() {
        android.view.ViewGroup decor = (android.view.ViewGroup) main.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--)
            if (decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView)
                return decor.getChildAt(i);
        return null;
    }

    @Test
    public void firstLaunchRunsTheHelpTourAndSavesIt() {
        Host.preference().addBoolean("IsHelp", false);
        open();
        // The flag stays false after two steps and turns true only after the third.
        dismissStep();
        dismissStep();
        assertFalse(Host.preference().getBoolean("IsHelp", false));
        dismissStep();
        assertTrue(Host.preference().getBoolean("IsHelp", false));
    }

    /**
     * Fills the URL field of the latest dialog and presses its submit button.
     */
    private void submitLink(String link) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtLinkDialogUrl)).setText(link);
        Host.tap(dialog.findViewById(R.id.btnSubmitDialogUrl));
    }

    @Test
    public void linkDialogOpensThePlayerForTheLinksKind() {
        open();
        // Tap the 360 parent, then its link card, which opens the URL dialog that submitLink
        // fills.
        Host.tap(main.findViewById(R.id.Player360Parent));
        Host.tap(main.findViewById(R.id.Player360Link));
        // An empty link and a .png link each only toast, and no activity starts.
        submitLink("");
        assertEquals("آدرس مورد نظر را وارد نمایید", ShadowToast.getTextOfLatestToast());
        submitLink("http://example.org/a.png");
        assertEquals("آدرس ناشناخته", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // A .jpg link opens ActBitmap with the link as its data Uri; the dialog is opened again
        // for the .mp4 case, which opens ActVideo.
        submitLink("http://example.org/a.jpg");
        Intent photo = next();
        assertEquals(ActBitmap.class.getName(), photo.getComponent().getClassName());
        assertEquals(Uri.parse("http://example.org/a.jpg"), photo.getData());

        Host.tap(main.findViewById(R.id.Player360Link));
        submitLink("http://example.org/a.mp4");
        assertEquals(ActVideo.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Taps a phone card and, if the gallery starts, checks its mode extra, delivers RESULT_OK with
     * a one-path "result" list through the activity's result callback and returns what that
     * launched. Null means no gallery opened, as happens before the read permission is granted.
     */
    private Intent pickFromPhone(int card, int mode, String path) {
        Host.tap(main.findViewById(card));
        Intent gallery = next();
        if (gallery == null)
            return null;
        assertEquals(Gallery.class.getName(), gallery.getComponent().getClassName());
        assertEquals(mode, gallery.getIntExtra("mode", 0));
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(path))));
        return next();
    }

    @Test
    public void phonePicksOpenThePlayersOnlyWithReadPermission() {
        open();
        Host.tap(main.findViewById(R.id.Player360Parent));
        // Without READ_EXTERNAL_STORAGE the photo card starts nothing.
        assertNull(pickFromPhone(R.id.Player360Photo, 2, "/sdcard/a.jpg"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent photo = pickFromPhone(R.id.Player360Photo, 2, "/sdcard/a.jpg");
        assertEquals(ActBitmap.class.getName(), photo.getComponent().getClassName());
        assertEquals("file:///sdcard/a.jpg", photo.getDataString());

        Intent video = pickFromPhone(R.id.Player360Video, 3, "/sdcard/b.mp4");
        assertEquals(ActVideo.class.getName(), video.getComponent().getClassName());
        assertEquals("/sdcard/b.mp4", video.getDataString());
    }
}

/*
 * Robolectric tests that build the inbox, settings and about activities and check what they show
 * and start. The inbox test fills the Room notifications table first. It then adds rows two more
 * ways, counting adapter rows after each: by starting SeFirebase with push extras, and by posting
 * EvNotify from a worker thread. The settings test ties a swatch tap to the saved "Theme"
 * preference and to toolbar colours in two activities. The about test switches the "Language"
 * preference and reads back the description and each contact's started intent.
 */
package com.TelroDor.IranVTour.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.event.EvNotify;
import com.TelroDor.IranVTour.model.Notify;
import com.TelroDor.IranVTour.room.RoomDb;
import com.TelroDor.IranVTour.service.SeFirebase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.TelroDor.IranVTour.Host.row;
import static com.TelroDor.IranVTour.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The inbox, settings and about screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * The adapter may still be null right after setup(), so this idles until one is attached;
     * reading rows sooner would fail.
     */
    private static RecyclerView inboxList(ActInbox inbox) {
        RecyclerView list = inbox.findViewById(R.id.recyclerInbox);
        Host.idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void inboxListsStoredMessagesAndOneThatArrivesWhileOpen() throws InterruptedException {
        Notify stored = new Notify();
        stored.Title = "Welcome";
        stored.Content = "New places in Isfahan";
        stored.Type = 3;
        RoomDb.getRoomDb(RuntimeEnvironment.getApplication()).NotificationDoa().Insert(stored);

        ActInbox inbox = Robolectric.buildActivity(ActInbox.class).setup().get();
        RecyclerView list = inboxList(inbox);
        assertEquals("Welcome", text(row(list, 0), R.id.lblTitleRecyclerInbox));
        assertEquals("New places in Isfahan", text(row(list, 0), R.id.lblContentRecyclerInbox));

        // After the service runs and the looper idles, the list holds 2 rows: the stored one plus
        // this one.
        Intent message = new Intent().putExtra("Type", "3").putExtra("Title", "Azadi").putExtra("Message", "http://example.org");
        Robolectric.buildService(SeFirebase.class, message).create().startCommand(0, 1);
        Host.idle();
        assertEquals(2, list.getAdapter().getItemCount());

        // A push posted on another thread changes the list on the main thread only.
        RoomDb.getRoomDb(RuntimeEnvironment.getApplication()).NotificationDoa().Insert(stored);
        // join() ensures the post has finished before the count is read, so the 2 at the next
        // check shows the update waits for the main looper. Idling then gives 3: two earlier rows
        // plus the one just inserted.
        Thread push = new Thread(() -> EventBus.getDefault().post(new EvNotify(true)));
        push.start();
        push.join();
        assertEquals(2, list.getAdapter().getItemCount());
        Host.idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void emptyInboxWarns() {
        // Language 1 selects English text here and on the about screen. With no rows stored, the
        // inbox shows a toast.
        Host.preference().addInt("Language", 1);
        inboxList(Robolectric.buildActivity(ActInbox.class).setup().get());
        assertEquals("You have no new messages.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Assumes the background is a GradientDrawable; any other drawable throws ClassCastException.
     */
    private static int toolbarColor(android.app.Activity activity, int id) {
        return ((GradientDrawable) activity.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void swatchTapSavesTheThemeThatOtherScreensUse() {
        ActSetting setting = Robolectric.buildActivity(ActSetting.class).setup().get();
        RecyclerView swatches = setting.findViewById(R.id.recyclerSetting);
        assertEquals(6, swatches.getAdapter().getItemCount());
        // Before any tap the toolbar uses #00a99d.
        assertEquals(Color.parseColor("#00a99d"), toolbarColor(setting, R.id.ColorToolbarSetting));

        // Tapping the third of the six swatches saves its colour and recolours the open screen's
        // toolbar without recreating the activity.
        Host.tap(row(swatches, 2).findViewById(R.id.cardRowRecyclerSetting));
        assertEquals("#388E3C", Host.preference().getString("Theme", ""));
        assertEquals(Color.parseColor("#388E3C"), toolbarColor(setting, R.id.ColorToolbarSetting));

        // A screen built after the tap reads the saved theme, so its toolbar matches.
        ActPlayList other = Robolectric.buildActivity(ActPlayList.class).setup().get();
        assertEquals(Color.parseColor("#388E3C"), toolbarColor(other, R.id.ColorToolbarPlayList));
    }

    @Test
    public void aboutShowsTheDescriptionByLanguageAndOpensEachContact() {
        ActAbout about = Robolectric.buildActivity(ActAbout.class).setup().get();
        assertEquals(about.getString(R.string.DescrptionFA), text(about.getWindow().getDecorView(), R.id.lblActAbout));
        // With the default language the Persian description shows and the WhatsApp row is hidden.
        assertEquals(View.GONE, about.findViewById(R.id.llWhatsAppActAbout).getVisibility());

        Host.preference().addInt("Language", 1);
        about = Robolectric.buildActivity(ActAbout.class).setup().get();
        assertEquals(about.getString(R.string.DescrptionEN), text(about.getWindow().getDecorView(), R.id.lblActAbout));
        // Each tap starts one activity, and getNextStartedActivity removes it from the queue, so
        // every read pairs with the tap just before it.
        Host.tap(about.findViewById(R.id.llCallActAbout));
        assertEquals(Intent.ACTION_DIAL, shadowOf(about).getNextStartedActivity().getAction());
        Host.tap(about.findViewById(R.id.llTelegramChannelActAbout));
        assertEquals("https://telegram.me/example_channel", shadowOf(about).getNextStartedActivity().getDataString());
        Host.tap(about.findViewById(R.id.llWhatsAppActAbout));
        assertEquals("https://api.whatsapp.com/send?phone=+10000000000", shadowOf(about).getNextStartedActivity().getDataString());
        Host.tap(about.findViewById(R.id.llWebActAbout));
        assertEquals("http://tour.example", shadowOf(about).getNextStartedActivity().getDataString());
        Host.tap(about.findViewById(R.id.llEmailActAbout));
        Intent email = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:info@tour.example", email.getDataString());
    }
}

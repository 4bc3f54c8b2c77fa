/*
 * Robolectric tests for push handling in SeFirebase and token refresh in SeRegisterId. deliver()
 * moves the main looper clock on and starts SeFirebase with Type, Title and Message extras.
 * contentIntentOf() finds the posted notification by title and returns the intent its
 * PendingIntent would send. The tests check the action each type gets, the rows kept in the Room
 * notifications table, what type -1 clears, and the topic and device report sent on token refresh.
 */
package com.TelroDor.IranVTour.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.activity.ActSplash;
import com.TelroDor.IranVTour.model.Notify;
import com.TelroDor.IranVTour.room.RoomDb;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Context context;

    @Before
    public void setUp() {
        Host.start();
        context = RuntimeEnvironment.getApplication();
    }

    private static void deliver(String type, String title, String message) {
        // Each message arrives at another millisecond, which PugPush takes for its notification id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        Intent intent = new Intent().putExtra("Type", type).putExtra("Title", title).putExtra("Message", message);
        // Flags 0 and start id 1 stand for one ordinary start; each call builds and creates a new
        // service instance.
        Robolectric.buildService(SeFirebase.class, intent).create().startCommand(0, 1);
    }

    private Intent contentIntentOf(String title) {
        // If two notifications share a title, the first one the shadow manager lists is used.
        for (Notification shown : shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            if (title.equals(shown.extras.getString(Notification.EXTRA_TITLE)))
                return shadowOf(shown.contentIntent).getSavedIntent();
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void messagesAreStoredAndShownWithTheirAction() {
        // Resolves against the manifest, so this fails if SeFirebase is not declared for the
        // messaging action; get(0) throws when nothing matches.
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(SeFirebase.class.getName(), services.get(0).serviceInfo.name);

        deliver("3", "News", "http://example.org/news");
        Intent link = contentIntentOf("News");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://example.org/news", link.getDataString());

        // Types 4 and 1 both open ActSplash, whatever the Message holds.
        deliver("4", "Open", "iranvtour://start");
        assertEquals(ActSplash.class.getName(), contentIntentOf("Open").getComponent().getClassName());
        deliver("1", "Note", "Hello");
        assertEquals(ActSplash.class.getName(), contentIntentOf("Note").getComponent().getClassName());

        // Rows come back in delivery order. The string Type "3" is kept as the int 3, with Message
        // as Content.
        List<Notify> stored = RoomDb.getRoomDb(context).NotificationDoa().All();
        assertEquals(3, stored.size());
        assertEquals("News", stored.get(0).Title);
        assertEquals(3, stored.get(0).Type);
        assertEquals("http://example.org/news", stored.get(0).Content);
    }

    @Test
    public void typeMinusOneClearsTheRegistration() {
        Host.preference().addString("Operator", "MCI");
        Host.preference().addBoolean("IsRegister", true);
        Host.preference().addInt("User", 7);
        // Null title and message are accepted for this type.
        deliver("-1", null, null);

        // These keys end as empty strings rather than removed, since a missing key would give the
        // null default.
        assertEquals("", Host.preference().getString("Operator", null));
        assertEquals("", Host.preference().getString("MtnToken", null));
        assertEquals("", Host.preference().getString("AffiCode", null));
        assertFalse(Host.preference().getBoolean("IsRegister", true));
        // User is reset to -1, and the notification table ends empty.
        assertEquals(-1, Host.preference().getInt("User", 0));
        assertTrue(RoomDb.getRoomDb(context).NotificationDoa().All().isEmpty());
    }

    @Test
    public void tokenRefreshSubscribesTheTopicAndSendsTheDevice() {
        // Starting the service runs onTokenRefresh once, through onStartCommand.
        Robolectric.buildService(SeRegisterId.class).create().startCommand(0, 1);

        Set<String> topics = Host.get(FirebaseMessaging.getInstance(), "topics");
        assertTrue(topics.contains("VirtualIran"));
        List<RemoteMessage> sent = Host.get(FirebaseMessaging.getInstance(), "sent");
        // The device report is the last upstream message, so earlier sends do not matter.
        RemoteMessage device = sent.get(sent.size() - 1);
        assertEquals(context.getPackageName(), device.getData().get("PackageName"));
        assertEquals("2.1.1", device.getData().get("Version"));
        assertEquals("1", device.getData().get("State"));
    }
}

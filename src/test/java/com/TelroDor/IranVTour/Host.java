package com.TelroDor.IranVTour;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.interfase.IDevice;
import com.TelroDor.IranVTour.model.DeviceRequest;
import com.TelroDor.IranVTour.model.DeviceResponse;
import com.TelroDor.IranVTour.room.RoomDb;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' host: the stub API server with RetrofitManager pointed at it, a device without a SIM
 * card whose storage is the one an app for API 28 sees, the app's static state as a fresh process has it, and a wait that runs the main looper
 * while the app's requests finish on their own threads.
 */
public final class Host {

    private static final Path DATA = Paths.get("stubs/stubserver");
    private static ApiServer server;

    private Host() {
    }

    public static synchronized void start() {
        if (server == null)
            server = startServer(DATA);
        RetrofitManager.BASE_URL = "http://localhost:" + server.port();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        // An app that targets API 28 keeps the legacy view of external storage.
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        // A device numbers downloads from 1, and the app takes 0 for "not enqueued"; Robolectric
        // numbers them from 0, so its first number is used up here.
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.remove(downloads.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/"))));
        RoomDb.DestroyInstance();
        App.infos.clear();
        App.categories.clear();
        App.IsInBox = false;
        App.IsContent = false;
        App.IsAllContent = false;
        set(EventBus.class, "defaultInstance", null);
    }

    /** A second server whose data is the stub's with the given change; the app points at it. */
    public static ApiServer startWith(Consumer<JsonObject> change) throws IOException {
        Path folder = Files.createTempDirectory("api");
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(DATA.resolve("api-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        Files.write(folder.resolve("api-data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        ApiServer custom = startServer(folder);
        RetrofitManager.BASE_URL = "http://localhost:" + custom.port();
        return custom;
    }

    private static ApiServer startServer(Path folder) {
        try {
            return new ApiServer(0, folder).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs this device in as ActSplash does and stores its tokens. */
    public static void login() {
        DeviceRequest request = new DeviceRequest();
        request.DeviceId = "test-device";
        DeviceResponse response = new RetrofitManager(RuntimeEnvironment.getApplication()).getRetrofitUnCached(null)
                .create(IDevice.class).LoginDevice(request).blockingFirst();
        EasyPreference preference = preference();
        preference.addString("AccessToken", response.accessToken);
        preference.addString("RefreshToken", response.refreshToken);
        preference.addBoolean("IsLanguage", true);
    }

    public static EasyPreference preference() {
        return EasyPreference.with(RuntimeEnvironment.getApplication());
    }

    /** An unsigned token with this subject that expires at the given second. */
    public static String token(String subject, long expiresAtSeconds) {
        String payload = "{\"sub\":\"" + subject + "\",\"exp\":" + expiresAtSeconds + "}";
        return base64("{\"alg\":\"none\"}") + "." + base64(payload) + ".";
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /** A tap as a user makes it: the click, then what the main thread has queued. */
    public static void tap(View view) {
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        idle();
    }

    /** The row at this position, after laying the list out in full as a tall screen would. */
    public static View row(RecyclerView list, int position) {
        boolean vertical = !(list.getLayoutManager() instanceof LinearLayoutManager)
                || ((LinearLayoutManager) list.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
        list.measure(View.MeasureSpec.makeMeasureSpec(vertical ? 1080 : 20000, vertical ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(vertical ? 20000 : 600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds the row shown at from to the item at to, as a scrolled list reuses a row. */
    @SuppressWarnings("unchecked")
    public static View reuse(RecyclerView list, int from, int to) {
        RecyclerView.ViewHolder holder = list.getChildViewHolder(row(list, from));
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, to);
        return holder.itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock too, until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A private field of a stand-in or of the app, read as the test needs it. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) {
        try {
            Field field = field(owner.getClass(), name);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Class<?> owner, String name, Object value) {
        try {
            field(owner, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass())
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        throw new NoSuchFieldException(name);
    }
}

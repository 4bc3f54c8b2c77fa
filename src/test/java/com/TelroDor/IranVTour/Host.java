package com.TelroDor.IranVTour;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.interfase.IDevice;
import com.TelroDor.IranVTour.model.DeviceRequest;
import com.TelroDor.IranVTour.model.DeviceResponse;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' host: one stub API server for the whole run, with RetrofitManager pointed at it,
 * and a wait that runs the main looper while the app's requests finish on their own threads.
 */
public final class Host {

    private static ApiServer server;

    private Host() {
    }

    /** Starts the API once and makes the device one without a SIM card, as the app expects. */
    public static synchronized void start() {
        if (server == null) {
            try {
                server = new ApiServer(0, Paths.get("stubs/stubserver")).start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        RetrofitManager.BASE_URL = "http://localhost:" + server.port();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
    }

    /** Logs this device in as ActSplash does and stores its tokens. */
    public static void login() {
        DeviceRequest request = new DeviceRequest();
        request.DeviceId = "test-device";
        DeviceResponse response = new RetrofitManager(RuntimeEnvironment.getApplication()).getRetrofitUnCached(null)
                .create(IDevice.class).LoginDevice(request).blockingFirst();
        EasyPreference preference = EasyPreference.with(RuntimeEnvironment.getApplication());
        preference.addString("AccessToken", response.accessToken);
        preference.addString("RefreshToken", response.refreshToken);
        preference.addBoolean("IsLanguage", true);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

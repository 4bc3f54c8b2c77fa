/*
 * Tests the splash screen's start paths: a language tap that logs the device in, a stored token
 * that is checked or refreshed on launch, and the failures that show a network screen or a toast.
 * Activity starts arrive only after idling, so awaitNext polls until one is queued and then takes
 * it.
 */
package com.TelroDor.IranVTour.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.Utill.jwt.JWT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActSplashTest {

    private ActSplash splash;

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * peek leaves the intent queued while polling; get removes it once found.
     */
    private Intent awaitNext() {
        Host.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The network screen counts as shown only when its container is visible and the normal
     * container is gone.
     */
    private boolean networkScreenShown() {
        return splash.findViewById(R.id.ContainNetworkActSplash).getVisibility() == View.VISIBLE
                && splash.findViewById(R.id.ContainActSplash).getVisibility() == View.GONE;
    }

    @Test
    public void englishTapLogsTheDeviceInAndOpensMain() {
        splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        // English sets Language to 1 and IsLanguage, and the login stores an access token whose
        // subject is a positive numeric ID plus a non-empty refresh token.
        Host.tap(splash.findViewById(R.id.btnENActSplash));

        assertEquals(ActMain.class.getName(), awaitNext().getComponent().getClassName());
        assertEquals(1, Host.preference().getInt("Language", 0));
        assertTrue(Host.preference().getBoolean("IsLanguage", false));
        assertTrue(Integer.parseInt(new JWT(Host.preference().getString("AccessToken", "")).getSubject()) > 0);
        assertFalse(Host.preference().getString("RefreshToken", "").isEmpty());
    }

    @Test
    public void offlineTapShowsTheNetworkScreenAndItsButtonRetries() {
        // Saves the current network info, then clears it so the device looks offline; the saved
        // value is put back before the retry.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        Host.tap(splash.findViewById(R.id.btnFAActSplash));

        assertTrue(networkScreenShown());
        assertEquals("تلاش مجدد", ((Button) splash.findViewById(R.id.BtnNetworkActSplash)).getText().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Retry with the network back logs in and opens main with Language 2, the choice from the
        // first tap.
        Host.tap(splash.findViewById(R.id.BtnNetworkActSplash));
        assertEquals(ActMain.class.getName(), awaitNext().getComponent().getClassName());
        assertEquals(2, Host.preference().getInt("Language", 0));
    }

    @Test
    public void serverErrorShowsAToastAndStays() {
        // Nothing is expected to answer on port 1, so the login fails: the error toast shows,
        // nothing starts and IsLanguage stays unset.
        RetrofitManager.BASE_URL = "http://localhost:1";
        splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        Host.tap(splash.findViewById(R.id.btnFAActSplash));

        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(splash.getString(R.string.ErrorNetworkFA), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(Host.preference().getBoolean("IsLanguage", false));
    }

    @Test
    public void validTokenOpensMainAfterThreeSeconds() {
        Host.login();
        splash = Robolectric.buildActivity(ActSplash.class).setup().get();

        // With a valid token the language buttons stay hidden and main opens on a 3 s timer:
        // nothing at 2900 ms, the start at 3000 ms.
        assertEquals(View.GONE, splash.findViewById(R.id.btnLL).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ActMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expiredTokenIsRefreshedBeforeMainOpens() {
        Host.login();
        String subject = new JWT(Host.preference().getString("AccessToken", "")).getSubject();
        // Re-signs the logged-in subject with an expiry 60 s in the past, so launch must refresh
        // it; the new token differs, keeps the subject and expires in the future.
        String expired = Host.token(subject, System.currentTimeMillis() / 1000 - 60);
        Host.preference().addString("AccessToken", expired);
        splash = Robolectric.buildActivity(ActSplash.class).setup().get();

        assertEquals(ActMain.class.getName(), awaitNext().getComponent().getClassName());
        String fresh = Host.preference().getString("AccessToken", "");
        assertNotEquals(expired, fresh);
        assertEquals(subject, new JWT(fresh).getSubject());
        assertTrue(new JWT(fresh).getExpiresAt().getTime() > System.currentTimeMillis());
    }

    @Test
    public void refreshErrorShowsTheNetworkScreenWhoseRetryKeepsTheLanguage() {
        Host.login();
        // An expired token plus a refresh token the server did not issue makes the refresh fail,
        // which shows the network screen instead of starting main.
        Host.preference().addString("AccessToken", Host.token("1", System.currentTimeMillis() / 1000 - 60));
        Host.preference().addString("RefreshToken", "not-issued");
        Host.preference().addInt("Language", 2);
        splash = Robolectric.buildActivity(ActSplash.class).setup().get();

        Host.idleUntil(this::networkScreenShown);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The retry logs in again and keeps the saved Persian.
        Host.tap(splash.findViewById(R.id.BtnNetworkActSplash));
        assertEquals(ActMain.class.getName(), awaitNext().getComponent().getClassName());
        assertEquals(2, Host.preference().getInt("Language", 0));
    }
}

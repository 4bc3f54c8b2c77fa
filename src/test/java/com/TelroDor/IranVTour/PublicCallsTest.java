/*
 * Exercises helpers that screens call directly, each after Host.start has reset the app's static
 * state and pointed it at the API server. RefreshJwt is driven with an expired token and must
 * store a fresh one. Downloader fetches a served file into the cache folder and reports progress.
 * JWT, AppUtill and MediaUtill are checked with fixed inputs.
 */
package com.TelroDor.IranVTour;

import android.content.Context;

import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.Utill.jwt.DecodeException;
import com.TelroDor.IranVTour.Utill.jwt.JWT;
import com.TelroDor.IranVTour.Utill.jwt.RefreshJwt;
import com.TelroDor.IranVTour.library.MediaUtill;
import com.TelroDor.IranVTour.library.downloader.Downloader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The app's public calls: RefreshJwt, Downloader, JWT, AppUtill and MediaUtill. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    private Context context;

    @Before
    public void setUp() {
        Host.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void refreshStoresAFreshAccessToken() {
        Host.login();
        String subject = new JWT(Host.preference().getString("AccessToken", "")).getSubject();
        // An expiry at second 1 after the epoch is long past, so Refresh has to get a new token
        // from the server; keeping the real subject lets the check below tie the new token to the
        // same device.
        String expired = Host.token(subject, 1);
        Host.preference().addString("AccessToken", expired);

        assertTrue(RefreshJwt.Refresh(context));
        JWT fresh = new JWT(Host.preference().getString("AccessToken", ""));
        assertEquals(subject, fresh.getSubject());
        assertTrue(fresh.getExpiresAt().getTime() > System.currentTimeMillis());
    }

    @Test
    public void downloaderWritesTheFileAndReportsProgress() throws IOException {
        File target = new File(context.getCacheDir(), "video.mp4");
        List<long[]> updates = new ArrayList<>();
        Downloader downloader = new Downloader();
        // Each progress call is packed into one long array of read count, total length and done
        // flag, so the order of updates can be checked afterwards; blockingFirst waits for the
        // first result.
        boolean written = downloader.Start(RetrofitManager.BASE_URL + "/media/video.mp4", target,
                (read, length, done) -> updates.add(new long[]{read, length, done ? 1 : 0})).blockingFirst();

        byte[] served = Files.readAllBytes(Paths.get("stubs/stubserver/media/video.mp4"));
        assertTrue(written);
        assertArrayEquals(served, Files.readAllBytes(target.toPath()));
        long[] last = updates.get(updates.size() - 1);
        // The last update must report the whole file read out of its whole length with done set,
        // while the first update must not yet be done.
        assertArrayEquals(new long[]{served.length, served.length, 1}, last);
        assertEquals(0, updates.get(0)[2]);

        // A second download on the same Downloader reports to its own listener alone.
        int earlier = updates.size();
        List<long[]> second = new ArrayList<>();
        downloader.Start(RetrofitManager.BASE_URL + "/media/video.mp4", new File(context.getCacheDir(), "again.mp4"),
                (read, length, done) -> second.add(new long[]{read, length, done ? 1 : 0})).blockingFirst();
        assertEquals(earlier, updates.size());
        assertArrayEquals(new long[]{served.length, served.length, 1}, second.get(second.size() - 1));
    }

    @Test
    public void jwtDecodesSubjectAndExpiryAndRejectsMalformedTokens() {
        JWT jwt = new JWT(Host.token("42", 1_500_000_000L));
        assertEquals("42", jwt.getSubject());
        // The exp claim is in seconds and getExpiresAt gives milliseconds, so 1,500,000,000 s
        // becomes 1,500,000,000,000 ms.
        assertEquals(1_500_000_000_000L, jwt.getExpiresAt().getTime());

        // The first token has too few dot-separated parts; the others have three parts with a
        // middle part that is not a usable payload, and each must end in DecodeException.
        assertThrows(DecodeException.class, () -> new JWT("only.two"));
        assertThrows(DecodeException.class, () -> new JWT("a.%%%.c"));
        assertThrows(DecodeException.class, () -> new JWT("a.bm90IGpzb24.c"));
        assertThrows(DecodeException.class, () -> new JWT("a.WzFd.c"));
    }

    @Test
    public void appUtillHelpers() {
        assertEquals("کیک", AppUtill.ReplacePersian("كيك"));

        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("samsung 1st gen");
        // When the model begins with the manufacturer, the model alone is used with each word
        // capitalised, so 1st becomes 1St; otherwise the capitalised manufacturer goes in front,
        // as for SM-A51.
        assertEquals("Samsung 1St Gen", AppUtill.GetDeviceName());
        ShadowBuild.setModel("SM-A51");
        assertEquals("Samsung SM-A51", AppUtill.GetDeviceName());

        assertEquals("2.1.1", AppUtill.GetVersion(context));
        assertFalse(AppUtill.ExistFile("missing.mp4", "VideoGallery"));
        assertTrue(new File(AppUtill.Path()).isDirectory());

        // Five hundred draws from 1 to 7 must stay in range and reach both ends, which shows both
        // bounds are inclusive.
        boolean low = false, high = false;
        for (int i = 0; i < 500; i++) {
            int n = AppUtill.getRandomIntegerBetweenRange(1, 7);
            assertTrue(n >= 1 && n <= 7);
            low |= n == 1;
            high |= n == 7;
        }
        assertTrue(low && high);
    }

    @Test
    public void mediaUtillTimes() {
        // 3,725,000 ms is 1 h 2 min 5 s: hours and minutes are unpadded and seconds take two
        // digits. Under an hour the hour part is dropped, and 59,999 ms truncates to 0:59.
        assertEquals("1:2:05", MediaUtill.milliSecondsToTimer(3_725_000));
        assertEquals("0:59", MediaUtill.milliSecondsToTimer(59_999));
        // The expected 50 shows times are cut to whole seconds first, giving 30 s of 60 s rather
        // than 30.9 of 60; likewise half of 61,500 ms comes back as 30,000 ms.
        assertEquals(50, MediaUtill.getProgressPercentage(30_900, 60_000));
        assertEquals(30_000, MediaUtill.progressToTimer(50, 61_500));
    }
}

package com.TelroDor.IranVTour.activity;

import android.content.Intent;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.jwt.JWT;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActSplashTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void englishTapLogsTheDeviceInAndOpensMain() {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        splash.findViewById(R.id.btnENActSplash).performClick();
        Host.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActMain.class.getName(), next.getComponent().getClassName());
        EasyPreference preference = EasyPreference.with(RuntimeEnvironment.getApplication());
        assertEquals(1, preference.getInt("Language", 0));
        assertTrue(preference.getBoolean("IsLanguage", false));
        assertTrue(Integer.parseInt(new JWT(preference.getString("AccessToken", "")).getSubject()) > 0);
        assertTrue(!preference.getString("RefreshToken", "").isEmpty());
    }
}

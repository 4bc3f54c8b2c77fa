/*
 * Checks that UnityPlayerActivity puts its player first in the content view and keeps the player's
 * running flag in step with pause. A soft keyboard report with 0 and false fills the player's text
 * field. One with 1 and true empties the field and marks the input closed.
 */
package com.TelroDor.IranVTour.unity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.TelroDor.IranVTour.Host;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void playerFollowsTheActivityAndTakesTheSoftKeyboardReports() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        UnityPlayer player = controller.get().mUnityPlayer;
        assertEquals(player, ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(Host.get(player, "running"));

        TextView input = (TextView) player.getChildAt(0);
        player.reportSoftInputStr("salam", 0, false);
        // Each check idles the main looper before reading the field.
        Host.idle();
        assertEquals("salam", input.getText().toString());
        assertFalse(Host.get(player, "softInputClosed"));

        player.reportSoftInputStr("ignored", 1, true);
        Host.idle();
        assertEquals("", input.getText().toString());
        assertTrue(Host.get(player, "softInputClosed"));

        controller.pause();
        assertFalse(Host.get(player, "running"));
    }
}

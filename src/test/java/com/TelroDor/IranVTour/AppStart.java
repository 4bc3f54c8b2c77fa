package com.TelroDor.IranVTour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.activity.ActMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app in its host, as the README starts it: Robolectric opens the manifest's launcher activity
 * against the API at -Dapi (default http://localhost:8080), taps English (or Persian with
 * -Dlanguage=fa), opens the next screen and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws ClassNotFoundException {
        RetrofitManager.BASE_URL = System.getProperty("api", "http://localhost:8080");
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        print(splash);

        boolean persian = "fa".equals(System.getProperty("language"));
        splash.findViewById(persian ? R.id.btnFAActSplash : R.id.btnENActSplash).performClick();
        Host.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity main = Robolectric.buildActivity(ActMain.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        RecyclerView places = main.findViewById(R.id.recyclerMain);
        Host.idleUntil(() -> places.getAdapter() != null && places.getChildCount() > 0);
        print(main);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /** Prints each text on screen, a line each, in the order of the view tree. */
    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}

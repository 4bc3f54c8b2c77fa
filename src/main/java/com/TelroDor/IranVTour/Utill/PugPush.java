/*
 * Builds and shows a system notification from a Notify model, choosing where a tap leads by
 * notify.Type. On Android 8 and later it first registers a high-importance channel that the
 * builder is tied to. After posting, when App.IsInBox is set, it also sends an EvNotify event on
 * the default EventBus.
 */
package com.TelroDor.IranVTour.Utill;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.activity.ActSplash;
import com.TelroDor.IranVTour.event.EvNotify;
import com.TelroDor.IranVTour.model.Notify;

import org.greenrobot.eventbus.EventBus;

public class PugPush {

    public static void ShowNotification(Context context, Notify notify) {

        // The id comes from the clock so successive notifications rarely collide; the int cast
        // keeps only the low 32 bits and can be negative, and the value is written back into
        // notify.
        notify.ID = (int) System.currentTimeMillis() + 1;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder;
        // Creating a channel whose id already exists does not add a second one, so this runs on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "ایران تور";
            // Create the channel object with the ID "IranTour"

            NotificationChannel channel = new NotificationChannel("IranTour", name, NotificationManager
                    .IMPORTANCE_HIGH);

            // Add the channel
            notificationManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(context, "IranTour");

        } else
            mBuilder = new NotificationCompat.Builder(context);


        Intent resultIntent = null;
        // Type 3 opens Content as a link in any viewer; type 4 reopens ActSplash with Content as
        // its data. Any other type opens the app.
        switch (notify.Type) {

            case 3://for go to link
                resultIntent = new Intent(Intent.ACTION_VIEW);
                resultIntent.setData(Uri.parse(notify.Content));
                break;

            case 4:
                resultIntent = new Intent(context, ActSplash.class);
                resultIntent.setData(Uri.parse(notify.Content));
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;

            default:
                resultIntent = new Intent(context, ActSplash.class);
        }

        // Types 3 and 4 put Content in the Intent data, so different links yield different
        // PendingIntents even with request code 0.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, 0);


        // Content shows both as the collapsed text and as the expanded big text; DEFAULT_ALL adds
        // the default sound, vibration and lights.
        mBuilder.setSmallIcon(R.drawable.ic)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText((notify.Content)))
                .setContentTitle((notify.Title))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent)
                .setContentText((notify.Content))

        ;


        Notification notification = mBuilder.build();
        // Two calls only share a notification slot if their computed IDs are equal; otherwise each
        // adds a separate entry.
        notificationManager.notify(notify.ID, notification);

        // Listeners on the default bus receive EvNotify(true) only while IsInBox is true.
        if (App.IsInBox) {
            EventBus.getDefault().post(new EvNotify(true));
        }

    }
}

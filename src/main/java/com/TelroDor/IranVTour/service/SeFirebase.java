/*
 * Handles incoming Firebase data messages. A numeric Type of -1 resets the stored registration in
 * preferences. Any other number becomes a Notify built from the message's data keys; it is saved
 * unread through the Room notification DAO and then shown to the user.
 */
package com.TelroDor.IranVTour.service;

import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.PugPush;
import com.TelroDor.IranVTour.model.Notify;
import com.TelroDor.IranVTour.room.RoomDb;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class SeFirebase extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A message whose "Type" is missing or not numeric is neither stored nor shown.
        int Type;
        try {
            Type = Integer.parseInt(remoteMessage.getData().get("Type"));
        } catch (NumberFormatException e) {
            return;
        }

        // Type -1 clears the stored registration instead of showing a notification
        if (Type == -1) {

            // The three strings are set to empty, IsRegister to false, and User to -1, leaving the
            // app in an unregistered state.
            EasyPreference.with(getApplicationContext()).addString("Operator", "");
            EasyPreference.with(getApplicationContext()).addString("MtnToken", "");
            EasyPreference.with(getApplicationContext()).addString("AffiCode", "");
            EasyPreference.with(getApplicationContext()).addBoolean("IsRegister", false);

            EasyPreference.with(getApplicationContext()).addInt("User", -1);

        } else {
            // The data key "Message" goes to Content and "Image" to Photo. Any key that is absent
            // leaves that field null, which the nullable text columns accept.
            Notify notify = new Notify();
            notify.Title = remoteMessage.getData().get("Title");
            notify.Type = Type;
            notify.Content = remoteMessage.getData().get("Message");
            notify.Photo = remoteMessage.getData().get("Image");
            // New notifications always start unread (0).
            notify.IsRead = 0;

            // The row is stored before the database instance is destroyed and before the
            // notification is shown, so the stored record exists by the time the user sees it.
            RoomDb.getRoomDb(getApplicationContext()).NotificationDoa().Insert(notify);
            RoomDb.DestroyInstance();

            PugPush.ShowNotification(getApplicationContext(), notify);
        }
    }
}

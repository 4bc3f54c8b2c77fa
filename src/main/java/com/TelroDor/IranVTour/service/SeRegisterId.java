/*
 * On a Firebase token refresh, subscribes the device to the "VirtualIran" topic. It then sends one
 * upstream message describing the device and app: Android ID, device name, package, version,
 * country, language and SIM operator, with State fixed to "1".
 */
package com.TelroDor.IranVTour.service;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.TelroDor.IranVTour.Utill.AppUtill;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class SeRegisterId extends FirebaseInstanceIdService {

    /**
     * The annotation covers reading Settings.Secure.ANDROID_ID below.
     */
    @SuppressLint("HardwareIds")
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        FirebaseMessaging.getInstance().subscribeToTopic("VirtualIran");

        // Used only for the SIM operator name, which can be empty when no SIM is present.
        TelephonyManager telephonyManager =
                (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        // The message id is a random int, so it can be negative and is not guaranteed unique
        // across calls.
        fm.send(new RemoteMessage.Builder("YOUR_SENDER_ID@gcm.googleapis.com")
                .setMessageId(Integer.toString(new Random().nextInt()))
                .addData("AndroidID", Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID))
                .addData("Brand", AppUtill.GetDeviceName())
                .addData("PackageName", getPackageName())
                .addData("Version", AppUtill.GetVersion(this))
                .addData("Country", getResources().getConfiguration().locale.getDisplayCountry())
                .addData("Language", getResources().getConfiguration().locale.getLanguage())
                .addData("Operator", telephonyManager.getSimOperatorName())
                .addData("State", "1")
                .build());
    }
}

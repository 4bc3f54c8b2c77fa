/*
 * Receives DownloadManager broadcasts. For a real download id it removes that download's record
 * from App and starts the next download. Then it posts content-sync events according to App's
 * current flags.
 */
package com.TelroDor.IranVTour.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.event.EvSycnAllData;
import com.TelroDor.IranVTour.event.EvSycnData;

import org.greenrobot.eventbus.EventBus;

public class SeDownload extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // 0 is the fallback when the extra is missing, and it is treated as "no download".
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

        if (!(id == 0)) {

            App.removeInfo(id);
            App.startDownload(context);

        }

        // The sync events are posted for every broadcast, including those where no id was present.
        if (App.IsContent)
            EventBus.getDefault().post(new EvSycnData(true));

        if (App.IsAllContent)
            EventBus.getDefault().post(new EvSycnAllData(true));

    }
}

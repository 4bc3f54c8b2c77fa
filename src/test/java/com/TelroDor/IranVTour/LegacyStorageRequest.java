package com.TelroDor.IranVTour;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * The host's DownloadManager request as a device gives it to an app with legacy external storage
 * (one that targets API 28): any folder under external storage, made when missing. Robolectric's
 * own request takes only the standard public folders, as on API 29 and later, and puts them at the
 * file system's root.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {

    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        File folder = new File(Environment.getExternalStorageDirectory(), dirType);
        if (!folder.isDirectory() && !folder.mkdirs())
            throw new IllegalStateException("Unable to create directory: " + folder.getAbsolutePath());
        setDestinationFromBase(folder, subPath);
        return request;
    }
}

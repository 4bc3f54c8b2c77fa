/*
 * Keeps a static map from asset path to Typeface, so GetTypeface reads each font file only on its
 * first request and returns the same object after that. The lock on the method stops two threads
 * from loading one path at once.
 */
package com.TelroDor.IranVTour.Utill;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets, each path loaded once and then reused.
 */
public class FontManager {

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface GetTypeface(Context context, String path) {
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), path);
            cache.put(path, typeface);
        }
        return typeface;
    }
}

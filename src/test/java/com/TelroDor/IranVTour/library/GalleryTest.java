/*
 * Robolectric tests for the media chooser and the photo gallery screen. Media is a content
 * provider registered under the MediaStore authority, so the chooser's query reaches it; it
 * records the queried URI and answers with three file paths. open() launches Gallery with a title
 * and a mode, pick() clicks a list row, and result() reads the path list the activity returns. The
 * second test opens ActPhotoGallery with three image URLs and checks that a thumbnail tap moves
 * the pager.
 */
package com.TelroDor.IranVTour.library;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.TelroDor.IranVTour.Host;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.activity.ActPhotoGallery;
import com.TelroDor.IranVTour.library.chooser.Gallery;
import com.TelroDor.IranVTour.library.scrollgallery.ScrollGalleryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The phone gallery chooser and the photo gallery view. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** The phone's media store, with three files of whatever kind is asked for. */
    public static class Media extends ContentProvider {
        /**
         * Static so a test can read it after the activity has queried. Each query overwrites it,
         * and nothing resets it between tests.
         */
        static Uri asked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            asked = uri;
            // The cursor takes whatever columns the caller asks for, but each row holds one value.
            // A projection of any other length makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Rows come in the order c, b, a, so position 1 is b, the path the first test expects
            // back.
            for (String name : new String[]{"c", "b", "a"})
                cursor.addRow(new Object[]{"/sdcard/DCIM/" + name});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Gallery open(int mode) {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery.class)
                .putExtra("title", "Select").putExtra("mode", mode);
        return Robolectric.buildActivity(Gallery.class, intent).setup().get();
    }

    private static void pick(Gallery gallery, int position) {
        ListView list = gallery.findViewById(R.id.listGallery);
        // Clicks with no row view, using the position as the item id too.
        list.performItemClick(null, position, position);
    }

    private static Object result(Activity gallery) {
        // Fails unless the activity set RESULT_OK before the path list is read.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        return shadowOf(gallery).getResultIntent().getStringArrayListExtra("result");
    }

    @Test
    public void aTapReturnsItsPathAndModeChoosesPhotosOrVideos() {
        // Mode 2 asks for images and mode 3 for videos, as the recorded URI shows.
        Gallery photos = open(2);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Media.asked);
        assertEquals("Select", Host.text(photos.getWindow().getDecorView(), R.id.lblTitleGallery));
        pick(photos, 1);
        assertTrue(photos.isFinishing());
        assertEquals(Collections.singletonList("/sdcard/DCIM/b"), result(photos));

        // Only the URI recorded by the new query matters, so the returned activity is not kept.
        open(3);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Media.asked);
    }

    @Test
    public void thumbnailTapShowsItsImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActPhotoGallery.class)
                .putExtra("Url", "http://localhost/a.jpg@http://localhost/b.jpg@http://localhost/c.jpg");
        AppCompatActivity activity = Robolectric.buildActivity(ActPhotoGallery.class, intent).setup().get();
        ScrollGalleryView view = activity.findViewById(R.id.scroll_gallery_view);
        // Relies on the view's layout: child 0 is the pager and child 1 wraps the row of
        // thumbnails. Another layout breaks these casts.
        ViewPager pager = (ViewPager) view.getChildAt(0);
        ViewGroup thumbnails = (ViewGroup) ((ViewGroup) view.getChildAt(1)).getChildAt(0);
        assertEquals(3, thumbnails.getChildCount());
        assertEquals(0, pager.getCurrentItem());
        Host.tap(thumbnails.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
    }
}

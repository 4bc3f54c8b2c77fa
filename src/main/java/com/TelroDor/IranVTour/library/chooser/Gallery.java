/*
 * Queries MediaStore's external content for the DATA column of images or videos. It fills the path
 * list once in onCreate and shows each path as a plain text row. The list is not refreshed while
 * the screen is open.
 */
package com.TelroDor.IranVTour.library.chooser;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.TelroDor.IranVTour.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the phone's photos (extra "mode" 2) or videos (mode 3), newest first, under the "title"
 * extra. A tap returns that file's path in the string-list extra "result" with RESULT_OK.
 */
public class Gallery extends AppCompatActivity {

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gallery);
        ((TextView) findViewById(R.id.lblTitleGallery)).setText(getIntent().getStringExtra("title"));

        // Any mode other than 3, including a missing extra, falls back to images.
        Uri media = getIntent().getIntExtra("mode", 2) == 3
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // try-with-resources closes the cursor even when reading throws, and a null cursor is
        // skipped by the loop guard.
        try (Cursor cursor = getContentResolver().query(media, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // Column 0 is DATA, the only column requested.
            while (cursor != null && cursor.moveToNext())
                paths.add(cursor.getString(0));
        }

        ListView list = findViewById(R.id.listGallery);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The result is a list holding exactly one path, the one tapped.
            ArrayList<String> result = new ArrayList<>(Collections.singletonList(paths.get(position)));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
            finish();
        });
    }
}

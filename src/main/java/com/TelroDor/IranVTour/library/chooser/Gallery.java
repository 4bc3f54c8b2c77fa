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

/**
 * Lists the phone's photos (extra "mode" 2) or videos (mode 3), newest first, under the "title"
 * extra. Up to "maxSelection" may be picked; the file paths come back in the string-list extra
 * "result" with RESULT_OK. With one pick allowed, the first tap returns.
 */
public class Gallery extends AppCompatActivity {

    private final ArrayList<String> paths = new ArrayList<>();
    private int maxSelection;
    private ListView list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gallery);
        ((TextView) findViewById(R.id.lblTitleGallery)).setText(getIntent().getStringExtra("title"));
        maxSelection = getIntent().getIntExtra("maxSelection", 1);

        Uri media = getIntent().getIntExtra("mode", 2) == 3
                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = getContentResolver().query(media, new String[]{MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext())
                paths.add(cursor.getString(0));
        }

        list = findViewById(R.id.listGallery);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > maxSelection)
                list.setItemChecked(position, false);
            else if (maxSelection == 1)
                finishWithPicks();
        });
        findViewById(R.id.btnDoneGallery).setOnClickListener(v -> finishWithPicks());
    }

    private void finishWithPicks() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++)
            if (list.isItemChecked(i))
                result.add(paths.get(i));
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }
}

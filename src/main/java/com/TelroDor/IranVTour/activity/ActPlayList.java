/*
 * Shows the saved playlists in a vertical list and lets the user add a new one by name through a
 * pop-up dialog. On create, the views are bound, the title font and language are set, and
 * HandelPlayList loads every row from the Room playlist table into a new AdPlayList adapter.
 * Adding a playlist inserts a row and then calls HandelPlayList again so the list shows it. On
 * each resume the status bar, navigation bar and toolbar are painted with the "Theme" color saved
 * in preferences, or #00a99d when none is saved.
 */
package com.TelroDor.IranVTour.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.adapter.AdPlayList;
import com.TelroDor.IranVTour.model.PlayList;
import com.TelroDor.IranVTour.room.RoomDb;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class ActPlayList extends AppCompatActivity {


    @BindView(R.id.recyclerPlayList)
    RecyclerView Rv;
    @BindViews({R.id.lblTitleActPlayList})
    List<TextView> Lbls;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_list);

        ButterKnife.bind(this);

        init();
    }

    private void init() {
        Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        // Only a stored Language of 1 switches the title to English; the default 2, or any other
        // value, keeps the text from the layout.
        if (EasyPreference.with(this).getInt("Language", 2) == 1) {
            Lbls.get(0).setText("PlayList");
        }


        // A fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        Rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        Rv.setLayoutManager(layoutManager);


        HandelPlayList();
    }


    @OnClick(R.id.imgBackActPlayList)
    public void ClickBack() {
        finish();
    }


    /**
     * A new untitled dialog is built on every tap, so nothing carries over between openings;
     * tapping outside it closes it without saving anything.
     */
    @OnClick(R.id.imgAddActPlayList)
    public void AddPlayList() {
        final Dialog dialog = new Dialog(ActPlayList.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_add_play_list);

        TextView lblTitle = dialog.findViewById(R.id.lblTitleDialogAddPlayList);
        lblTitle.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        final EditText txtName = dialog.findViewById(R.id.txtLinkDialogAddPlayList);
        txtName.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Button btnSubmit = dialog.findViewById(R.id.btnSubmitDialogAddPlayList);
        btnSubmit.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        if (EasyPreference.with(this).getInt("Language", 2) == 1) {
            lblTitle.setText("Add PlayList");
            txtName.setHint("Enter Name");
            btnSubmit.setText("Continuation");
        }

        // An empty name only shows a warning and leaves the dialog open. Any non-empty name, even
        // one made only of spaces, is inserted as typed, because isEmpty does no trimming.
        btnSubmit.setOnClickListener(v -> {
            if (txtName.getText().toString().isEmpty()) {
                // Language 2, which is also the default when nothing is stored, shows the first
                // warning and 1 shows the English one, so any other value shows no warning at all.
                if (EasyPreference.with(this).getInt("Language", 2) == 2)
                    Toasty.warning(this, "نام مورد نظر را وارد نمایید", Toast.LENGTH_LONG, true).show();
                if (EasyPreference.with(this).getInt("Language", 2) == 1)
                    Toasty.warning(this, "Enter The Name", Toast.LENGTH_LONG, true).show();
            } else {
                PlayList model = new PlayList();
                model.Name = txtName.getText().toString();
                // The insert runs on the calling thread, here the UI thread, and finishes before
                // the dialog closes and the list reloads.
                RoomDb.getRoomDb(ActPlayList.this).PlayDoa().Insert(model);

                dialog.dismiss();

                HandelPlayList();
            }
        });
        dialog.show();
    }

    /**
     * Reads all playlists and replaces the adapter with a new one instead of updating the old one;
     * a null result leaves the current adapter as it was.
     */
    private void HandelPlayList() {
        List<PlayList> model = RoomDb.getRoomDb(this).PlayDoa().GetAll();
        if (model != null) {
            AdPlayList adapter = new AdPlayList(this, model);
            Rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs every time the screen comes back to the front, so a theme color saved on another screen
     * shows here on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        // The navigation bar color can only be set from Lollipop on, so older versions keep their
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        }
        // A new drawable with 10 px rounded corners, filled with the theme color, replaces the
        // toolbar background.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10f);
        gradientDrawable.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarPlayList).setBackground(gradientDrawable);
    }
}

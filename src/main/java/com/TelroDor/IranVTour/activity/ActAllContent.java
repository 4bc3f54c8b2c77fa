/*
 * Lists content items handed in by the starting intent. The extras must carry a "Title" string, a
 * "Content" string holding a JSON array of ContentChild, and an int "ContentType". These feed the
 * title label and a vertical AdContent list. While in the foreground it tints the status bar,
 * navigation bar and toolbar with the stored theme colour and sets the shared App.IsAllContent
 * flag. Between onStart and onStop it listens on the default EventBus for EvSycnAllData and
 * redraws the list when the event asks for a refresh.
 */
package com.TelroDor.IranVTour.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.adapter.AdContent;
import com.TelroDor.IranVTour.event.EvSycnAllData;
import com.TelroDor.IranVTour.model.ContentChild;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActAllContent extends AppCompatActivity {
    @BindViews(R.id.lblTitleActAllContent)
    List<TextView> Lbls;

    @BindView(R.id.RecyclerAllActContent)
    RecyclerView Rv;
    private AdContent adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_all_content);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Here value 1 selects GOTHIC and any other value, the default 2 included, selects
        // Iran_Sans.
        if (EasyPreference.with(this).getInt("Language", 2) == 1)
            Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
        else
            Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        // getExtras() is null when the intent carries no extras, so starting this activity without
        // them throws NullPointerException here.
        Lbls.get(0).setText(getIntent().getExtras().getString("Title"));

        // Tells RecyclerView that item changes never alter its own size, so it can skip relaying
        // out itself on each change.
        Rv.setHasFixedSize(true);
        Rv.setLayoutManager(new LinearLayoutManager(ActAllContent.this, LinearLayoutManager.VERTICAL, false));

        Gson gson = new Gson();
        Type type = new TypeToken<List<ContentChild>>() {
        }.getType();
        // For a missing "Content" extra getString gives null and Gson returns null, so AdContent
        // then receives a null list.
        List<ContentChild> mConstants = gson.fromJson(getIntent().getExtras().getString("Content"), type);
        adapter = new AdContent(ActAllContent.this, mConstants, getIntent().getExtras().getInt("ContentType"), 2);
        Rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        // Set on each resume and cleared in onStop, so the flag stays true while paused and turns
        // false only once the screen is no longer visible.
        App.IsAllContent = true;
        // A navigation bar colour can only be set from API 21 (Lollipop), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        GradientDrawable gd = new GradientDrawable();
        // setCornerRadius takes pixels, not dp.
        gd.setCornerRadius(10);
        // A fresh drawable on each resume picks up a theme colour changed while this screen was in
        // the background.
        gd.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarAllContent).setBackground(gd);
    }

    @OnClick(R.id.imgBackActAllContent)
    public void ClickBack() {
        finish();
    }

    /**
     * With EventBus's default POSTING mode this runs on the thread that posted the event, so
     * notifyDataSetChanged relies on the event being posted from the main thread.
     */
    @Subscribe
    public void EventSycnData(EvSycnAllData event) {
        if (event.isRefresh()) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so each register here is paired
        // with the unregister in onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        App.IsAllContent = false;
    }
}

/*
 * Settings screen that offers six preset colors in a horizontal list and applies the chosen one as
 * the app theme. init sets the texts, fonts and toolbar color, then builds Color models from a
 * fixed hex list for AdColor. While the screen is started it is registered on the default
 * EventBus. An EvColor event saves its color under "Theme" and repaints the navigation bar and
 * toolbar at once. The status and navigation bars take the saved color again on every resume.
 */
package com.TelroDor.IranVTour.activity;

import android.annotation.SuppressLint;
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

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.adapter.AdColor;
import com.TelroDor.IranVTour.event.EvColor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActSetting extends AppCompatActivity {


    @BindView(R.id.recyclerSetting)
    RecyclerView Rv;
    @BindViews({R.id.lblTitleActSetting, R.id.lblTextColorActSetting})
    List<TextView> Lbls;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);

        ButterKnife.bind(this);


        init();
    }


    @SuppressLint("SetTextI18n")
    private void init() {

        // The default here is 0, not 2 as on the playlist screen, but only 1 changes anything: 1
        // gives English labels and any other value keeps the layout's text.
        if (EasyPreference.with(this).getInt("Language", 0) == 1) {
            Lbls.get(0).setText("Setting");
            Lbls.get(1).setText("App Color");
        }

        // The toolbar is painted in init, not in onResume, so after the first draw only EventColor
        // repaints it.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10f);
        gradientDrawable.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarSetting).setBackground(gradientDrawable);


        Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Lbls.get(1).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        Rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        Rv.setLayoutManager(linearLayoutManager);


        // Each hex string becomes one Color model, and the order of this array is the order of the
        // swatches in the list.
        String[] data = new String[]{"#e51d1d", "#7B1FA2", "#388E3C", "#1976D2", "#F57C00", "#00796B"};
        List<com.TelroDor.IranVTour.model.Color> list = new ArrayList<>();
        for (String datum : data) {
            com.TelroDor.IranVTour.model.Color model = new com.TelroDor.IranVTour.model.Color();
            model.Code = datum;
            list.add(model);
        }


        AdColor adColor = new AdColor(this, list);
        Rv.setAdapter(adColor);
        adColor.notifyDataSetChanged();


    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        }
    }

    @OnClick(R.id.imgBackActSetting)
    public void ClickBack() {
        finish();
    }


    /**
     * Registering in onStart and unregistering in onStop means events posted while the screen is
     * stopped never reach it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Under EventBus's default posting mode this runs on the posting thread, so the view changes
     * below need the event to be posted from the UI thread.
     */
    @Subscribe
    public void EventColor(EvColor evColor) {
        // The status bar is not recolored here; it takes the new color only at the next onResume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor(evColor.GetColor()));
        }

        // The color is saved before the toolbar drawable is built because the drawable reads it
        // back from preferences; other screens pick it up in their own onResume. An unparsable
        // color already throws in parseColor above, on Lollipop and later, before anything is
        // saved.
        EasyPreference.with(this).addString("Theme", evColor.GetColor());

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10f);
        gradientDrawable.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarSetting).setBackground(gradientDrawable);
    }

}

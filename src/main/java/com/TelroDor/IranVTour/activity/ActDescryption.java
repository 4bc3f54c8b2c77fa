/*
 * Shows a title and a block of descriptive text passed in the launching intent, in a font picked
 * by the saved language. Each time the screen resumes, its bars and toolbar are coloured with the
 * saved theme colour. The back button only finishes the activity.
 */
package com.TelroDor.IranVTour.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;

public class ActDescryption extends AppCompatActivity {

    /**
     * Both fields are filled by ButterKnife.bind in onCreate, so they must not be used before that
     * call.
     */
    @BindView(R.id.lblContentActDescription)
    TextView Lbl;
    @BindView(R.id.lblTitleActDescryption)
    TextView LblTl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_description);
        ButterKnife.bind(this);

        init();
    }


    @SuppressLint("SetTextI18n")
    private void init() {

        // A missing Language preference reads as 2, so the Iran_Sans font is the default and
        // GOTHIC is used for any other stored value.
        if (EasyPreference.with(ActDescryption.this).getInt("Language", 2) == 2) {
            Lbl.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            LblTl.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        } else {
            Lbl.setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            LblTl.setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
        }

        // The intent must carry extras: the "Desc" and "Title" strings are read from them, and a
        // missing key makes getString return null, which shows as empty text.
        Lbl.setText(getIntent().getExtras().getString("Desc"));
        LblTl.setText(getIntent().getExtras().getString("Title"));

    }


    @OnClick(R.id.imgBackActDescryption)
    public void ClickBack() {
        finish();
    }

    @Override
    protected void onResume() {
        // The theme is read again on every resume, so a colour changed on another screen takes
        // effect when the user returns here.
        super.onResume();

        //StatusBarColor and NavigationBarColor
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        // A navigation bar colour can only be set on Lollipop and later, so older versions keep
        // the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(ActDescryption.this).getString("Theme", "#00a99d")));


        // The stored Theme string must be one Color.parseColor accepts, such as the default
        // "#00a99d"; anything else throws here.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarDescryption).setBackground(gradientDrawable);

    }
}

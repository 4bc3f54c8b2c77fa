/*
 * Shows the about screen: a description label plus contact rows that each open an external app
 * through an intent. On creation it binds the views, then tints the status bar with the stored
 * theme colour. It picks fonts and text by the stored language. Value 2, which is also the
 * default, selects Iran_Sans, the FA description and hides the chat-link row. Any other value
 * selects GOTHIC and the EN description.
 */
package com.TelroDor.IranVTour.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;

import java.util.List;

public class ActAbout extends AppCompatActivity {

    /**
     * Six labels in this order; index 0 is the description label whose text init replaces, while
     * the others only get a typeface.
     */
    @BindViews({R.id.lblActAbout, R.id.lblTelegramChannelActAbout, R.id.lblWhatsAppActAbout, R.id.lblWebActAbout, R.id.lblEmailActAbout, R.id.lblCallActAbout})
    List<TextView> Lbls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        ButterKnife.bind(this);
        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        // The stored theme string is parsed as a colour with "#00a99d" as fallback; a stored value
        // Color.parseColor cannot read throws IllegalArgumentException.
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        for (int i = 0; i < Lbls.size(); i++) {
            if (EasyPreference.with(this).getInt("Language", 2) == 2)
                Lbls.get(i).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            else
                Lbls.get(i).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
        }
        if (EasyPreference.with(this).getInt("Language", 2) == 2) {
            Lbls.get(0).setText(R.string.DescrptionFA);
            // The whole row is hidden, not just its label, so its click handler cannot be reached
            // either.
            findViewById(R.id.llWhatsAppActAbout).setVisibility(View.GONE);
        } else {
            Lbls.get(0).setText(R.string.DescrptionEN);
        }

    }

    @OnClick(R.id.llCallActAbout)
    public void ClicCall() {
        // Any exception from starting the dialer, such as ActivityNotFoundException when no app
        // handles tel:, is caught and ignored, leaving the screen as it is.
        try {
            startActivity(
                    new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + "00000000000"))
            );
        } catch (Exception ignored) {
        }

    }

    @OnClick(R.id.llAfra)
    public void ClickAfra() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.maker.example/"));
        startActivity(i);
    }

    @OnClick(R.id.llTelegramChannelActAbout)
    public void ClickTelegram() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://telegram.me/example_channel"));
        startActivity(i);
    }

    @OnClick(R.id.llWhatsAppActAbout)
    public void ClickWhatsApp() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://api.whatsapp.com/send?phone=+10000000000"));
        startActivity(i);
    }

    @OnClick(R.id.llWebActAbout)
    public void ClickWebSite() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://tour.example"));
        startActivity(i);
    }

    @OnClick(R.id.llEmailActAbout)
    public void ClickEmail() {
        try {
            // ACTION_SENDTO with a mailto: URI matches only email apps; a failure to start one is
            // ignored as in ClicCall.
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:info@tour.example"));
            startActivity(emailIntent);
        } catch (Exception ignored) {
        }
    }
}

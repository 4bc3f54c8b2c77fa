/*
 * Connects ActAbout to its layout in the ButterKnife style. The constructor looks up six clickable
 * rows and six labels in the given root view. It routes each row's clicks to the matching activity
 * method and fills the activity's Lbls list. unbind reverses this by clearing the list and all six
 * listeners and dropping every view reference. It must run at most once per binding.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActAbout_ViewBinding implements Unbinder {

    /**
     * Null after unbind; unbind reads this as the marker that bindings were already cleared.
     */
    private ActAbout target;
    private View callView;
    private View afraView;
    private View telegramView;
    private View whatsAppView;
    private View webView;
    private View emailView;

    @UiThread
    public ActAbout_ViewBinding(ActAbout target) {
        // Searches the window's decor view, so the activity must have called setContentView first,
        // or the lookups below fail for the missing ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActAbout_ViewBinding(final ActAbout target, View source) {
        this.target = target;
        // The third argument only labels the IllegalStateException that findRequiredView throws
        // when the id is absent from the layout.
        callView = Utils.findRequiredView(source, R.id.llCallActAbout, "method 'ClicCall'");
        // DebouncingOnClickListener ignores further clicks until the main thread next processes
        // its queue, so a rapid double tap starts one intent.
        callView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.ClicCall();
            }
        });

        afraView = Utils.findRequiredView(source, R.id.llAfra, "method 'ClickAfra'");
        afraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickAfra();
            }
        });

        telegramView = Utils.findRequiredView(source, R.id.llTelegramChannelActAbout, "method 'ClickTelegram'");
        telegramView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickTelegram();
            }
        });

        whatsAppView = Utils.findRequiredView(source, R.id.llWhatsAppActAbout, "method 'ClickWhatsApp'");
        whatsAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickWhatsApp();
            }
        });

        webView = Utils.findRequiredView(source, R.id.llWebActAbout, "method 'ClickWebSite'");
        webView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.ClickWebSite();
            }
        });

        emailView = Utils.findRequiredView(source, R.id.llEmailActAbout, "method 'ClickEmail'");
        emailView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.ClickEmail();
            }
        });
        // The list order must match the @BindViews id order in ActAbout, because init treats index
        // 0 as the description label.
        target.Lbls = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.lblActAbout, "field 'Lbls'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lblTelegramChannelActAbout, "field 'Lbls'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lblWhatsAppActAbout, "field 'Lbls'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lblWebActAbout, "field 'Lbls'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lblEmailActAbout, "field 'Lbls'", TextView.class), Utils.findRequiredViewAsType(source, R.id.lblCallActAbout, "field 'Lbls'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the field be nulled first while the old target is still used below; a
        // second unbind then throws instead of touching cleared views.
        ActAbout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.Lbls = null;
            // The anonymous listeners capture the activity, so removing them stops these views
            // from keeping the activity reachable.
            callView.setOnClickListener(null);
            callView = null;
            afraView.setOnClickListener(null);
            afraView = null;
            telegramView.setOnClickListener(null);
            telegramView = null;
            whatsAppView.setOnClickListener(null);
            whatsAppView = null;
            webView.setOnClickListener(null);
            webView = null;
            emailView.setOnClickListener(null);
            emailView = null;
        }
    }
}

/*
 * Binds ActAllContent to its layout in the ButterKnife style. The constructor fills Rv and the
 * one-item Lbls list from the given root view and routes back-button clicks to ClickBack. unbind
 * clears those fields and the listener. A second unbind throws IllegalStateException because
 * target is nulled on the first.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;

public class ActAllContent_ViewBinding implements Unbinder {

    @UiThread
    public ActAllContent_ViewBinding(ActAllContent target) {
        // Searches the window's decor view, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActAllContent_ViewBinding(final ActAllContent target, View source) {
        this.target = target;
        target.Rv = Utils.findRequiredViewAsType(source, R.id.RecyclerAllActContent, "field 'Rv'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.imgBackActAllContent, "method 'ClickBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickBack();
            }
        });
        // Lbls holds a single label, which ActAllContent reads as index 0.
        target.Lbls = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.lblTitleActAllContent, "field 'Lbls'", TextView.class));
    }

    private View backView;
    private ActAllContent target;

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets the field be cleared first while the old target's fields are
        // still nulled below.
        ActAllContent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.Rv = null;
            target.Lbls = null;
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}

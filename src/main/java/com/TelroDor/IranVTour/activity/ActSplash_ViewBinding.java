/*
 * Binds ActSplash's fields and click handlers to views found under a root view, and undoes both on
 * unbind. The constructor fills Loading, BtnNetwork and the three view lists, and attaches
 * debounced listeners to the retry, English and Persian buttons. unbind nulls those fields,
 * removes the listeners and can run only once.
 */
package com.TelroDor.IranVTour.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelroDor.IranVTour.R;
import com.airbnb.lottie.LottieAnimationView;

public class ActSplash_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ActSplash target;

    private View tryNetworkView;
    private View englishView;
    private View persianView;

    @UiThread
    public ActSplash_ViewBinding(ActSplash target) {
        // Uses the window's decor view as the search root, so it must run after setContentView;
        // ActSplash binds right after setting its layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActSplash_ViewBinding(final ActSplash target, View source) {
        this.target = target;

        target.Loading = Utils.findRequiredViewAsType(source, R.id.ProgressActSplash, "field 'Loading'", ProgressBar.class);
        View view;
        // One view serves both as the BtnNetwork field and as the ClickTryNetwork trigger.
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.BtnNetworkActSplash, "field 'BtnNetwork' and method 'ClickTryNetwork'");
        target.BtnNetwork = Utils.castView(view, R.id.BtnNetworkActSplash, "field 'BtnNetwork'", Button.class);
        this.tryNetworkView = view;
        // The debouncing listener drops a second tap that arrives before its re-enable step runs
        // on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickTryNetwork();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnENActSplash, "method 'ClickEnglish'");
        this.englishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickEnglish();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFAActSplash, "method 'ClickPersian'");
        this.persianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ClickPersian();
            }
        });

        // The English and Persian buttons are found a second time here, for the Btns field, as
        // well as for their click handlers above.
        target.Btns = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.btnENActSplash, "field 'Btns'", LinearLayout.class),
                Utils.findRequiredViewAsType(source, R.id.btnFAActSplash, "field 'Btns'", LinearLayout.class));
        // Argument order sets the indices ActSplash uses with Lbls.get, so reordering these lines
        // would change which label gets which font and color.
        target.Lbls = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.lblAppNameActSplash, "field 'Lbls'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.lblVersionActSplash, "field 'Lbls'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.lblEnActSplash, "field 'Lbls'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.lblFaActSplash, "field 'Lbls'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.lblAppNameFAActSplash, "field 'Lbls'", TextView.class));
        target.Animations = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.AnimationNetworkActSplash, "field 'Animations'", LottieAnimationView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ActSplash target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Loading = null;
        target.BtnNetwork = null;
        target.Btns = null;
        target.Lbls = null;
        target.Animations = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer keep it reachable.
        this.tryNetworkView.setOnClickListener(null);
        this.tryNetworkView = null;
        this.englishView.setOnClickListener(null);
        this.englishView = null;
        this.persianView.setOnClickListener(null);
        this.persianView = null;
    }
}

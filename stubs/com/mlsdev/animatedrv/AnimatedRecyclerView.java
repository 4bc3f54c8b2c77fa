/*
 * Stand-in for com.mlsdev.animatedrv, which no registry serves: a RecyclerView whose rows slide
 * and fade in one after another when scheduleLayoutAnimation() runs.
 */
package com.mlsdev.animatedrv;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public class AnimatedRecyclerView extends RecyclerView {

    public AnimatedRecyclerView(Context context) {
        this(context, null);
    }

    public AnimatedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AnimationSet rowIn = new AnimationSet(true);
        rowIn.addAnimation(new AlphaAnimation(0f, 1f));
        rowIn.addAnimation(new TranslateAnimation(0, 0, 120, 0));
        rowIn.setDuration(300);
        setLayoutAnimation(new LayoutAnimationController(rowIn, 0.15f));
    }
}

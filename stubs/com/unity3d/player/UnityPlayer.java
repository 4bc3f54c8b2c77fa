/*
 * Stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which is not
 * rebuilt here: a plain view that shows the text typed for the engine, and
 * hands soft-keyboard reports to the given UnityPlayer$11 on the UI thread.
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {

    private final TextView input;
    private boolean softInputClosed;
    private boolean running;

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#263238"));
        input = new TextView(context);
        input.setTextColor(Color.WHITE);
        input.setGravity(Gravity.CENTER);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The engine's work item: a() runs on the UI thread. */
    abstract class d implements Runnable {

        d(byte unused) {
        }

        public abstract void a();

        @Override
        public final void run() {
            a();
        }
    }

    /** The soft keyboard's report of typed text, a reset or its closing, as the engine gets it. */
    public void reportSoftInputStr(String text, int state, boolean reset) {
        post(new UnityPlayer$11(this, reset, text, state));
    }

    final void nativeSetInputString(String text) {
        input.setText(text);
    }

    final void nativeSoftInputClosed() {
        softInputClosed = true;
    }

    static void access$8600(UnityPlayer player) {
        player.input.setText("");
    }

    public void resume() {
        running = true;
    }

    public void pause() {
        running = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void quit() {
        running = false;
        removeAllViews();
    }
}

/*
 * Stand-in for org.michaelbel.bottomsheet, which no registry serves: a dialog that shows the
 * builder's inflated view across the bottom of the screen.
 */
package org.michaelbel.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheet extends Dialog {

    private BottomSheet(Context context, View content, int backgroundColor) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(content);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public static class Builder {

        private final Context context;
        private View view;
        private int backgroundColor = 0xFFFFFFFF;
        private BottomSheet sheet;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layout) {
            view = LayoutInflater.from(context).inflate(layout, null);
            return this;
        }

        public Builder setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public View getView() {
            return view;
        }

        public BottomSheet show() {
            if (sheet == null)
                sheet = new BottomSheet(context, view, backgroundColor);
            sheet.show();
            return sheet;
        }
    }
}

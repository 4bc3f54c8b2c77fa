/*
 * Stand-in for the Toasty library (es.dmoral.toasty), which no registry serves in this package:
 * plain Toasts whose text view takes the font and size set through Config, tinted by kind.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {

    private static Typeface typeface;
    private static int textSize = 16;

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, Color.parseColor("#D50000"));
    }

    public static Toast warning(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration, Color.parseColor("#E65100"));
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return warning(context, message, duration, true);
    }

    private static Toast make(Context context, CharSequence message, int duration, int tint) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(tint);
        text.setPadding(24, 16, 24, 16);
        text.setTextSize(textSize);
        if (typeface != null)
            text.setTypeface(typeface);
        toast.setView(text);
        return toast;
    }

    public static class Config {

        private Typeface typeface = Toasty.typeface;
        private int textSize = Toasty.textSize;

        public static Config getInstance() {
            return new Config();
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        public void apply() {
            Toasty.typeface = typeface;
            Toasty.textSize = textSize;
        }
    }
}

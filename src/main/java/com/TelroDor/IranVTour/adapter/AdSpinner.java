/*
 * Spinner adapter over a list of strings that draws both the selected item and each drop-down
 * entry in the Iran_Sans font. Both overrides let ArrayAdapter build or reuse the row and only
 * change its typeface, so the resource must be a layout whose root is a TextView, or the casts
 * fail.
 */
package com.TelroDor.IranVTour.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.TelroDor.IranVTour.Utill.FontManager;

import java.util.List;

public class AdSpinner<S> extends ArrayAdapter<String> {

    public AdSpinner(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTypeface(FontManager.GetTypeface(getContext(), "fonts/Iran_Sans.ttf"));
        return textView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows come from the same resource unless a separate drop-down resource is set,
        // so the same cast rule applies here.
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTypeface(FontManager.GetTypeface(getContext(), "fonts/Iran_Sans.ttf"));
        return textView;
    }
}

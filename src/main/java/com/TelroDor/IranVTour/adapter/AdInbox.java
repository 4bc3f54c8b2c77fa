/*
 * Shows a list of Notify items as RecyclerView rows, each with its Title and Content in the Iran
 * Sans font. The adapter keeps the caller's list object, so changes to that list appear only after
 * the caller notifies the adapter.
 */
package com.TelroDor.IranVTour.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.model.Notify;

import java.util.List;

/**
 * One row per stored message, with its title and text.
 */
public class AdInbox extends RecyclerView.Adapter<AdInbox.ViewHolder> {

    private List<Notify> notifies;
    private Context context;

    public AdInbox(Context context, List<Notify> notifies) {
        this.notifies = notifies;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_inbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the list directly, so getItemCount and the list must describe the
        // same items.
        holder.Title.setText(notifies.get(position).Title);
        holder.Content.setText(notifies.get(position).Content);
    }

    @Override
    public int getItemCount() {
        return notifies.size();
    }

    /**
     * The holder is an inner class, not a static one, so it can use the adapter's context to load
     * the font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView Title;
        TextView Content;

        public ViewHolder(View itemView) {
            super(itemView);
            Title = itemView.findViewById(R.id.lblTitleRecyclerInbox);
            Content = itemView.findViewById(R.id.lblContentRecyclerInbox);
            // The font is set once per holder rather than on each bind, and through FontManager's
            // cache every row shares one Typeface.
            Title.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            Content.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
        }
    }
}

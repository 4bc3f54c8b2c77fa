/*
 * Lists locations in a RecyclerView and labels each with its name or nameEn, depending on the
 * stored Language preference. When a row is tapped it posts an EvState event on the default
 * EventBus. The adapter does not act on the choice itself; whatever subscribes to EvState receives
 * the location's id and both names.
 */
package com.TelroDor.IranVTour.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.event.EvState;
import com.TelroDor.IranVTour.model.Location;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdState extends RecyclerView.Adapter<AdState.ViewHolder> {

    private List<Location> arrayList;
    private Context context;

    public AdState(Context context, List<Location> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_state, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Language 2, which is also the default when unset, shows name; any other value, such as
        // 1, shows nameEn.
        if (EasyPreference.with(context).getInt("Language", 2) == 2) {
            holder.Lbls.get(0).setText(arrayList.get(position).name);
        } else {
            holder.Lbls.get(0).setText(arrayList.get(position).nameEn);
        }
        // The event carries both names whatever language is displayed, so subscribers can pick
        // either one.
        holder.Root.get(0).setOnClickListener(view -> EventBus.getDefault().post(new EvState(arrayList.get(position).id, arrayList.get(position).name, arrayList.get(position).nameEn)));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * A non-static inner class, so the constructor can read the adapter's context for the
     * typeface.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindViews(R.id.lblNameRecyclerState)
        List<TextView> Lbls;
        @BindViews(R.id.rootRecyclerState)
        List<ViewGroup> Root;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The font is set once when the holder is created; later binds change only the text.
            Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
        }
    }
}

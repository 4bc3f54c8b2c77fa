/*
 * Lists color swatches, each row a card tinted with its Color item's Code string. Tapping a card
 * posts an EvColor carrying that same code on the default EventBus, so any subscriber can react to
 * the choice. The adapter itself keeps no selection state.
 */
package com.TelroDor.IranVTour.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.event.EvColor;
import com.TelroDor.IranVTour.model.Color;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdColor extends RecyclerView.Adapter<AdColor.ViewHolder> {

    private Context context;
    private List<Color> arrayList;

    public AdColor(Context context, List<Color> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdColor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_color, parent, false);
        return new AdColor.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AdColor.ViewHolder holder, int position) {

        // parseColor takes hex forms such as #RRGGBB, for example "#00a99d". A Code it cannot
        // parse throws IllegalArgumentException during binding.
        holder.Card.setCardBackgroundColor(android.graphics.Color.parseColor(arrayList.get(position).Code));
        holder.Card.setOnClickListener(view -> {
            // The code is read from the list when the card is tapped, not when the row is bound.
            EvColor price = new EvColor(arrayList.get(position).Code);
            EventBus.getDefault().post(price);
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardRowRecyclerSetting)
        CardView Card;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

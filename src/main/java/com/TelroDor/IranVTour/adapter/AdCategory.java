/*
 * Shows category filters that the user can select and deselect. Each row shows the Persian name
 * when "Language" is 2 (or unset), and the English name otherwise. It is tinted with the theme
 * colour when the model's State is 1. A tap toggles State and adds the model to, or removes it
 * from, the shared App.categories. Selection is refused with a warning toast once three are
 * already held. Models' State and App.categories are changed together, so both keep the same
 * selection.
 */
package com.TelroDor.IranVTour.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.model.Category;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class AdCategory extends RecyclerView.Adapter<AdCategory.ViewHolder> {
    /**
     * These same model objects are put into App.categories, so State changes here are visible
     * through both.
     */
    private List<Category> arrayList;
    private Context context;

    public AdCategory(Context context, List<Category> category) {
        this.arrayList = category;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_category, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Language 2, also the default, shows name. Any other value shows nameEn.
        if (EasyPreference.with(context).getInt("Language",2) == 2)
            holder.Lbls.get(0).setText(arrayList.get(position).name);
        else
            holder.Lbls.get(0).setText(arrayList.get(position).nameEn);
        // A reused row takes this category's look: the theme colour when selected, else black.
        boolean selected = arrayList.get(position).State == 1;
        int theme = Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d"));
        holder.Img.setColorFilter(selected ? theme : context.getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_IN);
        holder.Lbls.get(0).setTextColor(selected ? theme : Color.parseColor("#70000000"));

        // The listener captures this holder and position and recolours the views directly, without
        // a rebind.
        holder.Root.get(0).setOnClickListener(v -> {
            if (arrayList.get(position).State == 0) {
                // Adds only while fewer than three are held. With three selected, a fourth tap
                // leaves State at 0 and shows the toast.
                if (App.categories.size() < 3) {
                    arrayList.get(position).State = 1;
                    App.categories.add(arrayList.get(position));

                    holder.Img.setColorFilter(Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d")), PorterDuff.Mode.SRC_IN);
                    holder.Lbls.get(0).setTextColor(Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d")));
                } else {
                    // Language 2 picks the Persian warning and any other value the English one.
                    if (EasyPreference.with(context).getInt("Language",2) == 2)
                        Toasty.warning(context, "\u0627\u0645\u06a9\u0627\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 3 \u0641\u06cc\u0644\u062a\u0631 \u0647\u0645\u0632\u0645\u0627\u0646 \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f", Toast.LENGTH_LONG, true).show();
                    else
                        Toasty.warning(context, "There are 3 simultaneous filters available", Toast.LENGTH_LONG, true).show();
                }
            } else {
                // Deselect restores the unselected look used when binding: black icon and
                // #70000000, a translucent black, for the text.
                holder.Lbls.get(0).setTextColor(Color.parseColor("#70000000"));
                holder.Img.setColorFilter(context.getResources().getColor(R.color.colorBlack), PorterDuff.Mode.SRC_IN);
                arrayList.get(position).State = 0;
                // List.remove(Object) drops the first element equal to this model, the one added
                // on selection.
                App.categories.remove(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindViews({R.id.rootCategory})
        List<ViewGroup> Root;
        @BindViews({R.id.lblCheckRecyclerCategory})
        List<TextView> Lbls;
        @BindView(R.id.imgCheckRecyclerCategory)
        ImageView Img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label font is Iran_Sans whatever the Language setting.
            Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
        }
    }
}

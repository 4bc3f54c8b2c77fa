/*
 * Shows a list of places as rows, each with a cover image, a name and, for places with children, a
 * nested list that expands and collapses in place. onCreateViewHolder inflates a row and the inner
 * holder binds its views, then onBindViewHolder fills the row and wires its click. The stored
 * Language preference picks which name fields and fonts are used. Tapping a place with no children
 * asks for storage write permission and, once granted, opens ActContent with the place's id, cover
 * and titles. The adapter's context is shared by the binding code and the inner holder.
 */
package com.TelroDor.IranVTour.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.activity.ActContent;
import com.TelroDor.IranVTour.model.Place;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tedpark.tedpermission.rx2.TedRx2Permission;

import java.util.List;

public class AdPlace extends RecyclerView.Adapter<AdPlace.ViewHolder> {
    /**
     * Positions index straight into this list, which is kept by reference rather than copied.
     */
    private List<Place> places;
    private Context context;

    public AdPlace(Context context, List<Place> places) {
        this.places = places;
        this.context = context;
    }

    @NonNull
    @Override
    public AdPlace.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_place, parent, false);
        AdPlace.ViewHolder vh = new AdPlace.ViewHolder(v);
        return vh;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(AdPlace.ViewHolder holder, final int position) {
        // With disk caching, rebinding a recycled row can reuse an already downloaded cover.
        DisplayImageOptions options = new DisplayImageOptions.Builder().
                cacheOnDisk(true).
                build();
        // The listener's callbacks are all empty, so loading only affects holder.Img.
        ImageLoader.getInstance().displayImage(places.get(position).coverUrl, holder.Img, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        // An unset preference counts as 2. Value 2 shows name, and any other value shows nameEn.
        if (EasyPreference.with(context).getInt("Language", 2) == 2) {
            holder.Lbls.get(1).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            holder.Lbls.get(0).setText(places.get(position).name);
        } else {
            holder.Lbls.get(0).setText(places.get(position).nameEn);
            holder.Lbls.get(1).setTypeface(FontManager.GetTypeface(context, "fonts/GOTHIC.TTF"));
        }
        // Only places with children show the category icon, so children must not be null.
        if (places.get(position).children.size() != 0)
            holder.ImgChild.setVisibility(View.VISIBLE);
        else
            holder.ImgChild.setVisibility(View.GONE);
        // A reused row starts collapsed.
        holder.Rv.setVisibility(View.GONE);
        // Resetting the icon and rotation together with Rv stops a recycled, expanded row from
        // showing the arrow.
        holder.ImgChild.setImageResource(R.drawable.ic_category);
        holder.ImgChild.setRotation(0);
        // The lambda captures this bind's position and reads places at that index when clicked.
        holder.Root.setOnClickListener(v -> {
            if (places.get(position).children.size() == 0) {
                // The subscription result is not kept, which is why CheckResult is suppressed. On
                // denial or error, nothing happens.
                TedRx2Permission.with(context).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request().subscribe(tedPermissionResult -> {
                    if (tedPermissionResult.isGranted()) {
                        Intent I = new Intent(context, ActContent.class);
                        I.putExtra("PlaceID", places.get(position).id);
                        I.putExtra("PlaceHeader", places.get(position).coverUrl);
                        // Only value 1 sends the English fields here. Unset, 2 or any other value
                        // sends the name fields.
                        if (EasyPreference.with(context).getInt("Language", 2) == 1) {
                            // Line breaks are stripped, and the state is "country, city"; for
                            // example, "Iran\r\n" and "Shiraz" give "Iran, Shiraz".
                            I.putExtra("PlaceState", places.get(position).country.nameEn.replace("\r\n", "") + ", " + places.get(position).city.nameEn.replace("\r\n", ""));
                            I.putExtra("PlaceTitle", places.get(position).nameEn.replace("\r\n", ""));
                        } else {
                            I.putExtra("PlaceTitle", places.get(position).name.replace("\r\n", ""));
                            I.putExtra("PlaceState", places.get(position).country.name.replace("\r\n", "") + ", " + places.get(position).city.name.replace("\r\n", ""));
                        }
                        context.startActivity(I);
                    }
                }, throwable -> {
                });
            } else {
                // GONE means collapsed. Each expand builds a new AdChildPlace from the place's
                // children.
                if (holder.Rv.getVisibility() == View.GONE) {
                    AdChildPlace adapter = new AdChildPlace(context, places.get(position).children);
                    holder.Rv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The cache size equals the child count, so each created child row can stay
                    // cached while the list scrolls.
                    holder.Rv.setItemViewCacheSize(places.get(position).children.size());
                    holder.Rv.setVisibility(View.VISIBLE);
                    holder.ImgChild.setImageResource(R.drawable.ic_arrow_left);
                    // The arrow turned 90 degrees marks the expanded state; collapsing restores
                    // the category icon at 0.
                    holder.ImgChild.setRotation(90);
                } else {
                    holder.Rv.setVisibility(View.GONE);
                    holder.ImgChild.setImageResource(R.drawable.ic_category);
                    holder.ImgChild.setRotation(0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    /**
     * The holder is not static, so it can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgRecyclerPlace)
        ImageView Img;
        @BindView(R.id.rootRecyclerPlace)
        LinearLayout Root;
        @BindView(R.id.recyclerChildPlace)
        AnimatedRecyclerView Rv;
        @BindView(R.id.imgCategoryRecyclerPlace)
        ImageView ImgChild;
        @BindViews({R.id.RlLockRecyclerPlace, R.id.RlViewRecyclerPlace})
        List<RelativeLayout> RL;
        @BindViews({R.id.lblRecyclerPlace, R.id.lblViewRecyclerPlace})
        List<TextView> Lbls;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Label 0 gets Iran_Sans once here, while each bind sets only label 1's typeface.
            Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            // With a fixed size, adapter changes in the nested list need not resize the list
            // itself.
            Rv.setHasFixedSize(true);
            Rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
    }
}

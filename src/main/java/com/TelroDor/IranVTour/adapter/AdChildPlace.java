/*
 * Lists child places with a cover image and a name, and opens a place's content screen on tap.
 * Binding starts an asynchronous load of coverUrl into the row's ImageView, cached on disk, and
 * sets the name by the "Language" preference. Tapping a place with an empty children list requests
 * WRITE_EXTERNAL_STORAGE. Once granted, it starts ActContent with the place id, cover URL, title
 * and a "country, city" line in the chosen language. Places that have children do nothing on tap.
 */
package com.TelroDor.IranVTour.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.activity.ActContent;
import com.TelroDor.IranVTour.model.Place;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tedpark.tedpermission.rx2.TedRx2Permission;

import java.util.List;

public class AdChildPlace extends RecyclerView.Adapter<AdChildPlace.ViewHolder> {

    private List<Place> places;
    private Context context = null;

    public AdChildPlace(Context context, List<Place> places) {
        this.places = places;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_child_place, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Options are rebuilt on each bind. cacheOnDisk keeps a downloaded cover on disk for later
        // binds of the same URL.
        DisplayImageOptions options =
                new DisplayImageOptions.Builder()
                        .cacheOnDisk(true)
                        .build();
        // The listener callbacks are all empty. The loader puts the image into holder.Img itself.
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


        // Language 2, also when unset, shows name. Other values show nameEn.
        if (EasyPreference.with(context).getInt("Language",2) == 2)
            holder.Lbls.get(0).setText(places.get(position).name);
        else
            holder.Lbls.get(0).setText(places.get(position).nameEn);

        holder.Root.setOnClickListener(view -> {
            // Only a place with no children opens ActContent.
            if (places.get(position).children.size() == 0) {
                TedRx2Permission.with(context)
                        .setPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .request()
                        .subscribe(tedPermissionResult -> {
                            // Denial or a request error (sent to the empty handler) leaves the tap
                            // without effect.
                            if (tedPermissionResult.isGranted()) {
                                Intent intent = new Intent(context, ActContent.class);
                                intent.putExtra("PlaceID", places.get(position).id);
                                intent.putExtra("PlaceHeader", places.get(position).coverUrl);
                                // This tests == 1 while the label above tests == 2. The two agree
                                // for the values 1 and 2.
                                if (EasyPreference.with(context).getInt("Language",2) == 1) {
                                    // Every "\r\n" pair is removed from each name before joining,
                                    // e.g. "Iran\r\n" and "Isfahan" give "Iran, Isfahan".
                                    intent.putExtra("PlaceState", places.get(position).country.nameEn.replace("\r\n", "") + ", " + places.get(position).city.nameEn.replace("\r\n", ""));
                                    intent.putExtra("PlaceTitle", places.get(position).nameEn.replace("\r\n", ""));
                                } else {
                                    intent.putExtra("PlaceTitle", places.get(position).name.replace("\r\n", ""));
                                    intent.putExtra("PlaceState", places.get(position).country.name.replace("\r\n", "") + ", " + places.get(position).city.name.replace("\r\n", ""));
                                }
                                // Every extra read from the row, whether id, cover URL, title or
                                // state line, is set before the start.
                                context.startActivity(intent);
                            }
                        }, throwable -> {});
            }
        });
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootRecyclerPlaceChild)
        LinearLayout Root;
        @BindView(R.id.imgRecyclerPlaceChild)
        ImageView Img;
        @BindViews({R.id.lblRecyclerPlaceChild})
        List<TextView> Lbls;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label always uses Iran_Sans, even when English names are shown.
            Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
        }
    }
}

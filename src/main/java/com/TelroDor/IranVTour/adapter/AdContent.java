/*
 * Shows a numbered list of ContentChild items, with behavior set by two constructor ints. ViewType
 * picks the row layout, and Type, compared against ContentType constants, decides how a row plays
 * and whether it can be downloaded. For the video types a row offers download until a file named
 * after the URL's last path segment exists in the matching local folder. A download builds a
 * DownloadInfo for App.setInfo, and App.checkInfo keeps the row in its downloading state on later
 * binds. Tapping play vibrates and then posts an event, opens ActMD360 or starts ActPlayVideo,
 * preferring a local copy when one exists.
 */
package com.TelroDor.IranVTour.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.activity.ActMD360;
import com.TelroDor.IranVTour.activity.ActPlayVideo;
import com.TelroDor.IranVTour.event.EvGalleryPhoto;
import com.TelroDor.IranVTour.model.ContentChild;
import com.TelroDor.IranVTour.model.ContentType;
import com.TelroDor.IranVTour.model.DownloadInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdContent extends RecyclerView.Adapter<AdContent.ViewHolder> {

    private Context context;
    private List<ContentChild> contents;
    private int Type;
    private int ViewType;

    public AdContent(Context context, List<ContentChild> contents, int type, int viewType) {
        this.contents = contents;
        this.context = context;
        this.Type = type;
        this.ViewType = viewType;
    }

    @NonNull
    @Override
    public AdContent.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;

        // Uses the constructor's ViewType, not the viewType parameter. Only 1 and 2 inflate a
        // layout; any other value passes a null view to ViewHolder.
        switch (ViewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_content, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_all_content, parent, false);
                break;
            default:
                break;
        }

        return new ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // FileName is the URL's last path segment; for example, .../media/tour.mp4 gives tour.mp4.
        // It is the key for local copies in both download and play.
        String[] file = contents.get(position).contentUrl.split("/");
        String FileName = file[file.length - 1];
        // The position is shown one-based over the total; for example, the third of ten rows reads
        // 3/10.
        holder.Lbls.get(0).setText((position + 1) + "/" + contents.size());

        // If App already holds download info for this URL, the row starts in the downloading
        // state, with the spinner shown and the download icon hidden; otherwise the icon shows.
        if (App.checkInfo(contents.get(position).contentUrl)) {
            holder.Loading.setVisibility(View.VISIBLE);
            holder.ImgDownlaod.setVisibility(View.GONE);
        } else {
            holder.Loading.setVisibility(View.GONE);
            holder.ImgDownlaod.setVisibility(View.VISIBLE);
        }

        // Covers are cached on disk, so rows scrolled back into view reload from storage rather
        // than the network.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();


        // With no coverUrl, coversUrl.width750 is shown and the download layout is hidden. The
        // video branches below run afterwards and may set RL.get(0) visible again.
        if (contents.get(position).coverUrl != null)
            ImageLoader.getInstance().displayImage(contents.get(position).coverUrl, holder.Img, options);
        else {
            ImageLoader.getInstance().displayImage(contents.get(position).coversUrl.width750, holder.Img, options);
            holder.RL.get(0).setVisibility(View.GONE);
        }

        // Language 2, which is also the default, gets Iran_Sans; any other value gets GOTHIC.TTF.
        if (EasyPreference.with(context).getInt("Language", 2) == 2)
            holder.Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
        else
            holder.Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/GOTHIC.TTF"));

        // If the file is already saved in VideoGallery, only play shows; otherwise download and
        // play both show.
        if (Type == ContentType.VideoGalley) {
            if (AppUtill.ExistFile(FileName, "VideoGallery")) {
                holder.RL.get(1).setVisibility(View.VISIBLE);
                holder.RL.get(0).setVisibility(View.GONE);
            } else {
                holder.RL.get(0).setVisibility(View.VISIBLE);
                holder.RL.get(1).setVisibility(View.VISIBLE);
            }
        } else if (Type == ContentType.DegreeVideo360) {
            if (AppUtill.ExistFile(FileName, "DegreeVideo360")) {
                holder.RL.get(1).setVisibility(View.VISIBLE);
                holder.RL.get(0).setVisibility(View.GONE);
            } else {
                holder.RL.get(0).setVisibility(View.VISIBLE);
                holder.RL.get(1).setVisibility(View.VISIBLE);
            }
        }

        // Vibrates for 100 ms, then acts by Type. A photo gallery only posts the row position in
        // an EvGalleryPhoto for a subscriber to open.
        holder.RL.get(1).setOnClickListener(view -> {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);

            if (Type == ContentType.PhotoGalley) {
                EvGalleryPhoto evGalleryPhoto = new EvGalleryPhoto(position);
                EventBus.getDefault().post(evGalleryPhoto);
            } else if (Type == ContentType.DegreePhoto360) {
                ActMD360.startBitmap(context, Uri.parse(contents.get(position).contentUrl));
            } else if (Type == ContentType.DegreeVideo360) {
                // Saves the cover and content URLs under the PhotoVideo and ContentVideo keys
                // before opening the player, for code that reads those keys.
                EasyPreference.with(context).addString("PhotoVideo", contents.get(position).coverUrl);
                EasyPreference.with(context).addString("ContentVideo", contents.get(position).contentUrl);

                // A local copy plays from CustomePath's folder plus the file name; otherwise
                // ActMD360 gets the remote URL.
                if (AppUtill.ExistFile(FileName, "DegreeVideo360"))
                    ActMD360.startVideo(context, Uri.parse(AppUtill.CustomePath("DegreeVideo360") + "/" + FileName));
                else ActMD360.startVideo(context, Uri.parse(contents.get(position).contentUrl));
            } else if (Type == ContentType.VideoGalley) {
                // Same choice for ActPlayVideo: the "Data" extra holds the local path when the
                // file exists, else the remote URL.
                if (AppUtill.ExistFile(FileName, "VideoGallery")) {
                    Intent intent = new Intent(context, ActPlayVideo.class);
                    intent.putExtra("Data", AppUtill.CustomePath("VideoGallery") + "/" + FileName);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ActPlayVideo.class);
                    intent.putExtra("Data", contents.get(position).contentUrl);
                    context.startActivity(intent);
                }
            }
        });

        // Taps do nothing while the download icon is hidden, so repeated taps on a row already
        // downloading start nothing new.
        holder.RL.get(0).setOnClickListener(view -> {
            if (holder.ImgDownlaod.getVisibility() == View.VISIBLE)
                HandelDownload(contents.get(position), holder);
        });
    }

    /**
     * Builds a DownloadInfo for one item, hands it to App.setInfo and switches the row to its
     * downloading look.
     */
    private void HandelDownload(ContentChild contentChild, ViewHolder holder) {
        String[] file = contentChild.contentUrl.split("/");
        String FileName = file[file.length - 1];
        String Url = contentChild.contentUrl.replaceFirst("^http[s]?://", "");
        DownloadInfo info = new DownloadInfo();
        String LocalPath = "";
        String Title = null;
        String Description = null;

        // For types other than the two video types, LocalPath stays empty.
        if (Type == ContentType.DegreeVideo360)
            LocalPath = "/" + "IranVTour" + "/" + "DegreeVideo360";
        else if (Type == ContentType.VideoGalley)
            LocalPath = "/" + "IranVTour" + "/" + "VideoGallery";

        info.LocalPath = LocalPath;
        info.FileName = FileName;
        info.Url = "https://" + Url;

        // Language 2, which is also the default, gives the Persian title and description.
        if (EasyPreference.with(context).getInt("Language", 2) == 2) {
            Title = "ایران تور";
            Description = "درحال دانلود";
        } else {
            Title = "IranTour";
            Description = "Downloading";
        }

        info.Title = Title;
        info.Description = Description;

        App.setInfo(info, context);

        // Sets the same spinner-shown, icon-hidden state that onBindViewHolder shows whenever
        // App.checkInfo reports the URL.
        holder.Loading.setVisibility(View.VISIBLE);
        holder.ImgDownlaod.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    /**
     * An inner class, not static, so its constructor can read the adapter's context for the theme
     * color.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindViews({R.id.RLDonwnloadRecyclerContent, R.id.RLPlayRecyclerContent})
        List<RelativeLayout> RL;

        @BindViews({R.id.lblSizeRecyclerContent})
        List<TextView> Lbls;

        @BindView(R.id.LoadingRecyclerContent)
        ProgressBar Loading;

        @BindView(R.id.imgDonwloadRecyclerContent)
        ImageView ImgDownlaod;

        @BindView(R.id.imgPlayRecyclerContent)
        ImageView ImgPlay;

        @BindView(R.id.imgRecyclerContent)
        ImageView Img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The spinner and both icons are tinted with the Theme preference color, default
            // #00a99d. SRC_IN keeps each drawable's shape and replaces only its color.
            Loading.getIndeterminateDrawable().setColorFilter(Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d")), PorterDuff.Mode.SRC_IN);
            ImgDownlaod.setColorFilter(Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d")), PorterDuff.Mode.SRC_IN);
            ImgPlay.setColorFilter(Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d")), PorterDuff.Mode.SRC_IN);
        }
    }
}

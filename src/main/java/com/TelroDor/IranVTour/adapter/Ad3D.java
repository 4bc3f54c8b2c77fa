/*
 * Lists 3D scenes in a RecyclerView and starts either the scene or its download when a row is
 * tapped. Binding shows each row's title and image, or a spinner while App.checkInfo reports the
 * row's key. A tap takes the scene name from the last URL segment and maps four scenes onto one
 * shared file. If that file exists under "Scene", the camera permission is requested,
 * SceneLoader.txt is written and UnityPlayerActivity starts. Otherwise a DownloadInfo goes to
 * App.setInfo and the row switches to the spinner. The "Language" preference, 2 when unset, picks
 * labels, the written language tag and the font.
 */
package com.TelroDor.IranVTour.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.model.DownloadInfo;
import com.TelroDor.IranVTour.model.ThreeD;
import com.TelroDor.IranVTour.unity.UnityPlayerActivity;
import com.tedpark.tedpermission.rx2.TedRx2Permission;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class Ad3D extends RecyclerView.Adapter<Ad3D.ViewHolder> {
    /**
     * Rows index straight into this list, so its order and size decide what each position shows.
     */
    private List<ThreeD> threeds;
    /**
     * Read by the inner ViewHolder as well as by the adapter, for preferences, permissions and
     * starting activities.
     */
    private Context context = null;

    public Ad3D(Context context, List<ThreeD> threeds) {
        this.threeds = threeds;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_3d, parent, false);
        return new Ad3D.ViewHolder(v);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        holder.Lbl.setText(threeds.get(position).Title);
        // Photo is used as a drawable resource id, so the image comes from app resources and not
        // from the URL.
        holder.Img.setImageResource(threeds.get(position).Photo);

        // The key passed to App.checkInfo is the row URL plus "?type=android". When it returns
        // true, the spinner replaces the image; otherwise the image shows.
        if (App.checkInfo(threeds.get(position).Url + "?type=android")) {
            holder.Loading.setVisibility(View.VISIBLE);
            holder.Img.setVisibility(View.GONE);
        } else {
            holder.Loading.setVisibility(View.GONE);
            holder.Img.setVisibility(View.VISIBLE);
        }

        // The listener reads threeds at the position captured when this row was bound.
        holder.Root.setOnClickListener(v -> {
            String[] p = threeds.get(position).Url.split("/");
            // The scene file is the text after the last "/", e.g. ".../file/abc.txt" gives
            // "abc.txt" and SceneName "abc".
            final String SceneFile = p[p.length - 1];
            String url = "";
            final String FileName;
            final String SceneName = SceneFile.replace(".txt", "");
            // These four scenes are served from the single file esfesfnaghshejahan006. Any other
            // scene uses its own name.
            if (SceneName.equals("esfesfmasjedsheykhlotolla001") || SceneName.equals("esfesfalighapoo052") || SceneName.equals("esfesfmasjedshah004") || SceneName.equals("esfesfgheysarie001")) {
                FileName = "esfesfnaghshejahan006";
            } else
                FileName = SceneName;

            // FileName, not SceneName, is what must exist under "Scene", so the four mapped
            // scenes count as present once the shared file is.
            if (AppUtill.ExistFile(FileName, "Scene")) {
                // Nothing happens on denial, and an error from the request reaches the empty
                // handler, so the tap has no effect.
                TedRx2Permission.with(context)
                        .setPermissions(
                                Manifest.permission.CAMERA
                        )
                        .request()
                        .subscribe(tedPermissionResult -> {
                            if (tedPermissionResult.isGranted()) {
                                // A FileWriter without the append flag truncates, so
                                // SceneLoader.txt holds only this tap's request. The line format
                                // is "file:Type:scene:LANG". The third field is SceneName for
                                // mapped scenes and empty otherwise, e.g. "abc:3::ENGLISH".
                                File file = new File(new File(AppUtill.Path()), "SceneLoader.txt");
                                FileWriter fileWriter = null;
                                try {
                                    fileWriter = new FileWriter(file);
                                    if (SceneName.equals("esfesfmasjedsheykhlotolla001") || SceneName.equals("esfesfalighapoo052") || SceneName.equals("esfesfmasjedshah004") || SceneName.equals("esfesfgheysarie001")) {
                                        // Language 1 writes ENGLISH and any other value writes
                                        // PERSIAN. Example:
                                        // "esfesfnaghshejahan006:3:esfesfmasjedshah004:PERSIAN".
                                        if (EasyPreference.with(context).getInt("Language", 2) == 1)
                                            fileWriter.append("esfesfnaghshejahan006:" + threeds.get(position).Type + ":" + SceneName + ":ENGLISH");
                                        else
                                            fileWriter.append("esfesfnaghshejahan006:" + threeds.get(position).Type + ":" + SceneName + ":PERSIAN");
                                    } else {
                                        if (EasyPreference.with(context).getInt("Language", 2) == 1)
                                            fileWriter.append(SceneName + ":" + threeds.get(position).Type + "::ENGLISH");
                                        else
                                            fileWriter.append(SceneName + ":" + threeds.get(position).Type + "::PERSIAN");
                                    }
                                    // The write is flushed and closed before the activity starts.
                                    // If an IOException is thrown, the trace is printed and
                                    // startActivity below still runs.
                                    fileWriter.flush();
                                    fileWriter.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // The activity is started only inside the granted branch, after
                                // the file step.
                                context.startActivity(new Intent(context, UnityPlayerActivity.class));
                            }
                        }, throwable -> {});
            } else {
                // English labels are the default. They are replaced when Language is 2, which is
                // also what an unset value reads.
                String Title = "IranTour";
                String Description = "Downloading";
                if (SceneName.equals("esfesfmasjedsheykhlotolla001") || SceneName.equals("esfesfalighapoo052") || SceneName.equals("esfesfmasjedshah004") || SceneName.equals("esfesfgheysarie001")) {
                    // The download always names a .txt file with "?type=android", e.g. BASE_URL +
                    // "/api/v1/models/file/abc.txt?type=android".
                    url = RetrofitManager.BASE_URL + "/api/v1/models/file/" + "esfesfnaghshejahan006" + ".txt?type=android";
                } else {
                    url = RetrofitManager.BASE_URL + "/api/v1/models/file/" + SceneName + ".txt?type=android";
                }

                DownloadInfo info = new DownloadInfo();
                // LocalPath and FileName give the same "Scene" location and name that ExistFile
                // checks on the next tap.
                info.LocalPath = "/IranVTour/Scene";
                info.FileName = FileName;
                info.Url = url;
                info.Is3D = true;

                if (EasyPreference.with(context).getInt("Language", 2) == 2) {
                    Title = "\u0627\u06cc\u0631\u0627\u0646 \u062a\u0648\u0631";
                    Description = "\u062f\u0631\u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f";
                }

                info.Title = Title;
                info.Description = Description;

                // The spinner is shown at once, without waiting for a rebind that would consult
                // App.checkInfo.
                App.setInfo(info, context);
                holder.Loading.setVisibility(View.VISIBLE);
                holder.Img.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return threeds.size();
    }

    /**
     * Declared as an inner class so its constructor can reach the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.backRowRecycler3D)
        RelativeLayout Back;
        @BindView(R.id.rowRecycler3D)
        LinearLayout Root;
        @BindView(R.id.imgRowRecycler3D)
        ImageView Img;
        @BindView(R.id.lblRowRecycler3D)
        TextView Lbl;
        @BindView(R.id.progressRowReycler3D)
        ProgressBar Loading;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Theme colour and font are applied only when a holder is created, so a later
            // preference change affects only rows inflated after it.
            GradientDrawable shapeDrawable = new GradientDrawable();
            // A radius of 500 px fully rounds the backdrop for any side up to 1000 px.
            shapeDrawable.setCornerRadius(500);
            // "Theme" defaults to "#00a99d". Color.parseColor throws IllegalArgumentException for
            // a stored value it cannot parse.
            shapeDrawable.setColor(Color.parseColor(EasyPreference.with(context).getString("Theme", "#00a99d")));

            // SRC_IN tints the spinner white.
            Loading.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
            // The pill-shaped, theme-coloured drawable replaces the back layout's background.
            Back.setBackground(shapeDrawable);

            // Language 2, also when unset, selects Iran_Sans. Any other value selects GOTHIC.
            if (EasyPreference.with(context).getInt("Language", 2) == 2)
                Lbl.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            else
                Lbl.setTypeface(FontManager.GetTypeface(context, "fonts/GOTHIC.TTF"));


        }
    }
}

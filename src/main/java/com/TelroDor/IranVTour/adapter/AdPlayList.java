/*
 * Shows saved playlists in a RecyclerView, and each row expands into a nested list of its child
 * items, read from the Room database when the row is tapped. A long press opens a confirmation
 * dialog that deletes the playlist's children and the playlist itself from the database and from
 * the in-memory list. The play icon stores the playlist ID in preferences and calls
 * ActMD360.startVideo only when the playlist has at least one child; otherwise it animates the
 * icon. The ViewHolder binds its views and sets up the nested list's layout once for each created
 * row.
 */
package com.TelroDor.IranVTour.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.activity.ActMD360;
import com.TelroDor.IranVTour.model.ChildPlayList;
import com.TelroDor.IranVTour.model.PlayList;
import com.TelroDor.IranVTour.room.RoomDb;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.List;

public class AdPlayList extends RecyclerView.Adapter<AdPlayList.ViewHolder> {

    /**
     * Held by reference, not copied, so a deletion in this adapter also shrinks the caller's list.
     */
    private List<PlayList> arrayList;
    private Context context;

    public AdPlayList(Context context, List<PlayList> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_play_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.Lbls.get(0).setText(arrayList.get(position).Name);
        // A reused row starts collapsed.
        holder.Rv.setVisibility(View.GONE);
        // Rotation 0 marks the collapsed arrow and 180 the expanded one; both branches of the tap
        // handler below keep visibility and rotation in step.
        holder.ImgArrow.setRotation(0f);
        holder.Root.setOnClickListener(view -> {
            if (holder.Rv.getVisibility() == View.VISIBLE) {
                holder.Rv.setVisibility(View.GONE);
                holder.ImgArrow.setRotation(0f);
            } else {
                // Children are queried again on every expand, so the nested list reflects the
                // current database rows; if Select returns null, any earlier adapter stays and the
                // list is still made visible.
                List<ChildPlayList> list = RoomDb.getRoomDb(context).ChildDoa().Select(arrayList.get(position).ID);
                if (list != null) {
                    AdChildPlayList adChildPlayList = new AdChildPlayList(context, list);
                    holder.Rv.setAdapter(adChildPlayList);
                }
                holder.Rv.setVisibility(View.VISIBLE);
                holder.ImgArrow.setRotation(180f);
            }
        });
        // Long press asks for confirmation before deleting the playlist and its items
        holder.Root.setOnLongClickListener(view -> {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.setContentView(R.layout.dialog_permission);
            ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("توجه");
            ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText("حذف گردد؟");
            Button btnOk = dialog.findViewById(R.id.btnOkPermissionDialog);
            btnOk.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            btnOk.setOnClickListener(view1 -> {
                // The playlist's child rows are deleted by its ID before the playlist row itself,
                // so its items go with it.
                RoomDb.getRoomDb(context).ChildDoa().DeleteAll(arrayList.get(position).ID);
                RoomDb.getRoomDb(context).PlayDoa().Delete(arrayList.get(position));
                arrayList.remove(position);
                // notifyDataSetChanged rebinds every row, so each remaining row's listeners
                // capture its new position after the removal.
                notifyDataSetChanged();
                dialog.dismiss();
            });
            Button btnCancel = dialog.findViewById(R.id.btnCancelPermissionDialog);
            btnCancel.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            btnCancel.setOnClickListener(view1 -> dialog.dismiss());

            // Language defaults to 2 when unset; only the value 1 replaces the title and message
            // texts set above with English ones.
            if (EasyPreference.with(context).getInt("Language", 2) == 1) {
                ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText("Delete?");
                ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("Attention");
            }

            dialog.show();
            // Returning true consumes the long press, so the tap listener does not also fire for
            // the same touch.
            return true;
        });
        holder.ImgPlay.setOnClickListener(view -> {
            // Play requires at least one child item; the playlist ID reaches the player through
            // the PlayListID preference, not through the call.
            if (RoomDb.getRoomDb(context).ChildDoa().Select(arrayList.get(position).ID).size() != 0) {
                EasyPreference.with(context).addInt("PlayListID", arrayList.get(position).ID);
                ActMD360.startVideo(context, Uri.parse(""));
            } else {
                // The 700 ms Tada animation shows that there is nothing to play.
                YoYo.with(Techniques.Tada).duration(700).playOn(holder.ImgPlay);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, which shrinks when a playlist is deleted.
        return arrayList.size();
    }

    /**
     * A non-static inner class, so it can use the adapter's context for the font and the layout
     * manager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindViews(R.id.lblNameRecyclerPlayList)
        List<TextView> Lbls;
        @BindView(R.id.rootRecyclerPlayList)
        LinearLayout Root;
        @BindView(R.id.imgArrowRecyclerPlayList)
        ImageView ImgArrow;
        @BindView(R.id.imgPlayRecyclerPlayList)
        ImageView ImgPlay;
        @BindView(R.id.recyclerPlayListChild)
        RecyclerView Rv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The font is set once for each created holder rather than on each bind, because a
            // recycled row keeps it.
            Lbls.get(0).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));

            // Tells RecyclerView that the nested list's own size does not depend on its adapter
            // contents, which saves relayout when its items change.
            Rv.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            Rv.setLayoutManager(linearLayoutManager);
        }
    }
}

/*
 * Shows ChildPlayList items as image rows in a RecyclerView, loading each image from the item's
 * Photo field through the shared ImageLoader. A long press on a row opens a confirm dialog. OK
 * deletes the item through the Room database's ChildDoa, removes it from the in-memory list and
 * redraws every row. The constructor keeps the caller's list reference, so a delete also shrinks
 * the caller's list.
 */
package com.TelroDor.IranVTour.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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
import butterknife.ButterKnife;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.model.ChildPlayList;
import com.TelroDor.IranVTour.room.RoomDb;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AdChildPlayList extends RecyclerView.Adapter<AdChildPlayList.ViewHolder> {

    private Context context;
    private List<ChildPlayList> arrayList;

    public AdChildPlayList(Context context, List<ChildPlayList> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public AdChildPlayList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recycler_child, parent, false);
        return new AdChildPlayList.ViewHolder(view);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void onBindViewHolder(AdChildPlayList.ViewHolder holder, int position) {
        ImageLoader.getInstance().displayImage(arrayList.get(position).Photo, holder.Img);

        holder.Root.setOnLongClickListener(v -> {
            final Dialog dialog = new Dialog(context);
            // Feature id 1 is Window.FEATURE_NO_TITLE, so the dialog opens without a title bar.
            dialog.requestWindowFeature(1);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            // The labels are set to Persian text first and overwritten with English just below
            // when the Language preference is 1. An unset preference reads as 2 and keeps Persian.
            dialog.setContentView(R.layout.dialog_permission);
            ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("توجه");
            ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText("حذف گردد؟");

            Button btnOK = dialog.findViewById(R.id.btnOkPermissionDialog);
            btnOK.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            btnOK.setOnClickListener(vOK -> {
                // The database row goes first, then the list entry. notifyDataSetChanged rebinds
                // every row, so each remaining listener captures its new position; for example,
                // after deleting row 0 the old row 1 rebinds as 0.
                RoomDb.getRoomDb(context).ChildDoa().Delete(arrayList.get(position));
                arrayList.remove(position);
                notifyDataSetChanged();
                dialog.dismiss();
            });

            Button btnCancel = dialog.findViewById(R.id.btnCancelPermissionDialog);
            btnCancel.setTypeface(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"));
            btnCancel.setOnClickListener(vCancel -> dialog.dismiss());

            //Language
            if (EasyPreference.with(context).getInt("Language", 2) == 1) {
                ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText("Delete?");
                ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("Attention");
            }

            dialog.show();
            // Returning true consumes the long press so it is not also handled as a plain click.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the count drops by one after each confirmed delete.
        return arrayList.size();
    }

    /**
     * The fields are left package-private so the binding class in this package can assign and
     * clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootChild)
        LinearLayout Root;

        @BindView(R.id.imgRecyclerChild)
        ImageView Img;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

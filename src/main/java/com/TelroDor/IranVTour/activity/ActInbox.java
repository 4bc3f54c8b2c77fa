/*
 * Lists stored notifications from the Room database in a vertical RecyclerView, with title text
 * and an empty-list warning chosen by the saved language. While the activity is started it sets
 * App.IsInBox and listens on the default EventBus, and on a data-change event it reloads the same
 * list object and refreshes the adapter. onResume applies the saved theme colour to the system
 * bars and the toolbar.
 */
package com.TelroDor.IranVTour.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.adapter.AdInbox;
import com.TelroDor.IranVTour.event.EvNotify;
import com.TelroDor.IranVTour.model.Notify;
import com.TelroDor.IranVTour.room.RoomDb;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActInbox extends AppCompatActivity {


    @BindView(R.id.lblTitleActInbox)
    TextView Lbl;
    @BindView(R.id.recyclerInbox)
    RecyclerView Rv;

    /**
     * The adapter and the activity share this one list instance, so any refresh must change its
     * contents in place rather than replace it.
     */
    private AdInbox adapter;
    private ArrayList<Notify> notifies = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_inbox);
        ButterKnife.bind(this);

        init();
    }

    @SuppressLint("CheckResult")
    private void init() {


        Lbl.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        // Only Language 1 switches the title to English; the default of 2 keeps the layout's own
        // text.
        if (EasyPreference.with(this).getInt("Language", 2) == 1)
            Lbl.setText("Message Box");


        // A fixed size lets RecyclerView skip relayout of itself when only item contents change.
        Rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        Rv.setLayoutManager(manager);


        // The Room query runs here, on the thread that calls onCreate.
        notifies.addAll(RoomDb.getRoomDb(this).NotificationDoa().All());

        adapter = new AdInbox(this, notifies);
        // Setting the adapter in a posted task delays it until the queued work for the
        // RecyclerView has run.
        Rv.post(() -> {
            Rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });
        // The emptiness check happens only once, at creation, so a list that empties or fills
        // later through events shows no new toast.
        if (notifies.size() == 0)
            if (EasyPreference.with(this).getInt("Language", 2) == 1)
                Toasty.warning(this, "You have no new messages.", Toast.LENGTH_LONG).show();
            else
                Toasty.warning(this, "شما هیچ پیغام جدیدی ندارید.", Toast.LENGTH_LONG).show();

    }

    @OnClick(R.id.imgBackActInbox)
    public void ClickBack() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag and the registration are both set here and undone in onStop, so the activity
        // receives events and reports itself as the inbox only between start and stop.
        App.IsInBox = true;
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering here stops the bus from holding a stopped activity or delivering events to
        // it.
        super.onStop();
        App.IsInBox = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whatever thread posts, so the list changes only while the view does
     * not read it; events whose DataChange() is false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void SetDataChange(EvNotify evNotify) {

        if (evNotify.DataChange()) {
            // The whole table is read again, so the list always matches the database instead of
            // adding only the changed rows.
            notifies.clear();
            notifies.addAll(RoomDb.getRoomDb(this).NotificationDoa().All());

            // The refresh is posted, so it runs after the queued work for the RecyclerView.
            Rv.post(() -> adapter.notifyDataSetChanged());
        }
    }

    @Override
    protected void onResume() {
        // The theme is read on each resume, so a colour changed elsewhere shows when the user
        // returns; it must be a string Color.parseColor accepts.
        super.onResume();

        //StatusBarColor and NavigationBarColor
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(ActInbox.this).getString("Theme", "#00a99d")));


        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarInbox).setBackground(gradientDrawable);
    }
}

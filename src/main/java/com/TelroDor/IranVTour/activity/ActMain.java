/*
 * Runs the app's main screen: it fetches every place from the server, shows them in a recycler,
 * and narrows the list by a chosen city (PlaceID, set through EvState events), by a set of
 * categories, or by a delayed server search. On each resume it repaints themed views and asks the
 * profile endpoint for newer app versions, showing an optional or a blocking update dialog. A
 * drawer, a floating menu of content types, a 360 player entry and a first-run tap-target tour are
 * driven by ButterKnife click handlers. Shared state lives in the fields places, PlaceID and Cat
 * and in EasyPreference keys such as Language (2 Persian, 1 English), ContentType, Theme and Star.
 * Requests join the disposables set, which onDestroy cancels; the search is the exception and is
 * tracked on its own, so a newer query can drop an older one.
 */
package com.TelroDor.IranVTour.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.App;
import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.adapter.AdCategory;
import com.TelroDor.IranVTour.adapter.AdPlace;
import com.TelroDor.IranVTour.adapter.AdState;
import com.TelroDor.IranVTour.event.EvState;
import com.TelroDor.IranVTour.interfase.IDevice;
import com.TelroDor.IranVTour.interfase.ILocation;
import com.TelroDor.IranVTour.interfase.IPlace;
import com.TelroDor.IranVTour.library.chooser.Gallery;
import com.TelroDor.IranVTour.model.Category;
import com.TelroDor.IranVTour.model.ContentType;
import com.TelroDor.IranVTour.model.Country;
import com.TelroDor.IranVTour.model.Location;
import com.TelroDor.IranVTour.model.Place;
import com.TelroDor.IranVTour.model.PlaceResponse;
import com.TelroDor.IranVTour.model.User;
import com.TelroDor.IranVTour.model.Version;
import com.arlib.floatingsearchview.FloatingSearchView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.tedpark.tedpermission.rx2.TedRx2Permission;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.michaelbel.bottomsheet.BottomSheet;

/**
 * Fields bound by ButterKnife hold their views only after onCreate's bind call. The EventBus
 * subscription runs only from onStart to onStop, so EventState sees only events posted in that
 * window.
 */
public class ActMain extends AppCompatActivity {

    @BindView(R.id.drawerlayout)
    DrawerLayout Drawer;

    @BindView(R.id.FabActMain)
    RelativeLayout FabMenu;

    @BindView(R.id.swipRefreshActMain)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.progressBarActMain)
    ProgressBar Loading;

    @BindView(R.id.recyclerMain)
    AnimatedRecyclerView Rv;

    @BindViews({R.id.ContainMainActMain, R.id.ContainNetworkActMain})
    List<RelativeLayout> Contains;

    /**
     * Adapter backing Rv whenever the list is built from places; HandelDataForRecycler replaces it
     * on every call. Search results use a separate local adapter and leave this field unchanged.
     */
    private AdPlace AdPlace;

    @BindView(R.id.SearchViewActMain)
    FloatingSearchView SearchView;

    //bottom sheet state
    private BottomSheet.Builder builder;

    //State
    private int PlaceID = 0;

    //Dialog Category
    private Dialog builderCat;

    //Categories
    private String Cat = "";

    //Player360
    @BindViews({R.id.Player360Parent, R.id.Player360Link, R.id.Player360Photo, R.id.Player360Video})
    List<CardView> Cards;

    /**
     * Event time of the last back press that only warned instead of exiting. onKeyDown compares
     * the next press against it.
     */
    private long lastPressedTime;
    /**
     * Window in milliseconds for the second back press. Example: a warning at 10000 ms followed by
     * a press at 11500 ms exits (1500 < 2000); a press at 12500 ms instead warns again and
     * restarts the window.
     */
    private static final int PERIOD = 2000;

    private boolean Mounth;
    private boolean Year;

    //All Place
    private List<Place> places;

    // Requests still running when the screen is destroyed are cancelled.
    private final CompositeDisposable disposables = new CompositeDisposable();

    //Search waiting to be sent, and the one sent last
    private final Handler SearchHandler = new Handler();
    /**
     * Holds only the most recent search request, outside disposables. A newer search's onSubscribe
     * and CancelSearch can then dispose it without touching the other requests.
     */
    private Disposable Search;

    //Lbls Sub Menu
    @BindViews({R.id.lblInboxActMain, R.id.lblBadgeActMain, R.id.lblShareActMain, R.id.lblAboutActMain,
            R.id.lblLearnActMain, R.id.lblChangeLanguageActMain, R.id.lblVersionActMain, R.id.lblVideo360SubFabMenu, R.id.lblPhoto360SubFabMenu,
            R.id.lblVrSubFabMenu, R.id.lblArSubFabMenu, R.id.lblAnimationSubFabMenu, R.id.lblVideoSubFabMenu, R.id.lblPhotoSubFabMenu, R.id.lblMapSubFabMenu,
            R.id.lblDescriptionSubFabMenu, R.id.lblStateActMain, R.id.lblPlayListActMain, R.id.lblVideo360SubFabMenuEN, R.id.lblPhoto360SubFabMenuEN,
            R.id.lblVrSubFabMenuEN, R.id.lblArSubFabMenuEN, R.id.lblAnimationSubFabMenuEN, R.id.lblVideoSubFabMenuEN, R.id.lblPhotoSubFabMenuEN, R.id.lblMapSubFabMenuEN,
            R.id.lblDescriptionSubFabMenuEN, R.id.lblSettingActMain, R.id.lblStarActMain})
    List<TextView> Lbls;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Binding must come before init, because init and LanguageStyle use the bound fields right
        // away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so EvState events posted while the activity is stopped
        // never reach EventState.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending search post is removed first, so a delayed callback cannot start a new
        // request after the screen is gone.
        CancelSearch();
        // Disposing the composite cancels every request still running. Under RxJava, any
        // disposable added to it afterwards is disposed at once.
        disposables.dispose();
    }

    /**
     * Cancels the search waiting to be sent and the one sent last.
     */
    private void CancelSearch() {
        // Passing null removes every callback and message on this handler, which only ever holds
        // the delayed search.
        SearchHandler.removeCallbacksAndMessages(null);
        // Search stays null until the first search request subscribes.
        if (Search != null)
            Search.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //Color Status Bar
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        // The navigation bar colour can be set only from API 21; older devices keep their own.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        }

        // Theme holds a colour string such as the default "#00a99d". parseColor throws on a
        // malformed value.
        Cards.get(0).setCardBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Cards.get(1).setCardBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Cards.get(2).setCardBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Cards.get(3).setCardBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));

        // Every resume collapses the player menu back to its parent card, matching the icon set on
        // the next line. ClickPlayer360 toggles the same three cards.
        Cards.get(1).setVisibility(View.GONE);
        Cards.get(2).setVisibility(View.GONE);
        Cards.get(3).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.imgPlayer360Parent)).setImageResource(R.drawable.ic_player360);

        //Set Style Search View
        SearchView.setBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        SearchView.setQueryTextColor(Color.WHITE);
        SearchView.setLeftActionIconColor(Color.WHITE);
        SearchView.setClearBtnColor(Color.WHITE);

        // A rounded background is drawn in code so the toolbar follows the stored theme colour
        // rather than a fixed resource.
        GradientDrawable SearchAction = new GradientDrawable();
        SearchAction.setCornerRadius(10);
        SearchAction.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        findViewById(R.id.ColorToolbarMain).setBackground(SearchAction);

        //Check Update
        if (AppUtill.isNetworkAvailable(this)) {

            //Connect To Api
            new RetrofitManager(this).getRetrofitUnCached(null).create(IDevice.class)
                    .GetProfile("Bearer " + EasyPreference.with(this).getString("AccessToken", ""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<User>() {
                        // A newer latestVersion acts only when isRequired is true. If it is newer
                        // but optional, nothing is shown, because latestOptionalVersion is checked
                        // only when latestVersion is missing or not newer than this build.
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onNext(User user) {

                            //Check Version
                            if (user.latestVersion != null) {
                                // Versions are compared part by part, so "2.2.0" and "3.0" are both
                                // newer than "2.1.1". The version string must contain only
                                // digits and dots, or parseInt throws. The literal "2.1.1" in
                                // IsNewer and in the version labels of LanguageStyle should change
                                // together.
                                if (IsNewer(user.latestVersion.version)) {

                                    //Check Update
                                    if (user.latestVersion.isRequired != null) {
                                        if (user.latestVersion.isRequired) {
                                            // The required dialog cannot be left: any key press
                                            // finishes the activity.
                                            UpdateRequired(user.latestVersion.downloadLink);
                                        }
                                    }

                                } else {

                                    //Update
                                    if (user.latestOptionalVersion != null) {
                                        // Example: latestVersion "2.1.0" is not newer, so an
                                        // optional "2.1.5" goes to CheckUpdate, which shows the
                                        // dialog only if that version also beats 2.1.1.
                                        CheckUpdate(user.latestOptionalVersion);
                                    }
                                }
                            } else {

                                //Update
                                if (user.latestOptionalVersion != null) {
                                    CheckUpdate(user.latestOptionalVersion);
                                }
                            }
                        }

                        // A failed profile call is dropped without notice; no update dialog
                        // appears until a later resume succeeds.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Added to disposables so the call is cancelled together with the
                            // screen in onDestroy.
                            disposables.add(d);
                        }
                    });
        }
    }

    /**
     * Whether version is newer than this build's 2.1.1, comparing the numbers between the dots in
     * turn, a missing one counting as 0.
     */
    private static boolean IsNewer(String version) {
        String[] parts = version.split("\\."), current = "2.1.1".split("\\.");
        // The loop runs over the longer of the two arrays, so trailing parts on either side still
        // count.
        for (int i = 0; i < Math.max(parts.length, current.length); i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int now = i < current.length ? Integer.parseInt(current[i]) : 0;
            // The first part that differs decides the result. Equal parts fall through to the next
            // index.
            if (part != now)
                return part > now;
        }
        return false;
    }

    /**
     * Shows the optional update dialog only when the given version beats this build. Callers check
     * Version for null first, and its version string must parse the way IsNewer expects.
     */
    private void CheckUpdate(Version Version) {

        //Check Update
        if (IsNewer(Version.version)) {
            Update(Version.downloadLink);
        }
    }

    /**
     * Optional update prompt that reuses the dialog_permission layout. OK opens Link in whatever
     * app handles ACTION_VIEW for it and then closes the dialog; Cancel or a tap outside just
     * closes it.
     */
    private void Update(final String Link) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_permission);
        // The dialog is shown before its views are filled, so the text is set on a dialog that is
        // already visible.
        dialog.show();

        ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("توجه");

        ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText("لطفاً نسخه جدید لوسید را نصب کنید.");

        Button BtnOk = dialog.findViewById(R.id.btnOkPermissionDialog);
        BtnOk.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        BtnOk.setOnClickListener(v -> {
            Intent implicit_intent = new Intent(Intent.ACTION_VIEW);
            implicit_intent.setData(Uri.parse(Link));
            startActivity(implicit_intent);
            dialog.dismiss();
        });

        Button BtnCancel = dialog.findViewById(R.id.btnCancelPermissionDialog);
        BtnCancel.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        BtnCancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Blocking update prompt. A tap outside does not dismiss it, and its start button opens Link
     * but leaves the dialog up, so a user who returns to the app still finds it shown.
     */
    private void UpdateRequired(final String Link) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_update);

        TextView Title = dialog.findViewById(R.id.lblTitleDialogUpdate);
        Title.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        TextView Message = dialog.findViewById(R.id.lblMessagenDialogUpdate);
        Message.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        Button Start = dialog.findViewById(R.id.btnDialogUpdate);
        Start.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        Title.setText("توجه");
        Message.setText("کاربر گرامی، لازم است نسخه جدید را نصب کنید.");
        Start.setOnClickListener(view -> {
            Intent implicit_intent = new Intent(Intent.ACTION_VIEW);
            implicit_intent.setData(Uri.parse(Link));
            startActivity(implicit_intent);
        });

        //Any key on this dialog closes the app
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {

            // Only the key-down half finishes the activity, so one press does not call finish
            // twice. Returning true for every event also stops back from simply dismissing the
            // dialog.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
            return true;
        });

        // Shown last, after its text and listeners are set.
        dialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void init() {

        LanguageStyle();

        //Progress Color
        Loading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        // Hidden until RestPlacCall's onSubscribe shows it.
        Loading.setVisibility(View.GONE);

        //Recycler Settings
        Rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Rows come and go, but the recycler's own bounds do not depend on its items; that is what
        // setHasFixedSize declares.
        Rv.setHasFixedSize(true);

        //Refresh Settings
        Refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);

        //Help
        if (!EasyPreference.with(this).getBoolean("IsHelp", false)) {
            // The tour starts at the city picker. HelpPlayer360, its last step, stores IsHelp, so
            // the tour runs only once unless it is started again from the drawer.
            HelpState();
        }

        //All place
        RestPlacCall();

        //Refresh
        Refresh.setOnRefreshListener(() -> {
            // A pull reloads every place and drops the swipe spinner at once; the progress bar
            // shown by RestPlacCall marks the load instead.
            RestPlacCall();
            Refresh.setRefreshing(false);
        });
    }

    //Help Content
    private void HelpContent() {
        // Language 2, the default, picks the Persian title and any other value picks English.
        // Tapping the FAB target continues the tour with HelpState.
        String Title = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "نوع محتوا" : "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "Type of content";
        String Desc = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "انتخاب کن" : "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "Choose";
        TapTargetView.showFor(this,
                TapTarget.forView(FabMenu, Title, Desc)
                        .outerCircleColor(R.color.colorWhite)
                        .outerCircleAlpha(0.9F)
                        .targetCircleColor(R.color.colorAccent)
                        .titleTextSize(17)
                        .titleTextColor(R.color.colorAccent)
                        .descriptionTextSize(17)
                        .descriptionTextColor(R.color.colorAccent)
                        .textColor(R.color.colorAccent)
                        .textTypeface(FontManager.GetTypeface(ActMain.this, "fonts/Iran_Sans.ttf"))
                        .dimColor(R.color.colorPrimary)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        // Each step's tap launches the next one, so the tour runs HelpState,
                        // HelpFilter and HelpPlayer360 in that order.
                        HelpState();
                    }
                });
    }

    /**
     * First step of the tour; the drawer's help entry also starts it here. With cancelable(false),
     * the only way on is to tap the highlighted city picker, which starts HelpFilter.
     */
    private void HelpState() {
        String Title = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "انتخاب شهر" : "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "Select a city";
        String Desc = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t\t" + "کجا میری؟" : "\t\t\t\t\t\t\t\t\t" + "Where are you going?";
        TapTargetView.showFor(ActMain.this,
                TapTarget.forView(findViewById(R.id.SpinnerChangeStateActMain), Title, Desc)
                        .outerCircleColor(R.color.colorWhite)
                        .outerCircleAlpha(0.9F)
                        .targetCircleColor(R.color.colorAccent)
                        .titleTextSize(17)
                        .titleTextColor(R.color.colorAccent)
                        .descriptionTextSize(17)
                        .descriptionTextColor(R.color.colorAccent)
                        .textColor(R.color.colorAccent)
                        .textTypeface(FontManager.GetTypeface(ActMain.this, "fonts/Iran_Sans.ttf"))
                        .dimColor(R.color.colorPrimary)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        HelpFilter();
                    }
                });
    }

    /**
     * Second step, highlighting the filter icon. Tapping it moves on to HelpPlayer360.
     */
    private void HelpFilter() {
        String Title = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "فیلتر" : "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "Filter";
        String Desc = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t" + "فیلتر کردن مکان ها" : "\t\t\t\t\t\t\t\t\t" + "Filters for place type";
        TapTargetView.showFor(ActMain.this,
                TapTarget.forView(findViewById(R.id.imgFilterActMain), Title, Desc)
                        .outerCircleColor(R.color.colorWhite)
                        .outerCircleAlpha(0.9F)
                        .targetCircleColor(R.color.colorAccent)
                        .titleTextSize(17)
                        .titleTextColor(R.color.colorAccent)
                        .descriptionTextSize(17)
                        .descriptionTextColor(R.color.colorAccent)
                        .textColor(R.color.colorAccent)
                        .textTypeface(FontManager.GetTypeface(ActMain.this, "fonts/Iran_Sans.ttf"))
                        .dimColor(R.color.colorPrimary)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        HelpPlayer360();
                    }
                });
    }

    /**
     * Last step of the tour. Tapping the player card stores IsHelp as true, so init skips the tour
     * on later launches.
     */
    private void HelpPlayer360() {
        String Title = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "پلیر 360" : "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t" + "Player 360 degrees";
        String Desc = EasyPreference.with(ActMain.this).getInt("Language", 2) == 2 ? "\t\t\t\t\t\t\t\t\t" + "پلیر 360 درجه محتوای گوشی شما" : "\t\t\t\t\t\t" + "Player 360 degrees your content";
        TapTargetView.showFor(ActMain.this,
                TapTarget.forView(findViewById(R.id.Player360Parent), Title, Desc)
                        .outerCircleColor(R.color.colorWhite)
                        .outerCircleAlpha(0.9F)
                        .targetCircleColor(R.color.colorAccent)
                        .titleTextSize(17)
                        .titleTextColor(R.color.colorAccent)
                        .descriptionTextSize(17)
                        .descriptionTextColor(R.color.colorAccent)
                        .textColor(R.color.colorAccent)
                        .textTypeface(FontManager.GetTypeface(ActMain.this, "fonts/Iran_Sans.ttf"))
                        .dimColor(R.color.colorPrimary)
                        .drawShadow(true)
                        .cancelable(false)
                        .tintTarget(true)
                        .transparentTarget(true)
                        .targetRadius(60),
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        // This is the only place IsHelp is written, so a tour left unfinished
                        // shows again on the next init.
                        EasyPreference.with(ActMain.this).addBoolean("IsHelp", true);
                    }
                });
    }

    /**
     * Fetches every place, stores them in places, and redraws through HandelDataForRecycler, which
     * applies the current PlaceID city filter. A failure leaves places and the shown list
     * unchanged and shows a network error toast in the current language.
     */
    private void RestPlacCall() {

        new RetrofitManager(this).getRetrofit(null).create(IPlace.class)
                .GetAllPlace("Bearer " + EasyPreference.with(getApplicationContext()).getString("AccessToken", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlaceResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the thread that called subscribe. Every caller here
                        // is a UI callback, so showing the progress bar from here is allowed.
                        disposables.add(d);
                        Loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(PlaceResponse placeResponse) {
                        Loading.setVisibility(View.GONE);
                        // Replaces any category-filtered list left by RestPlaceCategoryCall with
                        // the full one.
                        places = placeResponse.items;
                        // ContentType defaults to DegreeVideo360 when none has been stored yet.
                        HandelDataForRecycler(EasyPreference.with(ActMain.this).getInt("ContentType", ContentType.DegreeVideo360));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.setVisibility(View.GONE);

                        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
                            Toasty.error(ActMain.this, getString(R.string.ErrorNetworkFA), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.error(ActMain.this, getString(R.string.ErrorNetworkEN), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void LanguageStyle() {
        if (EasyPreference.with(this).getInt("Language", 2) == 2) {

            for (int i = 0; i < Lbls.size(); i++) {

                // Label 5 is the language switch. It shows the other language's name, so it takes
                // the other language's font.
                if (i != 5) {
                    Lbls.get(i).setTypeface(FontManager.GetTypeface(ActMain.this, "fonts/Iran_Sans.ttf"));
                } else {
                    Lbls.get(i).setTypeface(FontManager.GetTypeface(ActMain.this, "fonts/GOTHIC.TTF"));
                }
            }

            // Label 1 gets a font in both branches but no text here.
            Lbls.get(5).setText("En");
            Lbls.get(0).setText("صندوق پیام");
            Lbls.get(2).setText("دعوت از دوستان");
            Lbls.get(3).setText("درباره برنامه");
            Lbls.get(4).setText("راهنما");
            Lbls.get(6).setText("نسخه 2.1.1");
            // Only the Persian rows, 7 to 15, are texted in this branch. ClickFabMen decides which
            // set of rows is visible.
            Lbls.get(7).setText("ویدیو 360 درجه");
            Lbls.get(8).setText("عکس 360 درجه");
            Lbls.get(9).setText("واقعیت مجازی سه بعدی");
            Lbls.get(10).setText("واقعیت افزوده سه بعدی");
            Lbls.get(11).setText("انیمیشن سه بعدی");
            Lbls.get(12).setText("گالری فیلم");
            Lbls.get(13).setText("گالری عکس");
            Lbls.get(14).setText("مکان یابی روی نقشه");
            Lbls.get(15).setText("توضیحات");
            // Resetting label 16 to the all-places text matches ClickChangeLanguage setting
            // PlaceID to 0 before it calls init.
            Lbls.get(16).setText("همه ایران");
            Lbls.get(17).setText("لیست پخش");
            Lbls.get(27).setText("تنظیمات");
            Lbls.get(28).setText("حمایت از ما");

        } else {

            for (int i = 0; i < Lbls.size(); i++) {

                if (i != 5) {
                    Lbls.get(i).setTypeface(FontManager.GetTypeface(ActMain.this, "fonts/GOTHIC.TTF"));
                } else {
                    Lbls.get(i).setTypeface(FontManager.GetTypeface(ActMain.this, "fonts/Iran_Sans.ttf"));
                }
            }

            Lbls.get(0).setText("Message box");
            Lbls.get(2).setText("Invite friends");
            Lbls.get(3).setText("About the app");
            Lbls.get(4).setText("help");
            Lbls.get(5).setText("فا");
            Lbls.get(6).setText("Version 2.1.1");

            // Only the English sub-menu rows are texted here. ClickFabMen shows them and hides the
            // Persian rows whenever Language is not 2.
            Lbls.get(18).setText("Video360 Gallery");
            Lbls.get(19).setText("Photo360 Gallery");
            Lbls.get(20).setText("3D VR");
            Lbls.get(21).setText("3D AR");
            Lbls.get(22).setText("Animation");
            Lbls.get(23).setText("Video Gallery");
            Lbls.get(24).setText("Photo Gallery");
            Lbls.get(25).setText("Locate On Map");
            Lbls.get(26).setText("Description");
            Lbls.get(16).setText("All Iran");
            Lbls.get(17).setText("Playlist");

            Lbls.get(27).setText("Setting");
            Lbls.get(28).setText("Our support");
        }
    }

    /**
     * Rebuilds the main list from places for the current city. The content type is stored under
     * ContentType so that reloads, closing the search and city changes reuse it; the list itself
     * is built from places and PlaceID alone. Nothing happens while places is null, which holds
     * until the first successful fetch.
     */
    private void HandelDataForRecycler(int ContentType) {
        // Clears the old row views before the new adapter's rows are laid out.
        Rv.removeAllViews();

        EasyPreference.with(ActMain.this).addInt("ContentType", ContentType);

        if (places != null) {
            // PlaceID 0 is the all-places entry built in ClickChangeState, so it means no city
            // filter.
            if (PlaceID == 0) {

                //Ad Perpaer
                AdPlace = new AdPlace(ActMain.this, places);
                Rv.setAdapter(AdPlace);

                //Load
                AdPlace.notifyDataSetChanged();
                // Replays the recycler's layout animation for the new rows.
                Rv.scheduleLayoutAnimation();
                // The view cache is sized to the whole list, so each row's view is kept once it
                // has been created.
                Rv.setItemViewCacheSize(places.size());
            } else {

                List<Place> PlaceList = new ArrayList<>();
                for (Place place : places) {
                    // Example: with PlaceID 5 and places in cities 5, 7 and 5, the first and third
                    // are shown. Every place needs a non-null city here.
                    if (place.city.id == PlaceID) {
                        PlaceList.add(place);
                    }
                }

                //Ad Perpaer
                AdPlace = new AdPlace(ActMain.this, PlaceList);
                Rv.setAdapter(AdPlace);

                //Load
                AdPlace.notifyDataSetChanged();
                Rv.scheduleLayoutAnimation();
                Rv.setItemViewCacheSize(PlaceList.size());
            }
        }
    }

    @OnClick(R.id.MenuActMain)
    public void ClickMenu() {
        // Opens the drawer from the END side, the same side every handler closes.
        Drawer.openDrawer(Gravity.END);
    }

    @OnClick(R.id.ChangeLanguageActMain)
    public void ClickChangeLanguage() {
        // A language switch drops the city filter. LanguageStyle, run by init, resets the state
        // label to match.
        PlaceID = 0;
        EditText et = SearchView.getRootView().findViewById(R.id.search_bar_text);
        et.setTextSize(14);
        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {

            // The search field is restyled only while it is open; ClickSearch sets its hint and
            // font each time it opens.
            if (SearchView.getVisibility() == View.VISIBLE) {
                et.setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
                et.setHint("Please enter text for search...");
            }

            EasyPreference.with(ActMain.this).addInt("Language", 1);
            // init re-texts the labels, reloads places and may show the help tour again.
            init();
        } else {

            if (SearchView.getVisibility() == View.VISIBLE) {
                et.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
                et.setHint("عبارت جستجو را وارد نمایید...");
            }

            EasyPreference.with(ActMain.this).addInt("Language", 2);
            init();
        }
        Drawer.closeDrawer(Gravity.END);
    }

    @OnClick(R.id.FabActMain)
    public void ClickFabMen() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);

        findViewById(R.id.SubFabMenu).setVisibility(View.VISIBLE);
        findViewById(R.id.overlyMain).setVisibility(View.VISIBLE);
        // The overlay shown with the menu is what ClickOverly uses to close it, and the back key
        // does the same through ClickOverly.
        YoYo.with(Techniques.SlideInUp)
                .duration(700)
                .playOn(findViewById(R.id.SubFabMenu));

        // The FAB stays hidden while the menu is open; ClickOverly shows it again.
        FabMenu.setVisibility(View.GONE);

        // Each content type has a Persian row and an English row. Only the set for the stored
        // language is visible, and the click handlers are bound to both ids, so either row gives
        // the same result.
        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {

            findViewById(R.id.rowVideo360SubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowVideo360SubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowPhoto360SubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowPhoto360SubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowVrSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowVrSubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowArSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowArSubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowAnimationSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowAnimationSubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowVideoSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowVideoSubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowPhotoSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowPhotoSubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowMapSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowMapSubFabMenu).setVisibility(View.VISIBLE);

            findViewById(R.id.rowDescriptionSubFabMenuEN).setVisibility(View.GONE);
            findViewById(R.id.rowDescriptionSubFabMenu).setVisibility(View.VISIBLE);

        } else {

            findViewById(R.id.rowVideo360SubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowVideo360SubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowPhoto360SubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowPhoto360SubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowVrSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowVrSubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowArSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowArSubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowAnimationSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowAnimationSubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowVideoSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowVideoSubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowPhotoSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowPhotoSubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowMapSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowMapSubFabMenu).setVisibility(View.GONE);

            findViewById(R.id.rowDescriptionSubFabMenuEN).setVisibility(View.VISIBLE);
            findViewById(R.id.rowDescriptionSubFabMenu).setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.overlyMain)
    public void ClickOverly() {
        // Closing happens only while the sub-menu is open, so onKeyDown can call this for a back
        // press without side effects.
        if (findViewById(R.id.SubFabMenu).getVisibility() == View.VISIBLE) {
            findViewById(R.id.SubFabMenu).setVisibility(View.GONE);
            findViewById(R.id.overlyMain).setVisibility(View.GONE);
            YoYo.with(Techniques.SlideInDown)
                    .duration(700)
                    .playOn(findViewById(R.id.SubFabMenu));
            FabMenu.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.ShareActMain)
    public void ClickShare() {

        // The shared text and the chooser title follow the stored language, with Persian for the
        // default 2.
        String AppMessage;
        String Title;
        if (EasyPreference.with(this).getInt("Language", 2) == 2) {
            AppMessage = "اپلیکیشن ایران تور" + "\n" + "لینک دانلود: " + "\n" + "https://cafebazaar.ir/app/com.TelroDor.IranVTour";
            Title = "به اشتراک گذاری با....";
        } else {
            AppMessage = "IRAN Tour Application" + "\n" + "Download From: " + "\n" + "https://cafebazaar.ir/app/com.TelroDor.IranVTour";
            Title = "Share With.....";
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, AppMessage);
        intent.setType("text/plain");
        // The chooser lets the user pick the sharing app; the drawer closes after it starts.
        startActivity(Intent.createChooser(intent, Title));
        Drawer.closeDrawer(Gravity.END);
    }

    @OnClick(R.id.AboutActMain)
    public void ClickAbout() {
        Drawer.closeDrawer(Gravity.END);
        startActivity(new Intent(this, ActAbout.class));
    }

    @OnClick(R.id.InboxActMain)
    public void ClickInbox() {
        Drawer.closeDrawer(Gravity.END);
        startActivity(new Intent(this, ActInbox.class));
    }

    @OnClick(R.id.LearnActMain)
    public void ClickLearn() {
        Drawer.closeDrawer(Gravity.END);
        // Replays the tour from its first step. Finishing it stores IsHelp again.
        HelpState();
    }

    @OnClick(R.id.StarActMain)
    public void ClickStar() {
        Drawer.closeDrawer(Gravity.END);

        // The store app's own screen is tried first. If no activity can handle that intent,
        // startActivity throws ActivityNotFoundException and the store's web page opens instead.
        try {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=com.TelroDor.IranVTour"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        } catch (Exception e) {
            Intent implicit_intent = new Intent(Intent.ACTION_VIEW);
            implicit_intent.setData(Uri.parse("https://cafebazaar.ir/app/com.TelroDor.IranVTour"));
            startActivity(implicit_intent);
        }
    }

    @OnClick(R.id.SettingActMain)
    public void ClickSetting() {
        Drawer.closeDrawer(Gravity.END);
        startActivity(new Intent(this, ActSetting.class));
    }

    @OnClick(R.id.PlayListActMain)
    public void ClickPlayList() {
        Drawer.closeDrawer(Gravity.END);
        startActivity(new Intent(this, ActPlayList.class));
    }

    @OnClick(R.id.Player360Parent)
    public void ClickPlayer360() {

        // Card 1 stands for the state of all three sub-cards: hidden means expand, visible means
        // collapse. The parent icon switches between the player image and the close image to
        // match.
        if (Cards.get(1).getVisibility() == View.GONE) {
            Cards.get(1).setVisibility(View.VISIBLE);
            Cards.get(2).setVisibility(View.VISIBLE);
            Cards.get(3).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.imgPlayer360Parent)).setImageResource(R.drawable.ic_close);
        } else {
            Cards.get(1).setVisibility(View.GONE);
            Cards.get(2).setVisibility(View.GONE);
            Cards.get(3).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.imgPlayer360Parent)).setImageResource(R.drawable.ic_player360);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.Player360Link)
    public void ClickLink() {
        Drawer.closeDrawer(Gravity.END);
        // A new dialog is built on every click, unlike the category dialog, which is reused.
        final Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setCanceledOnTouchOutside(true);
        Window window = builder.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        builder.setContentView(R.layout.dialog_url);
        builder.show();

        builder.findViewById(R.id.RowTitleDialogUrl).setBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));

        TextView Title = builder.findViewById(R.id.lblTitleDialogUrl);
        Title.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        EditText Link = builder.findViewById(R.id.txtLinkDialogUrl);
        Link.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

        Button Submit = builder.findViewById(R.id.btnSubmitDialogUrl);
        Submit.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Submit.setBackgroundColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));

        if (EasyPreference.with(this).getInt("Language", 2) == 2) {
            Title.setText("وارد کردن لینک محتوا");
            Link.setHint("آدرس");
            Submit.setText("ادامه");
        } else {
            Title.setText("Enter the content link");
            Link.setHint("Address");
            Submit.setText("Continuation");
        }

        Submit.setOnClickListener(v -> {

            // An empty or unknown link keeps the dialog open. While Language is unset these
            // warnings are in Persian, as elsewhere.
            if (Link.getText().toString().isEmpty()) {
                if (EasyPreference.with(this).getInt("Language", 2) == 2) {
                    Toasty.warning(this, "آدرس مورد نظر را وارد نمایید", Toast.LENGTH_LONG, true).show();
                } else {
                    Toasty.warning(this, "Enter The Address", Toast.LENGTH_LONG, true).show();
                }

            } else {

                if (Link.getText().toString().contains(".jpg")) {
                    //Start MD360
                    builder.dismiss();
                    ActMD360.startBitmap(this, Uri.parse(Link.getText().toString()));

                } else if (Link.getText().toString().contains(".mp4")) {
                    //Start MD360
                    builder.dismiss();
                    ActMD360.startVideo(this, Uri.parse(Link.getText().toString()));

                } else {

                    if (EasyPreference.with(this).getInt("Language", 2) == 2) {
                        Toasty.warning(this, "آدرس ناشناخته", Toast.LENGTH_LONG, true).show();
                    } else {
                        Toasty.warning(this, "Unknown address", Toast.LENGTH_LONG, true).show();
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.Player360Photo)
    public void ClickPhotoLibrary() {
        Drawer.closeDrawer(Gravity.END);

        TedRx2Permission.with(ActMain.this)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request()
                .subscribe(tedPermissionResult -> {
                    if (tedPermissionResult.isGranted()) {

                        Intent intent = new Intent(this, Gallery.class);
                        intent.putExtra("title", "Select Photo 360");
                        intent.putExtra("mode", 2);
                        intent.putExtra("maxSelection", 1);
                        // Request code 10 must match the photo branch of onActivityResult.
                        startActivityForResult(intent, 10);
                    }

                }, throwable -> {

                });
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.Player360Video)
    public void ClickVideoLibrary() {
        Drawer.closeDrawer(Gravity.END);

        //Permission
        TedRx2Permission.with(ActMain.this)
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request()
                .subscribe(tedPermissionResult -> {
                    if (tedPermissionResult.isGranted()) {

                        Intent intent = new Intent(this, Gallery.class);
                        intent.putExtra("title", "Select Video 360");
                        intent.putExtra("mode", 3);
                        intent.putExtra("maxSelection", 1);
                        // Request code 20 must match the video branch of onActivityResult.
                        startActivityForResult(intent, 20);
                    }

                }, throwable -> {

                });
    }

    //On Back And Menu Back Press
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back key-down events are consumed; every other key returns false and gets default
        // handling. Back first closes the sub-menu, then the drawer, and only then reaches the
        // rating and exit logic.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            //OverLy
            if (findViewById(R.id.SubFabMenu).getVisibility() == View.VISIBLE) {
                ClickOverly();

            } else {

                //Drawer
                if (Drawer.isDrawerOpen(Gravity.END)) {
                    Drawer.closeDrawer(Gravity.END);
                } else {

                    //Star
                    if (EasyPreference.with(this).getInt("Star", 0) == 0) {
                        // Star counts the exits left before the rating prompt returns. At 0 the
                        // prompt shows and Star is reset to a value from
                        // getRandomIntegerBetweenRange(1, 7); each later confirmed exit lowers it
                        // by one. Example: with Star at 2, two exits bring it to 0, and the back
                        // press after that shows the prompt again.
                        DialogSubmitStar();
                        EasyPreference.with(this).addInt("Star", AppUtill.getRandomIntegerBetweenRange(1, 7));
                    } else {

                        //Close App
                        if (event.getDownTime() - lastPressedTime < PERIOD) {
                            // Star is only lowered while above 0, so it never goes negative.
                            int Star = EasyPreference.with(this).getInt("Star", 0);
                            if (Star > 0) {
                                EasyPreference.with(this).addInt("Star", Star - 1);
                            }
                            finish();
                        } else {
                            if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
                                Toasty.warning(getApplicationContext(), getString(R.string.ExitFA), Toast.LENGTH_SHORT, true).show();
                            } else {
                                Toasty.warning(getApplicationContext(), getString(R.string.ExitEN), Toast.LENGTH_SHORT, true).show();
                            }
                            // Stores the event time of this warning press; the getDownTime of a
                            // later key-down is compared with it.
                            lastPressedTime = event.getEventTime();
                        }
                    }
                }
            }
            // Returning true stops the system from finishing the activity on its own.
            return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void DialogSubmitStar() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_permission);

        ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("توجه");

        ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText(R.string.StarFA);

        Button BtnOk = dialog.findViewById(R.id.btnOkPermissionDialog);
        BtnOk.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        BtnOk.setText("حتما");
        BtnOk.setOnClickListener(v -> {

            try {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setData(Uri.parse("bazaar://details?id=com.TelroDor.IranVTour"));
                intent.setPackage("com.farsitel.bazaar");
                startActivity(intent);

            } catch (Exception e) {
                Intent implicit_intent = new Intent(Intent.ACTION_VIEW);
                implicit_intent.setData(Uri.parse("https://cafebazaar.ir/app/com.TelroDor.IranVTour"));
                startActivity(implicit_intent);
            }
        });

        Button BtnCancel = dialog.findViewById(R.id.btnCancelPermissionDialog);
        BtnCancel.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        BtnCancel.setText("فعلا نه");
        BtnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

        // Texts are set in Persian first and replaced only when Language is exactly 1.
        if (EasyPreference.with(this).getInt("Language", 2) == 1) {
            ((TextView) dialog.findViewById(R.id.lbl2PernissionDialog)).setText(R.string.StarEN);
            ((TextView) dialog.findViewById(R.id.lbl1PernissionDialog)).setText("Attention");
            BtnOk.setText("Sure");
            BtnCancel.setText("Now not");
        }

        dialog.show();
    }

    @OnClick({R.id.lblVideo360SubFabMenu, R.id.lblVideo360SubFabMenuEN})
    public void ClickVideo360Fab() {
        // Each content-type handler stores its type through HandelDataForRecycler and redraws the
        // list from places. Handlers are bound to both the Persian and the English row ids.
        HandelDataForRecycler(ContentType.DegreeVideo360);
    }

    @OnClick({R.id.lblPhoto360SubFabMenu, R.id.lblPhoto360SubFabMenuEN})
    public void ClickPhoto360Fab() {
        HandelDataForRecycler(ContentType.DegreePhoto360);
    }

    @OnClick({R.id.lblVrSubFabMenu, R.id.lblVrSubFabMenuEN})
    public void ClickVrFab() {
        HandelDataForRecycler(ContentType.VR);
    }

    @OnClick({R.id.lblArSubFabMenu, R.id.lblArSubFabMenuEN})
    public void ClickArFab() {
        HandelDataForRecycler(ContentType.AR);
    }

    @OnClick({R.id.lblAnimationSubFabMenu, R.id.lblAnimationSubFabMenuEN})
    public void ClickAnimationFab() {
        HandelDataForRecycler(ContentType.Animation);
    }

    @OnClick({R.id.lblVideoSubFabMenu, R.id.lblVideoSubFabMenuEN})
    public void ClickVideoGalleryFab() {
        HandelDataForRecycler(ContentType.VideoGalley);
    }

    @OnClick({R.id.lblPhotoSubFabMenu, R.id.lblPhotoSubFabMenuEN})
    public void ClickPhotoGalleryFab() {
        HandelDataForRecycler(ContentType.PhotoGalley);
    }

    @OnClick({R.id.lblMapSubFabMenu, R.id.lblMapSubFabMenuEN})
    public void ClickMapFab() {
        HandelDataForRecycler(ContentType.Map);
    }

    @OnClick({R.id.lblDescriptionSubFabMenu, R.id.lblDescriptionSubFabMenuEN})
    public void ClickDescriptionFab() {
        HandelDataForRecycler(ContentType.Description);
    }

    @OnClick(R.id.IconStateActMain)
    public void ClickChangeState() {

        // The bottom sheet builder is created once and reused. Each click still refetches the
        // country list and rebuilds the adapter before showing the sheet.
        if (builder == null) {
            builder = new BottomSheet.Builder(this);
            builder.setView(R.layout.bottom_sheet);
            builder.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }

        // The recycler lives in the builder's view, so it is looked up again on each click; only
        // its layout manager and adapter are replaced.
        RecyclerView RvState = builder.getView().findViewById(R.id.recyclerState);
        RvState.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        new RetrofitManager(this).getCachedRetrofit(null).create(ILocation.class)
                .CountryList("Bearer " + EasyPreference.with(getApplicationContext()).getString("AccessToken", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Country>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<Country> countries) {

                        List<Location> states = new ArrayList<>();

                        //All Iran
                        Location All = new Location();
                        // Id 0 is what HandelDataForRecycler reads as no city filter.
                        All.id = 0;
                        All.name = "همه ایران";
                        All.nameEn = "All IRAN";
                        states.add(All);

                        //Other City
                        for (Location sta : countries.get(0).states) {
                            // Cities from every state of the first country are flattened into one
                            // list after the all entry. The response must hold at least one
                            // country.
                            states.addAll(sta.cities);
                        }

                        AdState adState = new AdState(ActMain.this, states);
                        RvState.setAdapter(adState);

                        adState.notifyDataSetChanged();
                        // The sheet shows only after data arrives, so a failed fetch shows only
                        // the error toast.
                        builder.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
                            Toasty.error(ActMain.this, getString(R.string.ErrorNetworkFA), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.warning(ActMain.this, getString(R.string.ErrorNetworkEN), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //Search
    @OnClick(R.id.SearchActMain)
    public void ClickSearch() {
        // Opening shows the search bar and styles its field. Closing hides it, restores the list
        // from places, clears the text and cancels any pending search.
        if (SearchView.getVisibility() == View.GONE) {
            SearchView.setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.SearchActMain)).setImageResource(R.drawable.ic_close);

            //Set Hint And Font Search
            EditText et = SearchView.getRootView().findViewById(R.id.search_bar_text);
            et.setTextSize(14);
            if (EasyPreference.with(this).getInt("Language", 2) == 2) {
                et.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
                et.setHint("عبارت جستجو را وارد نمایید...");
            } else {
                et.setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
                et.setHint("Please enter text for search...");
            }

        } else {

            ((ImageView) findViewById(R.id.SearchActMain)).setImageResource(R.drawable.ic_search);

            SearchView.setVisibility(View.GONE);
            // Rebuilds the stored list, replacing any search results on screen.
            HandelDataForRecycler(EasyPreference.with(ActMain.this).getInt("ContentType", 0));

            EditText et = SearchView.getRootView().findViewById(R.id.search_bar_text);
            et.setText("");
            // No search sent or waiting may replace the restored list.
            CancelSearch();
        }

        //OnChange Search
        SearchView.setOnQueryChangeListener((oldQuery, newQuery) -> {

            // Each query change sends its own request 500 ms later. It cancels the request still
            // waiting and the one already sent, so only the latest query's results show.
            SearchHandler.removeCallbacksAndMessages(null);
            // Example: typing "a", "ab" and "abc" 200 ms apart posts three times, but each post
            // removes the one before it, so only "abc" is sent, 500 ms after the last keystroke.
            SearchHandler.postDelayed(() -> new RetrofitManager(this).getRetrofit(null).create(IPlace.class)
                    .SearchPlace("Bearer " + EasyPreference.with(getApplicationContext()).getString("AccessToken", ""), newQuery)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PlaceResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            // A request that subscribed earlier but has not answered yet is
                            // disposed here, so its onNext never runs.
                            if (Search != null)
                                Search.dispose();
                            Search = d;
                        }

                        @Override
                        public void onNext(PlaceResponse placeResponse) {

                            // An empty result leaves the current list on screen and only shows a
                            // toast.
                            if (placeResponse.items.size() == 0) {
                                if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
                                    Toasty.error(ActMain.this, "نتیجه ای یافت نشد", Toast.LENGTH_SHORT, true).show();
                                } else {
                                    Toasty.warning(ActMain.this, "no result for search", Toast.LENGTH_SHORT, true).show();
                                }
                            } else {

                                // Search results get their own adapter and do not change places or
                                // the AdPlace field, so closing the search restores the stored
                                // list.
                                AdPlace ad = new AdPlace(ActMain.this, placeResponse.items);

                                Rv.removeAllViews();
                                Rv.setAdapter(ad);
                                Rv.scheduleLayoutAnimation();

                                Rv.setItemViewCacheSize(placeResponse.items.size());
                                ad.notifyDataSetChanged();
                            }
                        }

                        // A failed search is ignored, and the list stays as it was.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    }), 500);
        });

        //Search Back
        SearchView.getRootView().findViewById(R.id.left_action).setOnClickListener(v -> {
            // The back arrow acts like the search icon: while the bar is open it closes it, and
            // the list is then redrawn from places again.
            ClickSearch();
            HandelDataForRecycler(EasyPreference.with(ActMain.this).getInt("ContentType", 0));
        });
    }

    @Subscribe
    public void EventState(EvState evState) {
        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
            Lbls.get(16).setText(evState.GetFAName());
        } else {
            Lbls.get(16).setText(evState.GetENName());
        }
        // Id 0 from the all entry clears the city filter.
        PlaceID = evState.GetID();
        HandelDataForRecycler(EasyPreference.with(ActMain.this).getInt("ContentType", 0));
    }

    //Select Category
    @SuppressLint("SetTextI18n")
    @OnClick(R.id.IconCategoryActMain)
    public void ClickSelectCategory() {

        // The dialog is built once and kept, while its buttons and adapter are rebound on every
        // click. A tap outside cannot close it, so only Ok or Cancel end it.
        if (builderCat == null) {
            builderCat = new Dialog(this);
            builderCat.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builderCat.setCanceledOnTouchOutside(false);
            Window window = builderCat.getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            builderCat.setContentView(R.layout.dialog_category);
        }

        RecyclerView RvCategory = builderCat.findViewById(R.id.recyclerCategory);
        RvCategory.setHasFixedSize(true);
        RvCategory.setLayoutManager(new GridLayoutManager(this, 2));

        Button SubmitButton = builderCat.findViewById(R.id.BtnOkBottomCategory);
        SubmitButton.setBackgroundColor(Color.parseColor(EasyPreference.with(ActMain.this).getString("Theme", "#00a99d")));
        if (EasyPreference.with(this).getInt("Language", 2) == 1) {
            SubmitButton.setText("Ok");
        }
        SubmitButton.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        SubmitButton.setOnClickListener(v -> {

            // App.categories holds the shared selection, which is cleared when the category list
            // loads. Ok needs at least one entry in it.
            if (App.categories.size() == 0) {
                Toasty.warning(this, "لطفا دسته بندی مورد نظر را انتخاب نمایید", Toast.LENGTH_LONG, true).show();
            } else {

                // Example: categories with ids 3 and 8 give Cat "3,8,", trailing comma included.
                // RestPlaceCategoryCall sends this string as the filter.
                Cat = "";
                for (Category category : App.categories) {
                    Cat += category.id + ",";
                }

                builderCat.dismiss();
                RestPlaceCategoryCall();
            }
        });

        Button CancelButton = builderCat.findViewById(R.id.BtnCancelBottomCategory);
        if (EasyPreference.with(this).getInt("Language", 2) == 1) {
            CancelButton.setText("Cancel");
        }
        CancelButton.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        CancelButton.setOnClickListener(v -> {

            if (builderCat != null) {
                // Cancel drops any category filter by reloading every place.
                builderCat.dismiss();
                RestPlacCall();
            }
        });

        new RetrofitManager(this).getCachedRetrofit(null).create(IPlace.class)
                .GetGategories("Bearer " + EasyPreference.with(getApplicationContext()).getString("AccessToken", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Category>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<Category> categories) {

                        // Clearing here means each time the dialog shows, it starts with an empty
                        // selection.
                        App.categories.clear();

                        AdCategory category = new AdCategory(ActMain.this, categories);
                        RvCategory.setAdapter(category);
                        category.notifyDataSetChanged();

                        // The dialog is shown only after the categories load; a failure shows a
                        // toast instead.
                        builderCat.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
                            Toasty.error(ActMain.this, getString(R.string.ErrorNetworkFA), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.warning(ActMain.this, getString(R.string.ErrorNetworkEN), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the places matching Cat and makes them the new places. The city filter, the content
     * type and later city changes all work on this narrowed list until RestPlacCall loads
     * everything again.
     */
    private void RestPlaceCategoryCall() {

        new RetrofitManager(this).getCachedRetrofit(null).create(IPlace.class)
                .GetPlaceFilterCategory(Cat, "Bearer " + EasyPreference.with(getApplicationContext()).getString("AccessToken", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PlaceResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(PlaceResponse placeResponse) {

                        // This overwrites the full list, so picking the all-places city afterwards
                        // still shows only the matching categories.
                        places = placeResponse.items;
                        HandelDataForRecycler(EasyPreference.with(ActMain.this).getInt("ContentType", ContentType.DegreeVideo360));
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (EasyPreference.with(ActMain.this).getInt("Language", 2) == 2) {
                            Toasty.error(ActMain.this, getString(R.string.ErrorNetworkFA), Toast.LENGTH_SHORT, true).show();
                        } else {
                            Toasty.warning(ActMain.this, getString(R.string.ErrorNetworkEN), Toast.LENGTH_SHORT, true).show();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {

            ArrayList<String> result = data.getStringArrayListExtra("result");
            if (result != null && result.size() != 0) {
                ActMD360.startBitmap(this, Uri.parse("file://" + result.get(0)));
            }
        }

        if (requestCode == 20 && resultCode == RESULT_OK && data != null) {

            ArrayList<String> result = data.getStringArrayListExtra("result");
            if (result != null && result.size() != 0) {
                ActMD360.startVideo(this, Uri.parse(result.get(0)));
            }
        }
    }
}

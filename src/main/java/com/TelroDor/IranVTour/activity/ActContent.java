/*
 * Shows one place's content screen. onCreate binds views, styles labels by the Language
 * preference, fills the header from intent extras, then RestCall fetches the place's Content on
 * the io scheduler and delivers it on the main thread. HandelData shows each gallery row only when
 * its list is non-empty, builds a horizontal 3D strip from the first animation, VR and AR entries,
 * and gives each gallery recycler an AdContent. Click handlers and EventBus subscribers read the
 * stored content to open directions, descriptions, full lists or the photo gallery. onResume
 * recolours the status bar, navigation bar, toolbar and "all" labels from the Theme preference.
 */
package com.TelroDor.IranVTour.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.TelroDor.IranVTour.adapter.Ad3D;
import com.TelroDor.IranVTour.adapter.AdContent;
import com.TelroDor.IranVTour.event.EvGalleryPhoto;
import com.TelroDor.IranVTour.event.EvSycnData;
import com.TelroDor.IranVTour.interfase.IContent;
import com.TelroDor.IranVTour.model.Content;
import com.TelroDor.IranVTour.model.ContentChild;
import com.TelroDor.IranVTour.model.ContentType;
import com.TelroDor.IranVTour.model.ThreeD;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActContent extends AppCompatActivity {

    /**
     * Last Content received from the server; null until the first onNext. HandelData and the click
     * handlers read it.
     */
    private Content content;

    /**
     * Handle from RestCall's subscription, kept so onDestroy can dispose it and stop delivery to a
     * finished activity.
     */
    private Disposable disposable;

    /**
     * Read from the "PlaceID" intent extra; Bundle.getInt returns 0 when the key is absent. It is
     * the id sent in the content request.
     */
    private int PlaceID;

    @BindView(R.id.imgHeaderActContent)
    RoundedImageView Header;

    /**
     * Spinners in the order of the listed ids, so index 0, 1 and 2 match the animation, VR and AR
     * ids.
     */
    @BindViews({R.id.progressAnimation3DActContent, R.id.progressVr3DActContent, R.id.progressAr3DActContent})
    List<ProgressBar> Loadings;


    /**
     * Index order is fixed by this id list: 0 title, 1 state, 2 to 8 section labels, 9 to 12 the
     * "all" labels. init and onResume address labels by these indexes, so reordering ids changes
     * which label gets which text.
     */
    @BindViews({R.id.lblTitleActContent, R.id.lblStateActContent, R.id.lblArActConetent, R.id.lblVrActConetent,
            R.id.lblAnimationActConetent, R.id.lblRecycleVideo360ActContent,
            R.id.lblRecyclePhoto360ActContent, R.id.lblRecycleVideoGalleryActContent,
            R.id.lblRecyclePhotoGalleryActContent, R.id.lblAllRecyclePhotoGalleryActContent,
            R.id.lblAllRecycleVideo360ActContent, R.id.lblAllRecyclePhoto360ActContent,
            R.id.lblAllRecycleVideoGalleryActContent})
            List<TextView> Lbls;

    @BindViews({R.id.imgAnimation3DActContent, R.id.imgVr3DActContent, R.id.imgAr3DActContent})
    List<ImageView> Imgs;
    /**
     * Rows and Rv share indexes 0 to 3, paired in HandelData with videos360, photos360, videos and
     * photos.
     */
    @BindViews({R.id.rowVideo360ActContent, R.id.rowPhoto360ActContent, R.id.rowVideoGalleryActContent, R.id.rowPhotoGalleryActContent})
    List<RelativeLayout> Rows;

    @BindViews({R.id.RecyclerVideo360ActContent, R.id.RecyclerPhoto360ActContent, R.id.RecyclerVideoGalleryActContent, R.id.RecyclerPhotoGalleryActContent})
    List<RecyclerView> Rv;


    @BindView(R.id.recycler3DActContent)
    RecyclerView Rv3D;

    @BindView(R.id.swipRefreshActContent)
    SwipeRefreshLayout Refresh;





    private boolean IsDownload3D = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_content);
        ButterKnife.bind(this);
        init();
    }

    @SuppressLint("SetTextI18n")
    private void init() {


        // SRC_IN keeps each spinner drawable's shape and alpha but paints it entirely white.
        Loadings.get(0).getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        Loadings.get(1).getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);
        Loadings.get(2).getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);

        // Language 2 is also the default when nothing is stored, so an unset preference takes this
        // branch.
        boolean Persian = EasyPreference.with(this).getInt("Language", 2) == 2;

        if (Persian) {
            Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(1).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(2).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(3).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(4).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(5).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(6).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(7).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(8).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

            Lbls.get(9).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(10).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(11).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
            Lbls.get(12).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));

            // Only labels 2 to 12 get fixed text here; labels 0 and 1 are filled from the intent
            // extras below.
            Lbls.get(2).setText("واقعیت افزوده");
            Lbls.get(3).setText("واقعیت مجازی");
            Lbls.get(4).setText("انیمیشن");
            Lbls.get(5).setText("ویدیو 360 درجه");
            Lbls.get(6).setText("عکس 360 درجه");
            Lbls.get(7).setText("گالری ویدیو");
            Lbls.get(8).setText("گالری عکس");

            Lbls.get(9).setText("لیست کامل");
            Lbls.get(10).setText("لیست کامل");
            Lbls.get(11).setText("لیست کامل");
            Lbls.get(12).setText("لیست کامل");


        } else {

            Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(1).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(2).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(3).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(4).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(5).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(6).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(7).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(8).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));

            Lbls.get(9).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(10).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(11).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
            Lbls.get(12).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));

            Lbls.get(2).setText("Ar");
            Lbls.get(3).setText("Vr");
            Lbls.get(4).setText("Animation");
            Lbls.get(5).setText("Video 360 Gallery");
            Lbls.get(6).setText("Photo 360 Gallery");
            Lbls.get(7).setText("Video Gallery");
            Lbls.get(8).setText("Photo Galley");

            Lbls.get(9).setText("All");
            Lbls.get(10).setText("All");
            Lbls.get(11).setText("All");
            Lbls.get(12).setText("All");

        }

        // Precondition: the starting intent must carry extras with PlaceTitle, PlaceState, PlaceID
        // and PlaceHeader.
        Lbls.get(0).setText(getIntent().getExtras().getString("PlaceTitle"));
        Lbls.get(1).setText(getIntent().getExtras().getString("PlaceState"));
        PlaceID = getIntent().getExtras().getInt("PlaceID");
        ImageLoader.getInstance().displayImage(getIntent().getExtras().getString("PlaceHeader"), Header);
        Refresh.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Pulling to refresh only stops the spinner; no new request is made.
        Refresh.setOnRefreshListener(() -> Refresh.setRefreshing(false));
        // Runs after PlaceID is read, because the request uses it.
        RestCall();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Theme preference defaults to "#00a99d"; Color.parseColor throws
        // IllegalArgumentException if the stored string is not a colour.
        AppUtill.colorStatusBar(this,Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        // Set here and cleared in onStop, so it is true from resume until stop.
        App.IsContent=true;
        // Window.setNavigationBarColor exists only from Lollipop (API 21), so older devices keep
        // their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            getWindow().setNavigationBarColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));


        // A fresh rounded drawable (10 px corners) is built on each resume so a changed Theme
        // takes effect on return.
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(10);
        shape.setColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));

        findViewById(R.id.ColorToolbarContent).setBackground(shape);

        Lbls.get(9).setTextColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Lbls.get(10).setTextColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Lbls.get(11).setTextColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Lbls.get(12).setTextColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the @Subscribe methods below
        // receive events only while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        App.IsContent=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if no subscription was ever made.
        if (disposable != null)
            disposable.dispose();
    }

    private void RestCall() {
        IContent restInterface = new RetrofitManager(this).getRetrofit(null).create(IContent.class);
        // The header is "Bearer " plus the stored AccessToken; with no token stored it is just
        // "Bearer ".
        restInterface.GetContent(PlaceID, "Bearer " + EasyPreference.with(getApplicationContext()).getString("AccessToken", ""))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Content>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any result, so the handle is stored before
                        // onNext can fire.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Content value) {
                        // content stays null until the first response arrives, and the click
                        // handlers do nothing until then.
                        content = value;
                        HandelData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Language preference chooses both the toast style and the text: 2
                        // shows an error with ErrorNetworkFA, any other value shows a warning with
                        // ErrorNetworkEN. No retry follows, and content keeps its previous value.
                        if (EasyPreference.with(ActContent.this).getInt("Language", 2) == 2)
                            Toasty.error(ActContent.this, getString(R.string.ErrorNetworkFA), Toast.LENGTH_SHORT, true).show();
                        else
                            Toasty.warning(ActContent.this, getString(R.string.ErrorNetworkEN), Toast.LENGTH_SHORT, true).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void HandelData() {

        // Precondition: content and its lists are non-null. Each row is shown only when its list
        // has at least one item and is set to GONE otherwise.
        Rows.get(0).setVisibility(content.videos360.size() > 0 ? View.VISIBLE : View.GONE);
        Rows.get(1).setVisibility(content.photos360.size() > 0 ? View.VISIBLE : View.GONE);
        Rows.get(2).setVisibility(content.videos.size() > 0 ? View.VISIBLE : View.GONE);
        Rows.get(3).setVisibility(content.photos.size() > 0 ? View.VISIBLE : View.GONE);


        // 3D items are added in a fixed order: animation, VR, AR, with Ids 0, 1 and 2. Only the
        // first entry of each list is used. Example: with no animations but one VR and three AR
        // entries, the strip holds two items, Id 1 and Id 2, using the first AR URL.
        List<ThreeD> threeDS = new ArrayList<>();
        if (content.animations.size() > 0) {
            ThreeD threeD = new ThreeD();
            threeD.Id = 0;
            threeD.Type = "an";
            threeD.Url = content.animations.get(0).contentUrl;
            threeD.Photo = R.drawable.animation;
            threeD.Title = EasyPreference.with(ActContent.this).getInt("Language", 2) == 2 ? "انیمیشن" : "Animation";
            threeDS.add(threeD);
        }
        if (content.virtualRealities.size() > 0) {
            ThreeD threeD = new ThreeD();
            threeD.Id = 1;
            threeD.Type = "vr";
            threeD.Url = content.virtualRealities.get(0).contentUrl;
            threeD.Photo = R.drawable.vr;
            threeD.Title = EasyPreference.with(ActContent.this).getInt("Language", 2) == 2 ? "واقعیت مجازی" : "Vr";
            threeDS.add(threeD);
        }
        if (content.augmentedRealities.size() > 0) {
            ThreeD threeD = new ThreeD();
            threeD.Id = 2;
            threeD.Type = "ar";
            threeD.Url = content.augmentedRealities.get(0).contentUrl;
            threeD.Photo = R.drawable.ar;
            threeD.Title = EasyPreference.with(ActContent.this).getInt("Language", 2) == 2 ? "واقعیت افزوده" : "Ar";
            threeDS.add(threeD);
        }

        // With no 3D items, Rv3D is left untouched. A later rebuild keeps whatever visibility and
        // adapter it had before.
        if (threeDS.size() > 0) {
            Rv3D.setHasFixedSize(true);
            Rv3D.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            Ad3D adapter3d = new Ad3D(ActContent.this, threeDS);
            Rv3D.setAdapter(adapter3d);
            adapter3d.notifyDataSetChanged();
            Rv3D.setVisibility(View.VISIBLE);
        }

        // reverseLayout is true for the gallery rows, unlike the 3D strip, so the first item sits
        // at the far end of each horizontal list.
        Rv.get(0).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        AdContent adDegreeVideo360 = new AdContent(ActContent.this, content.videos360, ContentType.DegreeVideo360, 1);
        Rv.get(0).setAdapter(adDegreeVideo360);
        adDegreeVideo360.notifyDataSetChanged();


        Rv.get(1).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        AdContent adDegreePhoto360 = new AdContent(ActContent.this, content.photos360, ContentType.DegreePhoto360, 1);
        Rv.get(1).setAdapter(adDegreePhoto360);
        adDegreePhoto360.notifyDataSetChanged();

        Rv.get(2).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        AdContent adVideoGallery = new AdContent(ActContent.this, content.videos, ContentType.VideoGalley, 1);
        Rv.get(2).setAdapter(adVideoGallery);
        adVideoGallery.notifyDataSetChanged();

        Rv.get(3).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        AdContent adPhotoGallery = new AdContent(ActContent.this, content.photos, ContentType.PhotoGalley, 1);
        Rv.get(3).setAdapter(adPhotoGallery);
        adPhotoGallery.notifyDataSetChanged();



    }

    @OnClick(R.id.fabContent)
    public void ClickFab() {
        if (content == null)
            return;
        // Opens a map URL whose daddr parameter is "latitude,longitude" from the content, in
        // whichever app handles ACTION_VIEW for it.
        Intent intent=new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + content.latitude+","+content.longitude));
        startActivity(intent);
    }
    @OnClick(R.id.imgBackActContent)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.btnAllGalleyPhotoActContent)
    public void AllGalletyPhoto() {
        // Example: photos with URLs a, b and c give "a@b@c"; an empty list gives "".
        StringBuilder Images = new StringBuilder();

        // Join photo URLs with '@' as separator
        for (ContentChild item : content.photos) {
            if (!Images.toString().equals(""))
                Images.append("@");
            Images.append(item.contentUrl);
        }


        Intent intent = new Intent(this, ActPhotoGallery.class);
        intent.putExtra("Url", Images.toString());
        // Position 0 opens the gallery at the first photo.
        intent.putExtra("Position", 0);
        startActivity(intent);
    }
    @OnClick(R.id.colorDescriptionActContent)
    public void ClickDescription()
    {
        if (content == null)
            return;
        Intent intent = new Intent(this, ActDescryption.class);

        // Only Language 1 selects the English fields; any other value, including the default 2,
        // sends name and description. Null fields are sent as "".
        if (EasyPreference.with(this).getInt("Language", 2) == 1) {
            intent.putExtra("Title"  , content.nameEn       == null ? "" : content.nameEn       );
            intent.putExtra("Desc"   , content.descriptionEn == null ? "" : content.descriptionEn);

        } else {
            intent.putExtra("Title", content.name == null ? "" : content.name);
            intent.putExtra("Desc" , content.description == null ? "" : content.description);
        }
        startActivity(intent);
    }

    @OnClick(R.id.btnAllPhoto360ActContent)
    public void ClickAllPhoto360() {
        Intent intent = new Intent(this, ActAllContent.class);
        if (EasyPreference.with(this).getInt("Language", 2) == 1)
            intent.putExtra("Title", "Degree Photo 360");
        else
            intent.putExtra("Title", "عکس 360 درجه");


        // The whole list is serialized to JSON with Gson, so the receiving activity gets every
        // item, not just those the row shows.
        intent.putExtra("Content", new Gson().toJson(content.photos360));
        intent.putExtra("ContentType", ContentType.DegreePhoto360);
        startActivity(intent);
    }

    @OnClick(R.id.btnAllVideo360ActContent)
    public void ClickAllVideo360() {
        Intent intent = new Intent(this, ActAllContent.class);
        if (EasyPreference.with(this).getInt("Language", 2) == 1)
            intent.putExtra("Title", "Degree Video 360");
        else
            intent.putExtra("Title", "فیلم 360 درجه");

        intent.putExtra("Content", new Gson().toJson(content.videos360));
        intent.putExtra("ContentType", ContentType.DegreeVideo360);
        startActivity(intent);
    }

    @OnClick(R.id.btnAllGalleyVideoActContent)
    public void ClickAllVideoGallery() {
        Intent intent = new Intent(this, ActAllContent.class);
        if (EasyPreference.with(this).getInt("Language", 2) == 1)
            intent.putExtra("Title", "Video Gallery");
        else
            intent.putExtra("Title", "گالری ویدیو");

        intent.putExtra("Content", new Gson().toJson(content.videos));
        intent.putExtra("ContentType", ContentType.VideoGalley);
        startActivity(intent);
    }

    @Subscribe
    public void GalleyPhoto(EvGalleryPhoto ev) {
        StringBuilder Images = new StringBuilder();
        for (ContentChild item : content.photos) {
            if (!Images.toString().equals(""))
                Images.append("@");
            Images.append(item.contentUrl);
        }

        Intent intent = new Intent(this, ActPhotoGallery.class);
        intent.putExtra("Url", Images.toString());
        intent.putExtra("Position", ev.Position);
        startActivity(intent);
    }

    @Subscribe
    public void EventSycnData(EvSycnData ev) {
        if (ev.isRefresh())
            HandelData();
    }
}

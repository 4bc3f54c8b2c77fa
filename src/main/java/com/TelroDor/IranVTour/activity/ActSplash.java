/*
 * Splash screen that decides how the user reaches ActMain. With no "IsLanguage" flag saved, it
 * shows language buttons, and a tap registers the device through LoginDevice, storing both tokens
 * and the flag. With the flag saved, CheckToken decodes the stored access token's expiry and
 * either refreshes it through RefreshJwt or waits three seconds before moving on. Network failures
 * swap in a retry panel, whose button always goes through HandelLogin. The shared handler and
 * disposables hold the pending work, and onDestroy clears both.
 */
package com.TelroDor.IranVTour.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.Utill.AppUtill;
import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.FontManager;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.Utill.jwt.JWT;
import com.TelroDor.IranVTour.interfase.IDevice;
import com.TelroDor.IranVTour.model.DeviceRequest;
import com.TelroDor.IranVTour.model.DeviceResponse;
import com.TelroDor.IranVTour.model.RefreshRequest;
import com.TelroDor.IranVTour.model.RefreshResponse;
import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.iid.FirebaseInstanceId;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActSplash extends AppCompatActivity {
    @BindView(R.id.ProgressActSplash)
    ProgressBar Loading;
    @BindView(R.id.BtnNetworkActSplash)
    Button BtnNetwork;
    /**
     * Index order follows this list: 0 app name, 1 version, 2 English label, 3 Persian label, 4
     * Persian app name; init addresses the labels only by these positions.
     */
    @BindViews({R.id.lblAppNameActSplash, R.id.lblVersionActSplash, R.id.lblEnActSplash, R.id.lblFaActSplash, R.id.lblAppNameFAActSplash})
    List<TextView> Lbls;
    @BindViews({R.id.btnENActSplash, R.id.btnFAActSplash})
    List<LinearLayout> Btns;
    @BindViews(R.id.AnimationNetworkActSplash)
    List<LottieAnimationView> Animations;
    /**
     * 0 until a language button is tapped or a saved language is read, then 1 for English or 2
     * for Persian. Any value other than 2 gives English text in NetworkError.
     */
    private int Language = 0;
    private final Handler handler = new Handler();
    /**
     * Holds the login and refresh subscriptions so onDestroy can cut them off before their
     * callbacks touch a finished activity; once disposed, any later add is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a changed "Theme" preference is picked up;
        // parseColor throws IllegalArgumentException on a malformed stored value, and the same
        // holds for the other parseColor calls below.
        AppUtill.colorStatusBar(this, Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the three-second navigation
        // posted by CheckToken.
        handler.removeCallbacksAndMessages(null);
        disposables.dispose();
    }

    @SuppressLint({"HardwareIds", "SetTextI18n"})
    private void init() {
        Lbls.get(0).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
        Lbls.get(0).setTextColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        Lbls.get(2).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Lbls.get(3).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Lbls.get(4).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Lbls.get(4).setTextColor(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")));
        BtnNetwork.setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
        Loading.getIndeterminateDrawable().setColorFilter(Color.parseColor(EasyPreference.with(this).getString("Theme", "#00a99d")), PorterDuff.Mode.SRC_IN);
        Loading.setVisibility(View.GONE);
        // "IsLanguage" is only set after a successful login, so a false value means first run:
        // show the language picker and skip the token check.
        if (!EasyPreference.with(this).getBoolean("IsLanguage", false)) {
            Lbls.get(1).setVisibility(View.GONE);
            findViewById(R.id.btnLL).setVisibility(View.VISIBLE);
        } else {
            Lbls.get(1).setVisibility(View.VISIBLE);
            findViewById(R.id.btnLL).setVisibility(View.GONE);
            // A missing "Language" value defaults to 2, so the version text and error texts fall
            // back to Persian.
            Language = EasyPreference.with(this).getInt("Language", 2);
            if (Language == 2) {
                Lbls.get(1).setTypeface(FontManager.GetTypeface(this, "fonts/Iran_Sans.ttf"));
                Lbls.get(1).setText("نسخه 2.1.1");
            } else {
                Lbls.get(1).setTypeface(FontManager.GetTypeface(this, "fonts/GOTHIC.TTF"));
                Lbls.get(1).setText("Version 2.1.1");
            }
            CheckToken();
        }
    }

    /**
     * Compares the stored token's expiry with the current time in milliseconds. For example, an
     * expiry at 10:00 and a clock at 10:05 give a smaller expiry value, so the refresh request is
     * sent. An expiry at 10:30 takes the timed path straight to ActMain.
     */
    private void CheckToken() {
        Loading.setVisibility(View.VISIBLE);
        String access =EasyPreference.with(this).getString("AccessToken","") ;
        JWT decodedToken = new JWT(access);
        Date date = decodedToken.getExpiresAt();
        Date d = Calendar.getInstance().getTime();
        // Refresh the access token when it has expired
        if(date.getTime()<d.getTime()) {
            IDevice iDevice = new RetrofitManager(this).getRetrofitUnCached(null).create(IDevice.class);
            RefreshRequest refreshRequest = new RefreshRequest();
            JWT jwt = new JWT(EasyPreference.with(this).getString("AccessToken", ""));
            refreshRequest.refreshToken = EasyPreference.with(this).getString("RefreshToken", "");
            // The token's subject is parsed as the numeric device id; a non-numeric subject throws
            // NumberFormatException here, before any request is made.
            refreshRequest.deviceId = Integer.parseInt(jwt.getSubject());

            // The expired token goes in the Bearer header alongside the refresh token.
            // subscribeOn(io) runs the call off the main thread, and observeOn(mainThread) lets
            // the callbacks touch views.
            iDevice.RefreshJwt("Bearer " + EasyPreference.with(this).getString("AccessToken", ""),refreshRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<RefreshResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(final RefreshResponse value) {
                    Loading.setVisibility(View.GONE);
                    // Only the access token is replaced; the stored refresh token is kept as is.
                    EasyPreference.with(ActSplash.this).addString("AccessToken", value.accessToken);
                    startActivity(new Intent(ActSplash.this, ActMain.class));
                    finish();

                }

                @Override
                public void onError(Throwable e) {
                    Loading.setVisibility(View.GONE);
                    // The retry panel that follows sends the user through HandelLogin, a full
                    // device login, rather than another refresh.
                    NetworkError();

                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            // The handler posts to the main thread's looper. The 3000 ms keeps the splash visible,
            // and leaving the screen first cancels the wait.
            handler.postDelayed(() -> {
                Loading.setVisibility(View.GONE);
                startActivity(new Intent(ActSplash.this, ActMain.class));
                finish();
            }, 3000);
        }
    }

    /**
     * Language is set before the network check so NetworkError can pick English text even when
     * nothing is saved. The preference is written only when the network is available.
     */
    @OnClick(R.id.btnENActSplash)
    public void ClickEnglish() {
        Language = 1;
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 100 ms; the platform requires the VIBRATE permission for this call.
        v.vibrate(100);
        if (AppUtill.isNetworkAvailable(this)) {
            EasyPreference.with(this).addInt("Language", 1);
            HandelLogin();
        } else {
            NetworkError();
        }
    }

    @OnClick(R.id.btnFAActSplash)
    public void ClickPersian() {
        Language = 2;
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
        if (AppUtill.isNetworkAvailable(this)) {
            EasyPreference.with(this).addInt("Language", 2);
            HandelLogin();
        } else {
            NetworkError();
        }
    }

    /**
     * Hides the main container and shows the network container with its animation playing; the
     * button label follows the Language field, not the stored preference.
     */
    private void NetworkError() {
        Animations.get(0).playAnimation();
        findViewById(R.id.ContainActSplash).setVisibility(View.GONE);
        findViewById(R.id.ContainNetworkActSplash).setVisibility(View.VISIBLE);
        BtnNetwork.setText(Language == 2 ? "تلاش مجدد" : "Try");
    }

    /**
     * Stops the error animation and retries the login. Before retrying, it saves the current
     * Language, with any value other than 2 stored as 1 (English).
     */
    @OnClick(R.id.BtnNetworkActSplash)
    public void ClickTryNetwork() {
        Animations.get(0).cancelAnimation();
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
        if (AppUtill.isNetworkAvailable(this)) {
            if (Language == 2) {
                EasyPreference.with(this).addInt("Language", 2);
            } else {
                EasyPreference.with(this).addInt("Language", 1);
            }
            HandelLogin();
        } else {
            NetworkError();
        }

    }

    /**
     * Collects device, locale, SIM and app details into a DeviceRequest and posts it to
     * LoginDevice. Success stores both tokens and sets "IsLanguage", so later launches go through
     * CheckToken instead of the picker. Failure only hides the spinner and shows a toast, leaving
     * the picker or retry button in place for another attempt.
     */
    private void HandelLogin() {
        if (AppUtill.isNetworkAvailable(this)) {
            Loading.setVisibility(View.VISIBLE);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            DeviceRequest deviceRequest = new DeviceRequest();
            deviceRequest.DeviceId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceRequest.AndroidBrand = AppUtill.GetDeviceName();
            deviceRequest.AndroidCountry = getResources().getConfiguration().locale.getDisplayCountry();
            deviceRequest.AndroidLanguage = getResources().getConfiguration().locale.getLanguage();
            // An empty operator name, as on a device without a SIM, is replaced by a fixed
            // placeholder text so the field is never sent empty.
            if (telephonyManager.getSimOperatorName().isEmpty()) {
                deviceRequest.AndroidOperator = "Device No Sim Card";
            } else {
                deviceRequest.AndroidOperator = telephonyManager.getSimOperatorName();
            }
            deviceRequest.AndroidPackageName = this.getPackageName();
            deviceRequest.AndroidVersion = Build.VERSION.RELEASE;
            deviceRequest.AppName = getString(R.string.app_name);
            deviceRequest.AppVersion = "2.1.1";
            // The instance-id token can be null when it has not been generated yet; it is sent as
            // returned.
            deviceRequest.FireBaseToken = FirebaseInstanceId.getInstance().getToken();
            IDevice iDevice = new RetrofitManager(this).getRetrofitUnCached(null).create(IDevice.class);
            iDevice.LoginDevice(deviceRequest).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<DeviceResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(final DeviceResponse value) {
                    Loading.setVisibility(View.GONE);
                    EasyPreference.with(ActSplash.this).addString("AccessToken", value.accessToken);
                    EasyPreference.with(ActSplash.this).addString("RefreshToken", value.refreshToken);
                    EasyPreference.with(ActSplash.this).addBoolean("IsLanguage", true);
                    startActivity(new Intent(ActSplash.this, ActMain.class));
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    Loading.setVisibility(View.GONE);
                    // Toast language follows the saved preference, defaulting to Persian. Persian
                    // shows an error-style toast, English a warning-style one.
                    if (EasyPreference.with(ActSplash.this).getInt("Language", 2) == 2) {
                        Toasty.error(ActSplash.this, getString(R.string.ErrorNetworkFA), Toast.LENGTH_SHORT, true).show();
                    } else {
                        Toasty.warning(ActSplash.this, getString(R.string.ErrorNetworkEN), Toast.LENGTH_SHORT, true).show();
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Reached only if connectivity is lost between the caller's check and this one.
            if (EasyPreference.with(ActSplash.this).getInt("Language", 2) == 2) {
                Toasty.warning(ActSplash.this, getString(R.string.NoNetworkFA), Toast.LENGTH_LONG, true).show();
            } else {
                Toasty.warning(ActSplash.this, getString(R.string.NoNetworkEN), Toast.LENGTH_LONG, true).show();
            }

        }
    }
}

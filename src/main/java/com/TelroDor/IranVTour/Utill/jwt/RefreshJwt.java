/*
 * Exchanges the stored refresh token for a new access token through a network call that blocks the
 * calling thread until it finishes. It reads both tokens from preferences and takes the device id
 * from the current access token's subject. It sends them with the old access token as a bearer
 * header, and on success overwrites the stored access token. The result is true only when a
 * response arrived and no error followed.
 */
package com.TelroDor.IranVTour.Utill.jwt;

import android.content.Context;

import com.TelroDor.IranVTour.Utill.EasyPreference;
import com.TelroDor.IranVTour.Utill.RetrofitManager;
import com.TelroDor.IranVTour.interfase.IDevice;
import com.TelroDor.IranVTour.model.RefreshRequest;
import com.TelroDor.IranVTour.model.RefreshResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RefreshJwt {

    public static boolean Refresh(final Context context) {
        // A one-element array, because the anonymous observer can only assign into effectively
        // final locals; the slot starts false, so a call that completes without a value also
        // returns false.
        final boolean[] Refreshed = new boolean[1];
        IDevice mIDevice = new RetrofitManager(context).getRetrofitUnCached(null).create(IDevice.class);
        final RefreshRequest mRefreshRequest = new RefreshRequest();

        JWT mJwt = new JWT(EasyPreference.with(context).getString("AccessToken", ""));
        mRefreshRequest.refreshToken = EasyPreference.with(context).getString("RefreshToken", "");
        // The access token's subject must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException here, before any network call is made.
        mRefreshRequest.deviceId = Integer.parseInt(mJwt.getSubject());

        // The network call runs on the io scheduler, and the caller's thread waits for it, so the
        // callbacks, including the preference write, run on the caller's thread before the return.
        mIDevice.RefreshJwt("Bearer " + EasyPreference.with(context).getString("AccessToken", ""), mRefreshRequest)
                .subscribeOn(Schedulers.io())
                .blockingSubscribe(new Observer<RefreshResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RefreshResponse value) {
                        // Only the access token is written here; the stored refresh token is left
                        // unchanged.
                        EasyPreference.with(context).addString("AccessToken", value.accessToken);
                        Refreshed[0] = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the stored access token is left untouched, so callers keep the
                        // old one.
                        Refreshed[0] = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return Refreshed[0];
    }
}

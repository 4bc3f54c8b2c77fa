/*
 * Retrofit service for device login, token refresh and profile calls, each returning an RxJava
 * Observable. LoginDevice posts a DeviceRequest and sends no Authorization header. RefreshJwt,
 * RefreshFirebase and GetProfile each take the caller's Authorization string as a header. The
 * paths mix two prefixes: login and refresh use api/v1.1, while refreshFirebase and the profile
 * GET use api/v1.
 */
package com.TelroDor.IranVTour.interfase;

import com.TelroDor.IranVTour.model.DeviceRequest;
import com.TelroDor.IranVTour.model.DeviceResponse;
import com.TelroDor.IranVTour.model.FirebaseTokenRefreshRequest;
import com.TelroDor.IranVTour.model.RefreshRequest;
import com.TelroDor.IranVTour.model.RefreshResponse;
import com.TelroDor.IranVTour.model.User;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IDevice {

        // API: LoginDevice
        // ACTION: (POST)
        @POST("api/v1.1/users/login")
        Observable<DeviceResponse> LoginDevice(
                @Body DeviceRequest profile
        );

        // API: RefreshJwt
        // ACTION: (POST)
        @POST("api/v1.1/users/refresh")
        Observable<RefreshResponse> RefreshJwt(
                @Header("Authorization") String authorization,
                @Body RefreshRequest refresh
        );

        // API: RefreshFirebase
        // ACTION: (POST)
        @POST("api/v1/users/refreshFirebase")
        Observable<Void> RefreshFirebase(
                @Header("Authorization") String authorization,
                @Body FirebaseTokenRefreshRequest refresh
        );

        // API: GetProfile
        // ACTION: (GET)
        @GET("api/v1/users")
        Observable<User> GetProfile(
                @Header("Authorization") String authorization
        );
}

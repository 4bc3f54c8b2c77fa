/*
 * Retrofit service declaring one GET call that fetches a Content by place id, which fills the URL
 * path, with the caller supplying the Authorization header value.
 */
package com.TelroDor.IranVTour.interfase;

import com.TelroDor.IranVTour.model.Content;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface IContent {


        // API: GetContent
        // ACTION: (GET)
        @GET("api/v1/places/{placeId}")
        Observable<Content> GetContent(
                @Path("placeId") int placeId,
                @Header("Authorization") String authorization
        );


}

/*
 * Retrofit service for categories and places, with every call taking the caller's Authorization
 * header. Three methods hit the same places endpoint and differ only in their query: none,
 * categoryIds or name. Retrofit omits a null @Query value, so passing null for categoryIds or name
 * sends the same request as GetAllPlace.
 */
package com.TelroDor.IranVTour.interfase;

import com.TelroDor.IranVTour.model.Category;
import com.TelroDor.IranVTour.model.PlaceResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The place paths start with a slash, so Retrofit resolves them from the host root of the base
 * URL, while api/v1/categories is resolved relative to the base URL's path.
 */
public interface IPlace {

        // API: GetGategories
        // ACTION: (GET)
        @GET("api/v1/categories")
        Observable<List<Category>> GetGategories(
                @Header("Authorization") String authorization
        );

        // API: GetAllPlace
        // ACTION: (GET)
        @GET("/api/v1/places")
        Observable<PlaceResponse> GetAllPlace(
                @Header("Authorization") String authorization
        );

        // API: GetPlaceFilterCategory
        // ACTION: (GET)
        @GET("/api/v1/places")
        Observable<PlaceResponse> GetPlaceFilterCategory(
                @Query("categoryIds") String categoryIds,
                @Header("Authorization") String authorization
        );

        // API: SearchPlace
        // ACTION: (GET)
        @GET("/api/v1/places")
        Observable<PlaceResponse> SearchPlace(
                @Header("Authorization") String authorization,
                @Query("name") String name
        );
}

/*
 * Retrofit service with one authorized GET that returns the whole country list as one
 * List<Country> item.
 */
package com.TelroDor.IranVTour.interfase;

import com.TelroDor.IranVTour.model.Country;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ILocation {

        // API: CountryList
        // ACTION: (GET)
        @GET("api/v1/countries")
        Observable<List<Country>> CountryList(
                @Header("Authorization") String authorization
        );


}

package com.TelroDor.IranVTour.Utill;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the API. Each getter takes a base URL; null means BASE_URL.
 */
public class RetrofitManager {

    /**
     * The API's address, without a trailing slash: the stub API server on this machine.
     */
    public static String BASE_URL = "http://localhost:8080";

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /** One cache for the process: two caches on one folder would spoil each other. */
    private static Cache cache;

    private final Context context;

    public RetrofitManager(Context context) {
        this.context = context;
    }

    /**
     * This and getCachedRetrofit keep answers in an HTTP cache as far as the server's headers allow.
     */
    public Retrofit getRetrofit(String baseUrl) {
        synchronized (RetrofitManager.class) {
            if (cache == null)
                cache = new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE);
        }
        return build(baseUrl, new OkHttpClient.Builder().cache(cache).build());
    }

    public Retrofit getCachedRetrofit(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    public Retrofit getRetrofitUnCached(String baseUrl) {
        return build(baseUrl, new OkHttpClient.Builder().build());
    }

    private Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl((baseUrl == null ? BASE_URL : baseUrl) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}

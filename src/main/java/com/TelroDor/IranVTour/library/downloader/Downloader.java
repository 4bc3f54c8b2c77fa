/*
 * Downloads one URL to a local file through Retrofit and OkHttp, reporting progress through a
 * ProgressInterceptor built around the caller's listener. Start builds a Retrofit instance from
 * the shared builders on each call. The returned Observable does nothing until it is subscribed.
 * After that, the request and the file copy run on the io scheduler, and the Observable emits
 * whether the file ended up non-empty.
 */
package com.TelroDor.IranVTour.library.downloader;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.apache.commons.io.IOUtils;

import retrofit2.Retrofit;

public class Downloader {
    private static final int DEFAULT_TIMEOUT = 15;

    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

    private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    public Observable<Boolean> Start(
            @NonNull String url, File localFile, final ProgressListener progressListener
    ) {
        // Keeps only the scheme and host (with any port) and drops the path, because Retrofit
        // needs a base URL while @Url carries the full address.
        String baseUrl = url.replaceAll(
                "(https?://[^/]+).*", "$1"
        );

        // build().newBuilder() gives each call its own client copy, so the per-call interceptor
        // does not pile up on the shared OkHttp builder.
        return retrofitBuilder.baseUrl(baseUrl)
                .client(okHttpClientBuilder.build().newBuilder()
                        .addInterceptor(new ProgressInterceptor(progressListener))
                        .build())
                .build()
                .create(DownloadService.class)
                .download(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ResponseBody::byteStream)
                .doOnNext(inputStream -> {
                    // The try-with-resources closes the response stream and the file even if the
                    // copy throws, and that exception then reaches subscribers as onError.
                    try (InputStream in = inputStream;
                         FileOutputStream out = new FileOutputStream(localFile)) {
                        IOUtils.copy(in, out);
                    }
                })
                .map(o -> localFile.length() > 0L);
    }
}

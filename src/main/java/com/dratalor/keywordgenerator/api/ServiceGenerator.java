/*
 * Builds one shared Retrofit instance in a static initializer, backed by an OkHttpClient with
 * 60-second connect and read timeouts and a Gson converter, and hands out API proxies from it
 * through createService.
 */
package com.dratalor.keywordgenerator.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * A generator of custom service to serve API calls.
 */
public class ServiceGenerator {
    /**
     * The keywordgenerator.baseUrl system property overrides the built-in default; Retrofit
     * requires a base URL that ends with a slash.
     */
    private static final String BASE_URL = System.getProperty("keywordgenerator.baseUrl", "http://203.0.113.10:3000/");

    private static Retrofit.Builder builder;
    private static  Retrofit retrofit;

    private static final OkHttpClient okHttpClient;
    static {
        OkHttpClient.Builder httpClient;

        httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);
        okHttpClient = httpClient.build();

        builder = new Retrofit.Builder();
        builder.baseUrl(BASE_URL);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);

        retrofit = builder.build();

    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}

package com.dratalor.keywordgenerator.api;

import d.x;

import f.m;
import f.p.a.a_2;

import java.util.concurrent.TimeUnit;

/**
 * A generator of custom service to serve API calls.
 */
public class ServiceGenerator {
    private static final String BASE_URL = "http://203.0.113.10:3000/";

    private static m.b_2 builder;
    private static  m retrofit;

    private static final x okHttpClient;
    static {
        x.b_2 httpClient;

        httpClient = new x.b_2();
        httpClient.d(60L, TimeUnit.SECONDS);
        httpClient.c(60L, TimeUnit.SECONDS);
        okHttpClient = httpClient.a();

        builder = new m.b_2();
        builder.b(BASE_URL);
        builder.a(a_2.d());
        builder.f(okHttpClient);

        retrofit = builder.d();

    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.d(serviceClass);
    }
}

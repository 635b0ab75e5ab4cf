package com.garleren.base.network;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the Retrofit services of the app: Gson bodies, relative paths under the given base URL. */
public class HttpBaseService {

    protected static Object retrofit(Context context, Class<?> service, String baseURL) {
        String url = baseURL.endsWith("/") ? baseURL : baseURL + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }
}

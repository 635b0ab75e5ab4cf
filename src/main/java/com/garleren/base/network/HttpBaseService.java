package com.garleren.base.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app: Gson bodies, relative paths under the given base URL,
 * replies delivered on the main thread (the callers make Handlers and touch views in them).
 */
public class HttpBaseService {

    protected static Object retrofit(Context context, Class<?> service, String baseURL) {
        String url = baseURL.endsWith("/") ? baseURL : baseURL + "/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        // Returned as Object; the caller casts it to the service interface it passed.
        return retrofit.create(service);
    }
}

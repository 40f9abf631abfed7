package com.welnotix.astroapp.retrofit;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit; it is rebuilt when BASE_URL has changed since it was built.
 */
public class ApiClient {
    /**
     * API base URL, from the system property astroapp.api.url (default: the local API stand-in).
     */
    public static String BASE_URL = System.getProperty("astroapp.api.url", "http://localhost:8080/");
    private static Retrofit retrofit;
    private static String builtUrl;

    public static synchronized Retrofit getClient() {
        if (retrofit == null || !BASE_URL.equals(builtUrl)) {
            builtUrl = BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl(builtUrl)
                    .client(new OkHttpClient())
                    // Retrofit picks the main thread for callbacks only on Dalvik; other hosts need it set.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return getClient();
    }
}

/*
 * Builds the Retrofit service on the first call and returns that same instance on every later
 * call. An OkHttp interceptor passes each outgoing request's full URL through
 * MyApplication.toBackend before the request proceeds.
 */
package com.fenvorix.retrofit.retrofitClasses;

import android.os.Handler;
import android.os.Looper;

import com.fenvorix.webserviceConstant.MyApplication;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, answering in Gson on the main thread; requests follow the
 * backend setting.
 */
public class ApiClient {
    private static final String BASE_URL = "https://erp.campus-portal.example/api/";
    private static ApiInterface apiService;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two clients.
     */
    public static synchronized ApiInterface getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String url = MyApplication.toBackend(request.url().toString());
                // The property is read inside toBackend for each request, so a change to it
                // applies to later calls without rebuilding the client.
                return chain.proceed(request.newBuilder().url(url).build());
            }).build();
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiService;
    }
}

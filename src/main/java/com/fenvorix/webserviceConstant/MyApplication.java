package com.fenvorix.webserviceConstant;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The application: its context for code without one, and the one Volley queue of the app.
 */
public class MyApplication extends Application {
    /**
     * System property with the base URL (for example http://127.0.0.1:8089) that stands in for
     * the backend hosts; unset, requests go to the hosts the code names.
     */
    public static final String BACKEND_PROPERTY = "portal.backend";
    private static final String[] BACKEND_HOSTS = {
            "https://erp.campus-portal.example", "https://api.portal.example"};

    private static MyApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getContext() {
        return instance;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack(MyApplication::toBackend)));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    /** The URL as the backend setting points it: a backend host is swapped for the setting. */
    public static String toBackend(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (backend != null && !backend.isEmpty()) {
            for (String host : BACKEND_HOSTS) {
                if (url.startsWith(host)) {
                    return backend + url.substring(host.length());
                }
            }
        }
        return url;
    }
}

package com.fenvorix.common;

import android.app.Activity;
import android.content.Context;

import lib.storage.prefs.PreferenceStore;

/**
 * The app's side of the push service, which is not rebuilt here: it hands out the token the
 * service gave, and none arrives here.
 */
public class GcmMessageHandler {
    static final String KEY_TOKEN = "fcm_token";

    /** Asks the push service for a token; without the service nothing comes back. */
    public static void registerForPush(Activity activity) {
    }

    public static String getFcmToken(Context context) {
        return PreferenceStore.get(KEY_TOKEN, "");
    }
}

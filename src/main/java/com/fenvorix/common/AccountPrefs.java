/*
 * Reads the signed-in account's values from a private SharedPreferences file named "account".
 */
package com.fenvorix.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account's own preferences file.
 */
public class AccountPrefs {
    static final String FILE = "account";
    static final String KEY_USER_ID = "user_id";

    final SharedPreferences prefs;

    public AccountPrefs(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // Returns an empty string when no user id has been stored.
        return prefs.getString(KEY_USER_ID, "");
    }
}

/*
 * Saves fields of the signed-in user into the preferences that AccountPrefs holds. Each method
 * commits one edit with apply, so the write finishes in the background.
 */
package com.fenvorix.common;

import android.content.Context;

/**
 * Writes the signed-in user into the account's preferences file.
 */
public class SessionManager extends AccountPrefs {

    public SessionManager(Context context) {
        super(context);
    }

    /**
     * Name and id go into one edit so both are stored together; the name uses the same "user_name"
     * key that saveUserName overwrites.
     */
    public void saveUserIdentity(String name, String userId) {
        prefs.edit().putString("user_name", name).putString(KEY_USER_ID, userId).apply();
    }

    public void saveCityName(String cityName) {
        prefs.edit().putString("city_name", cityName).apply();
    }

    public void saveUserName(String userName) {
        prefs.edit().putString("user_name", userName).apply();
    }

    public void saveUserPic(String userPic) {
        prefs.edit().putString("user_pic", userPic).apply();
    }

    public void saveInstituteId(String instituteId) {
        prefs.edit().putString("institute_id", instituteId).apply();
    }

    public void saveInstituteName(String instituteName) {
        prefs.edit().putString("institute_name", instituteName).apply();
    }
}

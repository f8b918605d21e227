package com.fenvorix.Utils;

import com.fenvorix.model.CheckGeneralSettingsModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.realm.RealmList;
import lib.storage.prefs.PreferenceStore;

import java.util.List;

/**
 * Records the app keeps between runs, stored as JSON in the PreferenceStore.
 */
public class AppSettings {
    static final String KEY_SETTINGS = "general_settings";
    static final String KEY_USER_LIST = "user_list";

    public CheckGeneralSettingsModel getSettings() {
        return new Gson().fromJson(PreferenceStore.get(KEY_SETTINGS, "{}"), CheckGeneralSettingsModel.class);
    }

    public RealmList<g.i.b.s> getUserList() {
        List<g.i.b.s> users = new Gson().fromJson(PreferenceStore.get(KEY_USER_LIST, "[]"),
                new TypeToken<List<g.i.b.s>>() { }.getType());
        RealmList<g.i.b.s> list = new RealmList<>();
        list.addAll(users);
        return list;
    }
}

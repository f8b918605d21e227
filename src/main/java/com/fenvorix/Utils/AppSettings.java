/*
 * Keeps the app's records between runs as JSON strings in PreferenceStore, each under its own key,
 * and turns them back into model objects with Gson. Each save method writes its value and commits
 * at once. Each getter parses the stored text, or an empty JSON object or array when nothing was
 * saved. The user preferences and institute lookups both read the one audience record that
 * saveAudienceData writes, so they depend on that save having run.
 */
package com.fenvorix.Utils;

import com.fenvorix.model.CheckGeneralSettingsModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.school.model.AudienceData;
import com.school.model.Institute;
import com.school.model.User;
import com.school.model.UserPreferences;

import io.realm.RealmList;
import io.realm.RealmResults;
import lib.core.model.Country;
import lib.storage.prefs.PreferenceStore;

import org.json.JSONObject;

import java.util.List;

/**
 * Records the app keeps between runs, stored as JSON in the PreferenceStore.
 */
public class AppSettings {
    /**
     * Each key holds one record; a save under a key replaces whatever was stored there before.
     */
    static final String KEY_SETTINGS = "general_settings";
    static final String KEY_USER_LIST = "user_list";
    static final String KEY_COUNTRIES = "countries";
    static final String KEY_LOGIN_DATA = "login_data";
    static final String KEY_AUDIENCE_DATA = "audience_data";

    /**
     * With nothing saved, "{}" is parsed, giving a settings object whose fields keep their
     * defaults.
     */
    public CheckGeneralSettingsModel getSettings() {
        return new Gson().fromJson(PreferenceStore.get(KEY_SETTINGS, "{}"), CheckGeneralSettingsModel.class);
    }

    public RealmList<User> getUserList() {
        // With nothing saved, "[]" gives an empty list, and the result is an empty RealmList.
        List<User> users = new Gson().fromJson(PreferenceStore.get(KEY_USER_LIST, "[]"),
                new TypeToken<List<User>>() { }.getType());
        RealmList<User> list = new RealmList<>();
        list.addAll(users);
        return list;
    }

    /** Keeps the countries of a country-list answer (its "data" array). */
    public void saveCountries(JSONObject countryList) {
        // Only the "data" array is stored, so getCountries reads it back as a plain list of
        // countries.
        PreferenceStore.put(KEY_COUNTRIES, countryList.optJSONArray("data").toString());
        PreferenceStore.commit();
    }

    public List<Country> getCountries() {
        return new Gson().fromJson(PreferenceStore.get(KEY_COUNTRIES, "[]"),
                new TypeToken<List<Country>>() { }.getType());
    }

    public void saveLoginData(JSONObject loginData) {
        PreferenceStore.put(KEY_LOGIN_DATA, loginData.toString());
        PreferenceStore.commit();
    }

    public void saveAudienceData(AudienceData audienceData) {
        PreferenceStore.put(KEY_AUDIENCE_DATA, new Gson().toJson(audienceData));
        PreferenceStore.commit();
    }

    /**
     * With nothing saved, "{}" gives an AudienceData whose fields are all unset.
     */
    private AudienceData getAudienceData() {
        return new Gson().fromJson(PreferenceStore.get(KEY_AUDIENCE_DATA, "{}"), AudienceData.class);
    }

    /** What the signed-in user may do; nothing until the institute data is loaded. */
    public UserPreferences getUserPreferences() {
        // Before any audience data is saved, the preferences field is null, so a new default
        // UserPreferences is returned.
        UserPreferences preferences = getAudienceData().getUserPreferences();
        return preferences != null ? preferences : new UserPreferences();
    }

    /** The stored records of the institute with this id. */
    public RealmResults<Institute> getInstitutes(int instituteId) {
        // A missing institutes list is treated as an empty one, so the query then finds no
        // records.
        RealmList<Institute> institutes = getAudienceData().getInstitutes();
        return (institutes != null ? institutes : new RealmList<Institute>()).where()
                .equalTo("institute_id", instituteId).findAll();
    }
}

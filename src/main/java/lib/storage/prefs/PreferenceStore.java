/*
 * Every get reads the preferences file directly, while put calls share one lazily created static
 * editor. commit writes the pending batch and discards the editor, so the next put starts a fresh
 * one. A value that has been put but not yet committed is not visible to get.
 */
package lib.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvorix.webserviceConstant.MyApplication;

/**
 * The app's stored settings in one preferences file. Writes collect in an editor until commit().
 */
public final class PreferenceStore {
    private static final String FILE = "app_preferences";
    private static SharedPreferences.Editor editor;

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        // Depends on MyApplication.onCreate having run, because getContext returns null before
        // that.
        return MyApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = prefs().edit();
        }
        return editor;
    }

    public static String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static int get(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static boolean get(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void put(String key, String value) {
        editor().putString(key, value);
    }

    public static void put(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public static void commit() {
        // commit writes to disk on the calling thread and returns only when the write is done;
        // clearing the field afterward keeps later puts out of the committed editor.
        editor().commit();
        editor = null;
    }
}

/*
 * Static helpers that work from an Android Context: a connectivity check, a message dialog with a
 * single OK button, a no-classes dialog built on that dialog, and a test for text that is not
 * blank.
 */
package com.fenvorix.common;

import androidx.appcompat.app.AlertDialog;

import com.fenvorix.R;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DateUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline, and a
        // network that exists but is not yet connected also gives false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showMessageDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showNoClassesDialog(Context context) {
        showMessageDialog(context, context.getString(R.string.app_name), context.getString(R.string.no_classes_found));
    }

    public static boolean isNotEmpty(String text) {
        // Whitespace alone counts as empty: "   " trims to "" and returns false.
        return text != null && !text.trim().isEmpty();
    }
}

/*
 * Makes an activity's status bar colour fully transparent.
 */
package com.fenvorix.authenticationModule.statusBarTransparantUtils;

import android.app.Activity;
import android.graphics.Color;

public class StatusBarHelper {

    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}

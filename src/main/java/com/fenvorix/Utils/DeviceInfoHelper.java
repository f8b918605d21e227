/*
 * Reads the device's ANDROID_ID from the secure settings through the application context.
 */
package com.fenvorix.Utils;

import android.provider.Settings;

import com.fenvorix.webserviceConstant.MyApplication;

public class DeviceInfoHelper {

    public String getDeviceId() {
        return Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

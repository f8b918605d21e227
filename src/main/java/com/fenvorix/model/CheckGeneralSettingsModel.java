/*
 * Holds one int permission flag, read through a camel-case getter.
 */
package com.fenvorix.model;

public class CheckGeneralSettingsModel {
    private int profile_view_permission;

    public int getProfileViewPermission() {
        return profile_view_permission;
    }
}

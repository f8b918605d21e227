package com.school.model;

import io.realm.RealmList;

/**
 * The signed-in user's institute data: what the user may do and the institutes' departments,
 * standards, classes and subjects.
 */
public class AudienceData {
    private UserPreferences user_preferences;
    private RealmList<Institute> institutes;

    public UserPreferences getUserPreferences() {
        return user_preferences;
    }

    public RealmList<Institute> getInstitutes() {
        return institutes;
    }
}

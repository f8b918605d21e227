package com.school.model;

import io.realm.RealmObject;

/**
 * What the signed-in user may do.
 */
public class UserPreferences extends RealmObject {
    private int can_create_exam;

    public int getCanCreateExam() {
        return can_create_exam;
    }
}

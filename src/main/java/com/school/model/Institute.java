/*
 * Realm-stored institute that holds only an id and its list of departments, with getters and no
 * setters.
 */
package com.school.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * An institute's record: its departments.
 */
public class Institute extends RealmObject {
    private int institute_id;
    private RealmList<Department> departments;

    public int getId() {
        return institute_id;
    }

    public RealmList<Department> getDepartments() {
        return departments;
    }
}

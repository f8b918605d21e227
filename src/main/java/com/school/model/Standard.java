/*
 * Realm-stored, read-only id-name pair that classes refer to by this id through their standard id.
 */
package com.school.model;

import io.realm.RealmObject;

/**
 * A standard (grade) of a department.
 */
public class Standard extends RealmObject {
    private int standard_id;
    private String standard_name;

    public int getId() {
        return standard_id;
    }

    public String getName() {
        return standard_name;
    }
}

/*
 * Realm-stored department with an id, a name and two separate Realm lists, one of standards and
 * one of classes; a class is tied to its standard only through its own standard id.
 */
package com.school.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A department of an institute, with its standards and classes.
 */
public class Department extends RealmObject {
    private int department_id;
    private String department_name;
    private RealmList<Standard> standards;
    private RealmList<Classroom> classes;

    public int getId() {
        return department_id;
    }

    public String getName() {
        return department_name;
    }

    public RealmList<Standard> getStandards() {
        return standards;
    }

    public RealmList<Classroom> getClasses() {
        return classes;
    }
}

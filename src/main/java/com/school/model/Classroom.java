/*
 * Realm-stored class record holding its id, its name, the id of its standard and a Realm list of
 * subjects. The standard is linked only by id, so reaching it means a lookup among a department's
 * standards. The accessors are named getId and getName, not after the class_id and class_name
 * fields.
 */
package com.school.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A class of a standard, with its subjects.
 */
public class Classroom extends RealmObject {
    private int class_id;
    private String class_name;
    private int standard_id;
    private RealmList<Subject> subjects;

    public int getId() {
        return class_id;
    }

    public void setId(int class_id) {
        this.class_id = class_id;
    }

    public String getName() {
        return class_name;
    }

    public void setName(String class_name) {
        this.class_name = class_name;
    }

    public int getStandardId() {
        return standard_id;
    }

    public RealmList<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(RealmList<Subject> subjects) {
        this.subjects = subjects;
    }
}

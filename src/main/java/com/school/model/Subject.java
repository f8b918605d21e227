/*
 * Realm-stored subject id and name, each with a setter; the accessors are named getId and getName
 * rather than after the snake_case fields.
 */
package com.school.model;

import io.realm.RealmObject;

/**
 * A subject taught in a class.
 */
public class Subject extends RealmObject {
    private int subject_id;
    private String subject_name;

    public int getId() {
        return subject_id;
    }

    public void setId(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getName() {
        return subject_name;
    }

    public void setName(String subject_name) {
        this.subject_name = subject_name;
    }
}

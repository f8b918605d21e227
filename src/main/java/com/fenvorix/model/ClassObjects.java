/*
 * Mutable holder that pairs a class id and name with a Realm list of subjects, and whose identity
 * rests on the id alone, so it can serve in hash sets and as a map key.
 */
package com.fenvorix.model;

import com.school.model.Subject;

import io.realm.RealmList;

/**
 * A class with its subjects; two are equal when their class ids are.
 */
public class ClassObjects {
    private int classId;
    private String className;
    private RealmList<Subject> subjects;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public RealmList<Subject> getSubjects() {
        return subjects;
    }

    public void setSubjects(RealmList<Subject> subjects) {
        this.subjects = subjects;
    }

    @Override
    public boolean equals(Object other) {
        // Name and subjects are ignored, so two objects with id 7 but different names are equal;
        // returning the id as the hash keeps hashCode in step with this.
        return other instanceof ClassObjects && ((ClassObjects) other).classId == classId;
    }

    @Override
    public int hashCode() {
        return classId;
    }
}

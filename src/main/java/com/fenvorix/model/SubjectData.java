/*
 * Mutable holder for a subject id and name, with total and passing marks kept as doubles so that
 * fractional marks such as 33.5 are preserved.
 */
package com.fenvorix.model;

/**
 * A chosen subject with the marks entered for it; two are equal when their ids are.
 */
public class SubjectData {
    private int id;
    private String subjectName;
    private double totalMarks;
    private double passingMarks;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalMarks(double totalMarks) {
        this.totalMarks = totalMarks;
    }

    public void setPassingMarks(double passingMarks) {
        this.passingMarks = passingMarks;
    }

    @Override
    public boolean equals(Object other) {
        // Name and marks are ignored, so subject 4 with 100 total marks equals subject 4 with 50,
        // and a set keeps only one of them; the hash is the id to match.
        return other instanceof SubjectData && ((SubjectData) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}

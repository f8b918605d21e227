/*
 * Mutable id-name pair for a standard that keeps both values as strings, whereas the Realm
 * Standard model holds its id as an int.
 */
package com.fenvorix.model;

public class StandardObject {
    private String standardId;
    private String standardName;

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }
}

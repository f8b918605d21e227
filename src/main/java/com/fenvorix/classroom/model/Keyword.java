package com.fenvorix.classroom.model;

import java.io.Serializable;

/**
 * A material keyword; its text is its name.
 */
public class Keyword implements Serializable {
    private final String name;

    public Keyword(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Holds a server reply made of a status code, a message and a list of Country entries.
 */
package com.fenvorix.model;

import java.util.List;
import lib.core.model.Country;

public class AuthenticationCountryListModel {
    private int status;
    private String msg;
    private List<Country> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Country> getData() {
        return data;
    }
}

/*
 * Read-only pair of an int status code and a message string.
 */
package com.fenvorix.model;

public class GenericAPIResponseForCreateMsg {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}

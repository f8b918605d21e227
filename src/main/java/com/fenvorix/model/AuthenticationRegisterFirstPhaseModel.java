/*
 * Holds the reply to the first registration step: status, message, a name, an institute code
 * message, and five int values tied to the password, city, institute code, parent number and
 * parent name fields.
 */
package com.fenvorix.model;

public class AuthenticationRegisterFirstPhaseModel {
    private int status;
    private String msg;
    private String name;
    private String i_code_message;
    /**
     * The field_ values are plain ints; what each number means is up to the code that reads them.
     */
    private int field_password;
    private int field_city;
    private int field_institute_code;
    private int field_parent_number;
    private int field_parent_name;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getI_code_message() {
        return i_code_message;
    }

    public int getField_password() {
        return field_password;
    }

    public int getField_city() {
        return field_city;
    }

    public int getField_institute_code() {
        return field_institute_code;
    }

    public int getField_parent_number() {
        return field_parent_number;
    }

    public int getField_parent_name() {
        return field_parent_name;
    }
}

/*
 * Read-only holder for a status code, a message, a user id and a nested list of institute id-name
 * pairs; nothing in the class sets its fields.
 */
package com.fenvorix.model;

import java.util.List;

public class AuthenticationSendOtpModel {
    private int status;
    private String msg;
    private int user_id;
    private List<InstitutesBean> institutes;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getUser_id() {
        return user_id;
    }

    /**
     * Returns null, not an empty list, when the field was never filled, so callers must check
     * before iterating.
     */
    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public static class InstitutesBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

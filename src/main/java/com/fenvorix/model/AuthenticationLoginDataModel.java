/*
 * Holds a login reply: status and message, the user's id, name, role and subrole, institute
 * details, picture, city, country id, a token, a children id, and a list of institute id and name
 * pairs. It and its nested entry type are Serializable, so an instance can be written to an Intent
 * extra or a Bundle.
 */
package com.fenvorix.model;

import java.io.Serializable;
import java.util.List;

public class AuthenticationLoginDataModel implements Serializable {
    private int status;
    private String msg;
    /**
     * ID is in capitals and cityName is camelCase, while the other fields use snake_case; any
     * mapping by field name has to match each spelling as written.
     */
    private String ID;
    private String name;
    private String role_id;
    private String subrole_id;
    private String institute_id;
    private String institute_name;
    private String institute_logo;
    private String institute_user_id;
    private String user_pic;
    private String cityName;
    private String countrie_id;
    private String token;
    private String children_id;
    private List<InstitutesBean> institutes;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getSubrole_id() {
        return subrole_id;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public String getInstitute_logo() {
        return institute_logo;
    }

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountrie_id() {
        return countrie_id;
    }

    public String getToken() {
        return token;
    }

    public String getChildren_id() {
        return children_id;
    }

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    /**
     * This is Serializable as well, because serializing the outer object also writes every element
     * of its institutes list.
     */
    public static class InstitutesBean implements Serializable {
        private String institute_id;
        private String institute_name;

        public String getInstitute_id() {
            return institute_id;
        }

        public String getInstitute_name() {
            return institute_name;
        }
    }
}

package lib.core.model;

import java.io.Serializable;

/**
 * A country the app serves: its id, phone code, name and ISO code.
 */
public class Country implements Serializable {
    private String country_id;
    private String phone_code;
    private String country_name;
    private String iso_code;

    public String getCountryId() {
        return country_id;
    }

    public String getPhoneCode() {
        return phone_code;
    }

    public String getCountryName() {
        return country_name;
    }

    public String getIsoCode() {
        return iso_code;
    }
}

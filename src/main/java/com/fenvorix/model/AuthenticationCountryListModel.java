package com.fenvorix.model;

public class AuthenticationCountryListModel {
}

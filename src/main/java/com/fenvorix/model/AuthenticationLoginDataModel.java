package com.fenvorix.model;

public class AuthenticationLoginDataModel {
}

package com.fenvorix.model;

public class AuthenticationSendRegistrationOtpModel {
}

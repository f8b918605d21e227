package com.fenvorix.model;

public class AuthenticationSendOtpModel {
}

package com.fenvorix.model;

public class AuthenticationRegisterFirstPhaseModel {
}

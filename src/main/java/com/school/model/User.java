package com.school.model;

/** A user record of the signed-in account. */
public class User {
}

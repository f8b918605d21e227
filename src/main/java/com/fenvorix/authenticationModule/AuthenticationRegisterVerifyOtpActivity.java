/*
 * Declares a screen that adds nothing to BaseActivity's shared setup.
 */
package com.fenvorix.authenticationModule;

import com.fenvorix.activity.BaseActivity;

public class AuthenticationRegisterVerifyOtpActivity extends BaseActivity {
}

/*
 * Declares a screen that adds nothing to BaseActivity's shared setup.
 */
package com.fenvorix.authenticationModule.statusBarTransparantUtils;

import com.fenvorix.activity.BaseActivity;

public class ChildrenSelectionActivity extends BaseActivity {
}

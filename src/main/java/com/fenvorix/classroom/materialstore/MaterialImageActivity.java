/*
 * Declares a screen that adds nothing to BaseActivity's shared setup.
 */
package com.fenvorix.classroom.materialstore;

import com.fenvorix.activity.BaseActivity;

public class MaterialImageActivity extends BaseActivity {
}

/*
 * Declares a screen that adds nothing to BaseActivity's shared setup.
 */
package com.fenvorix.activity;

public class FullScreenImageViewActivity extends BaseActivity {
}

/*
 * Declares a screen that adds nothing to BaseActivity's shared setup.
 */
package com.fenvorix.activityViews;

import com.fenvorix.activity.BaseActivity;

public class SplashPagerActivity extends BaseActivity {
}

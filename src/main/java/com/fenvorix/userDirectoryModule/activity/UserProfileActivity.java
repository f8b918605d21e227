/*
 * An activity that adds no members of its own to BaseActivity.
 */
package com.fenvorix.userDirectoryModule.activity;

import com.fenvorix.activity.BaseActivity;

public class UserProfileActivity extends BaseActivity {
}

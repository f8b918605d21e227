/*
 * An activity that adds no members of its own to BaseActivity.
 */
package com.fenvorix.userRemarksModule;

import com.fenvorix.activity.BaseActivity;

public class MyUserRemarkGalleryOpenViewActivity extends BaseActivity {
}

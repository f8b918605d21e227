/*
 * Declares a screen that adds nothing to BaseActivity's shared setup.
 */
package com.fenvorix.announcement;

import com.fenvorix.activity.BaseActivity;

public class MyAnnouncementListGalleryOpenViewActivity extends BaseActivity {
}

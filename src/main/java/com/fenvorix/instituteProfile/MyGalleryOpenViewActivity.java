/*
 * An activity that adds nothing beyond what BaseActivity provides.
 */
package com.fenvorix.instituteProfile;

import com.fenvorix.activity.BaseActivity;

public class MyGalleryOpenViewActivity extends BaseActivity {
}

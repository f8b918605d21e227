/*
 * An activity that adds nothing beyond what BaseActivity provides.
 */
package com.fenvorix.examSchedulerRevised.activity;

import com.fenvorix.activity.BaseActivity;

public class ExamScheduleDetailsListActivity extends BaseActivity {
}

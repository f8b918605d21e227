package com.fenvorix.examSchedulerRevised.activity;

import android.view.View;

import com.fenvorix.activity.BaseActivity;

public class ExamResultAdminActivity extends BaseActivity {

    /** A screen that shows its own action bar view, where the tour looks for the bar's items. */
    public interface ActionBarViewProvider {
        View getActionBarView();
    }
}

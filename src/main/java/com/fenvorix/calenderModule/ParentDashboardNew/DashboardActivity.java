package com.fenvorix.calenderModule.ParentDashboardNew;

import com.fenvorix.activity.BaseActivity;

public class DashboardActivity extends BaseActivity {
}

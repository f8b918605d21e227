/*
 * Shows the dashboard fragment in the screen's container when the screen is first created.
 */
package com.fenvorix.calenderModule.ParentDashboardNew;

import android.os.Bundle;

import com.fenvorix.R;
import com.fenvorix.activity.BaseActivity;
import com.fenvorix.fragment.StandardDashboardFragment;

/**
 * The signed-in home screen: the dashboard fragment.
 */
public class DashboardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // After a recreation the fragment manager restores the fragment, so adding it again would
        // create a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.dashboardContainer, new StandardDashboardFragment())
                    .commit();
        }
    }
}

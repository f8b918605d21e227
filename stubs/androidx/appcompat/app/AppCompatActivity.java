package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for appcompat's AppCompatActivity (not served here), on the platform Activity and its
 * action bar. As with appcompat, the bar's container carries the app's id action_bar_container.
 */
public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        int appId = getResources().getIdentifier("action_bar_container", "id", getPackageName());
        View container = findViewById(getResources().getIdentifier("action_bar_container", "id", "android"));
        if (appId != 0 && container != null) {
            container.setId(appId);
        }
    }

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }
}

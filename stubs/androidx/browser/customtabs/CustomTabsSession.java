package androidx.browser.customtabs;

import android.content.ComponentName;

/** Stand-in for androidx browser's CustomTabsSession (not served here): tabs in one browser. */
public class CustomTabsSession {
    final ComponentName browser;

    CustomTabsSession(ComponentName browser) {
        this.browser = browser;
    }
}

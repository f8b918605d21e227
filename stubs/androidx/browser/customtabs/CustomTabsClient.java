package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Stand-in for androidx browser's CustomTabsClient (not served here): a bound browser. */
public class CustomTabsClient {
    private final ComponentName browser;

    CustomTabsClient(ComponentName browser) {
        this.browser = browser;
    }

    /** Binds the browser package's custom tabs service; false when it has none. */
    public static boolean bindCustomTabsService(Context context, String packageName,
                                                CustomTabsServiceConnection connection) {
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        intent.setPackage(packageName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession(browser);
    }
}

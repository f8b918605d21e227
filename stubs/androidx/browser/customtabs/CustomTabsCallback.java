package androidx.browser.customtabs;

/** Stand-in for androidx browser's CustomTabsCallback (not served here): hears nothing. */
public class CustomTabsCallback {
}

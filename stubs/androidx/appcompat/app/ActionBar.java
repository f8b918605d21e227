/*
 * Forwards each call to the wrapped platform bar, whereas appcompat's ActionBar is abstract.
 */
package androidx.appcompat.app;

/** Stand-in for appcompat's ActionBar (not served here), over the platform action bar. */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }
}

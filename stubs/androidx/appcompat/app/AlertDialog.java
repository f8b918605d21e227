package androidx.appcompat.app;

import android.content.Context;

/** Stand-in for appcompat's AlertDialog (not served here), on the platform one. */
public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}

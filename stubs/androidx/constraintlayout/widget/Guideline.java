package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx ConstraintLayout's Guideline (not served here): an empty marker view. */
public class Guideline extends android.view.View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

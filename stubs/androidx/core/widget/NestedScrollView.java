package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx NestedScrollView (not served here): a vertical scroll view. */
public class NestedScrollView extends android.widget.ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx RecyclerView (not served here): a vertical list of its rows. */
public class RecyclerView extends android.widget.LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

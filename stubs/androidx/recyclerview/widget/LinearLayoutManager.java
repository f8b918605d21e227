package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;

/** Stand-in for androidx LinearLayoutManager (not served here): rows one under another. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    /** The first row any part of which is on screen, or -1. */
    public int findFirstVisibleItemPosition() {
        for (int i = 0; recyclerView != null && i < recyclerView.getChildCount(); i++) {
            if (recyclerView.getChildAt(i).getLocalVisibleRect(new Rect())) {
                return i;
            }
        }
        return -1;
    }
}

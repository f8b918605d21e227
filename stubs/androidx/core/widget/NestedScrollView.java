/*
 * Extends the platform ScrollView, unlike androidx, whose NestedScrollView extends FrameLayout and
 * supports nested scrolling.
 */
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for androidx NestedScrollView (not served here): a vertical scroll view that tells its
 * listener of each scroll.
 */
public class NestedScrollView extends android.widget.ScrollView {
    public interface OnScrollChangeListener {
        void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private OnScrollChangeListener scrollListener;

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }
}

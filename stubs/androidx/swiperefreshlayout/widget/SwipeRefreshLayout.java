package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx SwipeRefreshLayout (not served here): a downward pull that starts while
 * its content is at the top asks its listener to refresh.
 */
public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = Float.NaN;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // Only stores the flag, unlike androidx, which also shows or hides the spinner.
        this.refreshing = refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            boolean atTop = getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1);
            downY = atTop ? event.getY() : Float.NaN;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !Float.isNaN(downY)) {
            float pulled = event.getY() - downY;
            downY = Float.NaN;
            // Needs a pull of eight touch slops and shows no spinner, unlike androidx, which uses
            // its own trigger distance and an indicator.
            if (!refreshing && pulled > 8 * ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                refreshing = true;
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

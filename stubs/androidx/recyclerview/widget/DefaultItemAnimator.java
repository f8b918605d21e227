package androidx.recyclerview.widget;

/** Stand-in for androidx DefaultItemAnimator (not served here): rows change without animation. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}

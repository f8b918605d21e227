package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for androidx CardView (not served here): a frame that holds the card's content. */
public class CardView extends android.widget.FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

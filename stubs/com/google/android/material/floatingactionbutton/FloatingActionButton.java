package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for Google's material FloatingActionButton (not served here): a round image button. */
public class FloatingActionButton extends android.widget.ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

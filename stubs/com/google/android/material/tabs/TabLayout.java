package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Google's material TabLayout (not served here): a scrolling strip (child 0) that
 * holds one view per tab, each with its text.
 */
public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public Tab newTab() {
        return new Tab(new LinearLayout(getContext()));
    }

    public void addTab(Tab tab) {
        strip.addView(tab.view);
    }

    public static class Tab {
        final LinearLayout view;
        private final TextView text;

        Tab(LinearLayout view) {
            this.view = view;
            text = new TextView(view.getContext());
            view.addView(text);
        }

        public Tab setText(CharSequence text) {
            this.text.setText(text);
            return this;
        }
    }
}

/*
 * Shows each Keyword token as a chip, inflated from a layout and labelled with the keyword's name.
 * Text that matches no suggestion becomes a new Keyword built from that text.
 */
package com.fenvorix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvorix.R;
import com.fenvorix.classroom.model.Keyword;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * A text field that turns the keywords typed or picked into chips.
 */
public class ContactsCompletionView extends TokenCompleteTextView<Keyword> {
    public ContactsCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Keyword keyword) {
        // It is inflated without a parent, so layout params on the root of token_keyword are not
        // applied.
        TextView chip = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.token_keyword, null);
        chip.setText(keyword.getName());
        return chip;
    }

    @Override
    protected Keyword defaultObject(String completionText) {
        return new Keyword(completionText);
    }
}

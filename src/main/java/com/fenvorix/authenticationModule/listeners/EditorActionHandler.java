/*
 * Handles the keyboard's Done action on a text field by hiding the soft keyboard.
 */
package com.fenvorix.authenticationModule.listeners;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * The keyboard's done key on a form field: the keyboard goes away.
 */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Returning true consumes Done; any other action returns false and keeps its default
            // handling.
            return true;
        }
        return false;
    }
}

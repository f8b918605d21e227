/*
 * Base of the app's screens: it keeps the activity as mActivity and mContext for subclasses, and
 * manages one non-cancelable "please wait" dialog per screen. The dialog is created on its first
 * show, then reused by every later show and hide.
 */
package com.fenvorix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvorix.R;

/**
 * Base of the app's screens: the activity and its context, and one progress dialog.
 */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Created lazily by showProgressDialog and kept for the life of the activity.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
    }

    public void showProgressDialog() {
        // Built only once, so repeated calls reuse the same dialog rather than stacking new ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        // Showing a dialog on a finishing activity can fail, so the show is skipped then.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}

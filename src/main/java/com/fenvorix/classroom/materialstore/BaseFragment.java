package com.fenvorix.classroom.materialstore;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.android.volley.Request;
import com.fenvorix.common.SessionManager;
import com.fenvorix.common.utils.LoadingDialog;
import com.fenvorix.webserviceConstant.MyApplication;

/**
 * Base of the classroom screens: their activity and context, a loading dialog, the app's upload
 * queue and the signed-in session.
 */
public class BaseFragment extends Fragment {
    static SessionManager session;

    protected Activity activity;
    protected Context context;
    protected LoadingDialog progressDialog;
    protected final UploadManager uploadManager = new UploadManager();

    /** Sends uploads on the app's one request queue. */
    protected static class UploadManager {
        public void addRequest(Request<?> request) {
            MyApplication.getInstance().addToRequestQueue(request, "upload");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
        session = new SessionManager(activity);
    }
}

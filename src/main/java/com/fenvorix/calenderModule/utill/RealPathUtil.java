package com.fenvorix.calenderModule.utill;

import android.content.Context;
import android.net.Uri;

import com.fenvorix.classroom.utill.CommonUtil;

/**
 * Local paths for picked media on older Android versions; they resolve as on newer ones.
 */
public class RealPathUtil {

    public static String getRealPathFromURI_BelowAPI11(Context context, Uri uri, boolean isImage) {
        return CommonUtil.getPath(context, uri);
    }

    public static String getRealPathFromURI_API11to18(Context context, Uri uri, boolean isImage) {
        return CommonUtil.getPath(context, uri);
    }
}

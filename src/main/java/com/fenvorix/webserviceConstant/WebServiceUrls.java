/*
 * Builds a keyword search URI, appending the search text as an encoded query parameter.
 */
package com.fenvorix.webserviceConstant;

import android.net.Uri;

public class WebServiceUrls {

    public static Uri keywordSearchUrl(String search) {
        return Uri.parse("https://api.portal.example/api/material/keyword_search").buildUpon()
                .appendQueryParameter("search", search).build();
    }
}

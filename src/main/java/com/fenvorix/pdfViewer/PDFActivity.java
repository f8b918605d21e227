/*
 * An activity that adds no members of its own to BaseActivity.
 */
package com.fenvorix.pdfViewer;

import com.fenvorix.activity.BaseActivity;

public class PDFActivity extends BaseActivity {
}

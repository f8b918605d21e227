/*
 * Gathers the static helpers the app's screens call for toasts, keyboard and view tweaks, date and
 * duration text, opening files, hashing and session lookups. Most helpers reach resources and
 * system services through MyApplication.getContext(), so they can run without an activity; where
 * they start an activity from that context they add FLAG_ACTIVITY_NEW_TASK. The file-opening
 * helpers share one flow: open the local file if it exists, reject a URL without an http or https
 * scheme, otherwise download it and on success call themselves again so the second pass finds the
 * file. One progress dialog is held in a static field, so showProgressDialog must be paired with
 * hideProgressDialog, which handleError also calls. Two nested classes finish the file: a custom
 * tab launcher with static connection state, and a set of preference readers for the current
 * session.
 */
package com.fenvorix.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.tabs.TabLayout;
import com.fenvorix.R;
import com.fenvorix.activity.FullScreenImageViewActivity;
import com.fenvorix.activityViews.MediaPlayerActivity;
import com.fenvorix.announcement.MyAnnouncementListGalleryOpenViewActivity;
import com.fenvorix.classroom.materialstore.MaterialImageActivity;
import com.fenvorix.common.AccountPrefs;
import com.fenvorix.common.DateUtil;
import com.fenvorix.instituteProfile.MyGalleryOpenViewActivity;
import com.fenvorix.model.DownloadFileModel;
import com.fenvorix.pdfViewer.PDFActivity;
import com.fenvorix.userDirectoryModule.activity.UserProfileActivity;
import com.fenvorix.userRemarksModule.MyUserRemarkGalleryOpenViewActivity;
import com.fenvorix.webserviceConstant.MyApplication;
import com.school.model.User;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.google.gson.Gson;
import lib.storage.prefs.PreferenceStore;

import io.realm.RealmList;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtils {


    /**
     * Holds only the most recently shown dialog. A second showProgressDialog call overwrites the
     * reference, and the earlier dialog stays on screen with nothing here able to dismiss it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Dismisses only when a dialog exists and is still showing, so calling it twice, or before any
     * dialog was shown, does nothing.
     */
    public static void hideProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a new Gson with default settings on every call; no instance is shared between
     * callers.
     */
    public static Gson getGson() {
        return new Gson();
    }

    /**
     * Takes everything after the last dot, so "report.final.pdf" gives "pdf". With no dot,
     * lastIndexOf returns -1 and the whole name comes back unchanged. Unlike getFileExtension,
     * this keeps the original case, and a null name throws.
     */
    public static String getExtensionAfterDot(String file_name) {

        return file_name.substring(file_name.lastIndexOf(".") + 1, file_name.length());

    }


    /**
     * Uses the application context, so any code can call it. The toast is pinned to the top centre
     * and lowered by the fifty dimension. The inflated layout must contain a TextView with the id
     * android.R.id.message; otherwise the lookup below returns null and setText throws.
     */
    public static void showCustomToast(final String message) {


        final Context t = MyApplication.getContext();

        final Toast toast = Toast.makeText(t, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                t.getResources().getDimensionPixelSize(R.dimen.fifty));

        // A text toast carries no view since Android 11, so this one gets its own.
        View view = View.inflate(t, R.layout.custom_toast, null);
        toast.setView(view);
        // The background and padding are applied to the inflated root after setView, so they take
        // the place of any background the layout file sets.
        view.setBackgroundResource(R.drawable.white_border_card);
        view.setPadding((int) t.getResources().getDimension(R.dimen.DP_7),
                (int) t.getResources().getDimension(R.dimen.DP_3),
                (int) t.getResources().getDimension(R.dimen.DP_7),
                (int) t.getResources().getDimension(R.dimen.DP_3));

        TextView text = (TextView) view.findViewById(android.R.id.message);
        text.setText(message);
        text.setTextColor(ContextCompat.getColor(t, R.color.primary));


        toast.show();
    }


    /**
     * toggleSoftInput flips the keyboard's current state, so if the keyboard is already up, this
     * call hides it.
     */
    public static void showSoftInput() {

        InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


    }

    public static void showTryAgainToast() {
        Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.internetMessageTryAgain), Toast.LENGTH_SHORT).show();
    }

    public static void showSomethingWentWrongToast() {
        Toast.makeText(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.msg_something_went_wrong), Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the same toggle call as showSoftInput with a different flag, so whether the keyboard
     * ends up shown or hidden depends on its state when this runs.
     */
    public static void hideSoftInput() {

        InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    /**
     * Null or empty input returns false with no message. A non-empty string that fails
     * Patterns.WEB_URL returns false and shows a toast itself, so callers need no message of their
     * own.
     */
    public static boolean isValidUrl(String url) {
        boolean valid = false;

        if (url != null && !url.isEmpty()) {
            Pattern URL_PATTERN = Patterns.WEB_URL;
            valid = URL_PATTERN.matcher(url.toString()).matches();
            if (!valid) {
                Toast.makeText(MyApplication.getContext(), "Please enter valid URL", Toast.LENGTH_SHORT).show();
            }
        }

        return valid;
    }

    public static String getDeviceName() {

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer + " " + model;

    }

    /**
     * Sends the whole attachment list plus the tapped index, under the keys "attachmentdata" and
     * "position". An ArrayList goes through putExtra as a Serializable, so its elements must be
     * serializable too.
     */
    public static void openGalleryView(final Context con, final ArrayList<DownloadFileModel> mainParentList, int position) {
        Intent intent = new Intent(con, MyGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", mainParentList);
        intent.putExtra("position", position);
        con.startActivity(intent);

    }

    /**
     * Only the path string goes to the image screen, under the key "imagePath".
     */
    public static void openFullScreenImage(Activity con, final String path) {
        Intent intent = new Intent(con, FullScreenImageViewActivity.class);
        intent.putExtra("imagePath", path);
        con.startActivity(intent);

    }

    /**
     * Sends the same two extras as openGalleryView, but to the announcement gallery screen.
     */
    public static void openAnnouncementGallery(Context con, final ArrayList<DownloadFileModel> mainParentList, int position) {
        Intent intent = new Intent(con, MyAnnouncementListGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", mainParentList);
        intent.putExtra("position", position);
        con.startActivity(intent);

    }

    /**
     * Sends the same two extras as openGalleryView, but to the user remark gallery screen.
     */
    public static void openUserRemarkGallery(Context con, final ArrayList<DownloadFileModel> mainParentList, int position) {
        Intent intent = new Intent(con, MyUserRemarkGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", mainParentList);
        intent.putExtra("position", position);
        con.startActivity(intent);

    }

    /**
     * Formats the current instant in UTC with milliseconds and a literal trailing Z. This is the
     * exact pattern that getRelativeDateTime, formatTimeOfDay, getDayLabelOrDate and
     * getDayLabelUpper parse, so its output can be passed straight to them. Any exception leaves
     * the result as "".
     */
    public static String getUtcTimestamp() {
        String stringDate = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            stringDate = formatter.format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringDate;
    }

    /**
     * Turns a count of seconds, held in a string, into a label built from the seconds and minute
     * string resources, with hours written as " Hrs ". Traces: "45" gives "45 <seconds>", "0"
     * gives "00 <seconds>", "120" gives "02 <minute>", "90" gives "01 <minute> 30 <seconds>", and
     * "3725" gives hours 1 and minutes 2, so "01 Hrs 02 <minute>" with the 5 seconds dropped.
     * Empty or non-numeric input returns "". Null throws, because only NumberFormatException is
     * caught.
     */
    public static String formatDuration(String duration) {
        try {
            String time = "";
            if (duration.isEmpty()) {
                return "";
            }

            long seconds = Long.parseLong(duration);
            long hours = seconds / 3600;
            long minutes = (seconds % 3600) / 60;
            long secs = (seconds % 3600) % 60;

            if (minutes == 0 && hours == 0) {
                time = String.format("%02d", secs) + " " + MyApplication.getContext().getString(R.string.seconds);
            } else if (minutes > 0 && secs == 0 && hours == 0) {
                time = String.format("%02d", minutes) + " " + MyApplication.getContext().getString(R.string.minute);
            } else if (minutes > 0 && secs > 0 && hours == 0) {
                time = String.format("%02d", minutes) + " " + MyApplication.getContext().getString(R.string.minute) + " " + String.format("%02d", secs) + " " + MyApplication.getContext().getString(R.string.seconds);
            } else if (hours > 0) {
                time = String.format("%02d", hours) + " Hrs " + String.format("%02d", minutes) + " " + MyApplication.getContext().getString(R.string.minute);
            }

            return time;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The clip centre starts at the toolbar's right edge and moves left past the action icons.
     * Example: with a width of 1000 px, 3 shared items and a minimum button width of 48 px, cx =
     * 1000 - (2 * 48 + 24) = 880. When hasOverflowMenu is set, the overflow button width is
     * subtracted as well. cy is half the height, and cx also serves as the radius, so along the
     * centre line the circle reaches exactly to the left edge.
     */
    public static void circularRevealAnimation(final Activity mContext, final View toolbar, int sharedMenuItemCount, boolean hasOverflowMenu, final boolean isReversed) {
        // previously invisible view
        final View myView = toolbar;

        // get the center for the clipping circle
        int cx = myView.getWidth();

        if (sharedMenuItemCount > 0) {
            cx -= (sharedMenuItemCount - 1)
                    * mContext.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)
                    + (mContext.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        }

        if (hasOverflowMenu) {
            cx -= mContext.getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
        }

        int cy = myView.getHeight() / 2;

        Animator anim;
        // Reversed grows the circle from radius 0 to cx, revealing the view. Otherwise the circle
        // shrinks from cx to 0, and the end listener hides the view so it does not show again at
        // full size once the clip is removed.
        if (isReversed) {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, cx);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, cx, 0);
        }

        // make the view invisible when the animation is done
        anim.setDuration(220);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isReversed) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // make the view visible and start the animation
        if (isReversed) {
            // Made visible before the animation starts so the growing circle has something to
            // draw. The shrinking path leaves visibility alone until the end listener runs.
            myView.setVisibility(View.VISIBLE);
        }
        anim.start();

    }

    /**
     * Loads the font from assets on every call, so each applyFont* helper creates a fresh
     * Typeface. A missing asset makes createFromAsset throw.
     */
    public static Typeface getAppTypeface() {
        Typeface external_font = Typeface.createFromAsset(MyApplication.getContext().getAssets(),
                "fonts/CircularStd_Medium.otf");
        return external_font;

    }

    public static void applyFontToTextView(TextView tv) {
        tv.setTypeface(getAppTypeface());
    }

    public static void applyFontToEditText(EditText tv) {
        tv.setTypeface(getAppTypeface());
    }

    public static void applyFontToCheckBox(CheckBox tv) {
        tv.setTypeface(getAppTypeface());
    }

    public static void applyFontToButton(Button tv) {
        tv.setTypeface(getAppTypeface());
    }

    /**
     * hideSoftInputFromWindow needs the window token of the focused view. With no focused view or
     * no input service, the method returns without hiding anything; otherwise both hide calls use
     * that same token.
     */
    public static void forceHideKeyboard(Activity con) {

        if (con != null) {

            InputMethodManager imm = (android.view.inputmethod.InputMethodManager) con.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (con.getCurrentFocus() == null || imm == null) {
                return;
            }
            imm.hideSoftInputFromWindow(con.getCurrentFocus().getWindowToken(), 0);
            imm.hideSoftInputFromInputMethod(con.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Walks the view tree depth-first, setting the flag on each parent before its children, so
     * disabling a container also disables every nested view.
     */
    public static void setEnabledRecursive(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int idx = 0; idx < group.getChildCount(); idx++) {
                setEnabledRecursive(group.getChildAt(idx), enabled);
            }
        }
    }

    /**
     * Depends on the TabLayout's internal structure: its first child must be a ViewGroup whose
     * children are the tab views, and each tab must itself be a ViewGroup. Any other structure
     * throws ClassCastException at the casts. Only TextViews that are direct children of a tab get
     * the font.
     */
    public static void applyFontToTabLayout(TabLayout mYearTabLayout) {
        ViewGroup vg = (ViewGroup) mYearTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    applyFontToTextView(((TextView) tabViewChild));
                }
            }
        }

    }

    public static void underlineText(TextView tv) {
        // ORs the underline flag into the existing paint flags, so flags already set, such as
        // strike-through, are kept.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * Picks one of four drawables by pos % 4, so positions cycle: 0, 4 and 8 give blue, and 5
     * gives sea green. The final branch runs only for a negative pos, because Java's remainder
     * keeps the sign: -1 % 4 is -1.
     */
    public static Drawable getRoundGradientDrawable(Context context, int pos) {
        int index = pos % 4;
        if (index == 0) {
            return ContextCompat.getDrawable(context, R.drawable.round_gradient_blue);
        } else if (index == 1) {
            return ContextCompat.getDrawable(context, R.drawable.round_gradient_sea_green);
        } else if (index == 2) {
            return ContextCompat.getDrawable(context, R.drawable.round_gradient_mandy);
        } else if (index == 3) {
            return ContextCompat.getDrawable(context, R.drawable.round_gradient_portage);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.round_gradient_cornflower_blue);
        }

    }

    /**
     * Cycles through five drawables by pos % 5, so 7 gives index 2, waikawa gray. As above, the
     * last drawable is returned only for negative positions.
     */
    public static Drawable getGradientDrawable(Context context, int pos) {
        int index = pos % 5;
        if (index == 0) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_blue);
        } else if (index == 1) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_sea_green);
        } else if (index == 2) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_waikawa_gray);
        } else if (index == 3) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_portage);
        } else if (index == 4) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_cornflower_blue);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.gradient_curious_blue);
        }

    }

    /**
     * Cycles through eight drawables by pos % 8, so 10 gives index 2, mandy. Negative positions
     * fall through to the orange gradient.
     */
    public static Drawable getExtendedGradientDrawable(Context context, int pos) {
        int index = pos % 8;
        if (index == 0) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_blue);
        } else if (index == 1) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_sea_green);
        } else if (index == 2) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_mandy);
        } else if (index == 3) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_portage);
        } else if (index == 4) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_cornflower_blue);
        } else if (index == 5) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_scampi);
        } else if (index == 6) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_purple_light);
        } else if (index == 7) {
            return ContextCompat.getDrawable(context, R.drawable.gradient_waikawa_gray);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.gradient_orange);
        }

    }

    /**
     * Picks one of ten slots by pos % 10, from a dark palette or a light one. Slots 0 and 5 share
     * deep blue in the dark set, and slots 1 and 6 share red in the light set. Slot 9 and negative
     * positions fall to the orange entry; for example 19 gives 9, which gives orange.
     */
    public static int getThemeColor(Context context, int pos, boolean isDark) {
        int position = pos % 10;

        if (isDark) {
            if (position == 0) {
                return ContextCompat.getColor(context, R.color.deep_blue_new);
            } else if (position == 1) {
                return ContextCompat.getColor(context, R.color.red_new);
            } else if (position == 2) {
                return ContextCompat.getColor(context, R.color.teal_new);
            } else if (position == 3) {
                return ContextCompat.getColor(context, R.color.orange_new);
            } else if (position == 4) {
                return ContextCompat.getColor(context, R.color.blue_new);
            } else if (position == 5) {
                return ContextCompat.getColor(context, R.color.deep_blue_new);
            } else if (position == 6) {
                return ContextCompat.getColor(context, R.color.emerald_new);
            } else if (position == 7) {
                return ContextCompat.getColor(context, R.color.purple_new);
            } else if (position == 8) {
                return ContextCompat.getColor(context, R.color.pink_new);
            }

            return ContextCompat.getColor(context, R.color.orange_new);
        } else {
            if (position == 0) {
                return ContextCompat.getColor(context, R.color.deep_blue_light_new);
            } else if (position == 1) {
                return ContextCompat.getColor(context, R.color.red_light_new);
            } else if (position == 2) {
                return ContextCompat.getColor(context, R.color.teal_light_new);
            } else if (position == 3) {
                return ContextCompat.getColor(context, R.color.orange_light_new);
            } else if (position == 4) {
                return ContextCompat.getColor(context, R.color.blue_light_new);
            } else if (position == 5) {
                return ContextCompat.getColor(context, R.color.emerald_light_new);
            } else if (position == 6) {
                return ContextCompat.getColor(context, R.color.red_light_new);
            } else if (position == 7) {
                return ContextCompat.getColor(context, R.color.purple_light_new);
            } else if (position == 8) {
                return ContextCompat.getColor(context, R.color.pink_light_new);
            }

            return ContextCompat.getColor(context, R.color.orange_light_new);
        }

    }

    /**
     * Parses a timestamp in the getUtcTimestamp pattern and puts a day word before its local
     * "hh:mm a" time. One local day back gives "Yesterday at " followed by a space and a time such
     * as "03:15 PM"; two or more days back gives "Some day at ". A future time gives a negative
     * difference and matches no label, so only the space and the time are returned. Null or
     * unparseable input returns "".
     */
    public static String getRelativeDateTime(String date) {
        String str = "";
        if (date == null) {
            return str;
        }

        try {

            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            SimpleDateFormat localFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            localFormat.setTimeZone(TimeZone.getDefault());

            Date parsedDate = null;
            try {
                parsedDate = utcFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsedDate == null) {
                return str;
            }
            // daysBetween compares local calendar days, not 24-hour spans, so 23:50 last night
            // already counts as one day ago.
            int dayDiff = daysBetween(parsedDate, new Date());

            if (dayDiff == 0) {
                str = "Today at ";
            } else if (dayDiff == 1) {
                str = "Yesterday at ";
            } else if (dayDiff >= 2) {
                str = "Some day at ";
            }

            if (parsedDate != null) {
                str += " " + localFormat.format(parsedDate);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Parses the same way as getRelativeDateTime but returns just the local "hh:mm a" time.
     * Unparseable input gives "".
     */
    public static String formatTimeOfDay(String date) {
        String str = "";
        if (date == null) {
            return str;
        }

        try {

            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            SimpleDateFormat localFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            localFormat.setTimeZone(TimeZone.getDefault());

            Date parsedDate = null;
            try {
                parsedDate = utcFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (parsedDate != null) {
                str += localFormat.format(parsedDate);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns "Today" or "Yesterday", or for two or more days back, the local date as
     * "dd-MMM-yyyy". A future timestamp matches none of the branches and yields "".
     */
    public static String getDayLabelOrDate(String date) {
        String str = "";
        if (date == null) {
            return str;
        }

        try {

            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            SimpleDateFormat localFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            localFormat.setTimeZone(TimeZone.getDefault());

            Date parsedDate = null;
            try {
                parsedDate = utcFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (parsedDate == null) {
                return str;
            }
            int dayDiff = daysBetween(parsedDate, new Date());

            if (dayDiff == 0) {
                str = "Today";
            } else if (dayDiff == 1) {
                str = "Yesterday";
            } else if (dayDiff >= 2) {
                str = localFormat.format(parsedDate);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Returns "TODAY" or "YESTERDAY", or otherwise the date as "yyyy-MM-dd" in the default zone.
     * If parsing fails, the calendar keeps the current time, so bad input comes out as "TODAY";
     * null returns "". Future timestamps get the formatted date, because only differences of 0 and
     * 1 get a label.
     */
    public static String getDayLabelUpper(String date) {

        String dateWeModified = "";

        Calendar calendarToday = Calendar.getInstance();

        if (date == null) {
            return dateWeModified;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar calendarApi = Calendar.getInstance();

        try {
            Date fillingDate = sdf.parse(date);
            calendarApi.setTime(fillingDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String pattern = "yyyy-MM-dd";

        if (daysBetween(calendarApi.getTime(), calendarToday.getTime()) == 0) {
            dateWeModified = "TODAY";
        } else if (daysBetween(calendarApi.getTime(), calendarToday.getTime()) == 1) {

            dateWeModified = "YESTERDAY";
        } else {

            dateWeModified = DateFormat.format(pattern, calendarApi).toString();

        }

        return dateWeModified;
    }

    /**
     * Turns each instant into a local day number: add the zone offset in force at that instant, so
     * daylight saving is counted, then divide by 86,400,000 ms and floor. Example: 23:30 and 00:10
     * the next local morning are only 40 minutes apart but land on consecutive day numbers, giving
     * 1. An end before the start gives a negative count, and a null argument gives 0.
     */
    public static int daysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        TimeZone zone = TimeZone.getDefault();
        double startDay = Math.floor((start.getTime() + zone.getOffset(start.getTime())) / (1000d * 60 * 60 * 24));
        double endDay = Math.floor((end.getTime() + zone.getOffset(end.getTime())) / (1000d * 60 * 60 * 24));
        return (int) (endDay - startDay);
    }


    public static void openFileOrDownload(final Context context, final String url, final String filename, final String destinationPath) {
        final File file = new File(destinationPath);

        if (file.exists()) { //If file exists.


            MimeTypeMap myMime = MimeTypeMap.getSingleton();

            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));

            // A name without a dot gives the whole name as the extension, which MimeTypeMap
            // normally does not recognise, so mimeType is then null.
            String mimeType = myMime.getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));

            newIntent.setDataAndType(Uri.fromFile(file), mimeType);

            // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not an activity.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                context.startActivity(newIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
            }
        } else if (!(url.contains("http://")) && !(url.contains("https://")) && !(url.contains("HTTP://")) && !(url.contains("HTTPS://"))) {
            //url invalid
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        } else {
            //Download file


            if (DateUtil.isNetworkAvailable(context)) {
                // The id is the current time in ms cast to int, so only its low 32 bits remain and
                // it can be negative.
                final int downloadId = (int) System.currentTimeMillis();
                FileDownloader.download(downloadId, url, file.getAbsolutePath(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MyApplication.getContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(File file1) {
                        //Retry.
                        Toast.makeText(MyApplication.getContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                        // The second pass finds the downloaded file at destinationPath and takes
                        // the open branch.
                        openFileOrDownload(context, url, filename, destinationPath);
                    }
                });

            }

        }
    }

    public static void openFileWithMimeType(final String url, final String fileName, final String subDir) {
        final Context context = MyApplication.getContext();
        final File file = new File(subDir + fileName);

        String ext = getFileExtension(url);

        String type = "";

        if (ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png")) {
            type = "image/*";
        } else if (ext.equalsIgnoreCase("mov") || ext.equalsIgnoreCase("mp4")) {
            type = "video/*";
        } else {

            if (ext.length() > 0) {

                if (ext.equals("doc")) {
                    type = "application/msword";
                } else if (ext.equals("docx")) {
                    type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                } else if (ext.equals("ppt") || ext.equals("pptx")) {
                    type = "application/vnd.ms-powerpoint";
                } else if (ext.equals("pdf")) {
                    type = "application/pdf";
                } else if (ext.equals("xlsx") || ext.equals("xls")) {
                    type = "application/vnd.ms-excel";
                } else if (ext.equals("txt")) {
                    type = "text/plain";
                } else if (ext.equals("rtf")) {
                    type = "application/rtf";
                } else {
                    type = "application/*";
                }
            } else {

                type = "application/*";
            }
        }

        if (file.exists()) {
            if (type.equals("application/pdf")) {

                final Intent intent = new Intent(context, PDFActivity.class);
                intent.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (type.equals("video/*")) {

                final Intent intent = new Intent(context, MediaPlayerActivity.class);
                intent.putExtra("filePath", file.getPath());
                intent.putExtra("fileName", file.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (type.equals("image/*")) {

                final Intent intent = new Intent(context, MaterialImageActivity.class);
                intent.putExtra("filePath", file.getPath());
                intent.putExtra("fileName", file.getName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else {

                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = null;
                // From API 23 up, the file is shared through a FileProvider whose authority is the
                // package name plus ".provider"; older releases get a file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.setDataAndType(uri, type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Grants read and write access on the URI to every package that can handle the
                // intent, because the intent itself carries no grant flag.
                List<ResolveInfo> resInfoList = context.getPackageManager()
                        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!(url.contains("http://")) && !(url.contains("https://")) && !(url.contains("HTTP://")) && !(url.contains("HTTPS://"))) {
            //url invalid
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        } else {
            //Download file


            if (DateUtil.isNetworkAvailable(context)) {
                int downloadId = (int) System.currentTimeMillis();
                FileDownloader.download(downloadId, url, file.getAbsolutePath(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MyApplication.getContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(File file1) {
                        Toast.makeText(MyApplication.getContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                        // Calls itself with the same arguments, so the now-present file opens
                        // through the branches above.
                        openFileWithMimeType(url, fileName, subDir);
                    }
                });

            }

        }
    }

    /**
     * Follows the same flow as openFileOrDownload but uses the application context. In this method
     * the existing file is always sent as a file URI, without a FileProvider.
     */
    public static void openDownloadedFile(final String url, final String fileName, String destinationPath) {
        final Context context = MyApplication.getContext();
        final File file = new File(destinationPath);

        if (file.exists()) { //If file exists.
            MimeTypeMap myMime = MimeTypeMap.getSingleton();
            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
            String mimeType = myMime.getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
            newIntent.setDataAndType(Uri.fromFile(file), mimeType);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                context.startActivity(newIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
            }
        } else if (!(url.contains("http://")) && !(url.contains("https://")) && !(url.contains("HTTP://")) && !(url.contains("HTTPS://"))) {
            //url invalid
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        } else {
            //Download file


            if (DateUtil.isNetworkAvailable(context)) {
                int downloadId = (int) System.currentTimeMillis();
                FileDownloader.download(downloadId, url, file.getAbsolutePath(), new FileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MyApplication.getContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(File file1) {
                        Toast.makeText(MyApplication.getContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                        openDownloadedFile(url, fileName, destinationPath);
                    }
                });

            }

        }
    }

    /**
     * fileType 1 opens the file directly in PDFActivity; any other value sends it to an external
     * viewer. fileType is also passed to TypedFileDownloader, and the call after a successful
     * download passes it back unchanged.
     */
    public static void openFileOrDownloadTyped(final String url, final String fileName, final String destinationPath, int fileType) {
        final Context context = MyApplication.getContext();
        final File file = new File(destinationPath);

        if (file.exists()) { //If file exists.

            if (fileType == 1) {
                final Intent intent = new Intent(context, PDFActivity.class);
                intent.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else {
                MimeTypeMap myMime = MimeTypeMap.getSingleton();
                Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
                String mimeType = myMime.getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
                // Above API 23, a FileProvider URI with a read grant is used; API 23 and below get
                // a plain file URI.
                if (Build.VERSION.SDK_INT > 23) {
                    newIntent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file), mimeType);
                    newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    newIntent.setDataAndType(Uri.fromFile(file), mimeType);
                }
                newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    context.startActivity(newIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, R.string.no_application_found_to_open, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (!(url.contains("http://")) && !(url.contains("https://")) && !(url.contains("HTTP://")) && !(url.contains("HTTPS://"))) {
            //url invalid
            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        } else {
            //Download file


            if (DateUtil.isNetworkAvailable(context)) {
                final int downloadId = (int) System.currentTimeMillis();
                TypedFileDownloader.download(downloadId, url, file.getAbsolutePath(), fileType, new TypedFileDownloader.DownloadCallback() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MyApplication.getContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(File file1) {
                        //Retry.
                        Toast.makeText(MyApplication.getContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                        openFileOrDownloadTyped(url, fileName, destinationPath, fileType);
                    }


                });

            }

        }
    }

    /**
     * The androidx AlertDialog needs a context with an AppCompat theme, in practice an activity.
     * The OK button only dismisses the dialog.
     */
    public static void showAlertDialog(Context context, String title, String message) {

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Compares the fully qualified class name of every running service that ActivityManager
     * reports against serviceClass. A null manager gives false.
     */
    public static boolean isServiceRunning(Activity con, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) con.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Starts the screen from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * needed.
     */
    public static void openUserProfile(String student_user_id, String student_name) {

        Intent intent = new Intent(MyApplication.getContext(), UserProfileActivity.class);
        intent.putExtra("STUDENT_NAME", student_name);
        intent.putExtra("STUDENT_ID", student_user_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);

    }

    /**
     * Builds a one-item list so the gallery opens at index 0. The display name is the text after
     * the last "/", and the extension comes from getFileExtension in lower case.
     */
    public static void openSingleAttachment(Context con, String url) {

        String ext = getFileExtension(url);

        final ArrayList<DownloadFileModel> mainParentList = new ArrayList<>();
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        mainParentList.add(new DownloadFileModel(fileName, "", ext, url));

        final Intent intent = new Intent(con, MyGalleryOpenViewActivity.class);
        intent.putExtra("attachmentdata", mainParentList);
        intent.putExtra("position", 0);
        con.startActivity(intent);
    }

    /**
     * Launches the same screen as openUserProfile, but only when the stored settings report a
     * profile view permission of 1; otherwise the call does nothing.
     */
    public static void openUserProfileIfAdmin(String student_user_id, String student_name) {

        if (new AppSettings().getSettings().getProfileViewPermission() == 1) {
            Intent intent = new Intent(MyApplication.getContext(), UserProfileActivity.class);
            intent.putExtra("STUDENT_NAME", student_name);
            intent.putExtra("STUDENT_ID", student_user_id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getContext().startActivity(intent);
        }

    }

    public static String getFileNameFromUrl(String urlString) {
        if (urlString == null) {
            return "";
        }
        try {
            URL url = new URL(urlString);
            String host = url.getHost();
            if (host.length() > 0 && urlString.endsWith(host)) {
                // handle ...example.com
                return "";
            }
        } catch (MalformedURLException e) {
            return "";
        }

        int startIndex = urlString.lastIndexOf('/') + 1;
        int length = urlString.length();

        // find end index for ?
        int lastQMPos = urlString.lastIndexOf('?');
        if (lastQMPos == -1) {
            lastQMPos = length;
        }

        // find end index for #
        int lastHashPos = urlString.lastIndexOf('#');
        if (lastHashPos == -1) {
            lastHashPos = length;
        }

        // calculate the end index
        int endIndex = Math.min(lastQMPos, lastHashPos);
        return urlString.substring(startIndex, endIndex);
    }

    /**
     * Reads versionCode from this app's PackageInfo; any failure leaves 0.
     */
    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = MyApplication.getContext().getPackageManager().getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static Uri getUriFromFile(File file) {
        if (file == null) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Removes every run of whitespace, including tabs and line breaks, so "a b\tc" becomes "abc".
     * Null throws.
     */
    public static String removeWhitespace(String value) {
        return value.replaceAll("\\s+", "");
    }

    /**
     * Parses with oldPattern in the English locale, so English month names are understood, and
     * formats with newPattern in the default locale; for example "yyyy-MM-dd" to "dd/MM/yyyy". A
     * parse failure returns "".
     */
    public static String reformatDate(String oldPattern, String newPattern, String dateStr) {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(oldPattern, Locale.ENGLISH);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(newPattern);
        Date data = null;
        try {
            data = dateFormat1.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return data == null ? "" : dateFormat2.format(data);
    }

    public static void logRequest(String tag, String url, Map<String, String> params) {
        String logStr = "URL >>" + url + " ||| Params >> " + params;
    }

    /**
     * Hex-encodes the MD5 of the string's bytes in the platform's default charset. Each byte is
     * masked with 0xFF to drop sign extension and padded to two digits, so byte -1 becomes "ff"
     * and byte 10 becomes "0a". The result is 32 lowercase characters, or "" if MD5 is
     * unavailable.
     */
    public static String md5Hex(String message) {
        String digest = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] hash = md.digest(message.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte aHash : hash) {
                String hexString = Integer.toHexString(0xFF & aHash);
                while (hexString.length() < 2) hexString = "0" + hexString;
                hex.append(hexString);
            }
            digest = hex.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;
    }


    // MD5 hex of the stored user, institute user, year and department ids plus today's date
    public static String generateUserToken() {

        Calendar calendar = Calendar.getInstance();
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        // Locale.ENGLISH keeps the date digits ASCII, so the hashed text does not change with the
        // device language.
        String formatedDateNew = sdf.format(calendar.getTime());

        // Joins, in this order and with no separator, the values stored under "user112",
        // "institute_user_id", "selected_year_id" and "selected_dept_id", then the local date.
        // Missing keys contribute "", "0", 0 and 0. Because nothing separates the ids, "12" + "3"
        // and "1" + "23" produce the same input. The token changes when the local date changes.
        String tokenParams = PreferenceStore.get("user112", "") + PreferenceStore.get("institute_user_id", "0") + PreferenceStore.get("selected_year_id", 0) + PreferenceStore.get("selected_dept_id", 0) + formatedDateNew;
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(tokenParams.getBytes());
            byte[] messageDigest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Computes the same digest as generateUserToken but from four ids the caller supplies. Given
     * the same strings on the same local day, both methods return the same token.
     */
    public static String generateTokenFromParts(String user_id, String institute_user_id, String year_id, String dept_id) {

        Calendar calendar = Calendar.getInstance();
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        String formatedDateNew = sdf.format(calendar.getTime());

        String tokenParams = user_id + institute_user_id + year_id + dept_id + formatedDateNew;
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(tokenParams.getBytes());
            byte[] messageDigest = md.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }


    /**
     * month is 1-based: 1 gives the first month name in the default locale. 0 throws
     * ArrayIndexOutOfBoundsException, and 13 gives the empty thirteenth entry that getMonths
     * returns for the Gregorian calendar.
     */
    public static String getMonthName(int month) {
        return new DateFormatSymbols().getMonths()[month - 1];
    }


    /**
     * Resets alpha to 0 first, so the fade starts from fully transparent even if the view was
     * already showing.
     */
    public static void fadeIn(View view, long duration) {
        view.setAlpha(0.0f);
        view.animate()
                .setDuration(duration)
                .alpha(1.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }


    /**
     * Replaces spaces only, so "my file.pdf" becomes "my%20file.pdf"; other characters that would
     * need escaping are left as they are.
     */
    public static String encodeSpacesInUrl(String url) {
        return url.replaceAll(" ", "%20");
    }


    public static void showToast(String tempSubmitted) {
        Toast.makeText(MyApplication.getContext(), tempSubmitted, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog cannot be cancelled, so the back key does not close it; it stays until
     * hideProgressDialog or the returned reference dismisses it. The activity must still be
     * running for show() to succeed.
     */
    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();

        return progressDialog;
    }


    /**
     * Lowercases the text after the last dot. Returns "" when there is no dot or the only dot is
     * the first character, as in ".nomedia". "photo.JPG" gives "jpg".
     */
    public static String getFileExtension(String filePath) {
        int dot = filePath.lastIndexOf(".");
        return dot > 0 ? filePath.substring(dot + 1).toLowerCase() : "";
    }

    public static String getYoutubeVideoId(String videoPath)
    {
        String videoId = "error";
        // The lookbehind accepts text after "youtu.be/", "watch?v=", "/videos/" or "embed/", and
        // the match stops at "#", "&" or "?". So ".../watch?v=abc123&t=5" gives "abc123".
        String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(regex);
        Matcher matcher = compiledPattern.matcher(videoPath);
        if(matcher.find()){
            videoId = matcher.group();
        }
        // When nothing matches, the literal "error" comes back instead of null, so callers test
        // for that string.
        return videoId;
    }


    /**
     * Hides the shared progress dialog, shows the generic failure toast, then prints the stack
     * trace.
     */
    public static void handleError(Throwable t) {
        hideProgressDialog();
        showSomethingWentWrongToast();
        t.printStackTrace();
    }

    public static void copyToClipboard(String str) {
        try {
            ClipboardManager clipboard = (ClipboardManager) MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has a null label. If the clipboard service is missing, the method returns
            // quietly; other exceptions are printed.
            ClipData clip = ClipData.newPlainText(null, str);
            if (clipboard == null) return;
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the view starts turning to 180 degrees and false when it turns back to 0.
     * The test reads the current rotation, so a tap during the 200 ms animation, when the rotation
     * is neither value, sends the view back to 0.
     */
    public static boolean toggleRotation(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public static void scrollToView(final NestedScrollView scrollViewParent, final View view) {

        // Scroll to child.
        scrollViewParent.post(new Runnable() {
            @Override
            public void run() {
                scrollViewParent.scrollTo(500, view.getBottom());
            }
        });
    }

    /**
     * Converts "yyyy-MM-dd" to "dd-MM-yyyy" using the default locale. Unparseable input returns
     * null rather than "".
     */
    public static String convertDateFormat(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        String convertedDate = null;
        try {
            Date date = inputFormat.parse(dateString);
            convertedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertedDate;
    }

    /**
     * Returns the current local date as "dd/MM/yyyy".
     */
    public static String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        return format.format(date);
    }

    /**
     * Draws at the drawable's intrinsic size. Drawables that have none, such as plain colours,
     * which report -1, make createBitmap throw IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Includes both ends and formats each day as "dd-MM-yyyy" through formatMillis, so a start and
     * end three days apart give four entries. A start after the end, or either string failing to
     * parse, returns an empty list.
     */
    public static List<String> getDateRange(String startDate, String endDate) {
        List<String> dates = new ArrayList<String>();
        java.text.DateFormat formatter;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date startDt = null;
        Date endDt = null;
        try {
            startDt = formatter.parse(startDate);
            endDt = formatter.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (startDt == null || endDt == null) {
            return dates;
        }
        Calendar start = Calendar.getInstance();
        start.setTime(startDt);
        Calendar end = Calendar.getInstance();
        end.setTime(endDt);
        // Calendar.add moves one calendar day at a time, so a daylight-saving change neither skips
        // nor repeats a day.
        for (Calendar date = start; date.after(end) == false; date.add(Calendar.DATE, 1)) {
            dates.add(UiUtils.formatMillis(date.getTimeInMillis(), "dd-MM-yyyy"));
        }
        return dates;
    }

    /**
     * Formats in the default time zone and locale.
     */
    public static String formatMillis(long time, String formatString) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatString);
        Calendar dateTime = Calendar.getInstance();
        dateTime.setTimeInMillis(time);
        return formatter.format(dateTime.getTime());
    }


    /**
     * Keeps the custom tab connection, client, session and last built intent in static fields that
     * every call shares.
     */
    public static class ChromeTabLauncher {

        static CustomTabsServiceConnection connection;
        static CustomTabsIntent tabIntent;
        static CustomTabsClient client;
        static CustomTabsSession session;

        /**
         * Each call binds a new service connection to the browser package named below. The builder
         * uses whatever session an earlier connection's callback stored, which is null on the
         * first call, because the callback for the connection bound here runs later. The tab
         * launches whatever bindCustomTabsService returns, and any exception is printed and
         * swallowed.
         */
        public static void openChromeTab(Context context, String urlString) {
            try {
                connection =
                        new CustomTabsServiceConnection() {

                            @Override
                            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                                ChromeTabLauncher.client = customTabsClient;
                                // The client must be stored first, because the session is created
                                // from it.
                                ChromeTabLauncher.session = client.newSession(new CustomTabsCallback());
                            }

                            @Override
                            public void onServiceDisconnected(ComponentName name) {
                                // A disconnect clears only tabIntent; client and session keep
                                // their last values.
                                tabIntent = null;
                            }

                        };

                String packageName = "com.android.chrome";

                CustomTabsClient.bindCustomTabsService(context, packageName, connection);

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(session);
                builder.setShowTitle(true);
                builder.setToolbarColor(context.getResources().getColor(R.color.primary));
                builder.addDefaultShareMenuItem();

                tabIntent = builder.build();
                tabIntent.launchUrl(context, Uri.parse(urlString));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Each getter calls PreferenceStore.get on every call; no values are held in this class. Role
     * "4" switches several getters to other keys.
     */
    public static class SessionPrefs {
        public static String getUserId() {
            // Falls back to the AccountPrefs user id when "user_id" is unset. Java evaluates
            // arguments first, so an AccountPrefs is built on every call even when the key exists.
            return PreferenceStore.get("user_id", new AccountPrefs(MyApplication.getContext()).getUserId());
        }


        public static String getSecondaryUserId() {
            return PreferenceStore.get("userId1", "");
        }

        /**
         * For role "4", returns the id stored under "userId1" instead of "user_id".
         */
        public static String getCurrentUserId() {
            return isRoleFour() ? getSecondaryUserId() : getUserId();
        }



        public static String getRole() {
            return PreferenceStore.get("role", "");
        }

        public static String getEffectiveRole() {
            // Reports role "4" as "3"; other roles pass through unchanged, and an unset role gives
            // "".
            return isRoleFour() ? "3" : PreferenceStore.get("role", "");
        }

        public static String getSocketUserId() {
            return PreferenceStore.get("socket_user_id", "");
        }

        public static String getDeviceConfigId() {
            return PreferenceStore.get("device_config_id", "");
        }

        public static String getEffectiveInstituteUserId() {
            // For role "4", returns the id under "student_i_id" instead of "institute_user_id".
            return isRoleFour() ? getStudentId() : getInstituteUserId();
        }

        public static String getInstituteUserId() {
            return PreferenceStore.get("institute_user_id", "");
        }

        public static String getInstituteId() {
            return PreferenceStore.get("institute_id", "0");
        }

        public static String getStudentId() {
            return PreferenceStore.get("student_i_id", "");
        }

        public static String getDatabaseId() {
            return PreferenceStore.get("database_id", "");
        }

        public static String getSubrole() {
            return PreferenceStore.get("subrole", "");
        }

        public static String getSelectedDeptId() {
            // The department id is stored as an int, so an unset key comes back as "0".
            return String.valueOf(PreferenceStore.get("selected_dept_id", 0));
        }

        public static String getSelectedYearId() {
            // The year id is stored as an int, so an unset key comes back as "0".
            return String.valueOf(PreferenceStore.get("selected_year_id", 0));
        }

        public static String getProfilePic() {
            return PreferenceStore.get("pic111", "");
        }

        public static String getUserName() {
            return PreferenceStore.get("user_name", "");
        }

        public static String getInstituteUserName() {
            return PreferenceStore.get("institute_user_name", "");
        }

        public static RealmList<User> getUserRealmList() {
            return new AppSettings().getUserList();
        }

        public static String getUserIdFromContext(Context con) {
            // Does the same lookup as getUserId, but builds AccountPrefs from the caller's
            // context.
            return PreferenceStore.get("user_id", new AccountPrefs(con).getUserId());
        }

        public static Boolean isRoleOne() {
            // Roles are compared as strings, ignoring case, and returned as a boxed Boolean. An
            // unset role is "", so every isRole* check is false.
            return getRole().equalsIgnoreCase("1");
        }

        public static Boolean isRoleTwo() {
            return getRole().equalsIgnoreCase("2");
        }

        public static Boolean isRoleThree() {
            return getRole().equalsIgnoreCase("3");
        }

        public static Boolean isRoleFour() {
            return getRole().equalsIgnoreCase("4");
        }
    }
}

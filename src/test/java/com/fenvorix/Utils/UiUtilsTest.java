/*
 * Checks the static helpers in UiUtils under Robolectric, from pure formatting to the screens they
 * start. The tests share process-wide state: values written to PreferenceStore and committed, the
 * latest toast, and the queue of started activities. nextStarted() drains that queue one intent
 * per call, so assertions must pull intents in the order the calls made them. Download cases wait
 * with Await.until on the file or toast that appears once the server under BackendRule has
 * answered.
 */
package com.fenvorix.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.fenvorix.Await;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.activity.FullScreenImageViewActivity;
import com.fenvorix.activityViews.MediaPlayerActivity;
import com.fenvorix.classroom.materialstore.MaterialImageActivity;
import com.fenvorix.instituteProfile.MyGalleryOpenViewActivity;
import com.fenvorix.model.DownloadFileModel;
import com.fenvorix.pdfViewer.PDFActivity;
import com.fenvorix.userDirectoryModule.activity.UserProfileActivity;
import com.google.android.material.tabs.TabLayout;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import lib.storage.prefs.PreferenceStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {
  @Rule public final BackendRule backend = new BackendRule();
  private final Context app = RuntimeEnvironment.getApplication();

  /**
   * Builds a timestamp the given number of millis before now, in UTC with milliseconds and a
   * literal Z; for example, utcAgo(60_000) is one minute ago. A negative argument would give a
   * future instant.
   */
  private static String utcAgo(long millis) {
    SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    utc.setTimeZone(TimeZone.getTimeZone("UTC"));
    return utc.format(new Date(System.currentTimeMillis() - millis));
  }

  private static final long HOUR = 3_600_000L;
  /**
   * 86,400,000 ms, so DAY + HOUR is 25 hours.
   */
  private static final long DAY = 24 * HOUR;

  /**
   * Removes and returns the oldest started intent, or null when none is left, so calling it twice
   * reads two different starts.
   */
  private Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test public void datesAndTimes() {
    // formatDuration takes whole seconds as text: 125 is 2 min 5 s, and each part is zero-padded
    // to two digits.
    assertEquals("05 Sec", UiUtils.formatDuration("5"));
    assertEquals("02 Min", UiUtils.formatDuration("120"));
    assertEquals("02 Min 05 Sec", UiUtils.formatDuration("125"));
    // 3665 s is 1 h 1 min 5 s; once hours appear, the seconds are dropped.
    assertEquals("01 Hrs 01 Min", UiUtils.formatDuration("3665"));
    // Empty or non-numeric input yields an empty string rather than an exception.
    assertEquals("", UiUtils.formatDuration(""));
    assertEquals("", UiUtils.formatDuration("soon"));

    // Labels follow the calendar day of the instant: today, the day before, or anything older as
    // Some day.
    assertTrue(UiUtils.getRelativeDateTime(utcAgo(60_000)).startsWith("Today at "));
    assertTrue(UiUtils.getRelativeDateTime(utcAgo(DAY + HOUR)).startsWith("Yesterday at "));
    assertTrue(UiUtils.getRelativeDateTime(utcAgo(5 * DAY)).startsWith("Some day at "));
    assertTrue(UiUtils.formatTimeOfDay(utcAgo(0)).matches("\\d\\d:\\d\\d [AP]M"));
    assertEquals("Today", UiUtils.getDayLabelOrDate(utcAgo(60_000)));
    assertEquals("Yesterday", UiUtils.getDayLabelOrDate(utcAgo(DAY + HOUR)));
    // Nine days back is neither today nor yesterday, so the date is printed as a two-digit day, a
    // three-letter month and a four-digit year.
    assertTrue(UiUtils.getDayLabelOrDate(utcAgo(9 * DAY)).matches("\\d\\d-\\w{3}-\\d{4}"));
    assertEquals("TODAY", UiUtils.getDayLabelUpper(utcAgo(0)));
    assertEquals("", UiUtils.getDayLabelUpper(null));
    Calendar lastNight = Calendar.getInstance();
    // Hour and minute 0 with second -1 makes the lenient Calendar roll back to 23:59:59 of
    // yesterday, keeping the current milliseconds. utcAgo(now minus that instant) reproduces it,
    // which tests the last second before midnight.
    lastNight.set(Calendar.HOUR_OF_DAY, 0);
    lastNight.set(Calendar.MINUTE, 0);
    lastNight.set(Calendar.SECOND, -1);
    assertTrue(UiUtils.getRelativeDateTime(utcAgo(System.currentTimeMillis() - lastNight.getTimeInMillis()))
        .startsWith("Yesterday at "));
    Calendar lastYear = Calendar.getInstance();
    // A date a year back is shown as its plain yyyy-MM-dd date instead of a day label.
    lastYear.add(Calendar.YEAR, -1);
    assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(lastYear.getTime()),
        UiUtils.getDayLabelUpper(utcAgo(System.currentTimeMillis() - lastYear.getTimeInMillis())));
    // From the epoch to 3 days and 1 hour later counts 3, because only whole days are kept; a null
    // date yields 0.
    assertEquals(3, UiUtils.daysBetween(new Date(0), new Date(3 * DAY + HOUR)));
    assertEquals(0, UiUtils.daysBetween(null, new Date()));

    // reformatDate parses with the first pattern and prints with the second, and convertDateFormat
    // turns yyyy-MM-dd into dd-MM-yyyy, as the example shows.
    assertEquals("05/03/2024", UiUtils.reformatDate("yyyy-MM-dd", "dd/MM/yyyy", "2024-03-05"));
    assertEquals("05-03-2024", UiUtils.convertDateFormat("2024-03-05"));
    // Both ends are included, and the range crosses 29 February of a leap year, so three days come
    // back.
    assertEquals(Arrays.asList("28-02-2024", "29-02-2024", "01-03-2024"),
        UiUtils.getDateRange("2024-02-28", "2024-03-01"));
    // Months are counted from 1.
    assertEquals("March", UiUtils.getMonthName(3));
    assertTrue(UiUtils.getUtcTimestamp().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d{3}Z"));
  }

  @Test public void attachmentsOpenWhenThereAndDownloadWhenNot() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    File dir = Files.createTempDirectory("attachments").toFile();
    File pdf = new File(dir, "notice.pdf");
    String url = "https://erp.campus-portal.example/files/notice.pdf";

    // The file is absent, so this call downloads it to the given path first; the view intent only
    // arrives after the Downloaded toast.
    UiUtils.openFileOrDownload(activity, url, "notice.pdf", pdf.getPath());
    Await.until(pdf::exists);
    Await.until(() -> "Downloaded".equals(ShadowToast.getTextOfLatestToast()));
    Intent view = nextStarted();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("application/pdf", view.getType());
    assertEquals(pdf.getPath(), view.getData().getPath());

    // The file now exists, so no download happens. This variant takes the folder (ended with a
    // slash) and the name separately, and routes a PDF to the in-app viewer.
    UiUtils.openFileWithMimeType(url, "notice.pdf", dir.getPath() + "/");
    assertEquals(PDFActivity.class.getName(), nextStarted().getComponent().getClassName());
    // With type 1, the PDF viewer gets the full path as a string extra.
    UiUtils.openFileOrDownloadTyped(url, "notice.pdf", pdf.getPath(), 1);
    assertEquals(pdf.getPath(),
        nextStarted().getStringExtra("net.sf.andpdf.extra.PDFFILENAME"));
    UiUtils.openDownloadedFile(url, "notice.pdf", pdf.getPath());
    assertEquals(pdf.getPath(), nextStarted().getData().getPath());

    File video = new File(dir, "talk.mp4");
    File image = new File(dir, "board.png");
    File doc = new File(dir, "plan.docx");
    // The files are created empty before the calls, so each call opens at once without an await,
    // and the screen is picked by extension.
    for (File file : new File[] {video, image, doc}) {
      assertTrue(file.createNewFile());
    }
    UiUtils.openFileWithMimeType("https://x.example/talk.mp4", "talk.mp4", dir.getPath() + "/");
    assertEquals(MediaPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());
    UiUtils.openFileWithMimeType("https://x.example/board.png", "board.png", dir.getPath() + "/");
    assertEquals(MaterialImageActivity.class.getName(), nextStarted().getComponent().getClassName());
    UiUtils.openFileWithMimeType("https://x.example/plan.docx", "plan.docx", dir.getPath() + "/");
    Intent docIntent = nextStarted();
    // Other types leave the app through a content URI under the app's provider authority, carrying
    // the .docx MIME type.
    assertEquals("content", docIntent.getData().getScheme());
    assertEquals("com.fenvorix.provider", docIntent.getData().getAuthority());
    assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        docIntent.getType());
  }

  @Test public void downloadsThatCannotHappenSayWhy() throws Exception {
    File dir = Files.createTempDirectory("attachments").toFile();
    // A non-http scheme is rejected at once with a toast, before any download.
    UiUtils.openFileWithMimeType("ftp://x.example/a.pdf", "a.pdf", dir.getPath() + "/");
    assertEquals("Invalid file URL", ShadowToast.getTextOfLatestToast());

    File missing = new File(dir, "missing.pdf");
    UiUtils.openFileOrDownloadTyped(
        "https://erp.campus-portal.example/files/missing.pdf", "missing.pdf", missing.getPath(), 1);
    // The server has no missing.pdf, and the failed download leaves no file at the target path and
    // starts no screen.
    Await.until(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(missing.exists());
    assertNull(nextStarted());
  }

  @Test public void screensStartWithTheirExtras() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ArrayList<DownloadFileModel> files = new ArrayList<>();
    files.add(new DownloadFileModel("a.png", "", "png", "https://x.example/a.png"));
    // The gallery gets the whole list as a serializable extra, plus the starting position.
    UiUtils.openGalleryView(activity, files, 0);
    Intent gallery = nextStarted();
    assertEquals(MyGalleryOpenViewActivity.class.getName(), gallery.getComponent().getClassName());
    assertEquals(1, ((ArrayList<?>) gallery.getSerializableExtra("attachmentdata")).size());
    // A single URL still starts a screen with position 0.
    UiUtils.openSingleAttachment(activity, "https://x.example/files/b.pdf");
    assertEquals(0, nextStarted().getIntExtra("position", -1));
    UiUtils.openAnnouncementGallery(activity, files, 0);
    assertEquals(0, nextStarted().getIntExtra("position", -1));
    UiUtils.openUserRemarkGallery(activity, files, 0);
    assertEquals(1, ((ArrayList<?>) nextStarted().getSerializableExtra("attachmentdata")).size());
    UiUtils.openFullScreenImage(activity, "/x/y.png");
    Intent image = nextStarted();
    assertEquals(FullScreenImageViewActivity.class.getName(), image.getComponent().getClassName());
    assertEquals("/x/y.png", image.getStringExtra("imagePath"));
    // No context is passed here, yet the intent is still recorded for nextStarted to read.
    UiUtils.openUserProfile("42", "Asha");
    Intent profile = nextStarted();
    assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals("42", profile.getStringExtra("STUDENT_ID"));

    // Nothing starts until the settings JSON under AppSettings.KEY_SETTINGS grants
    // profile_view_permission 1; that value is committed before the second call reads it.
    UiUtils.openUserProfileIfAdmin("42", "Asha");
    assertNull(nextStarted());
    PreferenceStore.put(AppSettings.KEY_SETTINGS, "{\"profile_view_permission\":1}");
    PreferenceStore.commit();
    UiUtils.openUserProfileIfAdmin("42", "Asha");
    assertEquals("Asha", nextStarted().getStringExtra("STUDENT_NAME"));
  }

  @Test public void dialogsAndLinks() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    UiUtils.showAlertDialog(activity, "Exam", "Starts at nine");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Exam", shadowOf(dialog).getTitle().toString());
    assertEquals("Starts at nine", shadowOf(dialog).getMessage().toString());
    Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    assertEquals(activity.getString(android.R.string.ok), ok.getText().toString());
    // The click's dismissal is posted to the main looper, so the dialog only closes once the
    // looper is idled.
    ok.performClick();
    shadowOf(activity.getMainLooper()).idle();
    assertFalse(dialog.isShowing());

    ProgressDialog progress = UiUtils.showProgressDialog(activity, "Loading");
    // hideProgressDialog is given no dialog, yet it closes the one just shown, so the two calls
    // share state and pair up in this order.
    UiUtils.hideProgressDialog();
    assertFalse(progress.isShowing());

    // Under Robolectric, the launch is seen as a plain ACTION_VIEW with the URL as data.
    UiUtils.ChromeTabLauncher.openChromeTab(activity, "https://school.example/fees");
    Intent tab = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, tab.getAction());
    assertEquals("https://school.example/fees", tab.getDataString());
  }

  @Test public void tokensHashTheStoredIdsWithTodaysDate() {
    // This is the standard MD5 of abc, written as 32 lower-case hex digits.
    assertEquals("900150983cd24fb0d6963f7d28e17f72", UiUtils.md5Hex("abc"));
    PreferenceStore.put("user112", "7");
    PreferenceStore.put("institute_user_id", "12");
    PreferenceStore.commit();
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    // The parts join with no separator in this order: user112, institute_user_id, 0, 0, then
    // today's yyyy-MM-dd date. For example, 7, 12, 0 and 0 give 71200 before the date.
    String expected = UiUtils.md5Hex("7" + "12" + "0" + "0" + today);
    assertEquals(expected, UiUtils.generateUserToken());
    // Given the same parts explicitly, the result matches the version built from stored values.
    assertEquals(expected, UiUtils.generateTokenFromParts("7", "12", "0", "0"));
  }

  @Test public void sessionPrefsReadWhatSignInStores() {
    String[][] stored = {{"user_id", "7"}, {"role", "2"}, {"institute_user_id", "12"},
        {"institute_id", "3"}, {"student_i_id", "99"}, {"subrole", "1"}, {"pic111", "p.png"},
        {"user_name", "Asha"}, {"institute_user_name", "Asha R"}};
    for (String[] pair : stored) {
      PreferenceStore.put(pair[0], pair[1]);
    }
    PreferenceStore.commit();
    // getUserId and getCurrentUserId agree while the role is 2.
    assertEquals("7", UiUtils.SessionPrefs.getUserId());
    assertEquals("7", UiUtils.SessionPrefs.getCurrentUserId());
    assertEquals("2", UiUtils.SessionPrefs.getEffectiveRole());
    assertEquals("12", UiUtils.SessionPrefs.getEffectiveInstituteUserId());
    assertEquals("3", UiUtils.SessionPrefs.getInstituteId());
    assertEquals("1", UiUtils.SessionPrefs.getSubrole());
    assertEquals("p.png", UiUtils.SessionPrefs.getProfilePic());
    assertEquals("Asha", UiUtils.SessionPrefs.getUserName());
    assertEquals("Asha R", UiUtils.SessionPrefs.getInstituteUserName());
    // Keys that were never stored fall back: the selected year reads 0 and the realm list is
    // empty.
    assertEquals("0", UiUtils.SessionPrefs.getSelectedYearId());
    assertTrue(UiUtils.SessionPrefs.isRoleTwo());
    assertTrue(UiUtils.SessionPrefs.getUserRealmList().isEmpty());

    // Role 4 switches three readings: the current user comes from userId1, the effective role
    // reads 3, and the institute user id comes from student_i_id (99).
    PreferenceStore.put("role", "4");
    PreferenceStore.put("userId1", "8");
    PreferenceStore.commit();
    assertEquals("8", UiUtils.SessionPrefs.getCurrentUserId());
    assertEquals("3", UiUtils.SessionPrefs.getEffectiveRole());
    assertEquals("99", UiUtils.SessionPrefs.getEffectiveInstituteUserId());
  }

  @Test public void lookAndFeel() {
    // Each drawable is chosen by its index, with 6, 8 and 13 mapping to these resources; this is
    // checked through the resource id the shadow recorded.
    assertEquals(R.drawable.round_gradient_mandy,
        shadowOf(UiUtils.getRoundGradientDrawable(app, 6)).getCreatedFromResId());
    assertEquals(R.drawable.gradient_portage,
        shadowOf(UiUtils.getGradientDrawable(app, 8)).getCreatedFromResId());
    assertEquals(R.drawable.gradient_scampi,
        shadowOf(UiUtils.getExtendedGradientDrawable(app, 13)).getCreatedFromResId());
    // The boolean picks between the two color sets: 11 with true and 9 with false give these
    // colors.
    assertEquals(app.getColor(R.color.red_new), UiUtils.getThemeColor(app, 11, true));
    assertEquals(app.getColor(R.color.orange_light_new), UiUtils.getThemeColor(app, 9, false));

    UiUtils.showCustomToast("Saved");
    assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    // The custom toast has its own view, and its message text is tinted with the primary color.
    TextView toastText = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
    assertEquals(app.getColor(R.color.primary), toastText.getCurrentTextColor());
    UiUtils.showToast("Hi");
    assertEquals("Hi", ShadowToast.getTextOfLatestToast());
    UiUtils.showTryAgainToast();
    assertEquals(app.getString(R.string.internetMessageTryAgain), ShadowToast.getTextOfLatestToast());
    // Any exception yields the generic message, not the exception's own text.
    UiUtils.handleError(new RuntimeException("offline"));
    assertEquals(app.getString(R.string.msg_something_went_wrong),
        ShadowToast.getTextOfLatestToast());

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TabLayout tabs = new TabLayout(activity, null);
    tabs.addTab(tabs.newTab().setText("2024"));
    UiUtils.applyFontToTabLayout(tabs);
    // Digs through TabLayout's own children: the tab strip, then the first tab's view, then its
    // text.
    TextView tabText = (TextView) ((LinearLayout) ((LinearLayout) tabs.getChildAt(0)).getChildAt(0))
        .getChildAt(0);
    // A typeface other than the default shows that the custom font was applied.
    assertNotSame(Typeface.DEFAULT, tabText.getTypeface());
    EditText field = new EditText(activity);
    UiUtils.applyFontToEditText(field);
    assertNotSame(Typeface.DEFAULT, field.getTypeface());

    LinearLayout form = new LinearLayout(activity);
    form.addView(field);
    activity.setContentView(form);
    // Disabling the parent reaches the field inside it.
    UiUtils.setEnabledRecursive(form, false);
    assertFalse(field.isEnabled());
    UiUtils.setEnabledRecursive(form, true);
    // Focus goes to the field first, because the keyboard helpers are given no view to act on.
    shadowOf(activity).setCurrentFocus(field);
    InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
    UiUtils.showSoftInput();
    assertTrue(shadowOf(imm).isSoftInputVisible());
    UiUtils.forceHideKeyboard(activity);
    assertFalse(shadowOf(imm).isSoftInputVisible());
    UiUtils.showSoftInput();
    UiUtils.hideSoftInput();
    assertFalse(shadowOf(imm).isSoftInputVisible());
  }

  @Test public void textHelpers() {
    assertTrue(UiUtils.isValidUrl("https://school.example/a"));
    // A false result also shows a toast.
    assertFalse(UiUtils.isValidUrl("not a url"));
    assertEquals("Please enter valid URL", ShadowToast.getTextOfLatestToast());
    // The query and fragment are cut off, and a URL with no path or no scheme yields an empty
    // name.
    assertEquals("file.pdf", UiUtils.getFileNameFromUrl("https://x.example/a/file.pdf?v=1#top"));
    assertEquals("", UiUtils.getFileNameFromUrl("https://x.example"));
    assertEquals("", UiUtils.getFileNameFromUrl("no scheme"));
    // The extension is taken after the last dot and lower-cased; a name with no dot gives an empty
    // string.
    assertEquals("pdf", UiUtils.getFileExtension("dir/Report.PDF"));
    assertEquals("", UiUtils.getFileExtension("README"));
    assertEquals("gz", UiUtils.getExtensionAfterDot("a.tar.gz"));
    // The id stops at the next &. Short youtu.be links use the path, and any other host yields the
    // literal error.
    assertEquals("dQw4w9WgXcQ", UiUtils.getYoutubeVideoId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=1"));
    assertEquals("abc", UiUtils.getYoutubeVideoId("https://youtu.be/abc"));
    assertEquals("error", UiUtils.getYoutubeVideoId("https://x.example/v"));
    // Only spaces are encoded; the rest of the URL stays as it is.
    assertEquals("https://x.example/my%20file.pdf", UiUtils.encodeSpacesInUrl("https://x.example/my file.pdf"));
    // Tabs and spaces are removed anywhere in the text, not just at the ends.
    assertEquals("a1b2", UiUtils.removeWhitespace(" a1 \tb2 "));

    UiUtils.copyToClipboard("TT-2024");
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("TT-2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    Bitmap bitmap = UiUtils.drawableToBitmap(app, R.drawable.gradient_orange);
    assertNotNull(bitmap);
    // One opaque pixel inside the bitmap shows that the drawable was actually drawn into it.
    assertEquals(0xFFFB8C00, bitmap.getPixel(2, 2));
  }
}

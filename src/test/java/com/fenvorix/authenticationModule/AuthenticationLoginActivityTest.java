/*
 * Drives the sign-in screen against BackendRule's server: country pick, field checks, sign-in, the
 * institute sheet for multi-institute accounts, and the screens each outcome starts. A successful
 * sign-in writes the session to PreferenceStore and finishes the screen. Follow-on screens are
 * built by hand from the recorded intent, since Robolectric only records starts. The
 * package-private helpers field, text and type are also used by the forgot-password tests, and
 * they assume each id names a TextInputLayout with an EditText inside.
 */
package com.fenvorix.authenticationModule;

import static com.fenvorix.Await.tap;
import static com.fenvorix.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.activityViews.SplashPagerActivity;
import com.fenvorix.authenticationModule.statusBarTransparantUtils.ChildrenSelectionActivity;
import com.fenvorix.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fenvorix.common.AccountPrefs;
import com.fenvorix.examSchedulerRevised.activity.ExamScheduleListActivity;
import com.fenvorix.model.AuthenticationLoginDataModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import lib.storage.prefs.PreferenceStore;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationLoginActivityTest {
  @Rule public final BackendRule backend = new BackendRule();

  private AuthenticationLoginActivity start() throws Exception {
    AuthenticationLoginActivity activity =
        Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
    // The country list loads asynchronously, so waiting for the field keeps later taps from
    // running ahead of it.
    until(() -> text(activity, R.id.edtCountry).length() > 0);
    return activity;
  }

  /**
   * The generic findViewById casts at the call, so an id naming another view type throws
   * ClassCastException.
   */
  static TextInputLayout field(android.app.Activity activity, int id) {
    return activity.findViewById(id);
  }

  static String text(android.app.Activity activity, int id) {
    return field(activity, id).getEditText().getText().toString();
  }

  static void type(android.app.Activity activity, int id, String value) {
    field(activity, id).getEditText().setText(value);
  }

  private static void signIn(AuthenticationLoginActivity activity, String mobile, String password) {
    type(activity, R.id.edtMobileNumber, mobile);
    type(activity, R.id.edtPassword, password);
    tap(activity.findViewById(R.id.btnLogin));
  }

  /**
   * Consumes the intent, so a second call sees the next one or null.
   */
  private static Intent nextStarted(android.app.Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test public void signInStoresTheSessionAndOpensTheDashboard() throws Exception {
    AuthenticationLoginActivity activity = start();
    tap(field(activity, R.id.edtCountry).getEditText());
    BottomSheetBehavior<?> countrySheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheetCountryList));
    assertEquals(BottomSheetBehavior.STATE_EXPANDED, countrySheet.getState());
    RecyclerView countries = activity.findViewById(R.id.rvCountryList);
    // There are five countries before filtering; the lower-case query still matches India, leaving
    // one row.
    assertEquals(5, countries.getChildCount());
    ((EditText) activity.findViewById(R.id.countrySearchText)).setText("indi");
    assertEquals(1, countries.getChildCount());
    tap(countries.getChildAt(0));
    assertEquals("India", text(activity, R.id.edtCountry));
    assertEquals("+91 ", text(activity, R.id.edtMobileNumberCountryCode));
    // Picking a country fills both fields and collapses the sheet.
    assertEquals(BottomSheetBehavior.STATE_COLLAPSED, countrySheet.getState());

    signIn(activity, "9876543210", "asha123");
    until(activity::isFinishing);
    assertEquals(DashboardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    // Sign-in stores the ids, the institute name and the raw login JSON, and AccountPrefs reads
    // the same user id back.
    assertEquals("7", PreferenceStore.get("user_id", ""));
    assertEquals("12", PreferenceStore.get("institute_user_id", ""));
    assertEquals("Green Valley School", PreferenceStore.get("institute_name", ""));
    assertEquals("7", new AccountPrefs(activity).getUserId());
    assertEquals("Asha Rao", new JSONObject(PreferenceStore.get("login_data", "{}")).getString("name"));
  }

  /** Signs in, opens the dashboard that sign-in started and taps its exam-list entry. */
  private ExamScheduleListActivity examListAfterSignIn(String mobile, String password) throws Exception {
    AuthenticationLoginActivity activity = start();
    tap(field(activity, R.id.edtCountry).getEditText());
    ((EditText) activity.findViewById(R.id.countrySearchText)).setText("indi");
    tap(((RecyclerView) activity.findViewById(R.id.rvCountryList)).getChildAt(0));
    signIn(activity, mobile, password);
    until(activity::isFinishing);
    // Each screen is built from the intent its predecessor recorded, so that intent's extras reach
    // it as in a real start.
    DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted(activity)).setup().get();
    tap(dashboard.findViewById(R.id.btnExamSchedule));
    ExamScheduleListActivity list = Robolectric.buildActivity(ExamScheduleListActivity.class, nextStarted(dashboard)).setup().get();
    RecyclerView rows = list.findViewById(R.id.rv_examList);
    // Rows appear only after the exam list request is answered.
    until(() -> rows.getChildCount() > 0);
    return list;
  }

  @Test public void theDashboardOpensTheSignedInUsersExamList() throws Exception {
    ExamScheduleListActivity staff = examListAfterSignIn("9876543210", "asha123");
    RecyclerView rows = staff.findViewById(R.id.rv_examList);
    assertEquals("Term exam 1", ((TextView) rows.getChildAt(0).findViewById(R.id.txtExamName)).getText().toString());
    // The result card is hidden for this account and shown for the second one.
    assertEquals(View.GONE, staff.findViewById(R.id.cardViewMyResultContainer).getVisibility());
    // The request carries the institute user id stored at sign-in: 12 here, and 71 after the
    // second sign-in overwrites the session.
    assertTrue(backend.lastRequest("/api/examscheduler_new/exam_list").contains("inst_user_id=12"));

    ExamScheduleListActivity student = examListAfterSignIn("9988776655", "kiran123");
    assertEquals(View.VISIBLE, student.findViewById(R.id.cardViewMyResultContainer).getVisibility());
    assertTrue(backend.lastRequest("/api/examscheduler_new/exam_list").contains("inst_user_id=71"));
  }

  @Test public void anAccountInTwoInstitutesSignsInToThePickedOne() throws Exception {
    AuthenticationLoginActivity activity = start();
    signIn(activity, "9123456789", "ravi123");
    BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheet));
    until(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    RecyclerView rows = activity.findViewById(R.id.recycleViewElementListing);
    assertEquals(2, rows.getChildCount());
    // Apply with nothing picked only raises a toast.
    tap(activity.findViewById(R.id.txtBottomSheetApply));
    assertEquals("Please select an institute", ShadowToast.getTextOfLatestToast());

    tap(rows.getChildAt(1).findViewById(R.id.txtTitle));
    // The tapped row shows its check mark.
    View mark = rows.getChildAt(1).findViewById(R.id.imgSelected);
    assertEquals(View.VISIBLE, mark.getVisibility());
    tap(activity.findViewById(R.id.txtBottomSheetApply));
    until(activity::isFinishing);
    assertEquals(DashboardActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    // The session takes the ids of the second institute, which was picked: 4 and 31.
    assertEquals("4", PreferenceStore.get("institute_id", ""));
    assertEquals("31", PreferenceStore.get("institute_user_id", ""));
  }

  @Test public void fieldErrorsShowOneAtATimeInOrder() throws Exception {
    AuthenticationLoginActivity activity = start();
    // Clearing the country makes it the first check to fail.
    type(activity, R.id.edtCountry, "");
    signIn(activity, "", "");
    assertEquals("Please select country", field(activity, R.id.edtCountry).getError());
    // Only one error is shown at a time, so later fields keep none while an earlier one fails.
    assertNull(field(activity, R.id.edtMobileNumber).getError());

    type(activity, R.id.edtCountry, "India");
    signIn(activity, "", "");
    assertEquals("Please enter mobile number", field(activity, R.id.edtMobileNumber).getError());
    assertNull(field(activity, R.id.edtPassword).getError());

    // 98x76 is malformed, yet the empty password is reported first, because the emptiness checks
    // run before the format check.
    signIn(activity, "98x76", "");
    assertEquals("Please enter password", field(activity, R.id.edtPassword).getError());

    signIn(activity, "98x76", "pw");
    assertEquals("Mobile number must contain digits only", field(activity, R.id.edtMobileNumber).getError());
    // A rejected form starts no screen.
    assertNull(nextStarted(activity));
  }

  @Test public void wrongPasswordShowsTheServersMessageAndParentsPickAChild() throws Exception {
    AuthenticationLoginActivity activity = start();
    signIn(activity, "9876543210", "wrong");
    // The toast carries the server's message, and nothing is stored.
    until(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("", PreferenceStore.get("user_id", ""));

    signIn(activity, "7000000001", "meera123");
    // peek leaves the intent queued, so nextStarted below still gets it.
    until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent children = nextStarted(activity);
    assertEquals(ChildrenSelectionActivity.class.getName(), children.getComponent().getClassName());
    // 15 is the child id the server gives this parent account, and the sign-in screen stays open
    // behind the picker.
    assertEquals("15", ((AuthenticationLoginDataModel) children.getSerializableExtra("data")).getChildren_id());
    assertTrue(!activity.isFinishing());
  }

  @Test public void linksOpenTheirScreens() throws Exception {
    AuthenticationLoginActivity activity = start();
    tap(activity.findViewById(R.id.txtForgotPassword));
    assertEquals(AuthenticationForgotPasswordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    activity.onBackPressed();
    // Back from sign-in leads to the splash pager.
    assertEquals(SplashPagerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    AuthenticationLoginActivity other = start();
    tap(other.findViewById(R.id.txtJoinNow));
    assertEquals(AuthenticationRegisterUserActivity.class.getName(), nextStarted(other).getComponent().getClassName());
    // Join now also closes the sign-in screen.
    assertTrue(other.isFinishing());
  }

  @Test @Config(qualifiers = "en-rGB")
  public void theLocalesCountryIsPreselectedFromTheStoredList() throws Exception {
    // The countries are stored before the screen is built, so no wait is needed, and the GB locale
    // picks United Kingdom by its iso_code.
    new AppSettings().saveCountries(new JSONObject("{\"data\":["
        + "{\"country_id\":\"1\",\"phone_code\":\"91\",\"country_name\":\"India\",\"iso_code\":\"IN\"},"
        + "{\"country_id\":\"3\",\"phone_code\":\"44\",\"country_name\":\"United Kingdom\",\"iso_code\":\"GB\"},"
        + "{\"country_id\":\"4\",\"phone_code\":\"254\",\"country_name\":\"Kenya\",\"iso_code\":\"KE\"}]}"));
    AuthenticationLoginActivity activity =
        Robolectric.buildActivity(AuthenticationLoginActivity.class).setup().get();
    assertEquals("United Kingdom", text(activity, R.id.edtCountry));
    assertEquals("+44 ", text(activity, R.id.edtMobileNumberCountryCode));
    TextView code = field(activity, R.id.edtMobileNumberCountryCode).getEditText();
    // Here the code field is disabled.
    assertTrue(!code.isEnabled());
  }
}

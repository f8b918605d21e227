/*
 * Robolectric tests that drive the two-phase registration screen against the fake backend held by
 * BackendRule. start() builds the activity and waits until the country field is filled.
 * firstPhase() submits a mobile number and waits for the second-phase form to appear. The tests
 * then check field errors, the city picker round trip, the OTP and institute activities that get
 * started, links, and back navigation. The last test seeds the saved country list and runs under a
 * Kenyan English locale to check which country is preselected.
 */
package com.fenvorix.authenticationModule;

import static com.fenvorix.Await.tap;
import static com.fenvorix.Await.until;
import static com.fenvorix.authenticationModule.AuthenticationLoginActivityTest.field;
import static com.fenvorix.authenticationModule.AuthenticationLoginActivityTest.text;
import static com.fenvorix.authenticationModule.AuthenticationLoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.activityViews.CitySelectActivity;
import com.fenvorix.activityViews.WebViewActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationRegisterUserActivityTest {
  /**
   * JUnit makes a new test instance for each test method, so every test gets its own BackendRule;
   * lastOtp is read from it to confirm the server was asked for a code.
   */
  @Rule public final BackendRule backend = new BackendRule();

  /**
   * setup() runs create, start and resume. The country field is filled asynchronously after that,
   * so the helper waits for non-empty text before returning; otherwise early assertions on the
   * country or its code would race the load.
   */
  private AuthenticationRegisterUserActivity start() throws Exception {
    AuthenticationRegisterUserActivity activity =
        Robolectric.buildActivity(AuthenticationRegisterUserActivity.class).setup().get();
    until(() -> text(activity, R.id.edtCountry).length() > 0);
    return activity;
  }

  /**
   * Only VISIBLE counts as shown, so both INVISIBLE and GONE read as hidden.
   */
  private static boolean shown(Activity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /**
   * Returns only once the second-phase scroll view is visible, so later taps land on the
   * second-phase form rather than on the first phase.
   */
  private static void firstPhase(AuthenticationRegisterUserActivity activity, String mobile) throws Exception {
    type(activity, R.id.edtMobileNumber, mobile);
    tap(activity.findViewById(R.id.btnRegister));
    until(() -> shown(activity, R.id.scrollViewRegisterSecondPhase));
  }

  /**
   * With the default country, the second phase asks for password, city, parent name and parent
   * mobile but not the institute code. Submitting it empty raises three field errors, and a
   * complete submit starts the OTP screen with every entered value passed as an extra.
   */
  @Test public void registrationAsksForTheFlaggedFieldsThenTheOtp() throws Exception {
    AuthenticationRegisterUserActivity activity = start();
    assertEquals("India", text(activity, R.id.edtCountry));
    firstPhase(activity, "9000000001");
    assertFalse(shown(activity, R.id.llRegisterFirstPhaseContainer));
    assertEquals("+91 ", text(activity, R.id.edtCountryCode));
    for (int id : new int[] {R.id.edtPassword, R.id.edtCity, R.id.edtParentName, R.id.llParentMobileNumberContainer}) {
      assertTrue(shown(activity, id));
    }
    assertFalse(shown(activity, R.id.edtInstituteCode));

    tap(activity.findViewById(R.id.btnRegisterSecondPhase));
    assertEquals("Please enter your name", field(activity, R.id.edtUSerName).getError());
    assertEquals("Please enter password", field(activity, R.id.edtPassword).getError());
    assertEquals("Please select city", field(activity, R.id.edtCity).getError());

    // The city field opens CitySelectActivity for a result. The test builds that activity from the
    // captured intent, clicks list position 1 and feeds its result intent back with receiveResult,
    // which stands in for the real activity stack.
    tap(field(activity, R.id.edtCity).getEditText());
    Intent picker = shadowOf(activity).getNextStartedActivity();
    assertEquals(CitySelectActivity.class.getName(), picker.getComponent().getClassName());
    Activity cities = Robolectric.buildActivity(CitySelectActivity.class, picker).setup().get();
    // The picker's content view holds the ListView as its first child.
    ListView list = (ListView) ((android.view.ViewGroup) cities.findViewById(android.R.id.content)).getChildAt(0);
    list.performItemClick(list.getChildAt(1), 1, 1);
    Intent city = shadowOf(cities).getResultIntent();
    assertEquals("Pune", city.getStringExtra("city_name"));
    shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, city);
    assertEquals("Pune", text(activity, R.id.edtCity));

    type(activity, R.id.edtUSerName, "Kiran Das");
    type(activity, R.id.edtPassword, "kiran123");
    type(activity, R.id.edtParentName, "Uma Das");
    tap(activity.findViewById(R.id.btnRegisterSecondPhase));
    // Submitting calls the backend asynchronously. peek leaves the intent in place, so the
    // following getNextStartedActivity still returns it.
    until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent verify = shadowOf(activity).getNextStartedActivity();
    assertEquals(AuthenticationRegisterVerifyOtpActivity.class.getName(), verify.getComponent().getClassName());
    assertEquals("9000000001", verify.getStringExtra("mobile"));
    // countryID carries the id of the preselected country, not its phone code.
    assertEquals("1", verify.getStringExtra("countryID"));
    assertEquals("Kiran Das", verify.getStringExtra("name"));
    assertEquals("Pune", verify.getStringExtra("city"));
    assertEquals("Uma Das", verify.getStringExtra("parentName"));
    assertTrue(backend.lastOtp("9000000001") != null);
  }

  /**
   * A number the backend already knows fills the name and locks it, and hides the city and
   * parent-mobile fields. Because that user belongs to two institutes, submitting opens the
   * institute bottom sheet instead of starting an activity, and Apply then passes on the chosen
   * row's id.
   */
  @Test public void aKnownNameIsLockedAndSeveralInstitutesOpenTheSheet() throws Exception {
    AuthenticationRegisterUserActivity activity = start();
    tap(field(activity, R.id.edtCountry).getEditText());
    ((android.widget.EditText) activity.findViewById(R.id.countrySearchText)).setText("united s");
    tap(((RecyclerView) activity.findViewById(R.id.rvCountryList)).getChildAt(0));
    assertEquals("+1 ", text(activity, R.id.edtMobileNumberCountryCode));
    firstPhase(activity, "5550100");
    assertEquals("John Miller", text(activity, R.id.edtUSerName));
    assertFalse(field(activity, R.id.edtUSerName).getEditText().isEnabled());
    assertFalse(shown(activity, R.id.edtCity));
    assertFalse(shown(activity, R.id.llParentMobileNumberContainer));

    type(activity, R.id.edtPassword, "john123");
    tap(activity.findViewById(R.id.btnRegisterSecondPhase));
    BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheetInstituteList));
    until(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    RecyclerView rows = activity.findViewById(R.id.rvInstituteListing);
    assertEquals(2, rows.getChildCount());
    // Nothing has been started while the sheet waits for a choice.
    assertNull(shadowOf(activity).getNextStartedActivity());
    tap(rows.getChildAt(1).findViewById(R.id.txtTitle));
    tap(activity.findViewById(R.id.txtBottomSheetInstituteApply));
    until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals("6", shadowOf(activity).getNextStartedActivity().getStringExtra("selectedInstituteId"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // past the block after Apply
    // Once the delay has passed, the sheet is hidden and its list is emptied, so reopening it
    // starts from no rows.
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    assertEquals(0, rows.getChildCount());
  }

  @Test public void registeredNumbersAndShortNumbersStayInTheFirstPhase() throws Exception {
    AuthenticationRegisterUserActivity activity = start();
    // Five digits is below the 7-digit minimum, so the length error shows.
    type(activity, R.id.edtMobileNumber, "12345");
    tap(activity.findViewById(R.id.btnRegister));
    assertEquals("Mobile number must be 7 to 15 digits", field(activity, R.id.edtMobileNumber).getError());
    // Seven characters pass the length check, but the letter fails the digits-only check, which
    // shows that length is checked before content.
    type(activity, R.id.edtMobileNumber, "12345a7");
    tap(activity.findViewById(R.id.btnRegister));
    assertEquals("Mobile number must contain digits only", field(activity, R.id.edtMobileNumber).getError());

    // Row 0 of the unfiltered country list is picked before typing a number the backend reports as
    // registered.
    tap(field(activity, R.id.edtCountry).getEditText());
    tap(((RecyclerView) activity.findViewById(R.id.rvCountryList)).getChildAt(0));
    type(activity, R.id.edtMobileNumber, "9876543210");
    tap(activity.findViewById(R.id.btnRegister));
    // The already-registered answer arrives as an asynchronous toast, and the form stays on the
    // first phase.
    until(() -> "This mobile number is already registered. Please sign in.".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(shown(activity, R.id.llRegisterFirstPhaseContainer));
  }

  @Test public void linksAndBackLeadOut() throws Exception {
    AuthenticationRegisterUserActivity activity = start();
    tap(activity.findViewById(R.id.txtPrivacyPolicy));
    assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    tap(activity.findViewById(R.id.txtTermsCondition));
    assertEquals("https://erp.schoolportal.example/Privacy", shadowOf(activity).getNextStartedActivity().getStringExtra("loadUrl"));

    firstPhase(activity, "9000000002");
    // The first back press steps from phase two to phase one without leaving. The second starts
    // the login activity and finishes this one.
    activity.onBackPressed();
    assertTrue(shown(activity, R.id.llRegisterFirstPhaseContainer));
    assertFalse(shown(activity, R.id.scrollViewRegisterSecondPhase));
    activity.onBackPressed();
    assertEquals(AuthenticationLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  /**
   * The en-rKE qualifier makes the device locale Kenya, and the activity matches it against the
   * iso_code of the saved countries.
   */
  @Test @Config(qualifiers = "en-rKE")
  public void theLocalesCountryIsPreselectedWithItsOwnCode() throws Exception {
    // Of the three seeded countries, only one has iso_code KE. Kenya and its code 254 are
    // therefore chosen, even though India is listed first.
    new AppSettings().saveCountries(new JSONObject("{\"data\":["
        + "{\"country_id\":\"1\",\"phone_code\":\"91\",\"country_name\":\"India\",\"iso_code\":\"IN\"},"
        + "{\"country_id\":\"4\",\"phone_code\":\"254\",\"country_name\":\"Kenya\",\"iso_code\":\"KE\"},"
        + "{\"country_id\":\"5\",\"phone_code\":\"62\",\"country_name\":\"Indonesia\",\"iso_code\":\"ID\"}]}"));
    AuthenticationRegisterUserActivity activity =
        Robolectric.buildActivity(AuthenticationRegisterUserActivity.class).setup().get();
    assertEquals("Kenya", text(activity, R.id.edtCountry));
    assertEquals("+254 ", text(activity, R.id.edtMobileNumberCountryCode));
  }
}

/*
 * Drives the forgot-password screen against the server from BackendRule. A mobile number is
 * checked locally and sent for an OTP, and a correct OTP finishes the screen and starts the
 * password change with the account's user id. The screen swaps two containers, the number form and
 * the OTP step, and the tests check which one is visible after each step. Timers are advanced by
 * idling the main looper for virtual seconds, and the OTP the server sent is read back with
 * backend.lastOtp.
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

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.webserviceConstant.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationForgotPasswordActivityTest {
  @Rule public final BackendRule backend = new BackendRule();

  private AuthenticationForgotPasswordActivity start() throws Exception {
    AuthenticationForgotPasswordActivity activity =
        Robolectric.buildActivity(AuthenticationForgotPasswordActivity.class).setup().get();
    // The country field is filled asynchronously, so each test waits for it before typing.
    until(() -> text(activity, R.id.edtCountry).length() > 0);
    return activity;
  }

  private static boolean shown(android.app.Activity activity, int id) {
    // Checks only the view's own flag, not its parents'.
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  @Test public void anOtpResetsThePassword() throws Exception {
    AuthenticationForgotPasswordActivity activity = start();
    tap(field(activity, R.id.edtCountry).getEditText());
    RecyclerView countries = activity.findViewById(R.id.rvCountryList);
    tap(countries.getChildAt(0));
    // The code field gets the chosen country's prefix with a trailing space.
    assertEquals("+91 ", text(activity, R.id.edtMobileNumberCountryCode));

    type(activity, R.id.edtMobileNumber, "9876543210");
    tap(activity.findViewById(R.id.btnSubmit));
    until(() -> shown(activity, R.id.llEnterOtpContainer));
    assertFalse(shown(activity, R.id.llForgotPasswordContainer));
    // Back from the OTP step returns to the number form instead of closing the screen.
    activity.onBackPressed();
    assertTrue(shown(activity, R.id.llForgotPasswordContainer));
    assertFalse(shown(activity, R.id.llEnterOtpContainer));
    tap(activity.findViewById(R.id.btnSubmit));
    until(() -> shown(activity, R.id.llEnterOtpContainer));
    TextView resend = activity.findViewById(R.id.txtResendOtp);
    assertFalse(resend.isEnabled());
    // Five virtual seconds in, the countdown reads 00:2x. The resend link stays disabled until 5 +
    // 27 = 32 seconds have passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertTrue(((TextView) activity.findViewById(R.id.txtCountTime)).getText().toString().startsWith(" in : 00:2"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(27));
    assertTrue(resend.isEnabled());
    tap(resend);
    until(() -> !resend.isEnabled()); // sent again, with no institute picked
    // Lets the new countdown run out so the link can be tapped again.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
    String url = System.getProperty(MyApplication.BACKEND_PROPERTY);
    System.setProperty(MyApplication.BACKEND_PROPERTY, url + "/gone"); // answers 404
    tap(resend);
    // Even a failed resend leaves the verify button up.
    until(() -> shown(activity, R.id.btnVerify));
    // Restored so the verify calls reach the working server.
    System.setProperty(MyApplication.BACKEND_PROPERTY, url);

    // Picks whichever of 0000 and 1111 differs from the last OTP sent, so this attempt is always
    // wrong.
    type(activity, R.id.edtEnterOtp, "0000".equals(backend.lastOtp("9876543210")) ? "1111" : "0000");
    tap(activity.findViewById(R.id.btnVerify));
    until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
    type(activity, R.id.edtEnterOtp, backend.lastOtp("9876543210"));
    tap(activity.findViewById(R.id.btnVerify));
    until(activity::isFinishing);
    Intent change = shadowOf(activity).getNextStartedActivity();
    assertEquals(AuthenticationPasswordChange.class.getName(), change.getComponent().getClassName());
    // 7 is the user id the server holds for this number.
    assertEquals(7, change.getIntExtra("FORGOT_USER_ID", 0));
  }

  @Test public void mobileNumbersNeedSevenToFifteenDigits() throws Exception {
    AuthenticationForgotPasswordActivity activity = start();
    type(activity, R.id.edtMobileNumber, "98a7654");
    tap(activity.findViewById(R.id.btnSubmit));
    assertEquals("Mobile number must contain digits only", field(activity, R.id.edtMobileNumber).getError());
    // 123456 has 6 digits and 1234567890123456 has 16, just outside each end of the 7 to 15 range.
    for (String mobile : new String[] {"123456", "1234567890123456"}) {
      type(activity, R.id.edtMobileNumber, mobile);
      tap(activity.findViewById(R.id.btnSubmit));
      assertEquals("Mobile number must be 7 to 15 digits", field(activity, R.id.edtMobileNumber).getError());
    }
    // Seven digits pass the local checks, and the server's refusal keeps the form up.
    type(activity, R.id.edtMobileNumber, "1234567");
    tap(activity.findViewById(R.id.btnSubmit));
    until(() -> "No account has this mobile number".equals(ShadowToast.getTextOfLatestToast()));
    assertTrue(shown(activity, R.id.llForgotPasswordContainer));
    assertTrue(shown(activity, R.id.btnSubmit));
    // Back on the number form closes the screen without starting another.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test public void anAccountInTwoInstitutesPicksOneAndTheOtpStepTakesTheOtp() throws Exception {
    AuthenticationForgotPasswordActivity activity = start();
    type(activity, R.id.edtMobileNumber, "9123456789");
    tap(activity.findViewById(R.id.btnSubmit));
    // With two institutes for this number, a sheet asks which one before the OTP step appears.
    BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottomSheetInstitute));
    until(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
    RecyclerView rows = activity.findViewById(R.id.rvInstituteListing);
    assertEquals(2, rows.getChildCount());
    // Submit stays disabled while the sheet is open.
    assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
    tap(rows.getChildAt(0).findViewById(R.id.txtTitle));
    tap(activity.findViewById(R.id.txtBottomSheetInstituteApply));
    until(() -> shown(activity, R.id.llEnterOtpContainer));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // past the block after Apply
    assertFalse(shown(activity, R.id.bottomSheetInstitute));
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    // Once the sheet is hidden, the OTP field and the verify button are usable again.
    assertTrue(activity.findViewById(R.id.btnVerify).isEnabled());
    assertTrue(field(activity, R.id.edtEnterOtp).getEditText().isEnabled());
    type(activity, R.id.edtEnterOtp, backend.lastOtp("9123456789"));
    tap(activity.findViewById(R.id.btnVerify));
    until(activity::isFinishing);
    Intent change = shadowOf(activity).getNextStartedActivity();
    assertEquals(AuthenticationPasswordChange.class.getName(), change.getComponent().getClassName());
    // 8 is the user id for the first institute's account.
    assertEquals(8, change.getIntExtra("FORGOT_USER_ID", 0));
  }
}

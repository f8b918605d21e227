/*
 * Robolectric tests of the exam schedule list: paging, search, pull-to-refresh, the filter bottom
 * sheet, per-row actions by role, and the guided tour. open() writes the session preferences,
 * loads the institute data through AudienceDataLoader and waits until institute 3 is cached, then
 * builds the activity and waits for its first rows. Later helpers read row text, scroll to the end
 * to fetch the next page, tick rows in selection dialogs and invoke popup items. Requests to LIST
 * are checked by looking for query parameters in backend.lastRequest.
 */
package com.fenvorix.examSchedulerRevised.activity;

import static com.fenvorix.Await.tap;
import static com.fenvorix.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.common.AudienceDataLoader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.time.Duration;
import lib.storage.prefs.PreferenceStore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamScheduleListActivityTest {
  /**
   * Path of the exam list endpoint whose last request the tests inspect for offset, search and
   * filter parameters.
   */
  private static final String LIST = "/api/examscheduler_new/exam_list";
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Reassigned by each open(), so pause and resume calls act on the most recently opened activity.
   */
  private ActivityController<ExamScheduleListActivity> controller;

  /** Signs in with the role, loads the institute data as sign-in does, and opens the list. */
  private ExamScheduleListActivity open(String role, boolean firstRun) throws Exception {
    // Role "2" gets institute user id 12 and every other role gets 41; the student test checks
    // that 41 reaches the request as inst_user_id.
    String[][] session = {{"user_id", "7"}, {"role", role}, {"institute_id", "3"},
        {"institute_user_id", role.equals("2") ? "12" : "41"}, {"student_i_id", "15"}};
    for (String[] pair : session) {
      PreferenceStore.put(pair[0], pair[1]);
    }
    // firstrun set to true makes the activity start its guided tour.
    PreferenceStore.put("firstrun", firstRun);
    PreferenceStore.commit();
    // The institute load is asynchronous, and the filter dialogs depend on it, so the wait must
    // finish before the activity is built.
    AudienceDataLoader.from(RuntimeEnvironment.getApplication()).load();
    until(() -> !new AppSettings().getInstitutes(3).isEmpty());
    controller = Robolectric.buildActivity(ExamScheduleListActivity.class).setup();
    ExamScheduleListActivity activity = controller.get();
    until(() -> rows(activity).getChildCount() > 0);
    return activity;
  }

  private static RecyclerView rows(ExamScheduleListActivity activity) {
    return activity.findViewById(R.id.rv_examList);
  }

  private static String rowText(ExamScheduleListActivity activity, int row, int id) {
    return ((TextView) rows(activity).getChildAt(row).findViewById(id)).getText().toString();
  }

  /**
   * Idling first lets the layout measure, so the child's height is real. Scrolling that far
   * reaches the bottom, which is what requests the next page.
   */
  private static void scrollToEnd(ExamScheduleListActivity activity) {
    NestedScrollView scroll = activity.findViewById(R.id.include2);
    shadowOf(Looper.getMainLooper()).idle();
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
  }

  private static Intent started(ExamScheduleListActivity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }

  /** Ticks the rows of the latest selection dialog whose text is given, then presses its OK. */
  private static void choose(String... labels) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    ListView list = dialog.findViewById(R.id.lvDialogClass);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView label = list.getChildAt(i).findViewById(R.id.tvElementFacultyName);
      // Rows are matched by their exact label, so passing several labels ticks several rows.
      if (java.util.Arrays.asList(labels).contains(label.getText().toString())) {
        tap(list.getChildAt(i).findViewById(R.id.cbElementClassName));
      }
    }
    // OK is tapped only when visible, so the same helper works for dialogs that show no OK button.
    View ok = dialog.findViewById(R.id.tvDialogClassOK);
    if (ok.getVisibility() == View.VISIBLE) {
      tap(ok);
    }
  }

  /**
   * Pages hold 10 rows. Scrolling appends pages, and pause and resume, pull-to-refresh, clearing
   * the search and closing the filter each reload from offset 0.
   */
  @Test public void listPagesSearchesAndRefreshes() throws Exception {
    ExamScheduleListActivity activity = open("2", false);
    assertEquals(10, rows(activity).getChildCount());
    assertEquals("Term exam 1", rowText(activity, 0, R.id.txtExamName));
    assertEquals("1-A, 1-B", rowText(activity, 0, R.id.txtExamClass));

    scrollToEnd(activity);
    until(() -> rows(activity).getChildCount() == 20);
    assertTrue(backend.lastRequest(LIST).contains("offset=10"));
    // Pausing and resuming resets the list to its first page of 10.
    controller.pause().resume();
    until(() -> rows(activity).getChildCount() == 10);
    ((NestedScrollView) activity.findViewById(R.id.include2)).scrollTo(0, 0);
    scrollToEnd(activity);
    until(() -> rows(activity).getChildCount() == 20);
    scrollToEnd(activity);
    until(() -> rows(activity).getChildCount() == 25);
    // After 25 rows the next request uses offset=30, so the offset grows by ten per page and not
    // by the rows received. A further empty page keeps the no-data label hidden.
    scrollToEnd(activity);
    until(() -> backend.lastRequest(LIST).contains("offset=30"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, activity.findViewById(R.id.txtNoDataAvailable).getVisibility());

    ((NestedScrollView) activity.findViewById(R.id.include2)).scrollTo(0, 0);
    View pull = activity.findViewById(R.id.swipeRefresh);
    long now = SystemClock.uptimeMillis();
    // A drag from y=10 to y=400 pulls 390 px down from the top, enough to trigger a refresh.
    pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
    pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 400, 0));
    until(() -> rows(activity).getChildCount() == 10);
    assertTrue(backend.lastRequest(LIST).contains("offset=0"));

    SearchView search = activity.getWindow().getDecorView().findViewById(R.id.action_search);
    // Only the settled query "ter" is asserted, and it returns 5 rows.
    search.setQuery("te", false);
    search.setQuery("ter", false);
    until(() -> rows(activity).getChildCount() == 5);
    assertTrue(backend.lastRequest(LIST).contains("search=ter"));
    // A query with no match shows the empty label, a toast and zero rows. Clearing the query
    // restores the first page.
    search.setQuery("zzz", false);
    until(() -> activity.findViewById(R.id.txtNoDataAvailable).getVisibility() == View.VISIBLE);
    assertEquals("No data available", ShadowToast.getTextOfLatestToast());
    assertEquals(0, rows(activity).getChildCount());
    search.setQuery("", false);
    until(() -> activity.findViewById(R.id.txtNoDataAvailable).getVisibility() == View.GONE);
    assertEquals(10, rows(activity).getChildCount());

    scrollToEnd(activity);
    until(() -> rows(activity).getChildCount() == 20);
    // Closing the filter sheet with its close button reloads the first page even though 20 rows
    // were loaded.
    shadowOf(activity).clickMenuItem(R.id.action_filter);
    tap(activity.findViewById(R.id.ibBottomSheetClose));
    until(() -> rows(activity).getChildCount() == 10);
  }

  /**
   * Each filter requires the one before it: standard needs a department, class needs a standard,
   * and subject needs a class. Applying sends every chosen value and hides the sheet, clearing
   * resets the fields, and changing the department clears the chosen standard.
   */
  @Test public void filtersNarrowTheListInOrder() throws Exception {
    ExamScheduleListActivity activity = open("2", false);
    BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet));
    shadowOf(activity).clickMenuItem(R.id.action_filter);
    assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());

    tap(activity.findViewById(R.id.etSelectStandard));
    assertEquals("Please select department", ShadowToast.getTextOfLatestToast());
    tap(activity.findViewById(R.id.etAddEventDepartment));
    ListView departments = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass);
    // The department dialog picks on a single tap, with no OK step.
    tap(departments.getChildAt(0));
    assertEquals("Primary", ((TextView) activity.findViewById(R.id.etAddEventDepartment)).getText().toString());
    tap(activity.findViewById(R.id.etAddEventClass));
    assertEquals("Please select standard", ShadowToast.getTextOfLatestToast());

    tap(activity.findViewById(R.id.etSelectStandard));
    choose("Grade 1");
    assertEquals("Grade 1", ((TextView) activity.findViewById(R.id.etSelectStandard)).getText().toString());
    tap(activity.findViewById(R.id.etAddEventSubject));
    assertEquals("Please select class", ShadowToast.getTextOfLatestToast());
    tap(activity.findViewById(R.id.etAddEventClass));
    choose("Select All");
    assertEquals("All Class", ((TextView) activity.findViewById(R.id.etAddEventClass)).getText().toString());

    tap(activity.findViewById(R.id.etAddEventSubject));
    ListView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass);
    assertEquals(4, subjects.getAdapter().getCount());
    choose("Maths");
    assertTrue(((TextView) activity.findViewById(R.id.etAddEventSubject)).getText().toString().startsWith("Maths"));

    tap(activity.findViewById(R.id.etStatusList));
    // An admin's status dialog lists six entries, while the student's lists three.
    assertEquals(6, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass)).getAdapter().getCount());
    choose("Publish now", "Fill marks");
    tap(activity.findViewById(R.id.etFilterFromDate));
    DatePickerDialog from = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months are zero-based, so month 2 is sent as 03 and month 4 as 05.
    from.updateDate(2026, 2, 1);
    tap(from.getButton(DatePickerDialog.BUTTON_POSITIVE));
    tap(activity.findViewById(R.id.etFilterToDate));
    DatePickerDialog to = (DatePickerDialog) ShadowDialog.getLatestDialog();
    to.updateDate(2026, 4, 31);
    tap(to.getButton(DatePickerDialog.BUTTON_POSITIVE));

    tap(activity.findViewById(R.id.btnFilterExamList));
    until(() -> sheet.getState() == BottomSheetBehavior.STATE_HIDDEN);
    String request = backend.lastRequest(LIST);
    assertTrue(request, request.contains("classroom_ids=101,102") && request.contains("standard_id=10")
        && request.contains("subject_ids=1002") && request.contains("status=0,2")
        && request.contains("from=2026-03-01") && request.contains("to=2026-05-31") && request.contains("department_id=1"));
    until(() -> rows(activity).getChildCount() == 3);
    assertEquals("Term exam 1", rowText(activity, 0, R.id.txtExamName));

    shadowOf(activity).clickMenuItem(R.id.action_filter);
    // Clearing empties the fields, and closing the sheet reloads with an empty classroom_ids
    // value.
    tap(activity.findViewById(R.id.btnClerFilerExamList));
    assertEquals("", ((TextView) activity.findViewById(R.id.etAddEventClass)).getText().toString());
    tap(activity.findViewById(R.id.ibBottomSheetClose));
    assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
    until(() -> rows(activity).getChildCount() == 10);
    assertTrue(backend.lastRequest(LIST).contains("classroom_ids=,"));

    shadowOf(activity).clickMenuItem(R.id.action_filter);
    tap(activity.findViewById(R.id.etAddEventDepartment));
    tap(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass)).getChildAt(0));
    tap(activity.findViewById(R.id.etSelectStandard));
    choose("Grade 1");
    tap(activity.findViewById(R.id.etAddEventDepartment));
    // Choosing another department empties the standard, so the request carries department 2 and no
    // standard.
    tap(((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass)).getChildAt(1));
    assertEquals("", ((TextView) activity.findViewById(R.id.etSelectStandard)).getText().toString());
    tap(activity.findViewById(R.id.btnFilterExamList));
    until(() -> backend.lastRequest(LIST).contains("department_id=2"));
    assertTrue(backend.lastRequest(LIST).contains("standard_id=,"));
  }

  /**
   * For role 3, the result card shows and the create button is hidden. The two status choices are
   * widened in the request: Select All sends 1,2,4,5 and "See result" alone sends 2,4,5.
   */
  @Test public void studentsAndParentsSeeTwoStatusesWidenedInTheRequest() throws Exception {
    ExamScheduleListActivity activity = open("3", false);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.cardViewMyResultContainer).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.fabCreateExam).getVisibility());
    shadowOf(activity).clickMenuItem(R.id.action_filter);
    tap(activity.findViewById(R.id.etStatusList));
    assertEquals(3, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvDialogClass)).getAdapter().getCount());
    choose("Select All");
    tap(activity.findViewById(R.id.btnFilterExamList));
    until(() -> backend.lastRequest(LIST).contains("status=1,2,4,5"));
    assertTrue(backend.lastRequest(LIST).contains("inst_user_id=41"));

    shadowOf(activity).clickMenuItem(R.id.action_filter);
    tap(activity.findViewById(R.id.etStatusList));
    choose("See result");
    tap(activity.findViewById(R.id.btnFilterExamList));
    until(() -> backend.lastRequest(LIST).contains("status=2,4,5"));
    shadowOf(activity).clickMenuItem(R.id.action_filter);
    tap(activity.findViewById(R.id.etStatusList));
    choose("See result"); // ticked after the other status
    tap(activity.findViewById(R.id.btnFilterExamList));
    until(() -> backend.lastRequest(LIST).contains("status=1,2,4,5"));

    // The two cards start the subject-wise result screen and the date-wise schedule screen.
    tap(activity.findViewById(R.id.linearMyResultContainer));
    assertEquals(ExamResultSubjectWiseSummeryActivity.class.getName(), started(activity).getComponent().getClassName());
    tap(activity.findViewById(R.id.linearExamSchedulesContainer));
    assertEquals(ExamScheduleDateWiseListActivity.class.getName(), started(activity).getComponent().getClassName());
  }

  /**
   * Opens the row's overflow popup and calls its listener directly for the item whose title
   * matches, then idles the main looper so any posted dialog or request runs.
   */
  private static void option(ExamScheduleListActivity activity, int row, String label) {
    tap(rows(activity).getChildAt(row).findViewById(R.id.textViewOptions));
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    for (int i = 0; i < popup.getMenu().size(); i++) {
      if (popup.getMenu().getItem(i).getTitle().toString().equals(label)) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Presses OK on the latest custom confirmation dialog, the one that holds btnSmsOk.
   */
  private static void confirmSms() {
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSmsOk));
  }

  /**
   * Edit passes row 0's exam id. Delete removes a row after either an alert or an SMS-style
   * confirmation, depending on the row. Deleting a result sets the row's status back to "Submit
   * result".
   */
  @Test public void examActionsReachTheBackend() throws Exception {
    ExamScheduleListActivity activity = open("2", false);
    option(activity, 0, "Edit");
    assertEquals("100", started(activity).getStringExtra("exam_id"));

    option(activity, 0, "Delete");
    tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    until(() -> "Exam deleted".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(9, rows(activity).getChildCount());
    assertEquals("Unit test 2", rowText(activity, 0, R.id.txtExamName));

    option(activity, 0, "Delete");
    assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnSmsOk) != null);
    confirmSms();
    until(() -> rows(activity).getChildCount() == 8);

    option(activity, 2, "Delete result");
    confirmSms();
    until(() -> "Result deleted".equals(ShadowToast.getTextOfLatestToast()));
    until(() -> "Submit result".equals(rowText(activity, 2, R.id.txtExamStatus)));
  }

  /**
   * Tapping a card acts on its status: publishing after confirmation, opening the details screen
   * with the row bean, opening the admin result screen, or refusing or declaring a result. A
   * parent's taps open the details and student result screens instead.
   */
  @Test public void cardsActByTheirStep() throws Exception {
    ExamScheduleListActivity activity = open("2", false);
    tap(rows(activity).getChildAt(0));
    confirmSms();
    until(() -> "Exam published".equals(ShadowToast.getTextOfLatestToast()));
    until(() -> "Fill marks".equals(rowText(activity, 0, R.id.txtExamStatus)));

    tap(rows(activity).getChildAt(0));
    Intent details = started(activity);
    assertEquals(ExamScheduleDetailsListActivity.class.getName(), details.getComponent().getClassName());
    assertTrue(details.getSerializableExtra("ExamScheduleExamList_DATABEAN") != null);

    tap(rows(activity).getChildAt(4));
    assertEquals(ExamResultAdminActivity.class.getName(), started(activity).getComponent().getClassName());
    tap(rows(activity).getChildAt(3));
    confirmSms();
    assertEquals("You are not allowed to declare this result", ShadowToast.getTextOfLatestToast());
    tap(rows(activity).getChildAt(8));
    confirmSms();
    until(() -> "Result declared".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("108", started(activity).getStringExtra("examId"));

    // open() replaces the session preferences and controller with role 4 while the backend stays
    // the same.
    ExamScheduleListActivity parent = open("4", false);
    tap(rows(parent).getChildAt(0));
    assertEquals(ExamScheduleDetailsListActivity.class.getName(), started(parent).getComponent().getClassName());
    tap(rows(parent).getChildAt(4));
    assertEquals(ExamResultStudentActivity.class.getName(), started(parent).getComponent().getClassName());
  }

  /** Taps the shown prompt away from its target, as a user ends a step. */
  private static void finishStep(ExamScheduleListActivity activity) {
    android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
    // The prompt is taken to be the last view added to the decor. Touching at (1,1) lands away
    // from its target, and the two-second idle lets the prompt close and the next step appear.
    View prompt = decor.getChildAt(decor.getChildCount() - 1);
    assertTrue(prompt.getClass().getName().endsWith("PromptView"));
    long now = SystemClock.uptimeMillis();
    prompt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  /**
   * On a first run the tour disables the background and the filter action. After five steps both
   * are usable again, and a sixth step clears currentPrompt. A later launch shows no prompt until
   * Info is chosen from the menu.
   */
  @Test public void theTourRunsOnceStepByStepAndAgainFromInfo() throws Exception {
    ExamScheduleListActivity activity = open("2", true);
    // The first prompt appears after a delay, so the looper is advanced one second before checking
    // the disabled views.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View background = activity.findViewById(R.id.coordinate_layout);
    assertFalse(background.isEnabled());
    View filter = activity.getWindow().getDecorView().findViewById(R.id.action_filter);
    assertFalse(filter.isClickable());
    for (int step = 0; step < 5; step++) {
      assertTrue("step " + step, activity.currentPrompt != null);
      finishStep(activity);
    }
    assertTrue(background.isEnabled());
    assertTrue(filter.isClickable());
    finishStep(activity);
    assertNull(activity.currentPrompt);

    ExamScheduleListActivity again = open("2", false);
    assertNull(again.currentPrompt);
    shadowOf(again).clickMenuItem(R.id.actionInfo);
    assertTrue(again.currentPrompt != null);
  }
}

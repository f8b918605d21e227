/*
 * Lists exam schedules ten rows at a time and lets the user filter them, act on them and follow a
 * first-run tutorial. onCreate binds views and runs initialization, which loads departments from
 * locally stored institute records. onResume, swipe-refresh, search and the filter buttons reset
 * offset and pageMode before calling loadExamList, while scrolling further calls loadMore to
 * append. The picker dialogs keep their working selection inside a SelectionAdapter and copy it
 * into the activity's selected id lists on OK, which loadExamList joins into request parameters.
 * Card actions record selectedExamId, actionType and pendingAction, and most then go through
 * showSmsDialog, which sends the matching request.
 */
package com.fenvorix.examSchedulerRevised.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.fenvorix.R;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.Utils.EndlessScrollListener;
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.activity.BaseActivity;
import com.fenvorix.classroom.utill.JsonRequest;
import com.fenvorix.common.DateUtil;
import com.fenvorix.common.utils.DialogUtil;
import com.fenvorix.examSchedulerRevised.adapter.ExamScheduleListAdapter;
import com.fenvorix.model.ClassObjects;
import com.fenvorix.model.ExamScheduleExamListModel;
import com.fenvorix.model.StandardObject;
import com.fenvorix.model.SubjectData;
import com.fenvorix.webserviceConstant.MyApplication;
import com.school.exam.dialog.SmsOptionsDialog;
import com.school.exam.listener.ExamActionListener;
import com.school.exam.listener.ExamCardClickListener;
import com.school.exam.listener.SmsOptionsListener;
import com.school.model.Classroom;
import com.school.model.Department;
import com.school.model.Institute;
import com.school.model.Standard;
import com.school.model.Subject;
import com.school.model.UserPreferences;

import com.jaredrummler.materialspinner.MaterialSpinner;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lib.storage.prefs.PreferenceStore;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Screen state is shared through fields rather than passed between methods, so the selection
 * lists, paging fields and pending-action fields must be set before the method that reads them
 * runs. For example, showSmsDialog only dispatches correctly after a card or action listener has
 * filled actionType, pendingAction and selectedExamId.
 */
public class ExamScheduleListActivity extends BaseActivity {

    /**
     * Read once in initialization. getCanCreateExam decides whether the create button is shown at
     * start and whether the bottom-sheet callback may show it again when the sheet hides.
     */
    UserPreferences userPrefs;
    //Bottom Sheet Layout
    @BindView(R.id.coordinate_layout)
    CoordinatorLayout bgLayout;
    @BindView(R.id.etAddEventClassAudience)
    LinearLayout llAddEventClassAudience;
    @BindView(R.id.etAddEventDepartment)
    EditText etAddEventDepartment;
    @BindView(R.id.etSelectStandard)
    EditText etSelectStandard;
    @BindView(R.id.etAddEventClass)
    EditText etAddEventClass;
    @BindView(R.id.etAddEventSubject)
    EditText etAddEventSubject;
    @BindView(R.id.ll_entry_list)
    LinearLayout linearEntryList;
    @BindView(R.id.btnFilterExamList)
    Button btnFilterExamList;
    @BindView(R.id.etFilterFromDate)
    EditText etFilterFromDate;
    @BindView(R.id.cardViewMyResultContainer)
    CardView cardViewMyResultContainer;
    @BindView(R.id.linearMyResultContainer)
    LinearLayout linearMyResultContainer;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    @BindView(R.id.etFilterToDate)
    EditText etFilterToDate;

    @BindView(R.id.etStatusList)
    EditText etStatusList;

    @BindView(R.id.btnClerFilerExamList)
    Button btnClerFilerExamList;

    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;

    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.include2)
    NestedScrollView include;
    @BindView(R.id.linearExamSchedulesContainer)
    LinearLayout linearExamSchedulesContainer;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_examList)
    RecyclerView rvExamList;
    @BindView(R.id.fabCreateExam)
    FloatingActionButton fabCreateExam;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    /**
     * Holds the most recent successful page parsed by Gson in loadExamList; only its data list is
     * used, and it is copied into examList.
     */
    private ExamScheduleExamListModel examListResponse;
    /**
     * Backing list handed to ExamScheduleListAdapter by reference, so changes made here show up
     * after a notify call. loadExamList clears it for a first page or appends to it for a later
     * one, and deleteExam removes a row by adapter position.
     */
    List<ExamScheduleExamListModel.DataBean> examList = new ArrayList<>();
    private ExamScheduleListAdapter adapter;
    /**
     * Controls the filter sheet. HIDDEN is its rest state: onBackPressed, the filter menu item and
     * every list response test it or set it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Non-null while a tutorial prompt chain is active. The info menu item starts a new chain only
     * when it is null, and each prompt's state listener clears it before starting the next prompt.
     */
    MaterialTapTargetPrompt currentPrompt;
    private SmsOptionsDialog smsDialog;
    /**
     * One field shared by all five picker dialogs. Each open method overwrites it, and the OK,
     * Cancel and row handlers dismiss whatever dialog it currently holds, so only one picker may
     * be open at a time.
     */
    private AlertDialog selectionDialog;
    /**
     * Set to null at the start of every tooltip method and again when its prompt finishes or is
     * dismissed.
     */
    MaterialTapTargetPrompt.Builder promptBuilder = null;
    private LinearLayoutManager layoutManager;
    /**
     * Rebuilt each time the status dialog opens. Each item's id is the status code that ends up in
     * the "status" request parameter, and its label is the text shown in the dialog and in the
     * status field.
     */
    private List<StatusItem> statusItems = new ArrayList<>();
    /**
     * Working list for the class dialog. openClassSelectionDialog refills it with deduplicated
     * Classroom objects, the class OK handler walks it to build the field text, and resetFilters
     * empties it.
     */
    private List<Classroom> classList = new ArrayList<>();
    private SelectionAdapter classAdapter = null;
    /**
     * Formats the from and to dates as yyyy-MM-dd with a fixed US locale, the form sent in the
     * "from" and "to" parameters. The date pickers replace it with an identical formatter before
     * use.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Sent as the "search" parameter on every load. It follows the search box text, but a reload
     * only happens when the text is longer than two characters or empty.
     */
    private String searchQuery = "";
    private String selectedDepartmentName;
    /**
     * Department filter sent as "department_id". The value 0, which it starts with and returns to
     * after clearing, means no department is chosen.
     */
    private int departmentId = 0;
    /**
     * Exam the pending action applies to. It is set by the card and action listeners and read by
     * every request method and by the result-screen intents.
     */
    private int selectedExamId;
    /**
     * Decides what the SMS dialog's confirm does. Card clicks store the card type here, so 0 leads
     * to publishExam and 5 to declareResult. The delete actions store 1001, which matches neither
     * branch, so only actionType decides.
     */
    private int pendingAction;
    /**
     * Id of the options view on the first visible card, captured by showSearchTooltip as the
     * target of the exam card tooltip.
     */
    private int optionsViewId;
    private int scrollPosition;
    /**
     * Passed to the adapter on each rebuild; initialization sets it to 0 and nothing here changes
     * it afterwards.
     */
    private int cardMode = 0;
    private int searchPage;
    /**
     * SMS balance of the exam being acted on, copied from the list item and handed to
     * SmsOptionsDialog.
     */
    private int smsBalance = 0;
    /**
     * These four flags are filled by the SMS options dialog and sent unchanged with every publish,
     * declare and delete request. They start at 0, and a delete confirmed without the SMS dialog
     * sends whatever values the last dialog left behind.
     */
    private int sendSms = 0;
    private int sendSmsParent1 = 0;
    private int sendSmsParent2 = 0;
    private int dontSmsToAppUser = 0;
    /**
     * Which kind of action is pending: 0 edit, 1 delete exam, 2 delete result, 3 card click.
     * showSmsDialog runs deleteExam for 1 and deleteExamResult for 2.
     */
    private int actionType = 0;
    /**
     * Row offset sent with each page request. It moves in steps of 10, the same as the "limit"
     * parameter, and every full reload puts it back to 0.
     */
    private int offset = 0;
    private int openedFromList = 0;
    /**
     * 0 means the next response replaces examList and 1 means it is appended. Only loadMore sets
     * 1; every other caller of loadExamList sets 0 first.
     */
    private int pageMode = 0;
    /**
     * Extra passed to the create screen to mark that it was opened from this list; it is always 1
     * when sent.
     */
    private int openedFromListFlag = 0;
    /**
     * Status code picked in the spinner. Positions 0 to 2 map to the same number and positions 3
     * and 4 map to 4 and 5, so code 3 is never produced.
     */
    private String statusFilter;
    private DatePickerDialog datePickerDialog;
    /**
     * Calendar of the last chosen from date. The to-date picker uses it as the earliest day it
     * allows.
     */
    private Calendar selectedFromDate;
    /**
     * Filter dates as yyyy-MM-dd strings, sent as "from" and "to". An empty string means no bound,
     * which is how both start and how clearing leaves them.
     */
    private String fromDate = "", toDate = "";
    private SelectionAdapter subjectAdapter;
    private SelectionAdapter standardAdapter;
    private SelectionAdapter statusAdapter;
    /**
     * Department whose classes, standards and subjects feed the pickers. initialization restores
     * it from the stored selected id, and choosing a row in the department dialog replaces it. The
     * class and standard dialogs depend on it being set, which is why their click handlers first
     * require the department field to be filled.
     */
    private Department selectedDepartment;
    /**
     * All departments of the institute, flattened from every institute record and shown by the
     * department dialog.
     */
    private List<Department> departments = new ArrayList<>();
    /**
     * The four selection lists hold ids as strings because SelectionAdapter compares them with
     * getId() + "". loadExamList joins each one into a comma-separated parameter, and an empty
     * list sends an empty string.
     */
    private List<String> selectedStandardIds = new ArrayList<>();
    private List<String> selectedStatusIds = new ArrayList<>();
    private List<String> selectedClassIds = new ArrayList<>();
    private List<String> selectedSubjectIds = new ArrayList<>();
    /**
     * Subjects chosen in the subject dialog, together with their marks. The watchers built by
     * populateSubjectViews write total and passing marks into these entries by index.
     */
    private List<SubjectData> selectedSubjects = new ArrayList<>();
    private RealmResults<Institute> departmentRecords = null;
    /**
     * Labels of the status spinner, in the order whose positions the spinner listener maps to
     * status codes.
     */
    private List<String> statusLabels = new ArrayList<>();

    /**
     * Order matters here. The views must be bound before setupRecyclerView, setupStatusSpinner and
     * the bottom-sheet lookup touch them, and departments must be loaded before any picker opens.
     * onCreate has already bound the views, so the bind here repeats that work. The first page is
     * not loaded here; onResume loads it right after.
     */
    private void initialization() {
        ButterKnife.bind(this);
        setupActionBar();
        setupRecyclerView();
        setupStatusSpinner();
        // The action and SMS fields are reset so a recreated screen starts with no pending action.
        cardMode = 0;
        smsBalance = 0;
        sendSms = 0;
        sendSmsParent1 = 0;
        sendSmsParent2 = 0;
        dontSmsToAppUser = 0;
        actionType = 0;
        pageMode = 0;

        userPrefs = new AppSettings().getUserPreferences();
        // Users without the create permission never see the create button. The bottom-sheet
        // callback checks the same flag before showing it again.
        if (userPrefs.getCanCreateExam() == 0) {
            fabCreateExam.setVisibility(View.GONE);
        }

        // The results card is shown only to users for whom isRoleThree or isRoleFour holds; other
        // users reach results through card type 1.
        if (!UiUtils.SessionPrefs.isRoleThree() && !UiUtils.SessionPrefs.isRoleFour()) {
            cardViewMyResultContainer.setVisibility(View.GONE);
        } else {
            new AppSettings().getUserPreferences();
            cardViewMyResultContainer.setVisibility(View.VISIBLE);
        }

        // The sheet starts hidden. onBackPressed, the filter menu item and loadExamList's response
        // all treat HIDDEN as the normal state.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The stored institute id must be a numeric string. Integer.valueOf throws
        // NumberFormatException for anything else, including the empty default.
        final int instituteId = Integer.valueOf(PreferenceStore.get("institute_id", ""));
        int selectedDeptId = PreferenceStore.get("selected_dept_id", 0);
        departmentRecords = new AppSettings().getInstitutes(instituteId);
        // Departments from every returned institute record are appended in record order, so a
        // department present in two records is listed twice.
        for (int i = 0; i < departmentRecords.size(); i++) {
            departments.addAll(departmentRecords.get(i).getDepartments());
        }
        // Restores the previously chosen department by id. If several departments match, the last
        // one wins; if none match, selectedDepartment keeps its earlier value, which is null on
        // first creation.
        if (departments != null && departments.size() > 0)
            for (int i = 0; i < departments.size(); i++) {
                if (departments.get(i).getId() == selectedDeptId) {
                    selectedDepartment = departments.get(i);
                }
            }
        // Opens the create screen with the flag extra set to 1. When the user returns, onResume
        // reloads the list, so a new exam shows up.
        fabCreateExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openedFromListFlag = 1;
                Intent createExam = new Intent(mActivity, CreateExamSchedulerRevisedActivity.class);
                createExam.putExtra("OPEN_FROM_EXAM_SCHEDULER_LIST", openedFromListFlag);
                startActivity(createExam);
            }
        });
        // A pull to refresh always reloads from the first page and discards appended pages.
        // loadExamList sees that the refresh spinner is running and uses it instead of the
        // progress dialog.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageMode = 0;
                offset = 0;
                loadExamList();
            }
        });
    }

    /**
     * Builds the class choices from selectedDepartment and shows them in a multi-select dialog.
     * When the standard field is visible, only classes of the selected standards are taken, with
     * one Realm query per standard id; otherwise every class of the department is taken. The click
     * handler has already required a department, and also a standard when that field is visible.
     */
    private void openClassSelectionDialog() {

        linearEntryList.requestFocus();
        Department department = selectedDepartment;
        classList.clear();
        if (etSelectStandard.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                RealmQuery<Classroom> query = department.getClasses().where();
                query.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                RealmResults<Classroom> results = query.findAll();
                if (results != null)
                    classList.addAll(results);
            }
        } else {
            RealmResults<Classroom> results = department.getClasses().where().findAll();
            if (results != null)
                classList.addAll(results);
        }
        // Classes go through a HashSet of ClassObjects to drop repeats, as far as that type's
        // equality allows. After this round trip the list order follows the set, not the database.
        Set<ClassObjects> set = new HashSet<>();
        for (int i = 0; i < classList.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(classList.get(i).getId());
            classObjects.setClassName(classList.get(i).getName());
            classObjects.setSubjects(classList.get(i).getSubjects());
            set.add(classObjects);
        }
        // The query results are replaced by new Classroom objects built from the set, each
        // carrying only id, name and subjects.
        classList.clear();
        List<ClassObjects> uniqueClasses = new ArrayList<ClassObjects>(set);
        for (int i = 0; i < uniqueClasses.size(); i++) {
            Classroom classroom = new Classroom();
            classroom.setId(uniqueClasses.get(i).getClassId());
            classroom.setName(uniqueClasses.get(i).getClassName());
            classroom.setSubjects(uniqueClasses.get(i).getSubjects());
            classList.add(classroom);

        }
        // When there are no classes at all, the shared no-classes dialog is shown instead of an
        // empty picker.
        if (classList != null && classList.size() > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
            dialogBuilder.setView(dialogView);
            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectionDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity's list is emptied and then replaced by the adapter's own list,
                    // so from here on both names refer to the same object. Later dialogs copy from
                    // it when they open.
                    selectedClassIds.clear();
                    selectedClassIds = classAdapter.getSelectedClassIds();
                    if (selectedClassIds.size() == 0)
                        Toast.makeText(mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
                    else {
                        selectionDialog.dismiss();
                        // Equal sizes mean every class is ticked, so a summary label is shown
                        // instead of a long list of names.
                        if (classList.size() == selectedClassIds.size())
                            etAddEventClass.setText("All Class");
                        else {
                            // Joins the ticked names in list order with commas and ends with a
                            // space. For example, classes A, B and C with A and C ticked give "A,C
                            // ". count reaches the selection size on the last ticked name, and at
                            // that point the trailing space is added instead of a comma.
                            StringBuilder array = new StringBuilder();
                            int count = 0;
                            for (int i = 0; i < classList.size(); i++) {
                                if (selectedClassIds.contains("" + classList.get(i).getId())) {
                                    array.append(classList.get(i).getName());
                                    if (++count == selectedClassIds.size()) {
                                        if (selectedClassIds.size() == 1)
                                            array.append(" ");
                                        else
                                            array.append(" ");
                                    } else {
                                        array.append(",");
                                    }
                                }
                            }
                            etAddEventClass.setText(array.toString());
                        }
                        // A new class choice changes which subjects exist, so the subject
                        // selection and the subject field's visibility are recomputed.
                        updateSubjectList();
                    }
                }
            });
            TextView tvClassName = dialogView.findViewById(R.id.tvDialogClass);
            tvClassName.setText("Select Class");
            ListView lvClass = dialogView.findViewById(R.id.lvDialogClass);
            // Mode 3 copies the current selectedClassIds, so the dialog opens with the previous
            // choice ticked.
            classAdapter = new SelectionAdapter(3, classList);
            lvClass.setAdapter(classAdapter);
            DialogUtil.adjustListViewHeight(lvClass);
            dialogBuilder.setCancelable(true);
            selectionDialog = dialogBuilder.create();
            selectionDialog.show();
        } else {
            DateUtil.showNoClassesDialog(mActivity);
        }
    }

    /**
     * Department picker without OK or Cancel. SelectionAdapter in mode 1 commits the choice and
     * dismisses the dialog as soon as a row is tapped.
     */
    private void openDepartmentSelectionDialog() {
        linearEntryList.requestFocus();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);
        TextView tvDepartment = dialogView.findViewById(R.id.tvDialogClass);
        tvDepartment.setText(getString(R.string.select_department));
        ListView listDepartment = dialogView.findViewById(R.id.lvDialogClass);
        listDepartment.setAdapter(new SelectionAdapter(1, departments));
        DialogUtil.adjustListViewHeight(listDepartment);
        selectionDialog = dialogBuilder.create();
        selectionDialog.show();
    }

    /**
     * Shows the standards of selectedDepartment in a multi-select dialog. On OK the choice is
     * copied into selectedStandardIds, the standard field shows a summary, and the class and
     * subject choices that depended on the old standards are cleared.
     */
    private void openStandardSelectionDialog() {
        linearEntryList.requestFocus();
        // StandardObject copies with string ids are kept only to build the field text on OK; the
        // dialog's adapter works on the Realm list.
        final List<StandardObject> standard = new ArrayList<>();
        RealmList<Standard> standardList = selectedDepartment.getStandards();
        if (standardList != null && standardList.size() > 0) {

            for (int i = 0; i < standardList.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId(standardList.get(i).getId() + "");
                standardObject.setStandardName(standardList.get(i).getName());
                standard.add(standardObject);
            }

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionDialog.cancel();
            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the adapter has not been created yet, OK does nothing and the dialog stays
                // open.
                if (standardAdapter == null || standardAdapter.getSelectedStandardIds() == null)
                    return;
                else if (standardAdapter.getSelectedStandardIds().size() > 0) {
                    selectedStandardIds.clear();
                    selectedStandardIds.addAll(standardAdapter.getSelectedStandardIds());
                    StringBuilder array = new StringBuilder();
                    for (int i = 0; i < standard.size(); i++) {
                        if (selectedStandardIds.contains(standard.get(i).getStandardId() + "")) {
                            array.append(", ");
                            array.append(standard.get(i).getStandardName());
                        }
                    }
                    // When as many ids are chosen as there are standards, the all-standards label
                    // is shown instead of the list.
                    if (selectedStandardIds.size() >= standard.size()) {
                        etSelectStandard.setText(getString(R.string.allStandard));
                    } else {
                        array = array.replace(0, 2, "");
                        etSelectStandard.setText(array.toString());
                    }
                    // The dialog closes only when at least one standard is chosen. With none
                    // chosen, a toast appears and the dialog stays open.
                    selectionDialog.cancel();
                } else {
                    Toast.makeText(mActivity, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                }
                // Runs whether or not a standard was chosen, so OK always clears class and subject
                // state and resets the class field text.
                resetFilters();
                updateClassList(selectedDepartment);
            }
        });
        TextView tvDialogClass = view.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(R.string.selectStandard);
        ListView listStandard = view.findViewById(R.id.lvDialogClass);
        // Mode 2 copies the current selectedStandardIds, so reopening the dialog shows the
        // previous choice ticked and Cancel leaves the activity's list unchanged.
        standardAdapter = new SelectionAdapter(2, standardList);
        listStandard.setAdapter(standardAdapter);
        DialogUtil.adjustListViewHeight(listStandard);
        builder.setCancelable(true);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    /**
     * Collects the subjects of the chosen classes, removes repeats and shows them in a
     * multi-select dialog. On OK the chosen subjects are stored with their names in
     * selectedSubjects, and populateSubjectViews builds marks fields for each one.
     */
    private void openSubjectSelectionDialog() {
        linearEntryList.requestFocus();
        Department department = selectedDepartment;
        if (department == null) {
            return;
        }
        RealmQuery<Classroom> query = department.getClasses().where();
        // Builds "class_id = a OR class_id = b OR ..." for the chosen ids. Each id is followed by
        // or(), so the chain is closed by repeating the first id, which does not change the
        // matches. For example, ids 4 and 9 give 4 OR 9 OR 4. With no chosen class, the query
        // matches every class in the department.
        if (selectedClassIds.size() > 0) {
            for (int i = 0; i < selectedClassIds.size(); i++) {
                query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                query.or();
            }
            query.equalTo("class_id", Integer.valueOf(selectedClassIds.get(0)));
        }


        RealmResults<Classroom> classList = query.findAll();

        List<Subject> subjectList = new ArrayList<>();
        if (classList != null) {
            for (Classroom classes : classList) {
                subjectList.addAll(classes.getSubjects());
            }
        }

        // A subject shared by several classes appears once per class in subjectList. The HashSet
        // of SubjectData removes these repeats as far as that type's equality allows, and the list
        // is then rebuilt as new Subject objects.
        Set<SubjectData> set = new HashSet<>();
        for (int i = 0; i < subjectList.size(); i++) {
            SubjectData subjectData = new SubjectData();
            subjectData.setId(subjectList.get(i).getId());
            subjectData.setSubjectName(subjectList.get(i).getName());
            set.add(subjectData);
        }
        subjectList.clear();
        List<SubjectData> subjectDataList = new ArrayList<SubjectData>(set);
        for (int i = 0; i < subjectDataList.size(); i++) {
            Subject subject = new Subject();
            subject.setId(subjectDataList.get(i).getId());
            subject.setName(subjectDataList.get(i).getSubjectName());
            subjectList.add(subject);
        }

        // When there are no subjects, the dialog is not shown at all.
        if (subjectList.size() == 0) {
            Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        dialogBuilder.setView(dialogView);
        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionDialog.dismiss();
            }
        });
        TextView tvStandard = dialogView.findViewById(R.id.tvDialogClass);
        tvStandard.setHint(getString(R.string.select_subject));
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the class dialog, the activity's list is cleared and then replaced by the
                // adapter's list object.
                selectedSubjectIds.clear();
                selectedSubjectIds = subjectAdapter.getSelectedSubjectIds();
                if (selectedSubjectIds.size() == 0)
                    Toast.makeText(mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                else {
                    selectionDialog.dismiss();
                    selectedSubjects.clear();
                    // When every subject is ticked, all of them go into selectedSubjects in list
                    // order and the field shows a summary label.
                    if (subjectList.size() == selectedSubjectIds.size()) {
                        etAddEventSubject.setText("All Subjects");
                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectData subjectData = new SubjectData();
                            subjectData.setId(subjectList.get(i).getId());
                            subjectData.setSubjectName(subjectList.get(i).getName());
                            selectedSubjects.add(subjectData);
                        }
                    } else {
                        // Otherwise the names are joined as in the class dialog, for example
                        // "Maths,Science " for two ticked subjects, and only the ticked subjects
                        // are added to selectedSubjects.
                        StringBuilder array = new StringBuilder();
                        int count = 0;
                        for (int i = 0; i < subjectList.size(); i++) {
                            if (selectedSubjectIds.contains("" + subjectList.get(i).getId())) {
                                array.append(subjectList.get(i).getName());
                                if (++count == selectedSubjectIds.size()) {
                                    if (selectedSubjectIds.size() == 1)
                                        array.append(" ");
                                    else
                                        array.append(" ");
                                } else {
                                    array.append(",");
                                }
                                SubjectData subjectData = new SubjectData();
                                subjectData.setId(subjectList.get(i).getId());
                                subjectData.setSubjectName(subjectList.get(i).getName());
                                selectedSubjects.add(subjectData);
                            }
                        }
                        etAddEventSubject.setText(array.toString());
                    }
                    // Runs after selectedSubjects is complete, because it builds one set of fields
                    // per entry and binds each watcher to that entry's index.
                    populateSubjectViews();

                }
            }
        });
        ListView listClass = dialogView.findViewById(R.id.lvDialogClass);
        TextView tvClass = dialogView.findViewById(R.id.tvDialogClass);
        tvClass.setText("Select Subject");
        // Mode 4 copies the current selectedSubjectIds, which updateSubjectList empties each time
        // the class choice changes.
        subjectAdapter = new SelectionAdapter(4, subjectList);
        listClass.setAdapter(subjectAdapter);
        DialogUtil.adjustListViewHeight(listClass);
        dialogBuilder.setCancelable(true);
        selectionDialog = dialogBuilder.create();
        selectionDialog.show();
    }

    /**
     * Runs after the standard choice changes. The class lists it builds stay local; what it
     * changes is the class field text. That text becomes the all-classes label when any class id
     * is selected and empty otherwise. The standard OK handler calls it right after resetFilters
     * has emptied selectedClassIds, so on that path the field always ends empty.
     */
    private void updateClassList(Department department) {
        if (departments != null) {
            RealmList allClassList = new RealmList<>();
            RealmList filterClasses = new RealmList<>();
            for (int i = 0; i < selectedStandardIds.size(); i++) {
                // For each standard id, the department's classes are narrowed to that standard and
                // then to class_id 0. The second filter is applied to the first query's results
                // through findAll().where().
                RealmQuery<Classroom> query = department.getClasses().where();
                query.equalTo("standard_id", Integer.parseInt(selectedStandardIds.get(i)));
                query = query.findAll().where();
                query.equalTo("class_id", 0);
                allClassList.addAll(query.findAll());
            }
            // When standards are in use, the gathered classes are kept only if their standard id
            // is among the chosen ones.
            if (etSelectStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < allClassList.size(); i++) {
                    if (selectedStandardIds.contains("" + ((Classroom) allClassList.get(i)).getStandardId())) {
                        filterClasses.add(allClassList.get(i));
                    }
                }
                allClassList.clear();
                allClassList.addAll(filterClasses);
            }
            if (selectedClassIds.size() > 0)
                etAddEventClass.setText(getString(R.string.all_classes));
            else
                etAddEventClass.setText("");
        }
    }

    /**
     * Called after a new class choice. It empties the subject selection and then checks whether
     * the chosen classes have any subjects, which decides whether the subject field is shown.
     */
    private void updateSubjectList() {
        selectedSubjectIds.clear();
        String id = "updateSubjectList currentSelectedDepartment: " + selectedDepartment.toString();
        Department department = selectedDepartment;
        if (department != null) {
            RealmQuery mQuery = department.getClasses().where();
            if (selectedClassIds.size() > 0) {
                // This loop stops one id short and adds the last id after it, so ids 4 and 9 give
                // exactly "4 OR 9".
                for (int i = 0; i < selectedClassIds.size() - 1; i++) {
                    mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(i)));
                    mQuery.or();
                }
                mQuery.equalTo("class_id", Integer.valueOf(selectedClassIds.get(selectedClassIds.size() - 1)));
            }
            RealmResults classList = mQuery.findAll();
            List<Subject> subjectList = new ArrayList();
            if (classList != null && classList.size() > 0) {
                Iterator it = classList.iterator();
                while (it.hasNext()) {
                    subjectList.addAll(((Classroom) it.next()).getSubjects());
                }
                // Because the subject selection was emptied on entry, the outcome here depends on
                // subjectList. With subjects, the field is shown with a hint; with none, it is
                // hidden. When the query finds no classes, the field is left as it was.
                if (subjectList.size() > 0 && selectedSubjectIds.size() == subjectList.size()) {
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setText("All Subjects");
                } else if (subjectList.size() == 0) {
                    etAddEventSubject.setVisibility(View.GONE);
                } else {
                    etAddEventSubject.setVisibility(View.VISIBLE);
                    etAddEventSubject.setHint(getString(R.string.select_subject));
                }
            }
        } else {
            etAddEventSubject.setVisibility(View.GONE);
        }
    }

    /**
     * The back key first closes an open filter sheet and clears its dim. Only when the sheet is
     * already hidden does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * The layout must be set before binding. initialization binds again and then wires everything
     * that depends on the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_list);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Inflates the menu and wires the search box. Text changes and submits follow the same rule:
     * the query is stored on every change, but the list reloads from the first page only when the
     * text has more than two characters or has been cleared. For example, typing "ma" stores the
     * text without a request, and typing "mat" triggers a reload.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchManager searchManager;
        SearchView searchView = null;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_exam_schedule_exam_list, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    searchQuery = query;
                    if (query.length() > 2) {
                        searchPage = 0;
                        pageMode = 0;
                        offset = 0;
                        loadExamList();
                    }
                    if (query.length() == 0) {
                        searchPage = 0;
                        pageMode = 0;
                        offset = 0;
                        loadExamList();
                    }
                    // Returning false leaves the SearchView's default handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchQuery = query;
                    if (query.length() > 2) {
                        searchPage = 0;
                        pageMode = 0;
                        offset = 0;
                        loadExamList();
                    }
                    if (query.length() == 0) {
                        searchPage = 0;
                        pageMode = 0;
                        offset = 0;
                        loadExamList();
                    }
                    return false;
                }
            });
        }
        if (searchView != null) {
            // Connects the search box to this activity's searchable configuration, if one is
            // registered.
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Info starts the tutorial chain for the current role unless a prompt is already showing.
     * Filter toggles the sheet between expanded and hidden and dims the background while it is
     * open. The calendar item is consumed with no action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            case R.id.actionInfo:
                if (currentPrompt == null) {
                    if (UiUtils.SessionPrefs.isRoleThree() || UiUtils.SessionPrefs.isRoleFour())
                        showExamPublishedTooltip(R.id.actionInfo);
                    else
                        showCreateExamTooltip(R.id.actionInfo);
                }
                result = true;
                break;
            case R.id.action_filter:
                // openFilterSheet runs first and may collapse an expanded sheet, so the state
                // check below sees the result of that change.
                openFilterSheet();
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                result = true;
                break;
            case R.id.action_calender:
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Also shows the tutorial once. The "firstrun" preference stays true until the first resume,
     * when it is written false and committed, so later resumes skip the prompts. For isRoleThree
     * or isRoleFour users the prompt waits 300 ms; other users get the create-exam prompt on the
     * create button straight away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen reloads the first page with the current filters.
        pageMode = 0;
        offset = 0;
        loadExamList();
        if (PreferenceStore.get("firstrun", true)) {
            if (UiUtils.SessionPrefs.isRoleThree() || UiUtils.SessionPrefs.isRoleFour()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showExamPublishedTooltip(R.id.actionInfo);
                    }
                }, 300);
            } else {
                showCreateExamTooltip(R.id.fabCreateExam);
            }
        }
        PreferenceStore.put("firstrun", false);
        PreferenceStore.commit();
    }

    /**
     * Bound by ButterKnife to the filter-sheet fields and buttons and to the two shortcut cards.
     * The picker fields enforce an order: department before standard, standard before class when
     * the standard field is visible, and class before subject.
     */
    @OnClick({R.id.etAddEventClass, R.id.etAddEventDepartment, R.id.etAddEventSubject, R.id.etFilterFromDate, R.id.etFilterToDate,
            R.id.etSelectStandard, R.id.etStatusList, R.id.btnFilterExamList, R.id.btnClerFilerExamList, R.id.ibBottomSheetClose, R.id.linearExamSchedulesContainer,
            R.id.linearMyResultContainer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etAddEventClass:
                // Each picker first hides the soft keyboard so the dialog is not covered.
                hideKeyboard(mActivity);
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase(""))
                    Toast.makeText(this, "Please select department", Toast.LENGTH_SHORT).show();
                else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase(""))
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                else
                    openClassSelectionDialog();
                break;

            case R.id.etAddEventDepartment:
                // The department picker opens whenever the list exists, even when it is empty.
                if (departments != null) {
                    hideKeyboard(mActivity);
                    openDepartmentSelectionDialog();
                }
                break;
            case R.id.etAddEventSubject:
                hideKeyboard(mActivity);
                if (TextUtils.isEmpty(etAddEventDepartment.getText().toString()))
                    Toast.makeText(mActivity, "Please select department", Toast.LENGTH_SHORT).show();
                else if (etSelectStandard.getVisibility() == View.VISIBLE && etSelectStandard.getText().toString().trim().equalsIgnoreCase(""))
                    Toast.makeText(this, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                else if (TextUtils.isEmpty(etAddEventClass.getText().toString()))
                    Toast.makeText(mActivity, "Please select class", Toast.LENGTH_SHORT).show();
                else
                    openSubjectSelectionDialog();
                break;
            case R.id.etFilterFromDate:
                hideKeyboard(mActivity);
                openFromDatePicker();
                break;
            case R.id.etFilterToDate:
                hideKeyboard(mActivity);
                openToDatePicker();
                break;
            case R.id.etSelectStandard:
                hideKeyboard(mActivity);
                if (etAddEventDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(this, getString(R.string.please_select_department), Toast.LENGTH_SHORT).show();
                } else
                    openStandardSelectionDialog();
                break;
            case R.id.etStatusList:
                hideKeyboard(mActivity);
                openStatusDialog();
                break;
            // Applying the filter empties the list on screen before the request, so old rows are
            // not shown while the first filtered page loads.
            case R.id.btnFilterExamList:
                pageMode = 0;
                offset = 0;
                examList.clear();
                adapter.notifyDataSetChanged();
                loadExamList();
                break;
            // Clear resets every field, selection, date and the offset but keeps the sheet open
            // and sends no request; the cleared filter takes effect on the next load.
            // selectedDepartment itself is kept.
            case R.id.btnClerFilerExamList:
                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                selectedClassIds.clear();
                selectedStandardIds.clear();
                selectedSubjectIds.clear();
                selectedStatusIds.clear();
                offset = 0;
                fromDate = "";
                toDate = "";
                break;
            // Close does what Clear does, and also hides the sheet and reloads the first page
            // without filters.
            case R.id.ibBottomSheetClose:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                etAddEventDepartment.setText("");
                etAddEventSubject.setText("");
                etAddEventClass.setText("");
                etSelectStandard.setText("");
                etFilterFromDate.setText("");
                etFilterToDate.setText("");
                etStatusList.setText("");
                departmentId = 0;
                selectedClassIds.clear();
                selectedStandardIds.clear();
                selectedSubjectIds.clear();
                selectedStatusIds.clear();
                pageMode = 0;
                offset = 0;
                fromDate = "";
                toDate = "";
                loadExamList();
                break;
            // The two cards open the date-wise schedule screen and the subject-wise result summary
            // screen.
            case R.id.linearExamSchedulesContainer:
                openDateWiseList();
                break;
            case R.id.linearMyResultContainer:
                Intent intent = new Intent(ExamScheduleListActivity.this, ExamResultSubjectWiseSummeryActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Clears everything that depends on the class choice: class ids, subject ids, chosen subjects,
     * the class list and the subject marks views. Department and standard choices are kept.
     */
    private void resetFilters() {
        etAddEventSubject.setText("");
        selectedClassIds.clear();
        selectedSubjects.clear();
        selectedSubjectIds.clear();
        classList.clear();
        if (linearEntryList != null)
            linearEntryList.removeAllViews();
    }

    private void openDateWiseList() {
        Intent intent = new Intent(ExamScheduleListActivity.this, ExamScheduleDateWiseListActivity.class);
        startActivity(intent);
    }

    /**
     * Inflates marks fields for each entry in selectedSubjects and wires the total and passing
     * marks watchers. position is captured per entry, so each watcher updates only its own
     * subject. Typed text is parsed as a double. Empty text stores 0.0, and text that does not
     * parse, such as a lone ".", is logged and leaves the previous value.
     */
    private void populateSubjectViews() {
        linearEntryList.removeAllViews();
        for (int i = 0; i < selectedSubjects.size(); i++) {
            View subjectView = LayoutInflater.from(mContext).inflate(R.layout.single_exam_scheduler_subject_item, null);
            TextView txtSubjectName = subjectView.findViewById(R.id.txtSubjectName);
            EditText edtTotalMarks = subjectView.findViewById(R.id.edtTotalMarks);
            EditText edtPassingMarks = subjectView.findViewById(R.id.edtPassingMarks);
            EditText edtDate = subjectView.findViewById(R.id.edtDate);
            EditText edtTimes = subjectView.findViewById(R.id.edtTimes);
            txtSubjectName.setText(selectedSubjects.get(i).getSubjectName());
            final int position = i;
            edtTotalMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0) {
                            selectedSubjects.get(position).setTotalMarks(Double.parseDouble(charSequence.toString()));
                        } else {
                            selectedSubjects.get(position).setTotalMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            edtPassingMarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0) {
                            selectedSubjects.get(position).setPassingMarks(Double.parseDouble(charSequence.toString()));
                        } else {
                            selectedSubjects.get(position).setPassingMarks(0.0);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }
    }

    /**
     * Fills the spinner with five status labels and selects the first one. The selection listener
     * maps the spinner position to a status code.
     */
    private void setupStatusSpinner() {


        statusLabels.add(mContext.getResources().getString(R.string.publish_now));
        statusLabels.add(mContext.getResources().getString(R.string.see_result));
        statusLabels.add(mContext.getResources().getString(R.string.fill_marks));
        statusLabels.add(mContext.getResources().getString(R.string.submit_result));
        statusLabels.add(mContext.getResources().getString(R.string.declare_result));
        spFilterStatus.setItems(statusLabels);
        spFilterStatus.setSelectedIndex(0);
        spFilterStatus.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Positions 0, 1 and 2 give codes "0", "1" and "2", and positions 3 and 4 give "4"
                // and "5". For example, the declare-result label at position 4 gives "5".
                if (position < 3) {
                    statusFilter = String.valueOf(position);
                }
                if (position >= 3) {
                    statusFilter = String.valueOf(position + 1);
                }
                spFilterStatus.setSelectedIndex(position);

            }

        });
        spFilterStatus.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner materialSpinner) {
            }
        });

    }

    /**
     * Creates the layout manager, a new adapter over examList with the action and card listeners,
     * and the endless-scroll listener. loadExamList calls this again after every non-empty
     * response, so the adapter and scroll listener are rebuilt each time.
     * setOnScrollChangeListener replaces the previous listener rather than adding another one.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        rvExamList.setLayoutManager(layoutManager);
        adapter = new ExamScheduleListAdapter(mContext, examList, new ExamActionListener() {
            @Override
            public void onExamAction(ExamScheduleExamListModel.DataBean item, int position, int type) {
                if (type == 1) {
                    Intent createExam = new Intent(mContext, CreateExamSchedulerRevisedActivity.class);
                    createExam.putExtra("exam_id", String.valueOf(item.getExam_id()));
                    startActivity(createExam);
                    actionType = 0;
                } else if (type == 2) {
                    selectedExamId = item.getExam_id();
                    actionType = 2;
                    pendingAction = 1001;
                    smsBalance = item.getSms_balance();
                    showSmsDialog(position);
                } else if (type == 0) {
                    selectedExamId = item.getExam_id();
                    actionType = 1;
                    pendingAction = 1001;
                    smsBalance = item.getSms_balance();
                    // An exam with status 0 is deleted after a plain confirmation. Other statuses
                    // go through the SMS dialog, whose confirm calls deleteExam because actionType
                    // is 1.
                    if (item.getStatus() == 0)
                        confirmDelete(position);
                    else
                        showSmsDialog(position);
                }
            }
        }, new ExamCardClickListener() {
            @Override
            public void onCardClick(ExamScheduleExamListModel.DataBean data, int type, int position) {
                selectedExamId = data.getExam_id();
                actionType = 3;
                pendingAction = type;
                smsBalance = data.getSms_balance();
                if (type == 0 || type == 5) {
                    if (UiUtils.SessionPrefs.isRoleThree() || UiUtils.SessionPrefs.isRoleFour()) {
                        openedFromList = 0;
                        Intent intent = new Intent(mContext, ExamScheduleDetailsListActivity.class);
                        // The row is read again from examList by position and passed whole as an
                        // extra; the second extra is always 0 here.
                        intent.putExtra("ExamScheduleExamList_DATABEAN", examList.get(position));
                        intent.putExtra("IS_CARD_CLICK", openedFromList);
                        startActivity(intent);
                    } else {
                        showSmsDialog(position);
                    }
                }

                if (type == 2 || type == 4) {
                    openedFromList = 0;
                    Intent intent = new Intent(mContext, ExamScheduleDetailsListActivity.class);
                    intent.putExtra("ExamScheduleExamList_DATABEAN", examList.get(position));
                    intent.putExtra("IS_CARD_CLICK", openedFromList);
                    startActivity(intent);
                }

                if (type == 1) {
                    openedFromList = 0;

                    if (UiUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || UiUtils.SessionPrefs.getRole().equalsIgnoreCase("3"))
                        startActivity(new Intent(mContext, ExamResultStudentActivity.class).putExtra("examId", selectedExamId + ""));
                    else
                        startActivity(new Intent(mContext, ExamResultAdminActivity.class).putExtra("examId", selectedExamId + ""));

                }

            }
        }, cardMode);
        rvExamList.setAdapter(adapter);
        // The scroll listener sits on the NestedScrollView around the list and uses the list's
        // layout manager. EndlessScrollListener decides when onLoadMore fires, and each call
        // advances the page through loadMore.
        include.setOnScrollChangeListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                loadMore();
            }
        });
    }

    /**
     * Shows the up arrow, which onOptionsItemSelected handles as back, and sets the list title.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_list));
    }

    /**
     * Moves to the next page of 10 and switches to append mode. For example, the first page is
     * requested with offset 0 and the next two with 10 and 20. Every full reload sets offset back
     * to 0.
     */
    private void loadMore() {
        pageMode = 1;
        offset = offset + 10;
        loadExamList();
    }

    /**
     * Offers status filters as a multi-select dialog. Users whose role string is "4" or "3" see
     * two statuses, ids 1 and 2, which loadExamList widens. Other users see five, ids 0, 1, 2, 4
     * and 5. On OK the ids go into selectedStatusIds and the field shows a summary.
     */
    private void openStatusDialog() {
        linearEntryList.requestFocus();
        statusItems.clear();
        if (UiUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || UiUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
            statusItems.add(new StatusItem(1, mContext.getResources().getString(R.string.see_result)));
            statusItems.add(new StatusItem(2, mContext.getResources().getString(R.string.exam_published)));
        } else {
            statusItems.add(new StatusItem(0, mContext.getResources().getString(R.string.publish_now)));
            statusItems.add(new StatusItem(1, mContext.getResources().getString(R.string.see_result)));
            statusItems.add(new StatusItem(2, mContext.getResources().getString(R.string.fill_marks)));
            statusItems.add(new StatusItem(4, mContext.getResources().getString(R.string.submit_result)));
            statusItems.add(new StatusItem(5, mContext.getResources().getString(R.string.declare_result)));

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(view);
        view.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvDialogClassCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionDialog.cancel();
            }
        });
        ((TextView) view.findViewById(R.id.tvDialogClassOK)).setText(getString(R.string.ok));
        view.findViewById(R.id.tvDialogClassOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Works like the standard dialog. With nothing chosen, a toast appears and the
                // dialog stays open. Choosing every item shows the all-statuses label; otherwise
                // the labels are joined by ", " with the leading separator cut.
                if (statusAdapter == null || statusAdapter.getSelectedStatusIds() == null)
                    return;
                else if (statusAdapter.getSelectedStatusIds().size() > 0) {
                    selectedStatusIds.clear();
                    selectedStatusIds.addAll(statusAdapter.getSelectedStatusIds());
                    StringBuilder array = new StringBuilder();
                    for (int i = 0; i < statusItems.size(); i++) {
                        if (selectedStatusIds.contains(statusItems.get(i).getId() + "")) {
                            array.append(", ");
                            array.append(statusItems.get(i).getLabel());
                        }
                    }
                    if (selectedStatusIds.size() >= statusItems.size()) {
                        etStatusList.setText(getString(R.string.allStatus));
                    } else {
                        array = array.replace(0, 2, "");
                        etStatusList.setText(array.toString());
                    }
                    selectionDialog.cancel();
                } else {
                    Toast.makeText(mActivity, getString(R.string.selectSubject), Toast.LENGTH_SHORT).show();
                }
            }
        });
        TextView tvDialogClass = view.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(R.string.select_status);
        ListView listStandard = view.findViewById(R.id.lvDialogClass);
        // Mode 6 copies selectedStatusIds, so earlier choices stay ticked and Cancel leaves them
        // unchanged.
        statusAdapter = new SelectionAdapter(6, statusItems);
        listStandard.setAdapter(statusAdapter);
        DialogUtil.adjustListViewHeight(listStandard);
        builder.setCancelable(true);
        selectionDialog = builder.create();
        selectionDialog.show();
    }

    //Bottomsheet Related Code

    private void openFilterSheet() {

        // Prepares the filter sheet before the filter menu item toggles it. It hides the action
        // bar, collapses an expanded sheet, sets the automatic peek height (-1 is
        // PEEK_HEIGHT_AUTO) and dims the background. addBottomSheetCallback adds rather than
        // replaces, so each call registers one more callback doing the same work.
        getSupportActionBar().hide();

        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            getSupportActionBar().show();
        }
        bottomSheetBehavior.setPeekHeight(-1);

        coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanded and collapsed both hide the create button and the action bar. Hidden
                // brings back the action bar, clears the dim and shows the create button only to
                // users allowed to create exams.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    fabCreateExam.setVisibility(View.GONE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    searchPage = 0;
                    fabCreateExam.setVisibility(View.GONE);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent_black));
                    getSupportActionBar().hide();
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    searchPage = 0;
                    if (userPrefs.getCanCreateExam() == 1)
                        fabCreateExam.setVisibility(View.VISIBLE);

                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    /**
     * Picking a from date also sets the to date to the same day, so one pick filters to a single
     * day until a later to date is chosen. The stored Calendar becomes the to-picker's minimum.
     */
    private void openFromDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        // Calendar.getInstance carries the current time, and set changes only
                        // year, month and day. monthOfYear is zero-based, which matches
                        // Calendar.MONTH.
                        cal.set(year, monthOfYear, dayOfMonth);
                        selectedFromDate = cal;
                        fromDate = dateFormat.format(cal.getTime());
                        etFilterFromDate.setText(formatDate(fromDate));
                        etFilterToDate.setText(formatDate(fromDate));
                        toDate = dateFormat.format(cal.getTime());


                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * The earliest selectable to date is the chosen from date, or today when no from date was
     * chosen, so a range cannot end before it starts.
     */
    private void openToDatePicker() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Calendar cal = Calendar.getInstance();
                        cal.set(year, monthOfYear, dayOfMonth);
                        toDate = dateFormat.format(cal.getTime());
                        etFilterToDate.setText(formatDate(toDate));
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        if (selectedFromDate != null) {
            // setMinDate takes epoch milliseconds, and the from Calendar carries the current time
            // of day as well as the chosen date.
            datePickerDialog.getDatePicker().setMinDate(selectedFromDate.getTimeInMillis());
        } else {
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        }
        datePickerDialog.show();
    }

    /**
     * Turns the stored yyyy-MM-dd form into the displayed "dd MMM yyyy" form, using the default
     * locale for month names. Callers here pass only strings made by dateFormat, so the parse
     * succeeds.
     */
    public String formatDate(String input) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(input);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String output = outputFormat.format(date);
        return output;
    }

    /**
     * Declares the result of selectedExamId with the chosen SMS flags. The user id sent is the
     * student id for isRoleThree users and the institute user id otherwise. On a non-zero status
     * it shows the server message and redraws the list.
     */
    private void declareResult(int position) {
        Map<String, String> params = new HashMap<>();
        if (UiUtils.SessionPrefs.isRoleThree())
            params.put("inst_user_id", UiUtils.SessionPrefs.getStudentId());
        else
            params.put("inst_user_id", UiUtils.SessionPrefs.getInstituteUserId());
        params.put("i_id", UiUtils.SessionPrefs.getInstituteId());
        params.put("exam_id", String.valueOf(selectedExamId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", UiUtils.SessionPrefs.getSelectedYearId());
        UiUtils.logRequest("callWebserviceExamScheduleExamDeclareResult", "https://api.portal.example/api/examscheduler_new/declare_result", params);
        showProgressDialog();
        Request<JSONObject> request = new JsonRequest(Request.Method.POST, "https://api.portal.example/api/examscheduler_new/declare_result", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // On success the admin result screen opens for the same exam id, whatever the role
                // of the user who declared it.
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, ExamResultAdminActivity.class).putExtra("examId", selectedExamId + ""));
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        // Volley retry policy with a 300000 ms initial timeout, up to 2 retries and a backoff
        // multiplier of 1, so each retry waits the same time.
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamDeclareResult");
    }

    /**
     * Deletes the entered results of selectedExamId with the chosen SMS flags. On a non-zero
     * status it shows the server message and redraws the list.
     */
    private void deleteExamResult(int position) {
        Map<String, String> params = new HashMap<>();
        if (UiUtils.SessionPrefs.isRoleThree())
            params.put("inst_user_id", UiUtils.SessionPrefs.getStudentId());
        else
            params.put("inst_user_id", UiUtils.SessionPrefs.getInstituteUserId());
        params.put("i_id", UiUtils.SessionPrefs.getInstituteId());
        params.put("exam_id", String.valueOf(selectedExamId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", UiUtils.SessionPrefs.getSelectedYearId());
        UiUtils.logRequest("callWebserviceExamScheduleResultDelete", "https://api.portal.example/api/examscheduler_new/delete_exam_result", params);
        showProgressDialog();
        Request<JSONObject> request = new JsonRequest(Request.Method.POST, "https://api.portal.example/api/examscheduler_new/delete_exam_result", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // Status 4 is set locally so the card redraws at once. The list is then
                    // requested again with the current paging fields, and the server's state
                    // replaces the local change.
                    examList.get(position).setStatus(4);
                    adapter.notifyItemChanged(position);
                    loadExamList();
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleResultDelete");
    }

    /**
     * Static so other screens can call it. It hides the soft keyboard for whichever view has
     * focus, and does nothing when no view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            final View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * First tutorial step for users without role three or four. It disables the background layout
     * at once and, 300 ms later, makes the filter and search menu items unclickable. Finishing or
     * dismissing it leads to the publish prompt, then see result, filter, search and the exam card
     * prompt. The last prompts turn the controls back on.
     */
    private void showCreateExamTooltip(int viewId) {
        UiUtils.setEnabledRecursive(bgLayout, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
        // The builder is cleared first, so the null check always builds a fresh one.
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            promptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateExam));
            promptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateExamMessage));
            promptBuilder.setBackgroundColour(mContext.getResources().getColor(R.color.pink));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // prompt finished or dismissed
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        // The next prompt starts only while currentPrompt is set. Clearing it here
                        // means a second FINISHED or DISMISSED event does not start the chain
                        // twice.
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            showPublishTooltipNow(R.id.actionInfo);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            // currentPrompt is made from the builder so the info menu item and the state listeners
            // can tell that a tutorial is running.
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Last tutorial step for users without role three or four, pointing at a card's options view.
     * When it ends, it re-enables the background and the filter and search menu items.
     */
    private void showExamCardTooltip(int viewId) {
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            promptBuilder.setPrimaryText(getString(R.string.toolTipExamCardOption));
            promptBuilder.setSecondaryText(getString(R.string.toolTipExamCardOptionMessage));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.white));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            UiUtils.setEnabledRecursive(bgLayout, true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Finds the action bar view that the tooltip code uses as the root for menu item lookups.
     * Activities implementing the provider interface supply it themselves. This activity looks up
     * the action_bar_container id in its own package, and other activities look it up in the
     * framework's package.
     */
    public static View getActionBarView(Activity activity) {
        if (activity instanceof ExamResultAdminActivity.ActionBarViewProvider)
            return ((ExamResultAdminActivity.ActionBarViewProvider) activity).getActionBarView();

        final int action_bar_container_id;
        if (activity instanceof ExamScheduleListActivity)
            action_bar_container_id = activity.getResources().getIdentifier("action_bar_container", "id", activity.getPackageName());
        else
            action_bar_container_id = activity.getResources().getIdentifier("action_bar_container", "id", "android");
        return activity.findViewById(action_bar_container_id);
    }

    /**
     * Filter tutorial step, reached from the see-result and exam-published prompts; it leads to
     * the search prompt.
     */
    private void showFilterTooltip(int viewId) {
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            promptBuilder.setPrimaryText(getString(R.string.toolTipFilterExamList));
            promptBuilder.setSecondaryText(getString(R.string.toolTipFilterExamListMessage));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.colorAccent));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            showSearchTooltip(R.id.action_search);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Sends one page request with paging, search and every filter, then applies the response to
     * examList. The selection lists are joined without brackets. For example, ["12", "15"] prints
     * as "[12, 15]", becomes "12, 15", and is then passed through UiUtils.removeWhitespace.
     */
    private void loadExamList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", UiUtils.SessionPrefs.getUserId());
        params.put("inst_user_id", UiUtils.SessionPrefs.getInstituteUserId());
        params.put("i_id", UiUtils.SessionPrefs.getInstituteId());
        params.put("department_id", "" + departmentId);
        params.put("year_id", UiUtils.SessionPrefs.getSelectedYearId());
        params.put("order", "");
        params.put("dir", "");
        params.put("offset", String.valueOf(offset));
        // Page size, kept equal to the step that loadMore adds to offset.
        params.put("limit", String.valueOf(10));
        params.put("search", searchQuery);
        String classroomsName = selectedClassIds.toString().replace("[", "").replace("]", "");
        final String classroomId = UiUtils.removeWhitespace(classroomsName);
        String standardName = selectedStandardIds.toString().replace("[", "").replace("]", "");
        final String standardId = UiUtils.removeWhitespace(standardName);
        String subjectName = selectedSubjectIds.toString().replace("[", "").replace("]", "");
        final String subjectId = UiUtils.removeWhitespace(subjectName);
        String statusName = new TreeSet<>(selectedStatusIds).toString().replace("[", "").replace("]", "");
        final String statusId = UiUtils.removeWhitespace(statusName);
        params.put("classroom_ids", "" + classroomId);
        params.put("standard_id", "" + standardId);
        params.put("subject_ids", "" + subjectId);
        params.put("from", fromDate);
        params.put("to", toDate);
        // For user types "4" and "3" the status filter is widened before sending. Selecting both 1
        // and 2 sends "1,2,4,5", and selecting 2 alone sends "2,4,5". The status ids are sorted
        // before they are joined, so the order they were ticked in does not matter.
        if (UiUtils.SessionPrefs.getRole().equalsIgnoreCase("4") || UiUtils.SessionPrefs.getRole().equalsIgnoreCase("3")) {
            if (statusId.equalsIgnoreCase("1,2"))
                params.put("status", "1,2,4,5");
            else if (statusId.equalsIgnoreCase("2"))
                params.put("status", "2,4,5");
            else
                params.put("status", statusId);
        } else {
            params.put("status", statusId);
        }
        UiUtils.logRequest("callWebserviceExamScheduleExamList", "https://api.portal.example/api/examscheduler_new/exam_list", params);
        // A pull-to-refresh already shows its spinner, so the progress dialog is used only for
        // other loads. The same check picks which indicator to stop in every outcome.
        if (!swipeRefresh.isRefreshing())
            showProgressDialog();
        else
            swipeRefresh.setRefreshing(true);
        Request<JSONObject> request = new JsonRequest(Request.Method.POST, "https://api.portal.example/api/examscheduler_new/exam_list", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Any response closes an open filter sheet, so applying a filter returns the user
                // to the list.
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    coordinateLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                // Status 0 means success. Any other status leaves examList as it was and shows the
                // server's message.
                if (response.optInt("status") == 0) {
                    if (!swipeRefresh.isRefreshing())
                        hideProgressDialog();
                    else
                        swipeRefresh.setRefreshing(false);
                    // The whole response JSON is parsed into ExamScheduleExamListModel, and only
                    // getData is read from it.
                    Gson gson = new Gson();
                    examListResponse = gson.fromJson(response.toString(), ExamScheduleExamListModel.class);
                    if (examListResponse.getData() == null || examListResponse.getData().isEmpty()) {
                        // An empty page while paging only means the end of the data has been
                        // reached. The earlier rows stay visible and no "no data" message is
                        // shown. Any other empty answer empties the list.
                        if (pageMode == 1)
                            txtNoDataAvailable.setVisibility(View.GONE);
                        else {
                            examList.clear();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        txtNoDataAvailable.setVisibility(View.GONE);
                        // A first page replaces the rows; a later page in append mode is added
                        // after them.
                        if (pageMode != 1)
                            examList.clear();
                        examList.addAll(examListResponse.getData());
                        // Rebuilds the adapter around examList so the new rows are drawn.
                        setupRecyclerView();
                    }
                } else {
                    if (!swipeRefresh.isRefreshing())
                        hideProgressDialog();
                    else
                        swipeRefresh.setRefreshing(false);
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the list is left as it was; only the indicator is stopped and
                // the error logged.
                if (!swipeRefresh.isRefreshing())
                    hideProgressDialog();
                else
                    swipeRefresh.setRefreshing(false);
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamList");
    }

    /**
     * Tutorial step on the info item, with a different title for isRoleThree or isRoleFour users.
     * It leads to the filter prompt.
     */
    private void showSeeResultTooltip(int viewId) {
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            if (UiUtils.SessionPrefs.isRoleFour() || UiUtils.SessionPrefs.isRoleThree())
                promptBuilder.setPrimaryText(getString(R.string.see_result));
            else
                promptBuilder.setPrimaryText(getString(R.string.toolTipStep6SeeResult));
            promptBuilder.setSecondaryText(getString(R.string.toolTipStep6SeeResultMessage));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.teal_400));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            showFilterTooltip(R.id.action_filter);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }

                    }
                }
            });
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Publishes selectedExamId with the chosen SMS flags. On a non-zero status it shows the server
     * message and redraws the list.
     */
    private void publishExam(int position) {
        Map<String, String> params = new HashMap<>();
        if (UiUtils.SessionPrefs.isRoleThree())
            params.put("inst_user_id", UiUtils.SessionPrefs.getStudentId());
        else
            params.put("inst_user_id", UiUtils.SessionPrefs.getInstituteUserId());
        params.put("i_id", UiUtils.SessionPrefs.getInstituteId());
        params.put("exam_id", String.valueOf(selectedExamId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", UiUtils.SessionPrefs.getSelectedYearId());
        UiUtils.logRequest("callWebserviceExamScheduleExamPublish", "https://api.portal.example/api/examscheduler_new/publish_exam", params);

        showProgressDialog();
        Request<JSONObject> request = new JsonRequest(Request.Method.POST, "https://api.portal.example/api/examscheduler_new/publish_exam", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // A successful publish requests the list again with the current paging fields,
                    // so the card reflects the server's new status.
                    loadExamList();
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamPublish");
    }

    /**
     * Second tutorial step after the create prompt; it leads to the see-result prompt.
     */
    private void showPublishTooltipNow(int viewId) {
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            promptBuilder.setPrimaryText(getString(R.string.toolTipStep2ExamPublishNoew));
            promptBuilder.setSecondaryText(getString(R.string.toolTipStep2ExamPublishNoewMessage));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_sun_flower));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            showSeeResultTooltip(R.id.actionInfo);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }

                    }
                }
            });
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Asks for SMS options, passing the exam's SMS balance and both action codes to
     * SmsOptionsDialog. It then stores the four flags and runs the request that the pending fields
     * call for. For example, tapping a type 5 card sets actionType 3 and pendingAction 5, so only
     * the declare branch runs. The delete-result menu item sets actionType 2 and pendingAction
     * 1001, so only deleteExamResult runs.
     */
    private void showSmsDialog(final int position) {

        smsDialog = new SmsOptionsDialog(mActivity, new SmsOptionsListener() {
            @Override
            public void onSmsOptionsSelected(int send_sms, int send_sms_parent1, int send_sms_parent2, int dont_sms_to_app_user) {
                sendSms = send_sms;
                sendSmsParent1 = send_sms_parent1;
                sendSmsParent2 = send_sms_parent2;
                dontSmsToAppUser = dont_sms_to_app_user;
                // The listeners above never set values that match two of these branches at once,
                // so one confirm sends at most one request.
                if (actionType == 1 || actionType == 2) {
                    smsDialog.dismiss();
                    if (actionType == 1) {
                        deleteExam(position);
                    }
                    if (actionType == 2) {
                        deleteExamResult(position);
                    }

                }
                if (pendingAction == 0) {
                    smsDialog.dismiss();
                    publishExam(position);
                }
                if (pendingAction == 5) {
                    smsDialog.dismiss();
                    // Declaring also needs the row's can_declare_result flag to be 1. Otherwise a
                    // not-authorised message is shown and no request is sent.
                    if (examList.get(position).getAction().getCan_declare_result() == 1)
                        declareResult(position);
                    else
                        Toast.makeText(mContext, getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT).show();
                }
            }
        }, smsBalance, pendingAction, actionType);

        smsDialog.show();
    }

    /**
     * Tutorial step on the search item. Before it is shown, the options view of the first visible
     * card is looked up so the next prompt can point at it. When it ends, isRoleThree or
     * isRoleFour users get their controls back. Other users get the exam card prompt when the list
     * has rows, and their controls are also re-enabled.
     */
    private void showSearchTooltip(int viewId) {
        if (examList.size() != 0) {
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            optionsViewId = rvExamList.getChildAt(scrollPosition).getRootView().findViewById(R.id.textViewOptions).getId();
        }
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            promptBuilder.setPrimaryText(getString(R.string.toolTipSearchInExamList));
            promptBuilder.setSecondaryText(getString(R.string.toolTipSearchInExamListMessage));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.colorAccent));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            if (UiUtils.SessionPrefs.isRoleThree() || UiUtils.SessionPrefs.isRoleFour()) {
                                UiUtils.setEnabledRecursive(bgLayout, true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            } else {
                                if (examList.size() != 0)
                                    showExamCardTooltip(optionsViewId);
                                UiUtils.setEnabledRecursive(bgLayout, true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            }
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }
                    }
                }
            });
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Plain confirmation for deleting an exam with status 0. Confirming calls deleteExam directly,
     * so the SMS flags sent are whatever values the fields already hold, which is 0 unless an SMS
     * dialog set them earlier.
     */
    private void confirmDelete(final int position) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.examSchedulerDeleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onClick(DialogInterface dialog, int which) {
                deleteExam(position);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        android.app.AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * First tutorial step for isRoleThree or isRoleFour users. Unlike the create prompt, it makes
     * the filter and search items unclickable at once, inside a try that logs any failure. It
     * leads to the filter prompt.
     */
    private void showExamPublishedTooltip(int viewId) {
        UiUtils.setEnabledRecursive(bgLayout, false);
        try {
            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        promptBuilder = null;
        if (promptBuilder == null) {
            promptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            promptBuilder.setTarget(viewId);
            promptBuilder.setPrimaryText(getString(R.string.toolTipExamPublished));
            promptBuilder.setSecondaryText(getString(R.string.toolTipExamPublishedMessage));
            promptBuilder.setBackgroundColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if ((state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED)) {
                        if (currentPrompt != null) {
                            currentPrompt.dismiss();
                            currentPrompt.finish();
                            currentPrompt = null;
                            showFilterTooltip(R.id.action_filter);
                        }
                        if (promptBuilder != null) {
                            promptBuilder = null;
                        }

                    }
                }
            });
            if (currentPrompt == null) {
                currentPrompt = promptBuilder.create();
            }
            promptBuilder.show();
        }
    }

    /**
     * Deletes selectedExamId with the chosen SMS flags. On success the row at position is removed
     * locally and the list is redrawn without a new request. Failures go to UiUtils.handleError.
     */
    private void deleteExam(int position) {
        Map<String, String> params = new HashMap<>();
        if (UiUtils.SessionPrefs.isRoleThree())
            params.put("inst_user_id", UiUtils.SessionPrefs.getStudentId());
        else
            params.put("inst_user_id", UiUtils.SessionPrefs.getInstituteUserId());
        params.put("i_id", UiUtils.SessionPrefs.getInstituteId());
        params.put("exam_id", String.valueOf(selectedExamId));
        params.put("send_sms", String.valueOf(sendSms));
        params.put("send_sms_parent1", String.valueOf(sendSmsParent1));
        params.put("send_sms_parent2", String.valueOf(sendSmsParent2));
        params.put("dont_sms_to_app_user", String.valueOf(dontSmsToAppUser));
        params.put("year_id", UiUtils.SessionPrefs.getSelectedYearId());
        UiUtils.logRequest("callWebserviceExamScheduleExamDelete", "https://api.portal.example/api/examscheduler_new/delete_exam", params);
        showProgressDialog();

        Request<JSONObject> request = new JsonRequest(Request.Method.POST, "https://api.portal.example/api/examscheduler_new/delete_exam", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response.optInt("status") == 0) {
                    hideProgressDialog();
                    // position is the adapter position captured when the action was chosen, so it
                    // must still point at the same row when the response arrives.
                    examList.remove(position);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                } else {
                    hideProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                UiUtils.handleError(error);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1f));
        MyApplication.getInstance().addToRequestQueue(request, "callWebserviceExamScheduleExamDelete");
    }

    /**
     * A status choice for the filter dialog. id is the status code sent to the server and label is
     * the text shown.
     */
    public class StatusItem {

        private int id;
        private String label;

        public StatusItem(int id, String label) {
            this.id = id;
            this.label = label;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * One adapter for all five picker dialogs, with mode choosing the data: 1 departments (a tap
     * selects and closes), 2 standards, 3 classes, 4 subjects and 6 statuses. The multi-select
     * modes add a header row at position 0 that selects or clears everything. They keep their
     * ticks in the adapter's own id lists until the dialog's OK handler reads them through the
     * getters.
     */
    public class SelectionAdapter extends BaseAdapter {

        private LayoutInflater inflater = null;
        private int mode;
        private List<Department> departments = new ArrayList<>();
        private List<Standard> standards = new ArrayList<>();
        private List<Subject> subjects = new ArrayList<>();
        private List<Classroom> classes = new ArrayList<>();
        private List<StatusItem> statusItems = new ArrayList<>();
        /**
         * These lists shadow the activity's lists of the same names. Inside the adapter,
         * unqualified names refer to these copies, and the activity's lists are reached through
         * ExamScheduleListActivity.this.
         */
        private List<String> selectedClassIds = new ArrayList<>();
        private List<String> selectedSubjectIds = new ArrayList<>();
        private List<String> selectedStandardIds = new ArrayList<>();
        private List<String> selectedStatusIds = new ArrayList<>();

        /**
         * The data list is cast without checks, so its element type must match mode. The
         * activity's current selection is copied rather than shared, so ticking rows does not
         * change the activity's choice until OK.
         */
        public SelectionAdapter(int mode, List<?> data) {
            this.mode = mode;
            if (mode == 1) {
                this.departments = (List<Department>) data;
            } else if (mode == 2) {
                this.standards = (List<Standard>) data;
                this.selectedStandardIds.addAll(ExamScheduleListActivity.this.selectedStandardIds);
            } else if (mode == 3) {
                this.classes = (List<Classroom>) data;
                this.selectedClassIds.addAll(ExamScheduleListActivity.this.selectedClassIds);
            } else if (mode == 4) {
                this.subjects = (List<Subject>) data;
                this.selectedSubjectIds.addAll(ExamScheduleListActivity.this.selectedSubjectIds);
            } else if (mode == 6) {
                this.statusItems = (List<StatusItem>) data;
                this.selectedStatusIds.addAll(ExamScheduleListActivity.this.selectedStatusIds);
            }
            // The inflater comes from the activity, so rows are inflated with the activity's
            // context.
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Multi-select modes count one extra row for the header; for example, three standards give
         * four rows. An unknown mode shows no rows.
         */
        @Override
        public int getCount() {
            if (this.mode == 1) {
                return departments.size();
            } else if (this.mode == 2) {
                return standards.size() + 1;
            } else if (this.mode == 3) {
                return classes.size() + 1;
            } else if (this.mode == 4) {
                return subjects.size() + 1;
            } else if (this.mode == 6) {
                return statusItems.size() + 1;
            }
            return 0;
        }

        /**
         * Indexes the data list directly at position, with no header offset.
         */
        @Override
        public Object getItem(int position) {
            if (this.mode == 1) {
                return departments.get(position);
            } else if (this.mode == 2) {
                return standards.get(position);
            } else if (this.mode == 3) {
                return classes.get(position);
            } else if (this.mode == 4) {
                return subjects.get(position);
            } else if (this.mode == 6) {
                return statusItems.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply the row positions.
            return position;
        }

        /**
         * Every mode inflates the same row layout. The checkbox starts hidden, which keeps mode 1
         * a plain list, and the multi-select modes make it visible.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);

            final TextView tvElementFacultyName = convertView.findViewById(R.id.tvElementFacultyName);
            tvElementFacultyName.setVisibility(View.VISIBLE);
            final CheckBox cbElementClassName = convertView.findViewById(R.id.cbElementClassName);
            cbElementClassName.setVisibility(View.GONE);

            if (this.mode == 1) {
                // The department stored in the field's tag is drawn in the primary color.
                if ((etAddEventDepartment.getTag() != null) &&
                        (departments.get(position).getId() == ((Integer) etAddEventDepartment.getTag()).intValue())) {
                    tvElementFacultyName.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                tvElementFacultyName.setText(departments.get(position).getName());
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etAddEventDepartment.setText(departments.get(position).getName());
                        // The id is kept in the field's tag so the next opening of the dialog can
                        // mark the current department.
                        etAddEventDepartment.setTag(Integer.valueOf(
                                departments.get(position).getId()));
                        selectedDepartmentName = departments.get(position).getName();
                        // Standards, classes and subjects belong to one department, so switching
                        // to another clears them.
                        if (departmentId != departments.get(position).getId()) {
                            ExamScheduleListActivity.this.selectedStandardIds.clear();
                            etSelectStandard.setText("");
                            etAddEventClass.setText("");
                            resetFilters();
                        }
                        // departmentId and selectedDepartment are updated after the comparison
                        // above, so that check compares the tapped row with the previous choice.
                        departmentId = departments.get(position).getId();
                        selectedDepartment = departments.get(position);
                        selectionDialog.dismiss();
                    }
                });
            } else if (this.mode == 2) {
                cbElementClassName.setVisibility(View.VISIBLE);
                // Row 0 is the header, and data rows are shifted by one, so row n shows item n-1.
                if (position == 0) {
                    tvElementFacultyName.setText("Select All");
                } else {
                    tvElementFacultyName.setText(this.standards.get(position - 1).getName());
                    // A standard whose Realm object is not loaded is shown disabled.
                    if (!standards.get(position - 1).isLoaded()) {
                        cbElementClassName.setEnabled(false);
                        tvElementFacultyName.setEnabled(false);
                    }
                }

                // The checkbox forwards its click to the text, so both go through one toggle
                // handler, and the tick is then redrawn from the id list.
                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = selectedStandardIds.size() < standards.size();
                            selectedStandardIds.clear();
                            // A tap on the header row or on its checkbox selects every id, or
                            // clears them all when every id is selected already.
                            if (selectAll) {
                                for (int i = 0; i < standards.size(); i++) {
                                    selectedStandardIds.add(standards.get(i).getId() + "");
                                }
                            }
                            notifyDataSetChanged();

                        } else {
                            // A data row toggles its id, removing it if present and adding it if
                            // not. The ids are strings, so the comparison uses getId() + "".
                            if (selectedStandardIds.contains(standards.get(position - 1).getId() + "")) {
                                selectedStandardIds.remove(standards.get(position - 1).getId() + "");
                            } else {
                                selectedStandardIds.add(standards.get(position - 1).getId() + "");
                            }
                            notifyDataSetChanged();
                        }
                    }
                });

                // The header is ticked exactly when the number of chosen ids equals the number of
                // standards. For example, two of three chosen leaves it unticked, and a header tap
                // then chooses all three.
                if (position == 0) {
                    if (selectedStandardIds.size() == standards.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedStandardIds.size() < standards.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedStandardIds.contains(standards.get(position - 1).getId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            } else if (this.mode == 3) {
                // Classes behave like standards: the header at row 0 toggles all of them, and data
                // rows toggle single ids.
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0)
                    tvElementFacultyName.setText("Select All");
                else
                    tvElementFacultyName.setText(classes.get(position - 1).getName());

                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            // With every class already chosen, a header tap clears the list;
                            // otherwise it fills the list with every class id. For example, 5
                            // classes with 2 chosen become 5 chosen.
                            boolean selectAll = selectedClassIds.size() < classes.size();
                            selectedClassIds.clear();
                            if (selectAll) {
                                for (int i = 0; i < classes.size(); i++) {
                                    selectedClassIds.add(classes.get(i).getId() + "");
                                }
                            }
                            notifyDataSetChanged();

                        } else {
                            if (selectedClassIds.contains(classes.get(position - 1).getId() + "")) {
                                selectedClassIds.remove(classes.get(position - 1).getId() + "");
                            } else {
                                selectedClassIds.add(classes.get(position - 1).getId() + "");
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (selectedClassIds.size() == classes.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedClassIds.size() < classes.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedClassIds.contains(classes.get(position - 1).getId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            } else if (this.mode == 4) {
                // Subjects use the same toggle rules; only the header text differs from the other
                // modes.
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0)
                    tvElementFacultyName.setText("All Subjects");
                else
                    tvElementFacultyName.setText(subjects.get(position - 1).getName());

                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = selectedSubjectIds.size() < subjects.size();
                            selectedSubjectIds.clear();
                            if (selectAll) {
                                for (int i = 0; i < subjects.size(); i++) {
                                    selectedSubjectIds.add(subjects.get(i).getId() + "");
                                }

                            }
                            notifyDataSetChanged();

                        } else {
                            if (selectedSubjectIds.contains(subjects.get(position - 1).getId() + "")) {
                                selectedSubjectIds.remove(subjects.get(position - 1).getId() + "");
                            } else {
                                selectedSubjectIds.add(subjects.get(position - 1).getId() + "");
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (selectedSubjectIds.size() == subjects.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedSubjectIds.size() < subjects.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedSubjectIds.contains(subjects.get(position - 1).getId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            } else if (this.mode == 6) {
                // Status rows use the same toggle rules. The ids added are the status codes, so
                // selecting all for a role "3" user gives "1" and "2".
                cbElementClassName.setVisibility(View.VISIBLE);
                if (position == 0)
                    tvElementFacultyName.setText("Select All");
                else
                    tvElementFacultyName.setText(statusItems.get(position - 1).getLabel());

                cbElementClassName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvElementFacultyName.performClick();
                    }
                });

                tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position == 0) {
                            boolean selectAll = selectedStatusIds.size() < statusItems.size();
                            selectedStatusIds.clear();
                            if (selectAll) {
                                for (int i = 0; i < statusItems.size(); i++) {
                                    selectedStatusIds.add(statusItems.get(i).getId() + "");
                                }
                            }
                            notifyDataSetChanged();

                        } else {
                            if (selectedStatusIds.contains(statusItems.get(position - 1).getId() + "")) {
                                selectedStatusIds.remove(statusItems.get(position - 1).getId() + "");
                            } else {
                                selectedStatusIds.add(statusItems.get(position - 1).getId() + "");
                            }
                            notifyDataSetChanged();
                        }
                    }
                });
                if (position == 0) {
                    if (selectedStatusIds.size() == statusItems.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (selectedStatusIds.size() < statusItems.size()) {
                        cbElementClassName.setChecked(false);
                    }
                } else {
                    if (selectedStatusIds.contains(statusItems.get(position - 1).getId() + "")) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }
            return convertView;
        }

        /**
         * The getters return the adapter's own lists, not copies. The class and subject OK
         * handlers adopt these lists as the activity's selection, while the standard and status
         * handlers copy their contents.
         */
        public List<String> getSelectedClassIds() {
            return this.selectedClassIds;
        }

        public List<String> getSelectedSubjectIds() {
            return this.selectedSubjectIds;
        }

        public List<String> getSelectedStatusIds() {
            return this.selectedStatusIds;
        }

        public List<String> getSelectedStandardIds() {
            return this.selectedStandardIds;
        }
    }
}

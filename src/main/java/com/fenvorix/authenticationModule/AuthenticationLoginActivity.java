/*
 * Runs the login screen: the user picks a country, enters a mobile number and password, and the
 * activity posts them to the login API. `initialization` binds the views and sets up two bottom
 * sheets: one lists institutes and one lists countries. It also fills the country list from the
 * `AppSettings` cache, or from the country API when the cache is empty. `btnLogin` goes through
 * `validateInputs` to `login`. A status 0 reply opens either `ChildrenSelectionActivity` or the
 * dashboard. A status 2 reply fills `institutes` and opens the institute sheet. Picking an
 * institute and pressing apply calls `login` again with `instituteId` set.
 */
package com.fenvorix.authenticationModule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.fenvorix.R;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.Utils.DeviceInfoHelper;
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.activity.BaseActivity;
import com.fenvorix.activityViews.SplashPagerActivity;
import com.fenvorix.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.fenvorix.authenticationModule.listeners.EditorActionHandler;
import com.fenvorix.authenticationModule.statusBarTransparantUtils.ChildrenSelectionActivity;
import com.fenvorix.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.fenvorix.calenderModule.ParentDashboardNew.DashboardActivity;
import com.fenvorix.common.AudienceDataLoader;
import com.fenvorix.common.DateUtil;
import com.fenvorix.common.GcmMessageHandler;
import com.fenvorix.common.SessionManager;
import com.fenvorix.model.AuthenticationCountryListModel;
import com.fenvorix.model.AuthenticationLoginDataModel;
import com.fenvorix.retrofit.retrofitClasses.ApiClient;

import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import lib.core.model.Country;
import lib.core.ui.adapter.SimpleListAdapter;
import lib.storage.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationLoginActivity extends BaseActivity {
    private static final String TAG = AuthenticationLoginActivity.class.getSimpleName();
    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;
    @BindView(R.id.edtPassword)
    TextInputLayout edtPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.txtJoinNow)
    TextView txtJoinNow;
    @BindView(R.id.txtForgotPassword)
    TextView txtForgotPassword;
    @BindView(R.id.progressbarLogin)
    ProgressBar progressbarLogin;
    @BindView(R.id.llLoginPageContainer)
    LinearLayout llLoginPageContainer;

    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.bottomSheet)
    CardView bottomSheet;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;

    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;

    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;

    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;

    @BindView(R.id.pageMessage)
    TextView pageMessage;

    @BindView(R.id.etSearchElements)
    EditText etSearchElements;

    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;

    @BindView(R.id.searchBar)
    CardView searchBar;

    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;

    @BindView(R.id.countrySearchText)
    EditText countrySearchText;

    /**
     * `bottomSheetBehavior` drives the institute sheet (`bottomSheet`) and `countryListBehavior`
     * drives the country sheet. Both use peek height 0, so their collapsed state is fully off
     * screen.
     */
    private BottomSheetBehavior bottomSheetBehavior, countryListBehavior;

    /**
     * Holds the last body returned by the country API, set in `loadCountries`.
     */
    AuthenticationCountryListModel countryListModel;

    /**
     * Full country list read from the `AppSettings` cache. The adapter may show a filtered copy,
     * but `filterCountries` always searches this full list.
     */
    private List<Country> countries = new ArrayList<>();
    AuthenticationCountryListAdapter countryAdapter;
    /**
     * Country whose id is sent to `login`. Set by preselection in `initialization`, by a tap in
     * the country sheet, or by the first entry after `loadCountries`.
     */
    private Country selectedCountry;

    SimpleListAdapter<AuthenticationLoginDataModel.InstitutesBean> instituteAdapter;
    /**
     * Institutes from a status 2 login reply; `instituteAdapter` renders them in
     * `recycleViewElementListing`.
     */
    ArrayList<AuthenticationLoginDataModel.InstitutesBean> institutes = new ArrayList<>();
    /**
     * An empty `instituteId` means no institute has been chosen yet. It is passed to the login
     * call as-is, so the first attempt sends an empty value.
     */
    String instituteId = "",instituteName;
    private String selectedCountryId = "";
    private DeviceInfoHelper deviceInfo;

    /**
     * ISO country code of the device locale, read in `onCreate` before `initialization` uses it to
     * preselect a country.
     */
    private String localeCountryCode = "";

    /**
     * Set when the user taps the country field before the list is loaded, so `loadCountries` opens
     * the sheet once data arrives; cleared on failure and after any non-null reply.
     */
    private boolean showCountryListAfterLoad = false;
    /**
     * While true, the institute sheet's callback re-expands the sheet if it collapses, keeping the
     * user on the institute choice.
     */
    private boolean instituteSelectionPending = false;

    private void initialization() {
        // Binding must come first; every `@BindView` field below is null until this call, and the
        // `@OnClick`/`@OnTextChanged` handlers are wired here too.
        ButterKnife.bind(this);
        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));

        // Peek height 0 plus collapsed state keeps the institute sheet hidden until
        // `showInstituteSelection` expands it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setPeekHeight(0);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                // When the institute sheet closes, the blur overlay is removed and the login form
                // is re-enabled; while expanded, the form below is disabled so it cannot be edited
                // behind the sheet.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    UiUtils.setEnabledRecursive(llLoginPageContainer,true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    UiUtils.setEnabledRecursive(llLoginPageContainer,false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    UiUtils.setEnabledRecursive(llLoginPageContainer,true);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // `slideOffset` runs from 0 at collapsed to 1 at expanded, so the blur fades in
                // and out in step with the sheet.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        // Country List Behaviour
        countryListBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        // Same hidden-at-rest setup for the country sheet; its open and close callbacks are
        // attached later in `showCountrySheet`.
        countryListBehavior.setPeekHeight(0);
        countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // This list stays empty until `showInstituteSelection` gives it an adapter.
        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        deviceInfo = new DeviceInfoHelper();
        GcmMessageHandler.registerForPush(mActivity);

        // Country list comes from the local cache first; the API is only called below when the
        // cache is empty.
        countries = new AppSettings().getCountries();

        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // A tap fills the country name and "+code " prefix fields and closes the sheet if it is
        // open.
        countryAdapter = new AuthenticationCountryListAdapter(mContext, countries, new AuthenticationCountryListAdapter.CountryClickListener() {
            @Override
            public void onCountryClick(int position, Country country) {
                selectedCountry = country;

                edtCountry.getEditText().setText(selectedCountry.getCountryName());
                edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");

                if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    countryListBehavior.setPeekHeight(0);
                    countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(countryAdapter);
        showCountryListAfterLoad = false;
        // Preselection loop example: with cached codes [A, B, C] and locale B, the first pass
        // picks A, and the second pass matches B, picks it and breaks. With no match, every pass
        // re-picks entry 0, so the first country stays selected.
        if (countries != null && countries.size() > 0) {
            countryAdapter.notifyDataSetChanged();
            // preselect the country of the device locale, otherwise the first one
            for (Country country : countries) {
                if (country.getIsoCode().equalsIgnoreCase(localeCountryCode)) {
                    selectedCountry = country;
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");
                    break;
                } else {
                    selectedCountry = countries.get(0);
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountry.getPhoneCode() + " ");
                }
            }
        } else {
            // Empty or missing cache: fetch from the API, which selects the first country when it
            // answers.
            loadCountries();
        }



        // `TYPE_NULL` stops the soft keyboard from appearing, so the country field acts only as a
        // tap target for the sheet.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        // The phone-code field is display only. It is disabled at both the layout and the inner
        // `EditText` level, so its text changes only through code.
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);

        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.forceHideKeyboard(mActivity);
                // Re-reads the cache instead of `countries`, so a list saved by an earlier
                // `loadCountries` is seen. When the cache is still empty, the flag asks the loader
                // to open the sheet afterwards.
                if (new AppSettings().getCountries().size() > 0) {
                    showCountryListAfterLoad = false;
                    showCountrySheet();
                } else {
                    showCountryListAfterLoad = true;
                    loadCountries();
                }
            }
        });

        // Focus can reach the field without a click, for example from keyboard navigation, so the
        // keyboard is hidden on focus as well.
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    UiUtils.forceHideKeyboard(mActivity);
                }
            }
        });

        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    UiUtils.forceHideKeyboard(mActivity);
                }
            }
        });

        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.forceHideKeyboard(mActivity);
            }
        });

        // Sends editor actions from the password field to `EditorActionHandler`.
        edtPassword.getEditText().setOnEditorActionListener(new EditorActionHandler());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open country sheet. Otherwise it returns to `SplashPagerActivity`
        // and finishes this screen instead of popping the back stack.
        if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListBehavior.setPeekHeight(0);
            countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            Intent intent = new Intent(mContext, SplashPagerActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_login);

        StatusBarHelper.setTransparentStatusBar(this);

        // Must run before `initialization`, whose preselection loop compares each country's ISO
        // code with this value.
        localeCountryCode = mContext.getResources().getConfiguration().locale.getCountry();
        initialization();
    }

    /**
     * Fires after every edit of the search box and filters the country sheet live.
     */
    @OnTextChanged(value = R.id.countrySearchText, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void onTextChanged(CharSequence text) {
        filterCountries(text.toString());
    }

    @OnClick({R.id.txtForgotPassword, R.id.txtJoinNow, R.id.btnLogin, R.id.txtBottomSheetApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtForgotPassword:
                startActivity(new Intent(mContext, AuthenticationForgotPasswordActivity.class));
                break;
            // Opens registration and finishes this activity, clearing the task through the added
            // flags.
            case R.id.txtJoinNow:
                Intent intentJoinNow = new Intent(mContext, AuthenticationRegisterUserActivity.class);
                intentJoinNow.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentJoinNow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentJoinNow.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intentJoinNow);
                finish();
                break;
            case R.id.btnLogin:
                // Network is checked here and again in `validateInputs` and `login`; only this
                // path shows a dialog, the later checks show a toast or do nothing.
                if (DateUtil.isNetworkAvailable(mContext)) {
                    validateInputs();
                } else {
                    DateUtil.showMessageDialog(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_no_internet));
                }
                break;
            case R.id.txtBottomSheetApply: {
                // Apply with no institute chosen only warns; `instituteId` is set when the user
                // taps an institute row.
                if (instituteId.isEmpty()) {
                    UiUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                } else {
                    // Re-runs validation, which resends `login` with the chosen `instituteId`.
                    validateInputs();

                    Handler handler = new Handler();

                    // Two seconds later, if the sheet is still open, the institute choice and list
                    // are cleared and the sheet is collapsed. A later login then starts again with
                    // an empty `instituteId`.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                instituteId = "";
                                instituteName = "";
                                institutes.clear();

                                bottomSheetBehavior.setPeekHeight(0);
                                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }
                    }, 2000);
                }
            }
            break;
        }
    }

    //validate inputs
    private void validateInputs() {
        // Checks run in order and stop at the first failure: country, empty number, empty
        // password, then digits only. `TextUtils.isDigitsOnly` returns true for an empty string,
        // so the empty check must come before it.
        String strMobileNumber = edtMobileNumber.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(strMobileNumber)) {
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (TextUtils.isEmpty(edtPassword.getEditText().getText().toString().trim())) {
            edtPassword.setError(getResources().getString(R.string.activity_login_password_validation));
        } else if (!TextUtils.isDigitsOnly(strMobileNumber)) {
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        } else {
            if (DateUtil.isNetworkAvailable(mContext)) {
                // `selectedCountry` is only read when the list is non-empty. With no countries,
                // login is replaced by a reload, and the user has to press login again.
                if (countries != null && countries.size() > 0) {
                    selectedCountryId = selectedCountry.getCountryId();
                    login(selectedCountryId, strMobileNumber, edtPassword.getEditText().getText().toString().trim(), GcmMessageHandler.getFcmToken(mContext));
                } else {
                    loadCountries();
                }
            } else {

                UiUtils.showToast(getString(R.string.msg_no_internet));
            }
        }
    }

    private void showInstituteSelection() {
        instituteAdapter = new SimpleListAdapter<>(mActivity, institutes, (holder, bean, position) -> {
            // Rows whose id matches `instituteId` are drawn in primary blue at full alpha with the
            // check icon; others are black at 0.54 alpha with the icon kept invisible, which still
            // holds its space.
            if (instituteId.equalsIgnoreCase(String.valueOf(bean.getInstitute_id()))) {
                holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.title.setAlpha(1);
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.title.setTextColor(Color.parseColor("#000000"));
                holder.title.setAlpha((float) 0.54);
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(bean.getInstitute_name());

            // Inside this lambda `this` is the activity, so `InstituteClickListener` receives the
            // activity along with the row position and bean.
            holder.title.setOnClickListener(new InstituteClickListener(this, position, bean));
        });

        // A new adapter is built on each call, so the list reflects the current `institutes`
        // contents.
        recycleViewElementListing.setAdapter(instituteAdapter);

        // show list
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // A new callback is added every time this method runs; each one re-expands the sheet on
        // collapse while `instituteSelectionPending` is true.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED && instituteSelectionPending) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }

    private void showCountrySheet() {
        // Check if bottom sheet in Expanded state -> collapse it
        if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListBehavior.setPeekHeight(0);
            countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        countryListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Adds open and close handling for the country sheet, mirroring the institute sheet's blur
        // and form enabling. It is registered again on each call, so repeated opens stack
        // callbacks.
        countryListBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    UiUtils.setEnabledRecursive(llLoginPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    UiUtils.setEnabledRecursive(llLoginPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    UiUtils.setEnabledRecursive(llLoginPageContainer, true);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });
    }

    // Filter Country list data
    public void filterCountries(String text) {
        // Case-insensitive substring match on the name: "ind" keeps "India" and "Indonesia". Empty
        // text keeps every country. The result replaces the adapter's list but leaves `countries`
        // intact.
        List<Country> mList = new ArrayList<>();

        for (Country country : countries) {
            if (country.getCountryName().toLowerCase().contains(text.toLowerCase())) {
                mList.add(country);
            }
        }
        countryAdapter.updateList(mList);
    }

    //call countries api
    private void loadCountries() {
        // Without a network nothing is requested or shown, and `showCountryListAfterLoad` keeps
        // its value.
        if (DateUtil.isNetworkAvailable(mContext)) {
            showProgressDialog();
            ApiClient.getApiService().getAuthenticationCountryListing().enqueue(new Callback<AuthenticationCountryListModel>() {
                @Override
                public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                    hideProgressDialog();
                    showCountryListAfterLoad = false;
                    UiUtils.handleError(t);

                }

                @Override
                public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                    hideProgressDialog();
                    // A null body, for example from an HTTP error, skips all handling, including
                    // the flag reset.
                    countryListModel = response.body();

                    if (countryListModel != null) {
                        if (countryListModel.getStatus() == 0) {
                            try {
                                Gson gson = new Gson();
                                // The model is serialized with Gson into a `JSONObject` for
                                // `AppSettings.saveCountries`, then read back. `countries`
                                // therefore holds what the cache returns, not the raw model.
                                JSONObject obj = new JSONObject(gson.toJson(countryListModel));
                                new AppSettings().saveCountries(obj);
                                countries = new AppSettings().getCountries();
                                countryAdapter.updateList(countries);
                                // The first country is selected after a load; unlike
                                // `initialization`, the device locale is not consulted here.
                                if (countries.size() > 0) {
                                    selectedCountry = countries.get(0);
                                    edtCountry.getEditText().setText(countries.get(0).getCountryName());
                                    edtMobileNumberCountryCode.getEditText().setText("+" + countries.get(0).getPhoneCode() + " ");
                                } else {
                                    UiUtils.showToast(getResources().getString(R.string.no_data_available));
                                }
                                // Opens the sheet only when the load was started by a tap on the
                                // country field.
                                if (showCountryListAfterLoad) {
                                    showCountrySheet();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            UiUtils.showToast(getResources().getString(R.string.no_data_available));
                        }
                        showCountryListAfterLoad = false;
                    }

                }
            });
        }
    }

    private void login(String countryId, String mobile, String password, String fcmId) {
        // Swapping the button for a spinner keeps the user from sending a second login while one
        // is in flight.
        UiUtils.forceHideKeyboard(mActivity);
        if (DateUtil.isNetworkAvailable(mContext)) {
            btnLogin.setVisibility(View.GONE);
            progressbarLogin.setVisibility(View.VISIBLE);


            // Device id, app version code and the fixed literals are sent together with
            // `instituteId`, which is empty until an institute is picked.
            ApiClient.getApiService().getLoginDataCall(countryId, mobile, password, fcmId, "android", deviceInfo.getDeviceId(), String.valueOf(UiUtils.getAppVersionCode()), "4", "1.3", instituteId
            ).enqueue(new Callback<AuthenticationLoginDataModel>() {
                @Override
                public void onFailure(Call<AuthenticationLoginDataModel> call, Throwable t) {
                    btnLogin.setVisibility(View.VISIBLE);
                    progressbarLogin.setVisibility(View.GONE);
                    UiUtils.handleError(t);
                }

                @Override
                public void onResponse(Call<AuthenticationLoginDataModel> call, Response<AuthenticationLoginDataModel> response) {
                    // Restores the button immediately and skips the delayed reset below.
                    if (response == null) {
                        btnLogin.setVisibility(View.VISIBLE);
                        progressbarLogin.setVisibility(View.GONE);
                        return;
                    }
                    AuthenticationLoginDataModel model = response.body();
                    if (model != null) {
                        if (model.getStatus() == 0) {
                            // A role id of "4" hands the whole model to
                            // `ChildrenSelectionActivity` under "data", without storing anything
                            // or finishing this screen.
                            if (model.getRole_id().equalsIgnoreCase("4")) {
                                Intent intentStudent = new Intent(mActivity, ChildrenSelectionActivity.class);
                                intentStudent.putExtra("data", model);
                                startActivity(intentStudent);
                            } else {
                                // Keys such as "user112" and "pic111" must match whatever code
                                // reads them back from `PreferenceStore`. The values are taken
                                // straight from the reply, and numeric ids are stringified.
                                PreferenceStore.put("user112", String.valueOf(model.getID()));
                                PreferenceStore.put("institute_name", model.getInstitute_name());
                                PreferenceStore.put("institute_id", String.valueOf(model.getInstitute_id()));
                                PreferenceStore.put("Show_admin_tooltip", true);
                                PreferenceStore.put("user_name", model.getName());
                                PreferenceStore.put("cityName1", model.getCityName());
                                PreferenceStore.put("user_id", String.valueOf(model.getID()));
                                PreferenceStore.put("institute_logo", model.getInstitute_logo());
                                PreferenceStore.put("pic111", model.getUser_pic());
                                PreferenceStore.put("institute_user_id", String.valueOf(model.getInstitute_user_id()));
                                PreferenceStore.put("countryId", String.valueOf(model.getCountrie_id()));
                                PreferenceStore.put("token", model.getToken());
                                PreferenceStore.put("role", String.valueOf(model.getRole_id()));
                                PreferenceStore.put("subrole", String.valueOf(model.getSubrole_id()));
                                PreferenceStore.put("student_i_id", String.valueOf(model.getChildren_id()));
                                PreferenceStore.put("institute_user_name", model.getName());

                                // The puts above are only staged until this commit.
                                PreferenceStore.commit();

                                // The same identity is also written to `SessionManager`, so both
                                // stores hold the user, city, picture and institute.
                                SessionManager session = new SessionManager(getApplicationContext());
                                session.saveUserIdentity(model.getName(), String.valueOf(model.getID()));
                                session.saveCityName(model.getCityName());
                                session.saveUserName(model.getName());
                                session.saveUserPic(model.getUser_pic());
                                session.saveInstituteId(String.valueOf(model.getInstitute_id()));
                                session.saveInstituteName(model.getInstitute_name());

                                try {
                                    Gson gson = new Gson();
                                    // The full login reply is cached through `AppSettings`. A
                                    // `JSONException` is only printed, and navigation still
                                    // continues.
                                    JSONObject obj = new JSONObject(gson.toJson(model));

                                    new AppSettings().saveLoginData(obj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                instituteSelectionPending = false;
                                // Starts audience data loading before the dashboard opens, then
                                // finishes, so back does not return to login.
                                AudienceDataLoader.from(mActivity).load();
                                startActivity(new Intent(mContext, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1));
                                finish();
                            }
                        } else if (model.getStatus() == 2) {
                            // Status 2 carries a list of institutes. The pending flag makes the
                            // sheet's callback keep it expanded while the user chooses.
                            instituteSelectionPending = true;
                            // the account belongs to several institutes: let the user pick one
                            institutes.clear();
                            institutes.addAll(model.getInstitutes());
                            showInstituteSelection();
                        } else {
                            // Any other status shows the server message and leaves the form as it
                            // is.
                            instituteSelectionPending = false;
                            UiUtils.showToast(model.getMsg());
                        }
                    }

                    // Runs after every non-null response, including success. One second later it
                    // restores the login button and sets `instituteSelectionPending` back to
                    // false, so the re-expand guard only holds for that first second.
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            instituteSelectionPending = false;
                            btnLogin.setVisibility(View.VISIBLE);
                            progressbarLogin.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            });
        }
    }

}

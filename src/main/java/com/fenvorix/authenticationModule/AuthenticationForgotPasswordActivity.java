/*
 * Runs the forgot-password flow for a mobile number. The user picks a country and enters a number,
 * the number is validated and sent to the send-OTP endpoint, and the returned code is verified
 * before the app opens AuthenticationPasswordChange with the user id. The screen swaps between a
 * number form and an OTP form, and it has two bottom sheets: one lists countries, the other lists
 * institutes when the send-OTP answer has status 2. Mutable fields carry state across the
 * asynchronous Retrofit callbacks: userId feeds verifyOtp, instituteId feeds the next send-OTP
 * request, and resendRequested tells sendOtp which button and progress bar to swap.
 */
package com.fenvorix.authenticationModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.activity.BaseActivity;
import com.fenvorix.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.fenvorix.authenticationModule.listeners.EditorActionHandler;
import com.fenvorix.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.fenvorix.common.DateUtil;
import com.fenvorix.model.AuthenticationCountryListModel;
import com.fenvorix.model.AuthenticationSendOtpModel;
import com.fenvorix.model.GenericAPIResponseForCreateMsg;
import com.fenvorix.retrofit.retrofitClasses.ApiClient;

import com.google.gson.Gson;

import lib.core.model.Country;
import lib.core.ui.adapter.SimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationForgotPasswordActivity extends BaseActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;

    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;

    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;

    @BindView(R.id.edtEnterOtp)
    TextInputLayout edtEnterOtp;

    @BindView(R.id.searchBar)
    CardView searchBar;

    @BindView(R.id.countrySearchText)
    EditText countrySearchText;

    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;

    @BindView(R.id.progressbarSubmit)
    ProgressBar progressbarSubmit;

    @BindView(R.id.progressbarVerify)
    ProgressBar progressbarVerify;

    @BindView(R.id.pageMessage)
    TextView pageMessage;

    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.btnVerify)
    Button btnVerify;

    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.txtCountTime)
    TextView txtCountTime;

    @BindView(R.id.rvInstituteListing)
    RecyclerView rvInstituteListing;

    @BindView(R.id.linearInstituteList)
    LinearLayout linearInstituteList;

    @BindView(R.id.llEnterOtpContainer)
    LinearLayout llEnterOtpContainer;

    @BindView(R.id.llForgotPasswordContainer)
    LinearLayout llForgotPasswordContainer;

    @BindView(R.id.llForgotPasswordPageContainer)
    LinearLayout llForgotPasswordPageContainer;

    @BindView(R.id.llResendOtpContainer)
    LinearLayout llResendOtpContainer;

    @BindView(R.id.bottomSheetInstitute)
    CardView bottomSheetInstitute;

    @BindView(R.id.etSearchInstituteElements)
    EditText etSearchInstituteElements;

    @BindView(R.id.txtBottomSheetInstituteApply)
    TextView txtBottomSheetInstituteApply;

    @BindView(R.id.txtBottomSheetInstituteTitle)
    TextView txtBottomSheetInstituteTitle;

    @BindView(R.id.viewBlur)
    View viewBlur;

    /**
     * Opened on the "MyPrefs" file in initialization. The institute row click writes "instituteId"
     * into it, and the resend path of sendOtp reads that value back.
     */
    SharedPreferences prefs;

    private AuthenticationCountryListAdapter countryAdapter;
    /**
     * Holds the complete list that filterCountries searches. Filtering hands a new filtered list
     * to the adapter and leaves this one unchanged.
     */
    private List<Country> countryList;
    /**
     * Both sheet behaviours use a peek height of 0, so their collapsed state is fully off screen
     * and works as closed.
     */
    private BottomSheetBehavior countryListSheet;
    private BottomSheetBehavior instituteSheet;
    private SimpleListAdapter<AuthenticationSendOtpModel.InstitutesBean> instituteAdapter;
    private Country selectedCountry;
    /**
     * Filled from a status-2 send-OTP answer and given to the institute adapter. It is cleared
     * when a new institute list arrives and after an applied selection.
     */
    private ArrayList<AuthenticationSendOtpModel.InstitutesBean> institutes = new ArrayList<>();
    /**
     * Set only by a status-0 send-OTP answer. Until then it keeps the int default 0, and verifyOtp
     * sends it as a string either way.
     */
    private int userId;
    /**
     * True only while a country-field tap is waiting for loadCountryList. The response handler
     * then opens the sheet, and both callbacks reset the flag.
     */
    private boolean openCountryListWhenLoaded = false;
    /**
     * Set by the resend link before validation. sendOtp reads it to choose between the OTP-form
     * controls and the number-form controls, and every sendOtp outcome except status 2 clears it.
     */
    private boolean resendRequested = false;
    /**
     * countryCode holds the locale ISO code read in onCreate. An empty instituteId means no
     * institute is chosen, and the apply click and the institute sheet callback both test for
     * exactly that.
     */
    private String countryCode = "",instituteId="",instituteName;
    /**
     * Keeps the last successful country-list body, which loadCountryList serialises back to JSON
     * for AppSettings.
     */
    AuthenticationCountryListModel countryListResponse;

    /**
     * Binds the views, sets up both sheets and both lists, preselects a country, and attaches the
     * field listeners. It must run after setContentView, because binding looks the views up in the
     * inflated layout.
     */
    private void initialization() {
        ButterKnife.bind(this);
        // The screen always starts on the number form with the OTP form hidden.
        llEnterOtpContainer.setVisibility(View.GONE);
        llForgotPasswordContainer.setVisibility(View.VISIBLE);
        bottomSheetCountryList.setVisibility(View.VISIBLE);
        // Reads the countries cached by AppSettings. When this comes back null or empty, the
        // branch further down fetches them from the server.
        countryList = new AppSettings().getCountries();
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // A tapped row becomes selectedCountry, fills the country name and the "+code " prefix
        // field, then closes the sheet if it is open.
        countryAdapter = new AuthenticationCountryListAdapter(mContext, countryList, new AuthenticationCountryListAdapter.CountryClickListener() {
            @Override
            public void onCountryClick(int position, Country country) {
                selectedCountry = country;
                edtCountry.getEditText().setText(selectedCountry.getCountryName());
                edtMobileNumberCountryCode.getEditText().setText("+"+selectedCountry.getPhoneCode()+" ");
                if (countryListSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    // Setting the peek to 0 before collapsing makes the sheet slide fully out of
                    // view instead of leaving a visible strip.
                    countryListSheet.setPeekHeight(0);
                    countryListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(countryAdapter);

        // The institute sheet starts collapsed at peek 0 and stays out of sight until
        // showInstituteList expands it.
        instituteSheet = BottomSheetBehavior.from(bottomSheetInstitute);
        instituteSheet.setPeekHeight(0);
        instituteSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Keeps the page behind the institute sheet in step with it. The page is disabled while
        // the sheet is expanded, and collapsing hides the blur overlay and re-enables the page.
        // The hidden state re-enables the page but does not change the overlay.
        BottomSheetBehavior.BottomSheetCallback instituteSheetBehavior = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    UiUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    UiUtils.setEnabledRecursive(llForgotPasswordPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    UiUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // The overlay opacity follows the drag. For example, a slideOffset of 0.5 gives an
                // alpha of 0.5, and 1.0 gives a fully opaque overlay when the sheet is expanded.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        };
        instituteSheet.addBottomSheetCallback(instituteSheetBehavior);

        // The country sheet was made visible above but is collapsed at peek 0 here, so it only
        // appears through showCountryList.
        countryListSheet = BottomSheetBehavior.from(bottomSheetCountryList);
        countryListSheet.setPeekHeight(0);
        countryListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);


        rvInstituteListing.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInstituteListing.setItemAnimator(new DefaultItemAnimator());
        // With cached countries, the adapter is refreshed and a country is preselected at once.
        // Otherwise loadCountryList selects the first country when its response arrives.
        if (countryList != null && countryList.size() > 0) {
            countryAdapter.notifyDataSetChanged();
            // preselect the country of the device locale, falling back to the first one
            for (Country country : countryList) {
                // Every non-matching entry resets the choice to the first country, and a match
                // stops the loop. For example, with [IN, US] and locale "US", IN selects IN, then
                // US matches and wins; with locale "FR", the choice ends on IN.
                if (country.getIsoCode().equalsIgnoreCase(countryCode)) {
                    selectedCountry = country;
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+"+selectedCountry.getPhoneCode()+" ");
                    break;
                } else {
                    selectedCountry = countryList.get(0);
                    edtCountry.getEditText().setText(selectedCountry.getCountryName());
                    edtMobileNumberCountryCode.getEditText().setText("+"+selectedCountry.getPhoneCode()+" ");
                }
            }
        } else {
            // This fetch runs without openCountryListWhenLoaded set, so it only fills the list and
            // the default selection and does not open the sheet.
            loadCountryList();
        }

        // TYPE_NULL keeps the soft keyboard from editing the country field, so the field only
        // works as a button that opens the sheet.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);

        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.forceHideKeyboard(mActivity);
                // If countries are cached, the sheet opens now. If not, the flag asks
                // loadCountryList to open it once the list arrives.
                if (new AppSettings().getCountries().size() > 0) {
                    openCountryListWhenLoaded = false;
                    showCountryList();
                } else {
                    openCountryListWhenLoaded = true;
                    loadCountryList();
                }
            }
        });

        // Hides the keyboard when focus moves into the read-only country field.
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.forceHideKeyboard(mActivity);
                }
            }
        });

        // The country-code prefix field gets the same treatment, because it is filled only by
        // country selection.
        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.forceHideKeyboard(mActivity);
                }
            }
        });

        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.forceHideKeyboard(mActivity);
            }
        });

        edtMobileNumber.getEditText().setOnEditorActionListener(new EditorActionHandler());
        edtEnterOtp.getEditText().setOnEditorActionListener(new EditorActionHandler());
    }

    /**
     * Back first closes an open country sheet, then steps back from the OTP form to the number
     * form, and only after that finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (countryListSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListSheet.setPeekHeight(0);
            countryListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (llEnterOtpContainer.getVisibility() == View.VISIBLE) {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
        } else  {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialization, because ButterKnife.bind resolves every
        // @BindView id against it.
        setContentView(R.layout.activity_authentication_forgot_password);
        StatusBarHelper.setTransparentStatusBar(this);

        // The locale's ISO country code, for example "US", must be read before initialization. The
        // preselection loop compares it with getIsoCode.
        countryCode = mContext.getResources().getConfiguration().locale.getCountry();

        initialization();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Re-filters the country list on every change in the search box, using the full text each
     * time.
     */
    @OnTextChanged(value = R.id.countrySearchText,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTextChanged(CharSequence text) {
        filterCountries(text.toString());
    }

    /**
     * Submit, resend and institute apply all go through validateMobileNumber, so each send-OTP
     * request uses the same checks. Verify goes straight to verifyOtp.
     */
    @OnClick(value = {R.id.txtResendOtp,
            R.id.btnSubmit, R.id.btnVerify, R.id.txtBottomSheetInstituteApply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtResendOtp:
                // The flag must be set before validation, because sendOtp reads it to show the
                // OTP-form progress bar instead of the submit one.
                resendRequested = true;
                validateMobileNumber();
                break;
            case R.id.btnSubmit:
                validateMobileNumber();
                break;
            case R.id.btnVerify:
                // The OTP is trimmed and must be non-empty. A blank entry sets a field error, and
                // with no network a toast appears instead.
                String otp = edtEnterOtp.getEditText().getText().toString().trim();
                if (DateUtil.isNetworkAvailable(mContext)) {
                    if (!otp.isEmpty()) {
                        verifyOtp(otp);
                    } else {
                        edtEnterOtp.setError(getResources().getString(R.string.plz_enter_otp));
                    }
                } else {
                    Toast.makeText(mContext, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtBottomSheetInstituteApply:
                // Apply without a tapped institute only shows a toast. With one, it resends
                // through validateMobileNumber, which passes the current instituteId.
                if (instituteId.isEmpty()){
                    UiUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                }else {
                    validateMobileNumber();
                    // The send-OTP request, with the current instituteId, is built synchronously
                    // inside validateMobileNumber, so clearing instituteId two seconds later does
                    // not change a request already sent. If the sheet is still expanded, the delayed
                    // block collapses it while an institute is still chosen, so it hides, and then
                    // resets the selection.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (instituteSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                instituteSheet.setPeekHeight(0);
                                instituteSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                instituteId="";
                                instituteName="";
                                institutes.clear();
                            }
                        }
                    },2000);
                }

                break;
        }
    }


    /**
     * Fetches the countries, caches them through AppSettings, refreshes the adapter, and selects
     * the first entry. Without a network it returns at once with no message and no progress
     * dialog.
     */
    private void loadCountryList() {
        if (!DateUtil.isNetworkAvailable(mContext)) {
            return;
        }
        showProgressDialog();
        final Call<AuthenticationCountryListModel> callback = ApiClient.getApiService().getAuthenticationCountryListing();

        callback.enqueue(new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                // A failure clears the pending open request, so a later successful load will not
                // open the sheet unexpectedly.
                openCountryListWhenLoaded = false;
                hideProgressDialog();
                UiUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                countryListResponse = response.body();
                // Status 0 counts as success. Any other status, or a null body, shows the no-data
                // toast and leaves the list unchanged.
                if (countryListResponse != null && countryListResponse.getStatus() == 0) {
                    JSONObject object = null;
                    try {
                        // The body is round-tripped through Gson into a JSONObject because
                        // saveCountries takes JSON. The list is then read back through
                        // AppSettings, so the screen uses what the cache holds.
                        object = new JSONObject(new Gson().toJson(countryListResponse));
                        new AppSettings().saveCountries(object);
                        countryList = new AppSettings().getCountries();
                        countryAdapter.updateList(countryList);
                        // An empty list leaves the previous selection in place and only shows a
                        // toast.
                        if (countryList.size() > 0) {
                            selectedCountry = countryList.get(0);
                            edtCountry.getEditText().setText(countryList.get(0).getCountryName());
                            edtMobileNumberCountryCode.getEditText().setText("+"+countryList.get(0).getPhoneCode()+" ");
                        } else {
                            UiUtils.showToast(getResources().getString(R.string.no_data_available));
                        }
                        if (openCountryListWhenLoaded) {
                            showCountryList();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UiUtils.showToast(getResources().getString(R.string.no_data_available));
                }
                // Cleared on every handled response, including the failure branches, so the flag
                // never outlives one request.
                openCountryListWhenLoaded = false;
            }
        });
    }

    /**
     * Sends the number and the current instituteId to the send-OTP endpoint and routes the answer
     * by status. Status 0 opens the OTP form and starts the resend countdown, status 2 shows the
     * institute list, and any other status shows the server message on the number form.
     */
    private void sendOtp(String userMobile) {
        UiUtils.forceHideKeyboard(mActivity);
        if (!DateUtil.isNetworkAvailable(mContext)) {
            return;
        }

        // On resend the OTP form stays shown and its verify button swaps for a progress bar. On
        // first submit the number form keeps showing and its submit button swaps instead.
        if (resendRequested) {
            llEnterOtpContainer.setVisibility(View.VISIBLE);
            llForgotPasswordContainer.setVisibility(View.GONE);
            bottomSheetInstitute.setVisibility(View.GONE);
            SharedPreferences prefs = mContext.getSharedPreferences("MyPrefs", mContext.MODE_PRIVATE);
           // The resend path takes instituteId from preferences, where the last institute tap
           // stored it, because the field itself is cleared after an applied selection.
           instituteId = prefs.getString("instituteId", "");
            btnVerify.setVisibility(View.GONE);
            progressbarVerify.setVisibility(View.VISIBLE);
        } else {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            progressbarSubmit.setVisibility(View.VISIBLE);

        }

        // instituteId is "" unless an institute has been chosen, so the first request for a number
        // carries no institute.
        Call<AuthenticationSendOtpModel> call=ApiClient.getApiService().getAuthenticationSendOtpModelCall(userMobile,"",instituteId);

        call.enqueue(new Callback<AuthenticationSendOtpModel>() {
            @Override
            public void onFailure(Call<AuthenticationSendOtpModel> call, Throwable t) {
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);
                UiUtils.setEnabledRecursive(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                resendRequested = false;
                UiUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationSendOtpModel> call, Response<AuthenticationSendOtpModel> response) {
                // This branch restores only the submit pair and leaves resendRequested unchanged.
                // The null-body branch below restores both pairs and clears the flag.
                if (response == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    return;
                }
                AuthenticationSendOtpModel authenticationSendOtpModel = response.body();

                if (authenticationSendOtpModel == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    resendRequested = false;
                    return;
                }
                // Status 0 saves the user id that verifyOtp later sends and switches to the OTP
                // form with both buttons restored.
                if (authenticationSendOtpModel.getStatus() == 0) {
                    userId = authenticationSendOtpModel.getUser_id();
                    llEnterOtpContainer.setVisibility(View.VISIBLE);
                    llForgotPasswordContainer.setVisibility(View.GONE);
                    bottomSheetInstitute.setVisibility(View.GONE);
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    pageMessage.setText(getResources().getString(R.string.verify_mobile_number));
                    pageMessageSmall.setText(getResources().getString(R.string.pleaseEnterOTPCode));
                    // The resend controls stay disabled and grey until the countdown below ends.
                    UiUtils.setEnabledRecursive(llResendOtpContainer, false);
                    txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
                    txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));
                    // Counts 30 s in 1 s ticks. For example, millisUntilFinished 25400 gives min =
                    // 25400 / 60000 = 0, shown as "00", and sec = 25400 % 60000 / 1000 = 25, so
                    // the text reads " in : 00:25".
                    new CountDownTimer(30000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            String min = String.format("%02d", (millisUntilFinished / 60000));
                            int sec = (int) ((millisUntilFinished % 60000) / 1000);
                            txtCountTime.setText(" in : " + min + ":" + String.format("%02d", sec));
                            txtResendOtp.setEnabled(false);
                            txtResendOtp.setClickable(false);
                        }

                        public void onFinish() {

                            // One more second after the last tick, the resend link is re-enabled,
                            // turned teal, and its countdown text is replaced.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UiUtils.setEnabledRecursive(llResendOtpContainer, true);
                                    txtCountTime.setText("?");
                                    txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                                    txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                                    txtResendOtp.setEnabled(true);
                                    txtResendOtp.setClickable(true);
                                }
                            }, 1000);
                        }
                    }.start();
                    resendRequested = false;
                }else if(authenticationSendOtpModel.getStatus() == 2) {
                   institutes.clear();
                   institutes.addAll(authenticationSendOtpModel.getInstitutes());
                   showInstituteList();
               }
                else {
                    // Any other status returns to the number form, restores every control, and
                    // shows the server's message.
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    llEnterOtpContainer.setVisibility(View.GONE);
                    llForgotPasswordContainer.setVisibility(View.VISIBLE);
                    UiUtils.setEnabledRecursive(llResendOtpContainer, true);
                    txtCountTime.setText("?");
                    txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                    txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                    resendRequested = false;
                    UiUtils.showToast(authenticationSendOtpModel.getMsg());
                }
            }
        });
    }


    /**
     * Opens the country sheet, collapsing it first if it is already expanded. It then registers a
     * callback that disables the page while the sheet is expanded and re-enables it when the sheet
     * collapses or hides.
     */
    private void showCountryList() {
        if (countryListSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListSheet.setPeekHeight(0);
            countryListSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        countryListSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.BottomSheetCallback countriesSheetBehaviour = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    UiUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    UiUtils.setEnabledRecursive(llForgotPasswordPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    UiUtils.setEnabledRecursive(llForgotPasswordPageContainer, true);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // Same overlay rule as the institute sheet: the blur view's alpha equals the drag
                // offset.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }

        };
        countryListSheet.addBottomSheetCallback(countriesSheetBehaviour);
    }

    /**
     * Keeps countries whose name contains the text, ignoring case. For example, "ind" keeps
     * "India" and "Indonesia", and an empty string keeps every country.
     */
    public void filterCountries(String text) {
        List<Country> temp = new ArrayList();
        for (Country country : countryList) {
            if (country.getCountryName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(country);
            }
        }
        //update recyclerview
        countryAdapter.updateList(temp);
    }


    /**
     * Checks run in order and stop at the first failure: a country must be chosen, then the number
     * must be non-empty, then digits only, then 7 to 15 digits. Only a number that passes all
     * four, with a network, reaches sendOtp.
     */
    private void validateMobileNumber() {

        final String userMobile = edtMobileNumber.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            // Clearing the error first and disabling the error slot resets any earlier message
            // before the new one is set.
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(userMobile)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (!TextUtils.isDigitsOnly(userMobile)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        }else if (edtMobileNumber.getEditText().getText().toString().trim().length() < 7 ||
                edtMobileNumber.getEditText().getText().toString().trim().length() > 15) {
            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
        } else {
            if (DateUtil.isNetworkAvailable(mContext)) {
                sendOtp(userMobile);

            } else {
                // Clears the resend flag here so a later plain submit does not take the resend
                // path.
                resendRequested = false;
                UiUtils.showToast(getString(R.string.msg_no_internet));
            }
        }
    }

    /**
     * verify otp through api.
     */
    private void verifyOtp(String enterOtp) {
        // Sends userId with the entered code. It relies on an earlier status-0 send-OTP answer,
        // since userId is 0 until then. Without a network it returns without a message.
        UiUtils.forceHideKeyboard(mActivity);
        if (!DateUtil.isNetworkAvailable(mContext)) {
            return;
        }
        llEnterOtpContainer.setVisibility(View.VISIBLE);
        llForgotPasswordContainer.setVisibility(View.GONE);
        bottomSheetInstitute.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        // userId is sent as a decimal string. For example, 42 becomes "42".
        Call<GenericAPIResponseForCreateMsg> call=ApiClient.getApiService().getOtpVerificationCall(String.valueOf(userId),enterOtp);

        call.enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                llEnterOtpContainer.setVisibility(View.VISIBLE);
                llForgotPasswordContainer.setVisibility(View.GONE);
                bottomSheetInstitute.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                UiUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                if (response == null) {
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    return;
                }
                GenericAPIResponseForCreateMsg genericAPIResponseForCreateMsg = response.body();
                if (genericAPIResponseForCreateMsg == null) {
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    return;
                }
                // Status 0 opens the password-change screen with the user id under
                // "FORGOT_USER_ID" and finishes this activity. Other statuses show the server
                // message and keep the OTP form for another try.
                if (genericAPIResponseForCreateMsg.getStatus() == 0) {
                    Intent intent = new Intent(mContext,
                            AuthenticationPasswordChange.class);
                    intent.putExtra("FORGOT_USER_ID", userId);
                    startActivity(intent);
                    finish();
                } else {
                    UiUtils.showToast(genericAPIResponseForCreateMsg.getMsg());
                }
                // These lines run for every status, so the verify button always returns after a
                // response with a body.
                llEnterOtpContainer.setVisibility(View.VISIBLE);
                llForgotPasswordContainer.setVisibility(View.GONE);
                bottomSheetInstitute.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds a new adapter over institutes on each call, then expands the sheet. Each row shows
     * its selection state and records a tap as the chosen institute.
     */
    private void showInstituteList() {
        instituteAdapter = new SimpleListAdapter<>(mActivity, institutes, new SimpleListAdapter.Binder<AuthenticationSendOtpModel.InstitutesBean>() {
            @Override
            public void bind(SimpleListAdapter.ViewHolder<AuthenticationSendOtpModel.InstitutesBean> viewHolder, AuthenticationSendOtpModel.InstitutesBean institute, int position) {
                // The row whose id, as a string, equals instituteId is drawn blue, fully opaque
                // and with the tick icon. Every other row is black at 0.54 alpha with the icon
                // hidden.
                if (instituteId.equalsIgnoreCase(String.valueOf(institute.getId()))) {
                    viewHolder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                    viewHolder.title.setAlpha(1f);
                    viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.title.setTextColor(Color.parseColor("#000000"));
                    viewHolder.title.setAlpha(0.54f);
                    viewHolder.selectedIcon.setVisibility(View.INVISIBLE);
                }

                viewHolder.title.setText(institute.getName());
                viewHolder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped id both in the field and in preferences, so a later
                        // resend can read it back. It then rebinds every row to move the
                        // highlight.
                        instituteId = String.valueOf(institute.getId());
                        SharedPreferences.Editor mEditor = prefs.edit();
                        mEditor.putString("instituteId", instituteId);
                        mEditor.apply();
                        instituteName = institute.getName();
                        instituteAdapter.notifyDataSetChanged();
                    }

                });
            }
        });
        rvInstituteListing.setAdapter(instituteAdapter);
        instituteSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            // keep the sheet open until an institute has been chosen
            instituteSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    // A collapse with no institute chosen springs the sheet back open. Once an
                    // institute is chosen, a collapse hides the sheet instead.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        try {
                            if (instituteId.isEmpty()) {
                                instituteSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                            } else {
                                instituteSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
    }



}

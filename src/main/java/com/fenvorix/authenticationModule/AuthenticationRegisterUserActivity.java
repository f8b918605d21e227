/*
 * Runs a two-phase sign-up screen. Phase one takes a country and a mobile number; the country
 * comes from a bottom-sheet list that is read from the AppSettings cache or downloaded by
 * loadCountries. validateFirstPhase checks that phase and requestFirstPhase sends it, and the
 * server response decides which second-phase fields are shown. Phase two is checked by
 * validateSecondPhase and sent by requestRegistrationOtp: status 0 opens the OTP verify screen
 * with every entered value, while status 2 returns institutes, which are listed in a second bottom
 * sheet where a tap stores selectedInstituteId and Apply repeats the OTP request with it.
 * selectedCountry, selectedInstituteId, institutes and showCountriesAfterLoad are the state these
 * steps and the network callbacks share, and Back returns from phase two to phase one before
 * leaving for the login screen.
 */
package com.fenvorix.authenticationModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.gson.Gson;
import com.fenvorix.R;
import com.fenvorix.Utils.UiUtils;
import com.fenvorix.Utils.AppSettings;
import com.fenvorix.activity.BaseActivity;
import com.fenvorix.activityViews.CitySelectActivity;
import com.fenvorix.activityViews.WebViewActivity;
import com.fenvorix.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.fenvorix.authenticationModule.listeners.EditorActionHandler;
import com.fenvorix.authenticationModule.statusBarTransparantUtils.StatusBarHelper;
import com.fenvorix.common.DateUtil;
import com.fenvorix.model.AuthenticationCountryListModel;
import com.fenvorix.model.AuthenticationRegisterFirstPhaseModel;
import com.fenvorix.model.AuthenticationSendRegistrationOtpModel;
import com.fenvorix.retrofit.retrofitClasses.ApiClient;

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

/**
 * ButterKnife injects the views in onCreate, so no bound field may be used before that call. Phase
 * one sits in llRegisterFirstPhaseContainer and phase two in scrollViewRegisterSecondPhase.
 * requestFirstPhase and onBackPressed switch between them by showing one and hiding the other.
 */
public class AuthenticationRegisterUserActivity extends BaseActivity {
    @BindView(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;
    @BindView(R.id.txtLoginHere)
    TextView txtLoginHere;

    /**
     * Holds the full country list from AppSettings and is replaced after a successful download.
     * filterCountries always filters from this list rather than from the adapter's current rows,
     * so shortening the search text brings rows back.
     */
    private List<Country> countries = new ArrayList<>();
    /**
     * Set when the user taps the country field before any countries are cached, so that
     * loadCountries opens the sheet once the download succeeds. A failure or a handled response
     * clears it again.
     */
    private boolean showCountriesAfterLoad = false;
    /**
     * The device locale's country code. onCreate reads it before initialization, which compares it
     * case-insensitively with each country's ISO code to preselect a country.
     */
    String localeCountryCode = "";

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.edtCity)
    TextInputLayout edtCity;

    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;

    @BindView(R.id.edtCountryCode)
    TextInputLayout edtCountryCode;

    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;

    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;

    @BindView(R.id.edtParentMobileNumber)
    TextInputLayout edtParentMobileNumber;

    @BindView(R.id.edtParentName)
    TextInputLayout edtParentName;

    @BindView(R.id.edtPassword)
    TextInputLayout edtPassword;

    @BindView(R.id.edtUSerName)
    TextInputLayout edtUSerName;

    @BindView(R.id.edtInstituteCode)
    TextInputLayout edtInstituteCode;

    /**
     * The country behind the country field. Its id is passed to the city picker and to both server
     * requests, and its phone code fills the prefix field. It is set in initialization, by a tap
     * in the country list, or after loadCountries.
     */
    private Country selectedCountry;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.progressbarRegister)
    ProgressBar progressbarRegister;

    @BindView(R.id.scrollViewRegisterSecondPhase)
    ScrollView scrollViewRegisterSecondPhase;

    @BindView(R.id.txtInstituteCodeMessage)
    TextView txtInstituteCodeMessage;

    @BindView(R.id.llParentMobileNumberContainer)
    LinearLayout llParentMobileNumberContainer;

    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;

    private AuthenticationCountryListModel countryListModel;
    private AuthenticationCountryListAdapter countryListAdapter;

    @BindView(R.id.searchBar)
    CardView searchBar;

    @BindView(R.id.bottomSheetInstituteList)
    CardView bottomSheetInstituteList;

    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;

    @BindView(R.id.btnRegisterSecondPhase)
    Button btnRegisterSecondPhase;

    @BindView(R.id.progressbarRegisterSecondPhase)
    ProgressBar progressbarRegisterSecondPhase;

    @BindView(R.id.llRegisterFirstPhaseContainer)
    LinearLayout llRegisterFirstPhaseContainer;

    @BindView(R.id.llRegisterSecondPhaseContainer)
    LinearLayout llRegisterSecondPhaseContainer;

    @BindView(R.id.etSearchInstituteName)
    EditText etSearchInstituteName;

    @BindView(R.id.termsConditionMessage)
    TextView termsConditionMessage;

    @BindView(R.id.txtTermsCondition)
    TextView txtTermsCondition;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.rvInstituteListing)
    RecyclerView rvInstituteListing;

    @BindView(R.id.linearInstituteListingContainer)
    LinearLayout linearInstituteListingContainer;

    @BindView(R.id.txtBottomSheetInstituteApply)
    TextView txtBottomSheetInstituteApply;

    @BindView(R.id.txtBottomSheetInstituteTitle)
    TextView txtBottomSheetInstituteTitle;

    @BindView(R.id.viewBlur)
    View viewBlur;

    @BindView(R.id.countrySearchText)
    EditText countrySearchText;

    @BindView(R.id.llRegisterPageContainer)
    LinearLayout llRegisterPageContainer;

    private BottomSheetBehavior instituteListBehavior;
    private BottomSheetBehavior countryListBehavior;
    /**
     * Rebuilt on every showInstituteList call around the same institutes list. The delayed Apply
     * step notifies it after clearing that list.
     */
    private SimpleListAdapter<AuthenticationSendRegistrationOtpModel.InstitutesBean> instituteAdapter;
    /**
     * Empty means no institute is chosen. This value is sent as the institute parameter of every
     * OTP request, so the first request from the second-phase button goes out with it empty, and
     * only the Apply path resends with a chosen id.
     */
    private String selectedInstituteId = "";
    private String selectedInstituteName;
    /**
     * Filled from a status-2 OTP response and shared by reference with instituteAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<AuthenticationSendRegistrationOtpModel.InstitutesBean> institutes = new ArrayList<>();

    /**
     * Runs once from onCreate, after the layout is set and localeCountryCode is read. It wires
     * both bottom sheets, the country list and the read-only picker fields, then preselects a
     * country from the cache or starts a download.
     */
    private void initialization() {
        ButterKnife.bind(this);

        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));

        instituteListBehavior = BottomSheetBehavior.from(bottomSheetInstituteList);
        // A peek height of 0 with the collapsed state keeps the sheet fully off screen until
        // something expands it.
        instituteListBehavior.setPeekHeight(0);
        instituteListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // showInstituteList and showCountryList expand a sheet to open it, and while it is
        // expanded the form behind is disabled. Collapsed and hidden re-enable the form, and
        // collapsed also hides the blur overlay.
        instituteListBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    UiUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    UiUtils.setEnabledRecursive(llRegisterPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    UiUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The overlay's opacity follows the slide offset and reaches 1 when the sheet is
                // fully expanded, so it fades in as the sheet rises.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);

            }
        });

        // Country listing bottomSheet
        countryListBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        // countryListBehavior gets its state callback only in showCountryList, so before the first
        // opening nothing reacts to this sheet's state changes.
        countryListBehavior.setPeekHeight(0);
        countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        // Reads the countries cached by an earlier download; loadCountries refreshes this cache.
        countries = new AppSettings().getCountries();

        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // A tap picks the country and writes its name and its "+code " prefix; for example, phone
        // code 44 gives "+44 ". It then closes the sheet if it is open, and the callback added in
        // showCountryList re-enables the form.
        countryListAdapter = new AuthenticationCountryListAdapter(mContext, countries, new AuthenticationCountryListAdapter.CountryClickListener() {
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
        rvCountryList.setAdapter(countryListAdapter);

        rvInstituteListing.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInstituteListing.setItemAnimator(new DefaultItemAnimator());

        showCountriesAfterLoad = false;

        // Each non-matching country resets the choice to the first one, and a match stops the
        // loop, so the result is the locale's country if it is listed, otherwise the first
        // country. Example: locale "IN" with the list US, IN, FR selects US on the first pass,
        // then IN, and stops.
        if (countries != null && countries.size() > 0) {
            countryListAdapter.notifyDataSetChanged();
            for (Country model : countries) {
                if (model.getIsoCode().equalsIgnoreCase(localeCountryCode)) {
                    selectedCountry=model;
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
            // With nothing cached, the download selects the first country itself.
            // showCountriesAfterLoad is false here, so the sheet stays closed.
            loadCountries();
        }

        // TYPE_NULL stops the soft keyboard from typing into these fields. They are filled only by
        // the pickers, the country list or requestFirstPhase.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtCity.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountryCode.setFocusable(false);
        edtCountryCode.setEnabled(false);
        edtCountryCode.getEditText().setEnabled(false);
        edtCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);
        edtCountryCode.getEditText().setClickable(false);
        edtCountryCode.setClickable(false);
        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.forceHideKeyboard(mActivity);
                // If the cache is still empty, the tap starts a download and sets the flag so the
                // list opens when it arrives. With no network, loadCountries returns at once and
                // nothing opens.
                if (new AppSettings().getCountries().size() > 0) {
                    showCountriesAfterLoad = false;
                    showCountryList();
                } else {
                    showCountriesAfterLoad = true;
                    loadCountries();
                }
            }
        });
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.forceHideKeyboard(mActivity);
                }
            }
        });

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


        edtCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.forceHideKeyboard(mActivity);
                }
            }
        });

        edtCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.forceHideKeyboard(mActivity);
            }
        });

        // Both focus and click open the city picker with request code 1, which onActivityResult
        // handles. selectedCountry must already be set, since its id is passed as "countryId".
        edtCity.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    UiUtils.forceHideKeyboard(mActivity);
                    Intent intent = new Intent(mContext, CitySelectActivity.class);
                    intent.putExtra("countryId", selectedCountry.getCountryId());
                    startActivityForResult(intent, 1);
                }
            }
        });

        edtCity.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.forceHideKeyboard(mActivity);
                Intent intent = new Intent(mContext, CitySelectActivity.class);
                intent.putExtra("countryId", selectedCountry.getCountryId());
                startActivityForResult(intent, 1);
            }
        });

        coordinatorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int screenHeight = coordinatorLayout.getRootView().getHeight();
                // Get content height
                int previousContentHeight = coordinatorLayout.getHeight();
                // Convert 200 dp to pixel
                int convertDpToPixel = (int) convertDpToPixel(mContext, 200);
            }
        });

        edtMobileNumber.getEditText().setOnEditorActionListener(new EditorActionHandler());
        edtParentMobileNumber.getEditText().setOnEditorActionListener(new EditorActionHandler());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only the city picker's request code 1 is handled. A cancelled pick leaves the city text
        // unchanged, and an accepted result is expected to carry "city_name".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    edtCity.getEditText().setText(data.getStringExtra("city_name"));

                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back from phase two clears the second-phase errors and returns to phase one without
        // clearing the typed values. From phase one it opens the login screen and closes this one.
        if (scrollViewRegisterSecondPhase.getVisibility() == View.VISIBLE) {
            edtUSerName.setError(null);
            edtUSerName.setErrorEnabled(false);
            edtPassword.setError(null);
            edtPassword.setErrorEnabled(false);
            edtCity.setError(null);
            edtCity.setErrorEnabled(false);
            edtParentMobileNumber.setError(null);
            edtParentMobileNumber.setErrorEnabled(false);
            edtParentName.setError(null);
            edtParentName.setErrorEnabled(false);

            scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
        } else {
            startActivity(new Intent(mContext, AuthenticationLoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_user);
        ButterKnife.bind(this);
        StatusBarHelper.setTransparentStatusBar(this);
        localeCountryCode = mContext.getResources().getConfiguration().locale.getCountry();
        initialization();
    }

    @OnTextChanged(value = R.id.countrySearchText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTextChanged(CharSequence s) {
        // Re-filters the country list on every keystroke in the search box.
        filterCountries(s.toString());
    }

    @OnClick({R.id.btnRegister, R.id.txtLoginHere, R.id.txtPrivacyPolicy, R.id.txtTermsCondition,
            R.id.btnRegisterSecondPhase, R.id.txtBottomSheetInstituteApply})
    public void onViewClicked(View view) {
        // btnRegister validates phase one. btnRegisterSecondPhase and the Apply text validate
        // phase two, and Apply does so only after an institute has been tapped.
        switch (view.getId()) {
            case R.id.btnRegister:
                UiUtils.forceHideKeyboard(mActivity);
                validateFirstPhase();
                break;
            case R.id.txtLoginHere:
                // Opens the login screen without finishing this activity, unlike the Back path.
                Intent i = new Intent(mContext, AuthenticationLoginActivity.class);
                startActivity(i);
                break;

            case R.id.txtPrivacyPolicy:
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("loadUrl", "https://erp.schoolportal.example/Privacy");
                startActivity(intent1);
                break;

            case R.id.txtTermsCondition:
                Intent intent2 = new Intent(mContext, WebViewActivity.class);
                intent2.putExtra("loadUrl", "https://erp.schoolportal.example/Privacy");
                startActivity(intent2);
                break;
            case R.id.btnRegisterSecondPhase:
                UiUtils.forceHideKeyboard(mActivity);
                validateSecondPhase();
                break;
            case R.id.txtBottomSheetInstituteApply:
                if (selectedInstituteId.isEmpty()) {
                    UiUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                } else {

                    validateSecondPhase();

                    // validateSecondPhase has already sent the OTP request with the current
                    // selectedInstituteId before this runs. Two seconds later, if the sheet is
                    // still expanded, it is closed while the institute is still chosen, so it
                    // hides, and then the selection and list are cleared. The verify screen gets
                    // the institute id that the request was sent with.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (instituteListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

                                instituteListBehavior.setPeekHeight(0);
                                instituteListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                                selectedInstituteId = "";
                                selectedInstituteName = "";
                                institutes.clear();
                                instituteAdapter.notifyDataSetChanged();
                            }
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Downloads the country list and caches it in AppSettings; status 0 counts as success. Without
     * network it returns silently, leaving showCountriesAfterLoad as it was.
     */
    private void loadCountries() {
        if (!DateUtil.isNetworkAvailable(mContext)) return;
        showProgressDialog();
        ApiClient.getApiService().getAuthenticationCountryListing().enqueue(new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                hideProgressDialog();
                showCountriesAfterLoad = false;
                UiUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                hideProgressDialog();
                if (response == null) return;
                countryListModel = response.body();
                if (countryListModel != null && countryListModel.getStatus() == 0) {
                    try {
                        // The model is converted to JSON via Gson and saved, then countries are
                        // read back from AppSettings. The list used afterwards is therefore
                        // whatever AppSettings parses from that JSON, not the response object
                        // itself.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(countryListModel));
                        new AppSettings().saveCountries(jsonObject);

                        countries = new AppSettings().getCountries();
                        countryListAdapter.updateList(countries);

                        // After a download the first country is selected, not the locale match,
                        // and its name is also stored under "SelectedResponse".
                        if (countries.size() > 0) {
                            selectedCountry = countries.get(0);
                            edtCountry.getEditText().setText(countries.get(0).getCountryName());
                            edtMobileNumberCountryCode.getEditText().setText("+" + countries.get(0).getPhoneCode() + " ");
                            PreferenceStore.put("SelectedResponse", selectedCountry.getCountryName());
                            PreferenceStore.commit();
                        } else {
                            UiUtils.showToast(getResources().getString(R.string.no_data_available));
                        }

                        // The sheet opens only when this load was started by a tap on the country
                        // field.
                        if (showCountriesAfterLoad) {
                            showCountryList();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    UiUtils.showToast(getResources().getString(R.string.no_data_available));
                }
                showCountriesAfterLoad = false;
            }
        });
    }

    /**
     * Checks the name, password and city fields, each only while it is visible, and marks or
     * clears each one independently so all problems show at once. Example: name filled, password
     * empty, city hidden gives only the password error and sends no request. The phone number is
     * taken from phase one's field.
     */
    private void validateSecondPhase() {
        boolean hasError = false;

        if (edtUSerName.getVisibility() == View.VISIBLE) {
            String edtUsername = edtUSerName.getEditText().getText().toString();
            if (edtUsername.isEmpty()) {
                hasError = true;
                edtUSerName.setErrorEnabled(true);
                edtUSerName.setError(getResources().getString(R.string.enter_your_name));
            } else {
                edtUSerName.setError(null);
                edtUSerName.setErrorEnabled(false);
            }
        }

        if (edtPassword.getVisibility() == View.VISIBLE) {
            String edtPasswordValue = edtPassword.getEditText().getText().toString();
            if (edtPasswordValue.isEmpty()) {
                hasError = true;
                edtPassword.setErrorEnabled(true);
                edtPassword.setError(getResources().getString(R.string.enter_password));
            } else {
                edtPassword.setError(null);
                edtPassword.setErrorEnabled(false);
            }
        }

        if (edtCity.getVisibility() == View.VISIBLE) {
            String city = edtCity.getEditText().getText().toString();
            if (city.isEmpty()) {
                hasError = true;
                edtCity.setErrorEnabled(true);
                edtCity.setError(getResources().getString(R.string.enter_city));
            } else {
                edtCity.setError(null);
                edtCity.setErrorEnabled(false);
            }
        }

        if (!hasError) {
            String countryId = selectedCountry.getCountryId();
            String userMobile = edtMobileNumber.getEditText().getText().toString().trim();
            requestRegistrationOtp(userMobile, countryId);
        }
    }

    /**
     * Shows the institutes from a status-2 OTP response in the institute sheet. A tap on a row
     * only records the choice; the Apply text is what sends it.
     */
    private void showInstituteList() {
        instituteAdapter = new SimpleListAdapter<>(mActivity, institutes, new SimpleListAdapter.Binder<AuthenticationSendRegistrationOtpModel.InstitutesBean>() {
            @Override
            public void bind(SimpleListAdapter.ViewHolder<AuthenticationSendRegistrationOtpModel.InstitutesBean> holder,
                          final AuthenticationSendRegistrationOtpModel.InstitutesBean institute, final int position) {
                // Ids are compared as text via String.valueOf. The chosen row is drawn in blue at
                // full alpha with its icon visible, and the other rows in black at 0.54 alpha with
                // the icon hidden.
                if (selectedInstituteId.equalsIgnoreCase(String.valueOf(institute.getId()))) {
                    holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                    holder.title.setAlpha(1F);
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.title.setTextColor(Color.parseColor("#000000"));
                    holder.title.setAlpha(0.54F);
                    holder.selectedIcon.setVisibility(View.INVISIBLE);
                }

                holder.title.setText(institute.getName());

                holder.title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is read by position from institutes. The whole list is redrawn
                        // so the previous row's highlight is cleared.
                        selectedInstituteId = String.valueOf(institute.getId());
                        selectedInstituteName = institutes.get(position).getName();
                        instituteAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        rvInstituteListing.setAdapter(instituteAdapter);

        // Expanding also triggers the STATE_EXPANDED branch of the callback from initialization,
        // which disables the form behind the sheet.
        instituteListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // While the institute sheet is shown, it cannot be left collapsed. With no institute
        // chosen it is expanded again, as it was shown above. With a choice made it is hidden.
        instituteListBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (selectedInstituteId.isEmpty()) {
                        instituteListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        instituteListBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * A sheet that is already expanded is first collapsed and then expanded again.
     */
    private void showCountryList() {

        if (countryListBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            countryListBehavior.setPeekHeight(0);
            countryListBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        countryListBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A new callback is added on each call, so repeated openings leave several identical
        // callbacks that all run. They mirror the institute sheet's callback from initialization:
        // disable the form while expanded, and re-enable it and hide the overlay on collapse.
        countryListBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    UiUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    UiUtils.setEnabledRecursive(llRegisterPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    UiUtils.setEnabledRecursive(llRegisterPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);

            }
        });
    }

    /**
     * Keeps the countries whose name contains the text, ignoring case, in their original order.
     * For example, "an" matches both "Canada" and "Japan", and empty text matches every country.
     */
    public void filterCountries(String s) {
        List<Country> filteredCountryLists = new ArrayList<>();

        for (Country model : countries) {
            if (model.getCountryName().toLowerCase().contains(s.toLowerCase())) {
                filteredCountryLists.add(model);
            }
        }
        countryListAdapter.updateList(filteredCountryLists);
    }

    /**
     * Asks the server for a registration OTP for the mobile number, the country and the current
     * institute id. Status 0 opens the verify screen, status 2 means an institute must be picked
     * from the returned list, and any other status shows the server message. Without network it
     * returns before touching the button.
     */
    private void requestRegistrationOtp(String userMobile, String selectedCountryId) {
        UiUtils.forceHideKeyboard(mActivity);

        if (!DateUtil.isNetworkAvailable(mContext)) return;

        btnRegisterSecondPhase.setVisibility(View.GONE);
        progressbarRegisterSecondPhase.setVisibility(View.VISIBLE);
        final String instituteId = selectedInstituteId;

        ApiClient.getApiService()
            .getRegisterSendOtpWithInstituteCall(userMobile, selectedCountryId, selectedInstituteId)
            .enqueue(new Callback<AuthenticationSendRegistrationOtpModel>() {
                @Override
                public void onFailure(Call<AuthenticationSendRegistrationOtpModel> call, Throwable t) {
                    btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                    progressbarRegisterSecondPhase.setVisibility(View.GONE);
                    UiUtils.handleError(t);
                }

                @Override
                public void onResponse(Call<AuthenticationSendRegistrationOtpModel> call, Response<AuthenticationSendRegistrationOtpModel> response) {
                    if (response == null) return;

                    AuthenticationSendRegistrationOtpModel registrationOtpModel = response.body();
                    if (registrationOtpModel != null) {
                        if (registrationOtpModel.getStatus() == 0) {

                            // The verify screen receives every second-phase value, trimmed, plus
                            // the phone number and country. This activity stays open underneath
                            // it.
                            Intent intent = new Intent(mContext, AuthenticationRegisterVerifyOtpActivity.class);
                            intent.putExtra("mobile", userMobile);
                            intent.putExtra("countryID", selectedCountryId);
                            intent.putExtra("name", edtUSerName.getEditText().getText().toString().trim());

                            intent.putExtra("city", edtCity.getEditText().getText().toString().trim());
                            intent.putExtra("password", edtPassword.getEditText().getText().toString().trim());
                            intent.putExtra("parentName", edtParentName.getEditText().getText().toString().trim());
                            intent.putExtra("parentMobile", edtParentMobileNumber.getEditText().getText().toString().trim());
                            intent.putExtra("selectedInstituteId", instituteId);
                            startActivity(intent);

                        } else if (registrationOtpModel.getStatus() == 2) {
                            // Refilled in place because an existing instituteAdapter holds this
                            // same list; showInstituteList then builds a fresh adapter anyway.
                            institutes.clear();
                            institutes.addAll(registrationOtpModel.getInstitutes());
                            showInstituteList();
                        } else {
                            UiUtils.showToast(registrationOtpModel.getMsg());
                        }
                    } else {
                        UiUtils.showToast(getString(R.string.something_wrong));
                    }

                    // After any non-null response the button returns after one second, including
                    // after the verify screen opens, so it is usable when the user comes back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                            progressbarRegisterSecondPhase.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            });
    }

    /**
     * Converts dp to pixels using the display density; for example, 200 dp at a density of 2.0
     * gives 400.0 px.
     */
    public static float convertDpToPixel(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Checks in this order and stops at the first failure: a country is chosen, the mobile number
     * is present, it is 7 to 15 characters after trimming, it is digits only, there is a network,
     * and countries are loaded. Example: "12345" fails the length check, while "12345678a" passes
     * it with 9 characters but fails the digits check. If the country list is empty, a download
     * starts and the user must tap again.
     */
    private void validateFirstPhase() {
        boolean hasError = false;
        String userMobile = edtMobileNumber.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            hasError = true;
            edtCountry.setErrorEnabled(true);
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(userMobile)) {
            hasError = true;
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (edtMobileNumber.getEditText().getText().toString().trim().length() < 7 ||
            edtMobileNumber.getEditText().getText().toString().trim().length() > 15) {
            hasError = true;

            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
        } else {
            edtMobileNumber.setError(null);
            edtMobileNumber.setErrorEnabled(false);
            if (!TextUtils.isDigitsOnly(userMobile)) {
                hasError = true;
                edtMobileNumber.setErrorEnabled(true);
                edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
            } else {
                edtMobileNumber.setError(null);
                edtMobileNumber.setErrorEnabled(false);

                // Missing network shows a toast here, whereas requestFirstPhase's own network
                // check returns silently.
                if (!DateUtil.isNetworkAvailable(mContext)) {
                    hasError = true;
                    UiUtils.showToast(getString(R.string.msg_no_internet));
                } else if (countries == null || countries.size() <= 0) {
                    hasError = true;
                    loadCountries();
                }

                if (!hasError)
                    requestFirstPhase(userMobile, selectedCountry.getCountryId());
            }
        }
    }

    /**
     * Sends the mobile number and country to the server, whose response decides which second-phase
     * fields appear. Status 0 moves to phase two; any other status stays in phase one and shows
     * the server message.
     */
    private void requestFirstPhase(String userMobile, String selectedCountryId) {
        if (!DateUtil.isNetworkAvailable(mContext)) return;

        btnRegister.setVisibility(View.GONE);
        progressbarRegister.setVisibility(View.VISIBLE);

        ApiClient.getApiService().getRegisterFirstPhaseCall(userMobile, selectedCountryId).enqueue(new Callback<AuthenticationRegisterFirstPhaseModel>() {
            @Override
            public void onFailure(Call<AuthenticationRegisterFirstPhaseModel> call, Throwable t) {
                // On failure, phase one is shown again and the register button is restored.
                scrollViewRegisterSecondPhase.setVisibility(View.GONE);
                llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);

                btnRegister.setVisibility(View.VISIBLE);
                progressbarRegister.setVisibility(View.GONE);
                UiUtils.handleError(t);
            }

            @Override
            public void onResponse(Call<AuthenticationRegisterFirstPhaseModel> call, Response<AuthenticationRegisterFirstPhaseModel> response) {

                if(response==null) {
                    return;
                }

                AuthenticationRegisterFirstPhaseModel registrationFirstPhaseModel = response.body();

                if (registrationFirstPhaseModel == null) {
                    btnRegister.setVisibility(View.VISIBLE);
                    progressbarRegister.setVisibility(View.GONE);
                    UiUtils.showToast(getString(R.string.something_wrong));
                    return;
                }

                if (registrationFirstPhaseModel.getStatus() == 0) {
                    txtInstituteCodeMessage.setText(registrationFirstPhaseModel.getI_code_message());

                    // Copies the "+code " prefix shown in phase one into phase two's country code
                    // field.
                    edtCountryCode.getEditText().setText(edtMobileNumberCountryCode.getEditText().getText());

                    // A name already known to the server is prefilled and made uneditable.
                    // validateSecondPhase still reads it, so it passes the empty check.
                    if (!TextUtils.isEmpty(registrationFirstPhaseModel.getName())) {
                        edtUSerName.getEditText().setText(registrationFirstPhaseModel.getName());
                        edtUSerName.getEditText().setEnabled(false);
                    } else {
                        edtUSerName.getEditText().setEnabled(true);
                    }

                    // Each field_* flag of 1 shows its field and any other value hides it. Hidden
                    // fields are skipped by validateSecondPhase, but their text is still put into
                    // the intent for the verify screen.
                    if (registrationFirstPhaseModel.getField_password() == 1) {
                        edtPassword.setVisibility(View.VISIBLE);
                    } else {
                        edtPassword.setVisibility(View.GONE);
                    }

                    if (registrationFirstPhaseModel.getField_city() == 1) {
                        edtCity.setVisibility(View.VISIBLE);
                    } else {
                        edtCity.setVisibility(View.GONE);
                    }

                    if (registrationFirstPhaseModel.getField_institute_code() == 1) {
                        edtInstituteCode.setVisibility(View.GONE);
                    } else {
                        edtInstituteCode.setVisibility(View.GONE);
                    }

                    if (registrationFirstPhaseModel.getField_parent_number() == 1) {
                        llParentMobileNumberContainer.setVisibility(View.VISIBLE);
                    } else {
                        llParentMobileNumberContainer.setVisibility(View.GONE);
                    }

                    if (registrationFirstPhaseModel.getField_parent_name() == 1) {
                        edtParentName.setVisibility(View.VISIBLE);
                    } else {
                        edtParentName.setVisibility(View.GONE);
                    }

                    scrollViewRegisterSecondPhase.setVisibility(View.VISIBLE);
                    llRegisterFirstPhaseContainer.setVisibility(View.GONE);
                } else {
                    scrollViewRegisterSecondPhase.setVisibility(View.GONE);
                    llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);

                    UiUtils.showToast(registrationFirstPhaseModel.getMsg());
                }

                // The button returns after one second even on success, so it is usable if the user
                // goes back to phase one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnRegister.setVisibility(View.VISIBLE);
                        progressbarRegister.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });
    }
}

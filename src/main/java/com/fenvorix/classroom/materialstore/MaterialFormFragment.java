/*
 * Runs the form for adding or editing a class store material: title, description, keyword tokens,
 * a free or premium choice and, when adding, one picked image, video or document file.
 * onCreateView reads the arguments to choose add or edit mode, fills the fields and wires the
 * listeners. The upload dialog's buttons set the type flags before a picker starts, and
 * onActivityResult resolves the picked item into filePath. The post button joins the tokens into a
 * keyword string, checks the inputs and calls uploadMaterial, whose response listener notifies the
 * host's MaterialListener and finishes the activity. Typing in the token field fetches server
 * suggestions into the suggestions list that tagAdapter shows.
 */
package com.fenvorix.classroom.materialstore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.fenvorix.R;
import com.fenvorix.calenderModule.utill.RealPathUtil;
import com.fenvorix.classroom.listener.material.MaterialListener;
import com.fenvorix.classroom.model.Keyword;
import com.fenvorix.classroom.utill.CommonUtil;
import com.fenvorix.classroom.utill.MultipartRequest;
import com.fenvorix.common.ApiUrls;
import com.fenvorix.common.DateUtil;
import com.fenvorix.common.adapter.FilteredAdapter;
import com.fenvorix.common.utils.KeyboardUtil;
import com.fenvorix.common.utils.LoadingDialog;
import com.fenvorix.common.utils.MediaPickerHelper;
import com.fenvorix.common.widget.ContactsCompletionView;
import com.fenvorix.webserviceConstant.MyApplication;
import com.fenvorix.webserviceConstant.WebServiceUrls;

import com.tokenautocomplete.TokenCompleteTextView;

import lib.storage.prefs.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form state lives in fields shared by the view listeners, the picker results and the upload
 * callbacks. Because rootView is kept across onCreateView calls, the inflated views and their
 * contents persist as long as this instance does.
 */
public class MaterialFormFragment extends BaseFragment {
    String title = "";
    String keywords = "";
    String description = "";
    /**
     * Filled by onActivityResult and cleared there when a document has a rejected extension; in
     * add mode an empty value blocks posting.
     */
    String filePath = "";
    String classId = "", storeId = "", fileType = "", materialId = "";
    /**
     * isImage and isVideo pick the uploaded filetype, and uploadMaterial tests isImage first.
     * wasPremium holds the premium state as it was when edit mode opened, so the response can tell
     * whether it changed.
     */
    boolean isPremium = false, isEdit = false, isFromGallery = true, isVideo = false, isImage = false, wasPremium = false;
    EditText titleInput, descriptionInput;
    TextView headerView, fileNameView;
    ImageView premiumIcon, freeIcon, selectedTypeIcon, uploadIcon;
    /**
     * Holds the camera capture URI, which is saved in onSaveInstanceState and read back in
     * onActivityCreated so a camera result can still be found after the activity is recreated.
     */
    Uri fileUri;
    LinearLayout selectedTagsLayout;
    MediaPickerHelper fileHelper;

    RelativeLayout freeLayout, premiumLayout;
    MaterialListener materialListener;
    Button postButton;
    boolean typeChosen;
    private View rootView;

    /**
     * Tag chip padding and margin in pixels, set in onCreate; tagCount is the number of chips
     * shown and the index given to each chip's tag.
     */
    int tagCount = 0, tagPaddingH, tagMarginH;
    /**
     * Keywords from the edit arguments, used to create the tokens and the chips; posting reads the
     * tokens, not this list.
     */
    ArrayList<String> keywordList = new ArrayList<>();

    /**
     * Request code for the video picker, kept apart from 15 and the MediaPickerHelper codes so
     * onActivityResult can tell the branches apart.
     */
    private int videoRequestCode = 101;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper both starts the image pickers and keeps the capture URI that
        // onSaveInstanceState reads back.
        fileHelper = new MediaPickerHelper(activity);
        // The host is notified only when it implements MaterialListener; otherwise a successful
        // post still finishes the activity, just without notifying anything.
        if (activity instanceof MaterialListener) {
            materialListener = (MaterialListener) activity;
        }
        // getDimension returns pixels as a float, and the cast drops the fraction.
        tagPaddingH = (int) getResources().getDimension(R.dimen.fifteen);
        tagMarginH = (int) getResources().getDimension(R.dimen.five);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            classId = getArguments().getString("class_id");
            storeId = getArguments().getString("store_id");
            isEdit = getArguments().getBoolean("is_edit");
            // Edit mode reads its fields from the arguments on every onCreateView call. fileType
            // must be present when is_edit is true, or the equals calls below throw. keywordList
            // is replaced by the argument list, or by an empty list when there is none.
            if (isEdit) {
                materialId = getArguments().getString("material_id");
                title = getArguments().getString("material_name");
                description = getArguments().getString("description");
                fileType = getArguments().getString("file_type");
                getArguments().getString("file_path");
                String value = getArguments().getString("is_premium");
                // Only the exact string "1" counts as premium; null, "0" or any other value opens
                // the form as free, and wasPremium copies the same answer.
                if (value != null && value.equals("1")) {
                    isPremium = true;
                    wasPremium = true;
                } else {
                    isPremium = false;
                    wasPremium = false;
                }
                // Compared against the string resources that uploadMaterial also sends as
                // filetype, so a material edited as an image keeps the image flag for the
                // multipart request.
                isImage = fileType.equals(activity.getResources().getString(R.string.file_type_image));
                isVideo = fileType.equals(activity.getResources().getString(R.string.file_type_video));
                keywordList = getArguments().getStringArrayList("keywords");
                if (keywordList == null) {
                    keywordList = new ArrayList<>();
                }
            }
        }

        // The view is inflated once and reused, so the field text and the tokens survive when the
        // fragment's view is rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_material, container, false);

            tagInput = (AutoCompleteTextView) rootView.findViewById(R.id.actv_new_discussion_tags);
            selectedTagsLayout = (LinearLayout) rootView.findViewById(R.id.ll_new_discussion_selected_tags);
            headerView = (TextView) rootView.findViewById(R.id.fragment_add_edit_material_tv_header);
            fileNameView = (TextView) rootView.findViewById(R.id.fragment_add_edit_material_tv_file_name);
            titleInput = (EditText) rootView.findViewById(R.id.fragment_add_edit_material_et_title);
            descriptionInput = (EditText) rootView.findViewById(R.id.fragment_add_edit_material_et_description);
            postButton = (Button) rootView.findViewById(R.id.fragment_add_edit_material_btn_post);
            freeLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_add_edit_material_rl_free);
            premiumLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_add_edit_material_rl_premium);
            freeIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_free);
            premiumIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_premium);
            selectedTypeIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_selected_type);
            uploadIcon = (ImageView) rootView.findViewById(R.id.fragment_add_edit_material_iv_upload);

            ((FragmentHelperActivity) getActivity()).titleView.setText(getString(R.string.app_name));
        } else {
            // A view can have only one parent, so a reused rootView is removed from its old
            // container before it is returned again.
            if (rootView != null && rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
        }

        PreferenceStore.get("is_member", false);
        boolean isAdmin = PreferenceStore.get("is_admin", false);
        PreferenceStore.get("is_premium", false);

        /*
        * The premium selection option is shown to admins only,
        * and never for class "12345".
        * */
        if(!classId.equals("12345")){
            if (!isAdmin) {
                premiumLayout.setVisibility(View.GONE);
            } else {
                premiumLayout.setVisibility(View.VISIBLE);
            }
        }else{
            premiumLayout.setVisibility(View.GONE);
        }

        // Instantiate an Adapter object that defines how suggestions will
        // appear in the drop down
        tagAdapter = new FilteredAdapter<Keyword>(context, R.layout.person_layout, suggestions) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and only the name text is set for each position.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.person_layout, parent, false);
                }
                Keyword item = getItem(position);
                ((TextView) convertView.findViewById(R.id.email)).setText(item.getName());
                return convertView;
            }

            @Override
            protected boolean matchesFilter(Keyword keyword, String constraint) {
                // The match is a case-insensitive prefix: typing "Alg" matches "algebra", but
                // "gebra" does not.
                String str = keyword.getName().toLowerCase();
                constraint = constraint.toLowerCase();
                if (str.startsWith(constraint)) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        // Find layout views
        contactsView = (ContactsCompletionView) rootView.findViewById(R.id.searchView);
        contactsView.setAdapter(tagAdapter);
        // Both token events only call logTokens, which builds a string and goes no further.
        contactsView.setTokenListener(new TokenCompleteTextView.TokenListener() {
            @Override
            public void onTokenAdded(Object token) {
                logTokens();
            }

            @Override
            public void onTokenRemoved(Object token) {
                logTokens();
            }
        });
        contactsView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);

        contactsView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the text after the last comma is used as the query. For the text "math, alg
                // ebra", the part after the comma is " alg ebra" and the query becomes "algebra".
                String str = contactsView.getText().toString().trim();
                if (str.contains(",")) {
                    int pos = str.lastIndexOf(",");
                    str = str.substring(pos + 1);
                }

                String query = str.trim().replaceAll(" ", "");
                // The check is on the text after the comma with its spaces kept, so "math," gives
                // an empty string and sends no request.
                if (str.length() > 0 && DateUtil.isNetworkAvailable(context)) {
                    fetchKeywordSuggestions(query);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (isEdit) {
            titleInput.setText(title);
            // Each saved keyword becomes a token in the tag field, so the post builds the keyword
            // string back from the tokens. A kept view already holds its tokens.
            if (keywordList.size() > 0 && contactsView.getObjects().isEmpty()) {
                for (int i = 0; i < keywordList.size(); i++) {
                    contactsView.addObject(new Keyword(keywordList.get(i)));
                }
            }
            descriptionInput.setText(description);
            // The icons follow the premium state read from the arguments, because no layout click
            // has happened yet.
            if (isPremium) {
                premiumIcon.setImageResource(R.drawable.ic_selected_premium);
                freeIcon.setImageResource(R.drawable.ic_free);
            } else {
                premiumIcon.setImageResource(R.drawable.ic_premium);
                freeIcon.setImageResource(R.drawable.ic_selected_free);
            }
            headerView.setText(activity.getResources().getString(R.string.EDIT_MATERIAL));
            postButton.setText(activity.getResources().getString(R.string.EDIT));

            // Draws the argument keywords as long-press-removable chips in selectedTagsLayout,
            // apart from the tokens.
            showSelectedTags(keywordList, selectedTagsLayout);
        }
        premiumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPremium set here is what uploadMaterial sends as is_premium, and what the
                // response compares with wasPremium in edit mode.
                typeChosen = true;
                isPremium = true;
                premiumIcon.setImageResource(R.drawable.ic_selected_premium);
                freeIcon.setImageResource(R.drawable.ic_free);
            }
        });
        freeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeChosen = true;
                isPremium = false;
                premiumIcon.setImageResource(R.drawable.ic_premium);
                freeIcon.setImageResource(R.drawable.ic_selected_free);
            }
        });
        uploadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing material's file cannot be replaced, so edit mode only shows a
                // message.
                if (isEdit) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.v_you_can_not_edit_file), Toast.LENGTH_SHORT).show();
                } else {
                    showUploadDialog();
                }
            }
        });
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keywords is rebuilt from the current tokens on each tap. For the tokens "math"
                // and "algebra" the string is "math,algebra", and with no tokens it stays empty.
                keywords = "";
                for (Object p : contactsView.getObjects()) {
                    if (keywords.equalsIgnoreCase("")) {
                        keywords = p.toString();
                    } else {
                        keywords = keywords + "," + p.toString();
                    }
                }

                // Trimmed values are stored back into the fields that uploadMaterial reads, so a
                // title of only spaces fails the check below.
                title = titleInput.getText().toString().trim();
                description = descriptionInput.getText().toString().trim();

                // The title is required in both modes, but a file only when adding, because edit
                // mode never sends one.
                if (title == null || title.length() == 0) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.v_please_enter_title), Toast.LENGTH_SHORT).show();
                } else if (!isEdit && (filePath == null || filePath.length() == 0)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.v_please_upload_material), Toast.LENGTH_SHORT).show();
                } else {
                    // When DateUtil.isNetworkAvailable returns false, nothing is sent and this
                    // handler shows no message.
                    if (DateUtil.isNetworkAvailable(context)) {
                        uploadMaterial();
                    }
                }
            }
        });

        return rootView;
    }

    private void logTokens() {
        StringBuilder sb = new StringBuilder("Current tokens:\n");
        for (Object token : contactsView.getObjects()) {
            sb.append(token.toString()).append("\n");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restores the capture URI saved in onSaveInstanceState, which the camera branch of
        // onActivityResult reads.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            fileUri = savedInstanceState.getParcelable("file_uri");
        }
    }

    /**
     * Sends the form as one multipart request: the shared fields first, then the edit-only or
     * add-only fields and the target URL. It must run after the post handler has filled title,
     * description and keywords.
     */
    public void uploadMaterial() {
        // The dialog is dismissed by whichever of the two listeners runs.
        progressDialog = new LoadingDialog(activity, getResources().getString(R.string.please_wait));
        progressDialog.show();

        Map<String, String> data = new HashMap<String, String>();
        data.put("user_id", BaseFragment.session.getUserId());
        data.put("class_id", classId);
        data.put("store_id", storeId);
        data.put("title", title);
        data.put("keyword", keywords);

        // The server flag is the string "1" for premium and "0" for free.
        if (isPremium) {
            data.put("is_premium", "1");
        } else {
            data.put("is_premium", "0");
        }
        // This map stays empty in edit mode, so an edit request sends the text fields but no file.
        Map<String, File> photo = new HashMap<String, File>();

        MultipartRequest multipartRequest;
        if (isEdit) {
            // Edit mode uses the keys mat_id and mat_desc and sends no filetype or file_name.
            data.put("mat_id", materialId);
            data.put("mat_desc", description);
            multipartRequest = new MultipartRequest(ApiUrls.editMaterial, createErrorListener(), createResponseListener(), photo, data, isImage);
        } else {
            // isImage is tested before isVideo. A gallery image picked after a video leaves
            // isVideo true but isImage true too, so the image type is sent; neither flag set gives
            // the generic file type.
            if (isImage) {
                data.put("filetype", activity.getResources().getString(R.string.file_type_image));
            } else if (isVideo) {
                data.put("filetype", activity.getResources().getString(R.string.file_type_video));
            } else {
                data.put("filetype", activity.getResources().getString(R.string.file_type_file));
            }
            data.put("description", description);
            photo.put("materalfile", new File(filePath));
            // The sent name is the one URLUtil guesses from the path, with spaces turned into
            // underscores; for a path ending in "My Notes.pdf" that gives "My_Notes.pdf".
            String fileNameTemp = URLUtil.guessFileName(filePath, null, MimeTypeMap.getFileExtensionFromUrl(filePath));
            fileNameTemp = fileNameTemp.replaceAll(" ", "_");
            data.put("file_name", fileNameTemp);
            multipartRequest = new MultipartRequest(ApiUrls.addMaterial, createErrorListener(), createResponseListener(), photo, data, isImage);
        }
        // The request goes to the inherited uploadManager and not to the application queue used
        // for suggestions.
        uploadManager.addRequest(multipartRequest);
    }

    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed upload only closes the dialog: the form stays open and shows no
                // message.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        };
    }

    /**
     * The listener shows the server's msg, tells the host what changed and then closes the
     * activity.
     */
    private Response.Listener<String> createResponseListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives an empty string when msg is missing, so the toast may be
                    // blank.
                    String responseMessage = jsonObject.optString("msg");
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_SHORT).show();
                    if (materialListener instanceof MaterialListener && materialListener != null) {
                        if (isEdit) {
                            // After an edit the host is refreshed only when the premium state
                            // changed: true is passed when the material became free, and false
                            // when it became premium.
                            if (wasPremium != isPremium) {
                                if(isPremium){
                                    materialListener.refreshProfileData(false);
                                }else{
                                    materialListener.refreshProfileData(true);
                                }
                            }
                        } else {
                            // After an add, the second argument is true for free material and
                            // false for premium.
                            if (isPremium) {
                                materialListener.updateMaterialList(true,false);
                            } else {
                                materialListener.updateMaterialList(true,true);
                            }
                        }
                    }
                    // The activity finishes only after JSON parsing succeeds; a response that is
                    // not JSON leaves the form open.
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // The result comes back to onActivityResult with request code 15.
        try {
            // 15: document selection request
            startActivityForResult(
                    Intent.createChooser(intent, getString(R.string.postMaterialSelectFile)),
                    15);
        } catch (ActivityNotFoundException exception) {
            // With no app to handle the intent, a message is shown; any other exception is dropped
            // without a message.
            Toast.makeText(activity, getString(R.string.postMaterialError), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {

        }
    }

    /**
     * Suggestions are only ever added, each kept once without regard to case, and the list lasts
     * for the life of this instance.
     */
    ArrayList<Keyword> suggestions = new ArrayList<Keyword>();
    ArrayAdapter<Keyword> tagAdapter;
    AutoCompleteTextView tagInput;
    ContactsCompletionView contactsView;

    /**
     * Shows a chooser with four sources. Each button sets the type flags before its picker starts
     * and then closes the dialog.
     */
    public void showUploadDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_material);
        // The existing window attributes are copied first so that only the size changes to wrap
        // the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(true);
        dialog.getWindow().setAttributes(lp);

        Button uploadFile = (Button) dialog.findViewById(R.id.popup_post_material_btn_click_and_upload);
        Button uploadVideo = (Button) dialog.findViewById(R.id.popup_post_material_btn_upload_video);
        Button uploadImage = (Button) dialog.findViewById(R.id.popup_post_material_btn_gallery_image);
        Button uploadDocument = (Button) dialog.findViewById(R.id.popup_post_material_btn_upload_document);
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_post_material_btn_cancel);
        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                dialog.dismiss();
            }
        });
        uploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                // isVideo is set before the picker returns and is not reset if the pick is
                // cancelled. isImage is cleared, so an earlier image pick does not label the video.
                isVideo = true;
                isImage = false;
                // Up to API 18 ACTION_GET_CONTENT is used; from API 19 ACTION_OPEN_DOCUMENT is
                // available, and both return to the videoRequestCode branch.
                if (Build.VERSION.SDK_INT <= 18) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, videoRequestCode);
                } else {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("video/*");
                    startActivityForResult(intent, videoRequestCode);
                }
                dialog.dismiss();
            }
        });
        uploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                // This button asks the helper for a non-gallery image (gallery flag false) and
                // clears isFromGallery, which is later passed to showPreview.
                isFromGallery = false;
                isImage = true;
                fileHelper.pickImage(MaterialFormFragment.this, activity, false);
                dialog.dismiss();
            }
        });
        uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                // This is the gallery image pick, so isFromGallery is true for the preview.
                isFromGallery = true;
                isImage = true;
                fileHelper.pickImage(MaterialFormFragment.this, activity, true);
                dialog.dismiss();
            }
        });
        uploadDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(v);
                // Both flags are cleared so a document is sent with the generic file type.
                isImage = false;
                isVideo = false;
                openFilePicker();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The URI is read from the helper at save time so that a capture started before the
        // activity was recreated still has its path.
        fileUri = fileHelper.getFileUri();
        outState.putParcelable("file_uri", fileUri);
    }

    /**
     * Resolves the picked item into filePath, with one branch for each request code, checks
     * document extensions and shows a preview or file name. Cancellations and failures show
     * messages and leave filePath as it was.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 100 camera capture, 10 gallery image, 20 gallery image (document provider),
        // 15 document selection
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MediaPickerHelper.REQUEST_CAMERA) {
                // The path comes from the fileUri field, which is filled only from
                // onSaveInstanceState and its restored bundle; when that field is null the
                // capture-failed message shows.
                if (fileUri != null && !fileUri.equals("")) {
                    isFromGallery = false;
                    filePath = fileUri.getPath();
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.error_fail_to_capture_image), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == MediaPickerHelper.REQUEST_GALLERY) {
                // A gallery result carries its URI in the data intent, and the helper turns it
                // into a file path.
                Uri selectedImage = data.getData();
                filePath = fileHelper.getImagePath(selectedImage, activity);
                isFromGallery = true;

            } else if (requestCode == MediaPickerHelper.REQUEST_GALLERY_DOCUMENT) {
                Uri selectedImage = data.getData();
                // The mask keeps only the read and write grants present on the result, and
                // takePersistableUriPermission then keeps that access to the document after
                // restarts.
                final int takeFlags = data.getFlags()
                        & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.getContentResolver().takePersistableUriPermission(selectedImage, takeFlags);
                filePath = fileHelper.getDocumentImagePath(activity, selectedImage);
                isFromGallery = true;
            } else if (requestCode == 15) {
                // The 15 branch first resolves the path with CommonUtil.getPath, then checks the
                // display name's extension.
                Uri uri = data.getData();

                filePath = CommonUtil.getPath(activity, uri);

                String fileName = getFileName(uri);
                // Spaces are removed before the split, and the last dot-separated part is taken as
                // the extension: "Unit 1.notes.pdf" becomes "Unit1.notes.pdf", and the extension
                // is "pdf".
                fileName = fileName.replaceAll(" ", "");
                String[] parts = fileName.split("\\.");
                if (parts.length > 1) {
                    String extension = parts[parts.length - 1];
                    // The match is case-sensitive, so "PDF" fails. A rejected or missing extension
                    // clears filePath, which blocks the post until another file is chosen.
                    if (extension.equals("doc") || extension.equals("docx") || extension.equals("ppt") || extension.equals("pptx")
                            || extension.equals("pdf") || extension.equals("xls") || extension.equals("rtf")) {
                        fileNameView.setText(fileName);
                    } else {
                        filePath = "";
                        Toast.makeText(activity, activity.getResources().getString(R.string.v_you_can_select_only_this_extension), Toast.LENGTH_LONG).show();
                        fileNameView.setText(getString(R.string.postMaterialFileName));
                    }
                } else {
                    filePath = "";
                }
            } else if (requestCode == videoRequestCode) {
                // For a video the display name is shown at once, and the path is resolved by one
                // of three helpers chosen by API level: below 11, 11 to 18, and 19 or later.
                Uri uri = data.getData();
                String fileName = getFileName(uri);
                fileName = fileName.replaceAll(" ", "");
                fileNameView.setText(fileName);
                if (Build.VERSION.SDK_INT < 11)
                    filePath = RealPathUtil.getRealPathFromURI_BelowAPI11(getActivity(), data.getData(), false);
                else if (Build.VERSION.SDK_INT < 19)
                    filePath = RealPathUtil.getRealPathFromURI_API11to18(getActivity(), data.getData(), false);
                else
                    filePath = CommonUtil.getPath(getActivity(), data.getData());
            }

            // A preview image is drawn only for the camera and gallery results; documents and
            // videos show their file name instead.
            if (requestCode != videoRequestCode) {
                if (requestCode != 15) {
                    if (filePath != null && filePath.length() > 0) {
                        fileHelper.showPreview(selectedTypeIcon, activity, filePath, isFromGallery, 0);
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Code 15 gets the file-selection message, and any other request code gets the
            // image-capture message.
            if (requestCode == 15) {
                Toast.makeText(activity, activity.getResources().getString(R.string.v_user_cancel_file_selection), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.error_user_cancel_image_capture), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == MediaPickerHelper.REQUEST_CAMERA || requestCode == MediaPickerHelper.REQUEST_GALLERY
                || requestCode == MediaPickerHelper.REQUEST_GALLERY_DOCUMENT) {
            if (requestCode == 15) {
                Toast.makeText(activity, activity.getResources().getString(R.string.v_fail_to_select_file), Toast.LENGTH_SHORT).show();
            } else {
                // Reached for the three image request codes when the result is neither OK nor
                // cancelled.
                Toast.makeText(activity, getResources().getString(R.string.error_fail_to_load_image), Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Uses the content provider's display name when it can, and otherwise the last segment of the
     * URI path. The URI must have a scheme, because getScheme() is compared directly.
     */
    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                // A missing row or a failed column lookup leaves result null, which falls through
                // to the path fallback; the cursor is closed either way.
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // For the path "/storage/emulated/0/Movies/clip.mp4" the cut gives "clip.mp4"; a path
            // with no slash is returned as it is.
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the chip row from scratch: existing chips are cleared, and tagCount restarts at
     * zero.
     */
    public void showSelectedTags(ArrayList<String> collectionArray, LinearLayout addTagsToLayout) {
        addTagsToLayout.removeAllViews();
        tagCount = 0;
        for (int i = 0; i < collectionArray.size(); i++) {
            // Null and empty entries are skipped without using up an index, so the chips' tags run
            // 0, 1, 2 with no gaps.
            if (collectionArray.get(i) == null || collectionArray.get(i).length() <= 0) {
                continue;
            }
            TextView txtTagName = new TextView(activity);
            txtTagName.setPadding(tagPaddingH, 0, tagPaddingH, 0);
            txtTagName.setBackgroundResource(R.drawable.tags_darkbrown);
            txtTagName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_11));
            txtTagName.setText(collectionArray.get(i));
            txtTagName.setTextColor(getResources().getColor(R.color.white));
            txtTagName.setSingleLine(true);
            txtTagName.setGravity(Gravity.CENTER_VERTICAL);
            // These first layout params are replaced by the LinearLayout params below, so the
            // margins and MATCH_PARENT width are what apply.
            txtTagName.setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.thirty)));
            addTagsToLayout.addView(txtTagName);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new LayoutParams(
                            LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.thirty)));
            params.setMargins(tagMarginH, 0, tagMarginH, 0);
            txtTagName.setLayoutParams(params);
            // The tag holds the chip's position at creation and is not renumbered when chips are
            // removed.
            txtTagName.setTag(tagCount);

            txtTagName.setOnLongClickListener(tagLongClickListener);

            tagCount++;
        }
    }

    OnLongClickListener tagLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // The chip's text goes into the confirmation message between the two delete strings.
            String text = (String) ((TextView) view).getText();

            confirmTagRemoval(getString(R.string.postMaterialDeleteMessage) + " " + text + " "
                    + getString(R.string.postMaterialDeleteTag), view);
            // Returning false leaves the long press unconsumed, so the view's normal click
            // handling may still run.
            return false;
        }
    };


    /**
     * The dialog cannot be dismissed by tapping outside it. Yes removes the chip view and lowers
     * tagCount; it does not change the tokens or keywordList.
     */
    public void confirmTagRemoval(String message, final View tagView) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                selectedTagsLayout.removeView(tagView);
                tagCount--;
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Issues a GET for the query and merges the returned keywords into suggestions; failures are
     * ignored and the list stays unchanged.
     */
    private void fetchKeywordSuggestions(String search) {
        String url = WebServiceUrls.keywordSearchUrl(search).toString();
        Request<String> req = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Responses that DateUtil.isNotEmpty rejects are not parsed.
                if (DateUtil.isNotEmpty(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int status = jObj.optInt("status");
                        // optInt gives 0 when status is missing, so such a response is treated
                        // like one with status 0.
                        if (status == 0) {
                            JSONArray infoArray = jObj.optJSONArray("info");
                            if (infoArray != null && infoArray.length() > 0) {
                                for (int i = 0; i < infoArray.length(); i++) {
                                    JSONObject obj = infoArray.optJSONObject(i);
                                    String keyword = obj.optString("keyword");
                                    boolean avail = false;
                                    // This is a linear, case-insensitive duplicate check, so
                                    // "Algebra" is not added when "algebra" is already listed; an
                                    // entry with no keyword adds an empty name once.
                                    for (int j = 0; j < suggestions.size(); j++) {
                                        if (suggestions.get(j).getName().equalsIgnoreCase(keyword)) {
                                            avail = true;
                                            break;
                                        }
                                    }
                                    if (!avail) {
                                        suggestions.add(new Keyword(keyword));
                                    }
                                }
                            }
                            if (tagAdapter != null) {
                                tagAdapter.notifyDataSetChanged();
                                // The adapter is set again after the notify so the token field
                                // picks up the grown list.
                                contactsView.setAdapter(tagAdapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

            // The parameter map is empty, and the query travels in the URL built by
            // keywordSearchUrl.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> param = new HashMap<String, String>();
                return param;
            }
        };
        // Volley's DefaultRetryPolicy here means a 20000 ms timeout with no retries and a backoff
        // multiplier of 1.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        // Requests go to the application-wide queue under the tag "json_news_req".
        MyApplication.getInstance().addToRequestQueue(req, "json_news_req");
    }

}

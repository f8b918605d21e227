/*
 * Robolectric tests for the material post-and-edit form hosted in FragmentHelperActivity. signIn
 * stores a user identity and the admin flag before each test. open() builds the host with the
 * given extras and pulls the form out of its container, and forClass supplies the class and store
 * ids. file() writes a small PNG or text file into the cache dir, whose URI is handed to
 * onActivityResult to imitate a pick, and pick() opens the upload dialog and taps one source
 * button. The tests read and drive the form's fields directly.
 */
package com.fenvorix.classroom.materialstore;

import static com.fenvorix.Await.tap;
import static com.fenvorix.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.fenvorix.BackendRule;
import com.fenvorix.R;
import com.fenvorix.classroom.model.Keyword;
import com.fenvorix.common.SessionManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import lib.storage.prefs.PreferenceStore;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaterialFormFragmentTest {
  @Rule public final BackendRule backend = new BackendRule();
  /**
   * Each open() replaces this controller, so controller.get() always refers to the most recently
   * opened host.
   */
  private ActivityController<FragmentHelperActivity> controller;

  /**
   * The admin flag is true by default because the premium layout appears only for admins, as the
   * premium test shows by clearing it.
   */
  @Before public void signIn() {
    new SessionManager(RuntimeEnvironment.getApplication()).saveUserIdentity("Ravi Iyer", "8");
    PreferenceStore.put("is_admin", true);
    PreferenceStore.commit();
  }

  private MaterialFormFragment open(Bundle extras) {
    controller = Robolectric.buildActivity(FragmentHelperActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), FragmentHelperActivity.class).putExtras(extras)).setup();
    // The form is found through the platform getFragmentManager, so the cast only holds for a
    // framework fragment placed in fragmentContainer.
    return (MaterialFormFragment) controller.get().getFragmentManager().findFragmentById(R.id.fragmentContainer);
  }

  private static Bundle forClass(String classId) {
    Bundle extras = new Bundle();
    extras.putString("class_id", classId);
    extras.putString("store_id", "9");
    return extras;
  }

  /**
   * With image true, an 8x8 PNG is written so it can be decoded as a picture; otherwise the file
   * holds plain text bytes.
   */
  private static File file(String name, boolean image) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      if (image) {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      } else {
        out.write("notes".getBytes());
      }
    }
    return file;
  }

  /**
   * Opens the upload dialog, then taps the given button inside the most recently shown dialog.
   */
  private static void pick(MaterialFormFragment form, int button) {
    form.showUploadDialog();
    tap(ShadowDialog.getLatestDialog().findViewById(button));
  }

  private void post(MaterialFormFragment form) throws Exception {
    tap(form.postButton);
  }

  /**
   * Posting first reports the missing title, then the missing file. A complete post uploads the
   * fields, file and keywords, shows a toast, and finishes the host with a result that asks for a
   * list refresh.
   */
  @Test public void addingUploadsTheFieldsAndFileAndTellsTheListener() throws Exception {
    MaterialFormFragment form = open(forClass("501"));
    assertEquals(View.VISIBLE, form.premiumLayout.getVisibility());
    post(form);
    assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
    form.titleInput.setText("Vectors");
    post(form);
    assertEquals("Please upload the material file", ShadowToast.getTextOfLatestToast());

    // The displayed file name drops spaces ("Week1Notes.pdf"), while the success toast later shows
    // the uploaded name with underscores ("Week_1_Notes.pdf").
    form.onActivityResult(15, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("Week 1 Notes.pdf", false))));
    assertEquals("Week1Notes.pdf", form.fileNameView.getText().toString());
    // After posting, keywords joins the three chips with commas in the order they were added.
    form.contactsView.addObject(new Keyword("vectors"));
    form.contactsView.addObject(new Keyword("physics"));
    form.contactsView.addObject(new Keyword("motion"));
    // Tapping the premium layout marks the material premium, which is why the result's
    // EXTRA_IS_FREE comes back false.
    tap(form.premiumLayout);
    post(form);
    until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Added"));
    assertEquals("Added Vectors (Week_1_Notes.pdf)", ShadowToast.getTextOfLatestToast());
    assertEquals("vectors,physics,motion", form.keywords);
    assertTrue(controller.get().isFinishing());
    Intent result = shadowOf(controller.get()).getResultIntent();
    assertTrue(result.getBooleanExtra(FragmentHelperActivity.EXTRA_UPDATE_MATERIAL_LIST, false));
    assertFalse(result.getBooleanExtra(FragmentHelperActivity.EXTRA_IS_FREE, true));

    // A fresh form suggests tags that the backend now knows. Suggestions fill in asynchronously,
    // so the checks wait for the expected counts instead of asserting at once.
    MaterialFormFragment next = open(forClass("501"));
    next.contactsView.setText("phys");
    until(() -> next.tagAdapter.getCount() == 1);
    assertEquals("physics", next.tagAdapter.getItem(0).getName());
    next.contactsView.setText("math, linear al");
    until(() -> next.suggestions.size() == 2);
    next.contactsView.setText("al");
    until(() -> next.suggestions.size() == 3);
    assertEquals(Arrays.asList("physics", "linear algebra", "algebra"),
        Arrays.asList(next.suggestions.get(0).getName(), next.suggestions.get(1).getName(),
            next.suggestions.get(2).getName()));
  }

  /**
   * Each source button sets its own kind flag and clears the others, and a rejected or cancelled
   * pick leaves the file cleared.
   */
  @Test public void picksFollowTheirKind() throws Exception {
    MaterialFormFragment form = open(forClass("501"));
    // The upper-case .PDF extension is rejected, and filePath goes back to "" with the placeholder
    // name shown.
    form.onActivityResult(15, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("list.PDF", false))));
    assertEquals("You can select only doc, docx, ppt, pptx, pdf, xls or rtf files", ShadowToast.getTextOfLatestToast());
    assertEquals("", form.filePath);
    assertEquals("No file chosen", form.fileNameView.getText().toString());

    // The gallery button launches ACTION_OPEN_DOCUMENT for a result. The returned PNG sets isImage
    // and shows the type icon.
    pick(form, R.id.popup_post_material_btn_gallery_image);
    Intent gallery = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
    form.onActivityResult(20, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("board.png", true))));
    assertEquals(View.VISIBLE, form.selectedTypeIcon.getVisibility());
    assertTrue(form.isImage);

    // Picking a video sets isVideo and clears isImage.
    pick(form, R.id.popup_post_material_btn_upload_video);
    assertEquals("video/*", shadowOf(controller.get()).getNextStartedActivityForResult().intent.getType());
    form.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("clip one.mp4", false))));
    assertEquals("clipone.mp4", form.fileNameView.getText().toString());
    assertTrue(form.isVideo);
    assertFalse(form.isImage);

    // The camera path passes no data in the result. The test pauses, saves and stops the host as
    // the camera app would cover it, moves a PNG to the URI held by fileHelper, delivers a null
    // intent and restarts the host, so filePath must come from fileHelper rather than from the
    // intent.
    pick(form, R.id.popup_post_material_btn_click_and_upload);
    Intent camera = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    Bundle saved = new Bundle();
    controller.pause().saveInstanceState(saved).stop();
    File photo = new File(form.fileHelper.getFileUri().getPath());
    file("photo.png", true).renameTo(photo);
    form.onActivityResult(100, Activity.RESULT_OK, null);
    controller.start().resume();
    assertEquals(photo.getPath(), form.filePath);
    // A cancelled result shows its toast even though the data is null.
    form.onActivityResult(15, Activity.RESULT_CANCELED, null);
    assertEquals("File selection cancelled", ShadowToast.getTextOfLatestToast());
    // Choosing the document source clears isVideo again.
    pick(form, R.id.popup_post_material_btn_upload_document);
    assertFalse(form.isVideo);
  }

  /**
   * Class "12345" hides the premium option even for an admin, and a non-admin never sees it for an
   * ordinary class.
   */
  @Test public void premiumIsOfferedToAdminsOnlyAndNeverForClass12345() {
    assertEquals(View.GONE, open(forClass("12345")).premiumLayout.getVisibility());
    PreferenceStore.put("is_admin", false);
    PreferenceStore.commit();
    assertEquals(View.GONE, open(forClass("501")).premiumLayout.getVisibility());
  }

  /**
   * The keyword list holds an empty string between two real words. The edit test counts three
   * token objects, while the chips test shows only two chips, so the empty entry becomes a token
   * but not a chip.
   */
  private MaterialFormFragment openForEdit(String premium) {
    Bundle extras = forClass("501");
    extras.putBoolean("is_edit", true);
    extras.putString("material_id", "1");
    extras.putString("material_name", "Algebra notes");
    extras.putString("description", "Chapter 1 to 3");
    extras.putString("file_type", "file");
    extras.putString("is_premium", premium);
    extras.putStringArrayList("keywords", new ArrayList<>(Arrays.asList("algebra", "", "math")));
    return open(extras);
  }

  /**
   * In edit mode the form is prefilled, the header and button read as editing, and the file cannot
   * be changed. A result is set only when the premium flag changes.
   */
  @Test public void editingFillsTheFormAndTellsOfAPremiumChangeOnly() throws Exception {
    MaterialFormFragment form = openForEdit("0");
    assertEquals("Algebra notes", form.titleInput.getText().toString());
    assertEquals("Chapter 1 to 3", form.descriptionInput.getText().toString());
    assertEquals("Edit material", form.headerView.getText().toString());
    assertEquals("Edit", form.postButton.getText().toString());
    assertEquals(3, form.contactsView.getObjects().size());
    // is_premium "0" shows the selected-free icon.
    assertEquals(R.drawable.ic_selected_free, shadowOf(form.freeIcon.getDrawable()).getCreatedFromResId());
    tap(form.uploadIcon);
    assertEquals("You cannot change the file of a posted material", ShadowToast.getTextOfLatestToast());

    // Changing only the description sends the update but leaves the result code at
    // RESULT_CANCELED, because no result is set.
    form.descriptionInput.setText("Chapters 1 to 4");
    post(form);
    until(() -> "Material updated".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).getResultCode());

    // Switching a premium material to free finishes the host with a profile-refresh flag and
    // is_free true.
    MaterialFormFragment premium = openForEdit("1");
    tap(premium.freeLayout);
    post(premium);
    until(() -> controller.get().isFinishing());
    Intent result = shadowOf(controller.get()).getResultIntent();
    assertTrue(result.getBooleanExtra(FragmentHelperActivity.EXTRA_REFRESH_PROFILE, false));
    assertTrue(result.getBooleanExtra(FragmentHelperActivity.EXTRA_IS_FREE, false));

    // Without a keywords extra, the edit form opens with no tokens.
    Bundle noKeywords = forClass("501");
    noKeywords.putBoolean("is_edit", true);
    noKeywords.putString("file_type", "file");
    assertTrue(open(noKeywords).contactsView.getObjects().isEmpty());
  }

  /**
   * xhdpi scales dp to pixels, so the comparison checks that the chip text uses the font_11
   * dimension and not a raw number.
   */
  @Config(qualifiers = "xhdpi")
  @Test public void savedKeywordsShowAsChipsThatALongPressRemoves() {
    MaterialFormFragment form = openForEdit("0");
    LinearLayout chips = form.selectedTagsLayout;
    assertEquals(2, chips.getChildCount());
    assertEquals(form.getResources().getDimension(R.dimen.font_11),
        ((TextView) chips.getChildAt(1)).getTextSize(), 0.01f);
    assertEquals("math", ((TextView) chips.getChildAt(1)).getText().toString());
    // A long press asks for confirmation. The negative button keeps the chip, and the positive
    // button removes it, leaving only "math".
    chips.getChildAt(0).performLongClick();
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Remove algebra from the tags?", shadowOf(ask).getMessage().toString());
    tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
    assertEquals(2, chips.getChildCount());
    chips.getChildAt(0).performLongClick();
    tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    assertEquals(1, chips.getChildCount());
    assertEquals("math", ((TextView) chips.getChildAt(0)).getText().toString());
  }
}

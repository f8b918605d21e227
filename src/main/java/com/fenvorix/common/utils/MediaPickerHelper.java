/*
 * Starts picking an image from a fragment, either from the gallery or from the camera, then turns
 * the returned Uris into file paths and shows a downsampled preview. For the camera it keeps the
 * target file's Uri, which the caller reads through getFileUri once the result arrives. getFileUri
 * is null until a camera pick has run.
 */
package com.fenvorix.common.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.fenvorix.classroom.utill.CommonUtil;

import java.io.File;

/**
 * Picks an image from the gallery (request 10, or 20 through the document picker) or takes one
 * with the camera (request 100, into the file whose Uri it keeps), and previews it.
 */
public class MediaPickerHelper {
    public static final int REQUEST_GALLERY = 10;
    public static final int REQUEST_GALLERY_DOCUMENT = 20;
    public static final int REQUEST_CAMERA = 100;

    private final Activity activity;
    private Uri fileUri;

    public MediaPickerHelper(Activity activity) {
        this.activity = activity;
    }

    public void pickImage(Fragment fragment, Activity activity, boolean fromGallery) {
        if (fromGallery) {
            // From KitKat on, the document picker is used, so its results arrive under
            // REQUEST_GALLERY_DOCUMENT instead of REQUEST_GALLERY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                fragment.startActivityForResult(intent, REQUEST_GALLERY_DOCUMENT);
            } else {
                fragment.startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
            }
        } else {
            // A timestamped name in the app's external pictures folder gives each capture a file
            // of its own.
            File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "IMG_" + System.currentTimeMillis() + ".jpg");
            photo.getParentFile().mkdirs();
            fileUri = Uri.fromFile(photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /** Where the camera puts its picture. */
    public Uri getFileUri() {
        return fileUri;
    }

    public String getImagePath(Uri uri, Activity activity) {
        return CommonUtil.getPath(activity, uri);
    }

    public String getDocumentImagePath(Activity activity, Uri uri) {
        return CommonUtil.getPath(activity, uri);
    }

    /** Shows the image at the path, scaled down to a thumbnail. */
    public void showPreview(ImageView view, Activity activity, String path, boolean isFromGallery, int rotation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel in each direction, so a 4000x3000 photo
        // decodes as 1000x750, about a sixteenth of the memory.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // When decoding fails, the view is left as it was. The rotation is applied to the view,
        // not to the bitmap.
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            view.setRotation(rotation);
            view.setVisibility(View.VISIBLE);
        }
    }
}

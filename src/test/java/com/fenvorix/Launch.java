/*
 * Brings the app up once and reports its first screen. start() publishes the server's URL in a
 * system property before launch() builds any activity, and stops the server even if launching
 * throws. launch() pumps the main looper so background answers reach the views, then renders the
 * decor view to a PNG and walks the view tree for on-screen text.
 */
package com.fenvorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenvorix.webserviceConstant.MyApplication;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import server.Backend;

/**
 * The README's start command, not a test (surefire leaves it out): starts the backend stand-in,
 * points the app at it, launches the manifest's launcher activity under Robolectric, saves what it
 * shows to target/screenshot.png and prints its visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test public void start() throws Exception {
    Backend backend = Backend.start(0);
    System.setProperty(MyApplication.BACKEND_PROPERTY, backend.url());
    try {
      launch();
    } finally {
      backend.stop();
    }
  }

  private static void launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when no activity declares the MAIN/LAUNCHER filter,
    // so the run ends with a message instead of a crash.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (intent == null) {
      System.out.println("The manifest names no launcher activity.");
      return;
    }
    // The class is loaded by name from the intent's component. asSubclass throws
    // ClassCastException if that class is not an Activity, and setup() drives it through create,
    // start and resume.
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    for (int i = 0; i < 40; i++) { // two seconds for the backend's answers
      // Runs the tasks queued on the main thread; the sleep between passes gives worker threads
      // time to post new ones.
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    View root = activity.getWindow().getDecorView();
    // The sizes come from the layout that setup() performed, and Bitmap.createBitmap rejects a
    // zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File screenshot = new File("target/screenshot.png");
    try (OutputStream out = new FileOutputStream(screenshot)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println(activity.getClass().getSimpleName() + " shows (screenshot: "
        + screenshot.getAbsolutePath() + "):");
    printVisibleText(root);
  }

  private static void printVisibleText(View view) {
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) { // a sheet moved off the screen
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      CharSequence hint = ((TextView) view).getHint();
      // Text wins over hint, and a hint is shown in brackets. A field with neither prints nothing.
      if (text.length() > 0) {
        System.out.println("  " + text);
      } else if (hint != null) {
        System.out.println("  [" + hint + "]");
      }
    }
    // Children are visited in order, but a hidden parent returns above before reaching them, so
    // its whole subtree is skipped.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printVisibleText(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}

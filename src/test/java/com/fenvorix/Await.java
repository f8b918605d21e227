package com.fenvorix;

import android.view.View;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper until a condition holds: the app's network answers come back on it. Taps
 * run it too, since a tap is taken only once the one before has been handled.
 */
public final class Await {
  private Await() {
  }

  public static void until(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      ShadowLooper.idleMainLooper();
      Thread.sleep(20);
    }
  }

  public static void tap(View view) {
    view.performClick();
    ShadowLooper.idleMainLooper();
  }
}

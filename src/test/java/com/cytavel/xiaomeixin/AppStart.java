/*
 * Drives the app in Robolectric by advancing the paused main looper's clock instead of waiting in
 * real time. It then dumps the text by walking the view tree from the window's decor view.
 */
package com.cytavel.xiaomeixin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of `mvn test`): plays the host. It starts LoadActivity,
 * lets the splash pass, opens the activity it starts (MainActivity) and prints the visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
  @Test public void start() throws Exception {
    Activity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
    // 1600 ms of posted work runs; LoadActivity must have started its next activity by then for
    // next to hold an intent.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    Intent next = shadowOf(load).getNextStartedActivity();
    // Robolectric only records the started activity, so it is built here from the intent's class
    // name and given the same intent.
    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
    Activity main = Robolectric.buildActivity(cls, next).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    System.out.println("== " + main.getClass().getSimpleName() + ": " + main.getTitle());
    print(main.getWindow().getDecorView(), "");
  }

  private static void print(View v, String indent) {
    // A hidden view skips its whole subtree; the indent never grows, so every line prints flush.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(indent + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
    }
  }
}

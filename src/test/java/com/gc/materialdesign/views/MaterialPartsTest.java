/*
 * Robolectric tests of the moving parts inside Slider, Switch and
 * ProgressBarIndeterminateDeterminate, each added at a fixed size to a vertical LinearLayout on a
 * bare Activity. The checks read the parts' positions through ViewHelper and their colour through
 * the ball's layered background. Touches are fed straight to onTouchEvent, and animations advance
 * by idling or stepping the main looper.
 */
package com.gc.materialdesign.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The parts SliderBall, SliderIndicator (Slider), SwitchBall (Switch), IndeterminateSweep, SweepRepeater (the indeterminate bar) at work in their widgets. */
@RunWith(RobolectricTestRunner.class)
public class MaterialPartsTest {
  private Activity host;
  private LinearLayout root;

  @Before public void setUp() {
    host = Robolectric.buildActivity(Activity.class).setup().get();
    root = new LinearLayout(host);
    root.setOrientation(LinearLayout.VERTICAL);
    host.setContentView(root);
  }

  private <T extends View> T show(T widget, int width, int height) {
    root.addView(widget, new LinearLayout.LayoutParams(width, height));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
    return widget;
  }

  /**
   * Returns true only for a LayerDrawable background whose shape_bacground layer has exactly this
   * colour; any other background counts as not coloured.
   */
  private static boolean coloured(View ball, int colour) {
    if (!(ball.getBackground() instanceof LayerDrawable)) return false;
    GradientDrawable shape = (GradientDrawable) ((LayerDrawable) ball.getBackground())
        .findDrawableByLayerId(com.gc.materialdesign.R.id.shape_bacground);
    return shape.getColor().getDefaultColor() == colour;
  }

  private static void touch(Slider slider, int action, float x) {
    long now = SystemClock.uptimeMillis();
    // The event's y is fixed at 10 and the final 0 is the meta state; only x varies.
    slider.onTouchEvent(MotionEvent.obtain(now, now, action, x, 10, 0));
  }

  @Test public void sliderBallTakesColourAndPlaceAndItsIndicatorShowsTheValue() {
    Slider slider = show(new Slider(host, null), 400, 100);
    assertFalse(coloured(slider.ball, slider.backgroundColor));
    // On a 400 px slider, a touch at 200 gives value 50 and puts the ball at x 190.
    touch(slider, MotionEvent.ACTION_DOWN, 200);
    assertEquals(50, slider.value);
    assertTrue(coloured(slider.ball, slider.backgroundColor));
    assertEquals(190f, ViewHelper.getX(slider.ball), 0.5f);
    assertTrue(slider.numberIndicator.isShowing());

    Canvas canvas = new Canvas();
    // Drawing ten frames lets the indicator reach its size before its text and position are read.
    for (int frame = 0; frame < 10; frame++) slider.numberIndicator.indicator.draw(canvas);
    assertEquals("50", slider.numberIndicator.numberIndicator.getText().toString());
    // The number sits at the ball's x plus 10, minus the indicator's size.
    assertEquals(190 + 10 - slider.numberIndicator.indicator.size, ViewHelper.getX(slider.numberIndicator.numberIndicator), 0.5f);

    touch(slider, MotionEvent.ACTION_UP, 200);
    // Lifting the finger hides the indicator; a touch at 0 gives value 0 and removes the coloured
    // background.
    assertFalse(slider.numberIndicator.isShowing());
    touch(slider, MotionEvent.ACTION_DOWN, 0);
    assertEquals(0, slider.value);
    assertFalse(slider.ball.getBackground() instanceof LayerDrawable);
  }

  @Test public void switchBallSlidesOverAndTakesColourOnlyWhileChecked() {
    Switch toggle = show(new Switch(host, null), 200, 60);
    toggle.performClick();
    // 400 ms covers the ball's slide. Once checked, the ball moves to x 180 on the 200 px switch
    // and takes the colour.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertTrue(coloured(toggle.ball, toggle.backgroundColor));
    assertEquals(180f, ViewHelper.getX(toggle.ball), 0.5f);

    toggle.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    assertFalse(toggle.ball.getBackground() instanceof LayerDrawable);
    assertEquals(0f, ViewHelper.getX(toggle.ball), 0.5f);
  }

  @Test public void indeterminateBarSweepsAcrossAtChangingSpeeds() {
    ProgressBarIndeterminateDeterminate bar = show(new ProgressBarIndeterminateDeterminate(host, null), 400, 10);
    // On a 400 px bar the sweep is 240 px wide and starts at x 520, which is 120 px past the right
    // edge.
    assertEquals(240, bar.progressView.getWidth());
    assertEquals(400 + 120f, ViewHelper.getX(bar.progressView), 0.5f);
    List<Long> passes = new ArrayList<>();
    Animator pass = null;
    float leftmost = Float.MAX_VALUE;
    // Runs one looper task at a time and records the duration of each new animation object until
    // six passes are seen, with 5000 steps as the limit.
    for (int n = 0; passes.size() < 6 && n < 5000; n++) {
      if (bar.animation != pass) passes.add((pass = bar.animation).getDuration());
      leftmost = Math.min(leftmost, ViewHelper.getX(bar.progressView));
      shadowOf(Looper.getMainLooper()).runOneTask();
    }
    // The durations follow the pattern shown, and the sweep reaches about x -120 at its leftmost.
    assertEquals(Arrays.asList(1200L, 600L, 400L, 600L, 1200L, 600L), passes);
    assertEquals(-120f, leftmost, 5f);
    bar.setProgress(30);
    // Setting a progress value stops the sweep.
    assertFalse(bar.runAnimation);
  }
}

// Stand-in for MaterialDesignLibrary's Slider: a track with a ball (SliderBall) and, while touched, a number bubble (SliderIndicator) over it.
package com.gc.materialdesign.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;

/**
 * Offers no setValue, getValue or setOnValueChangedListener, which the library's Slider has.
 */
public class Slider extends RelativeLayout {
    int backgroundColor = 0xFF4CAF50; // ball and bubble colour
    /**
     * Fixed here, while the library reads min, max, value and the colour from the view's XML
     * attributes.
     */
    int min = 0, value = 0, max = 100;
    SliderBall ball;
    NumberIndicator numberIndicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight(com.gc.materialdesign.utils.Utils.dpToPx(48, getResources()));
        int size = com.gc.materialdesign.utils.Utils.dpToPx(20, getResources());
        ball = new SliderBall(this, context);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        addView(ball, params);
        numberIndicator = new NumberIndicator(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        super.onLayout(changed, l, t, r, bottom);
        ball.xIni = 0;
        ball.xFin = r - l - ball.getWidth();
        ViewHelper.setX(ball, ball.xIni + (ball.xFin - ball.xIni) * (value - min) / (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, start = ball.getWidth() / 2f;
        paint.setStrokeWidth(com.gc.materialdesign.utils.Utils.dpToPx(2, getResources()));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, getWidth() - start, y, paint);
        paint.setColor(backgroundColor);
        canvas.drawLine(start, y, ViewHelper.getX(ball) + start, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            float share = (event.getX() - ball.getWidth() / 2f - ball.xIni) / Math.max(1, ball.xFin - ball.xIni);
            int touched = min + Math.round(Math.max(0, Math.min(1, share)) * (max - min));
            if (touched != value) {
                value = touched;
                ball.changeBackground();
                ViewHelper.setX(ball, ball.xIni + (ball.xFin - ball.xIni) * (value - min) / (max - min));
                invalidate();
            }
            // Shows the bubble on every touch, while the library shows it only when the
            // showNumberIndicator attribute is set.
            if (!numberIndicator.isShowing()) numberIndicator.show();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            numberIndicator.dismiss();
        }
        return true;
    }

    /** The full-window bubble: SliderIndicator draws the circle and places the number over the ball. */
    class NumberIndicator extends Dialog {
        final SliderIndicator indicator;
        final TextView numberIndicator;

        NumberIndicator(Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
            indicator = new SliderIndicator(Slider.this, context);
            numberIndicator = new TextView(context);
            numberIndicator.setTextColor(Color.WHITE);
            numberIndicator.setGravity(Gravity.CENTER);
            indicator.addView(numberIndicator, new RelativeLayout.LayoutParams(0, 0));
            setContentView(indicator);
        }

        @Override
        public void show() {
            int[] at = new int[2];
            Slider.this.getLocationInWindow(at);
            indicator.finalSize = com.gc.materialdesign.utils.Utils.dpToPx(15, getContext().getResources());
            indicator.finalY = at[1];
            indicator.animate = true;
            indicator.size = indicator.y = 0;
            super.show();
        }
    }
}

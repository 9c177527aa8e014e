// Stand-in for MaterialDesignLibrary's Slider: a track with a ball (part k) and, while touched, a number bubble (part l) over it.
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

public class Slider extends RelativeLayout {
    int a_3 = 0xFF4CAF50; // ball and bubble colour
    int e = 0, k = 0, max = 100; // min, value, max
    k b;
    NumberIndicator f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight(com.gc.materialdesign.a.a.a(48, getResources()));
        int size = com.gc.materialdesign.a.a.a(20, getResources());
        b = new k(this, context);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        addView(b, params);
        f = new NumberIndicator(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        super.onLayout(changed, l, t, r, bottom);
        b.a = 0;
        b.b = r - l - b.getWidth();
        ViewHelper.setX(b, b.a + (b.b - b.a) * (k - e) / (max - e));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, start = b.getWidth() / 2f;
        paint.setStrokeWidth(com.gc.materialdesign.a.a.a(2, getResources()));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, y, getWidth() - start, y, paint);
        paint.setColor(a_3);
        canvas.drawLine(start, y, ViewHelper.getX(b) + start, y, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            float share = (event.getX() - b.getWidth() / 2f - b.a) / Math.max(1, b.b - b.a);
            int value = e + Math.round(Math.max(0, Math.min(1, share)) * (max - e));
            if (value != k) {
                k = value;
                b.a();
                ViewHelper.setX(b, b.a + (b.b - b.a) * (k - e) / (max - e));
                invalidate();
            }
            if (!f.isShowing()) f.show();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            f.dismiss();
        }
        return true;
    }

    /** The full-window bubble: part l draws the circle and places the number b over the ball. */
    class NumberIndicator extends Dialog {
        final l a;
        final TextView b;

        NumberIndicator(Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
            a = new l(Slider.this, context);
            b = new TextView(context);
            b.setTextColor(Color.WHITE);
            b.setGravity(Gravity.CENTER);
            a.addView(b, new RelativeLayout.LayoutParams(0, 0));
            setContentView(a);
        }

        @Override
        public void show() {
            int[] at = new int[2];
            Slider.this.getLocationInWindow(at);
            a.b = com.gc.materialdesign.a.a.a(15, getContext().getResources());
            a.c = at[1];
            a.a_3 = true;
            a.e = a.g = 0;
            super.show();
        }
    }
}

// Stand-in for MaterialDesignLibrary's Switch: a track whose ball (part p) slides over and takes the colour when clicked on.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;

public class Switch extends RelativeLayout {
    int b = 0xFF4CAF50; // ball and track colour when checked
    boolean e; // checked
    p c_3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        setMinimumWidth(com.gc.materialdesign.a.a.a(48, getResources()));
        setMinimumHeight(com.gc.materialdesign.a.a.a(24, getResources()));
        int size = com.gc.materialdesign.a.a.a(20, getResources());
        c_3 = new p(this, context);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        addView(c_3, params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        super.onLayout(changed, l, t, r, bottom);
        if (!changed) return;
        c_3.a = 0;
        c_3.b = r - l - c_3.getWidth();
        ViewHelper.setX(c_3, e ? c_3.b : c_3.a);
    }

    @Override
    public boolean performClick() {
        e = !e;
        c_3.b();
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, start = c_3.getWidth() / 2f;
        paint.setStrokeWidth(com.gc.materialdesign.a.a.a(4, getResources()));
        paint.setColor(e ? (b & 0x80FFFFFF) : Color.LTGRAY);
        canvas.drawLine(start, y, getWidth() - start, y, paint);
    }
}

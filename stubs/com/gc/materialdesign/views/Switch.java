// Stand-in for MaterialDesignLibrary's Switch: a track whose ball (SwitchBall) slides over and takes the colour when clicked on.
package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;

/**
 * Offers no isCheck, setChecked or check listener, which the library's Switch has.
 */
public class Switch extends RelativeLayout {
    /**
     * Fixed here, while the library reads the colour and the starting state from XML attributes.
     */
    int backgroundColor = 0xFF4CAF50; // ball and track colour when checked
    boolean check;
    SwitchBall ball;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        setMinimumWidth(com.gc.materialdesign.utils.Utils.dpToPx(48, getResources()));
        setMinimumHeight(com.gc.materialdesign.utils.Utils.dpToPx(24, getResources()));
        int size = com.gc.materialdesign.utils.Utils.dpToPx(20, getResources());
        ball = new SwitchBall(this, context);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_VERTICAL);
        addView(ball, params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        super.onLayout(changed, l, t, r, bottom);
        if (!changed) return;
        ball.xIni = 0;
        ball.xFin = r - l - ball.getWidth();
        ViewHelper.setX(ball, check ? ball.xFin : ball.xIni);
    }

    @Override
    public boolean performClick() {
        check = !check;
        ball.animateCheck();
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f, start = ball.getWidth() / 2f;
        paint.setStrokeWidth(com.gc.materialdesign.utils.Utils.dpToPx(4, getResources()));
        paint.setColor(check ? (backgroundColor & 0x80FFFFFF) : Color.LTGRAY);
        canvas.drawLine(start, y, getWidth() - start, y, paint);
    }
}

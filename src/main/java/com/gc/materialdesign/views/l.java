package com.gc.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.view.ViewHelper;

/**
 * Фон цифр слайдера
 */
class l extends RelativeLayout {

    final Slider h;

    boolean a_3 = true;
    float b = 0, c = 0, e, f, g;
    boolean d = false;

    public l(Slider slider, Context context) {
        super(context);
        this.h = slider;
        e = 0;
        f = 0;
        g = 0;
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While d is false, h.f.b is resized every frame to a square of side 2·b.
        if (!d) {

            RelativeLayout.LayoutParams sliderBubbleTextParams = (RelativeLayout.LayoutParams) h.f.b.getLayoutParams();
            sliderBubbleTextParams.height = (int) b * 2;
            sliderBubbleTextParams.width = (int) b * 2;
            h.f.b.setLayoutParams(sliderBubbleTextParams);

        }

        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(h.a_3);

        // Grow phase: each frame g drops by 6 and e grows by 2, in units from a.a.a. With b = 30
        // and a 1:1 result, e reaches b after 15 frames and g has dropped 90.
        if (a_3) {
            // Zero marks g as unset, so g starts from c + 2·b on the first grow frame.
            if (g == 0) {
                g = c + (b * 2);
            }
            g -= com.gc.materialdesign.a.a.a(6, getResources());
            e += com.gc.materialdesign.a.a.a(2, getResources());
        }

        canvas.drawCircle(com.gc.materialdesign.a.a.b((View) h.b.getParent()) + ViewHelper.getX(h.b) + (h.b.getWidth() / 2), g, e,
                circlePaint);

        if (a_3)
            if (e >= b) {
                a_3 = false;
            }

        // After growth, the text's top-left sits e left of and e above the circle centre.
        if (!a_3) {
            ViewHelper.setX(h.f.b, com.gc.materialdesign.a.a.b((View) h.b.getParent()) + ViewHelper.getX(h.b) + (h.b.getWidth() / 2)
                    - e);
            ViewHelper.setY(h.f.b, g - e);
            h.f.b.setText("" + h.k);
        }

        // Invalidating every frame keeps onDraw running for as long as the view is attached.
        invalidate();
    }

}

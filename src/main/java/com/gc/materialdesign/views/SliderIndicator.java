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
class SliderIndicator extends RelativeLayout {

    final Slider slider;

    boolean animate = true;
    float finalSize = 0, finalY = 0, size, x, y;
    boolean numberIndicatorResize = false;

    public SliderIndicator(Slider slider, Context context) {
        super(context);
        this.slider = slider;
        size = 0;
        x = 0;
        y = 0;
        this.setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While numberIndicatorResize is false, the number text is resized every frame to a square of
        // side 2·finalSize.
        if (!numberIndicatorResize) {

            RelativeLayout.LayoutParams sliderBubbleTextParams = (RelativeLayout.LayoutParams) slider.numberIndicator.numberIndicator.getLayoutParams();
            sliderBubbleTextParams.height = (int) finalSize * 2;
            sliderBubbleTextParams.width = (int) finalSize * 2;
            slider.numberIndicator.numberIndicator.setLayoutParams(sliderBubbleTextParams);

        }

        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(slider.backgroundColor);

        // Grow phase: each frame y drops by 6 and size grows by 2, in dp. With finalSize = 30 px
        // and 1 px per dp, size reaches finalSize after 15 frames and y has dropped 90.
        if (animate) {
            // Zero marks y as unset, so y starts from finalY + 2·finalSize on the first grow frame.
            if (y == 0) {
                y = finalY + (finalSize * 2);
            }
            y -= com.gc.materialdesign.utils.Utils.dpToPx(6, getResources());
            size += com.gc.materialdesign.utils.Utils.dpToPx(2, getResources());
        }

        canvas.drawCircle(com.gc.materialdesign.utils.Utils.getRelativeLeft((View) slider.ball.getParent()) + ViewHelper.getX(slider.ball) + (slider.ball.getWidth() / 2), y, size,
                circlePaint);

        if (animate)
            if (size >= finalSize) {
                animate = false;
            }

        // After growth, the text's top-left sits size left of and size above the circle centre.
        if (!animate) {
            ViewHelper.setX(slider.numberIndicator.numberIndicator, com.gc.materialdesign.utils.Utils.getRelativeLeft((View) slider.ball.getParent()) + ViewHelper.getX(slider.ball) + (slider.ball.getWidth() / 2)
                    - size);
            ViewHelper.setY(slider.numberIndicator.numberIndicator, y - size);
            slider.numberIndicator.numberIndicator.setText("" + slider.value);
        }

        // Invalidating every frame keeps onDraw running for as long as the view is attached.
        invalidate();
    }

}

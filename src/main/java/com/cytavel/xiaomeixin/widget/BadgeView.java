package com.cytavel.xiaomeixin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count drawn over a target view. The target is put in a frame in its place in its
 * parent, and the badge sits in that frame; a new badge on the same target replaces the old one.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_RIGHT = 2;
    private static final int[] GRAVITY = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER };

    public BadgeView(Context context, View target) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setPadding(pad, 0, pad, 0);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(pad * 2);
        setBackgroundDrawable(background);
        setVisibility(GONE);

        ViewGroup parent = (ViewGroup) target.getParent();
        Frame frame;
        if (parent instanceof Frame) {
            frame = (Frame) parent;
            frame.removeViews(1, frame.getChildCount() - 1);
        } else {
            frame = new Frame(context);
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, GRAVITY[POSITION_TOP_RIGHT - 1]));
    }

    /** 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre: the order of GRAVITY. */
    public void setBadgePosition(int position) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = GRAVITY[position - 1];
        setLayoutParams(params);
    }

    public void show(boolean animate) {
        setVisibility(VISIBLE);
        if (animate) {
            fade(0, 1);
        }
    }

    public void hide(boolean animate) {
        if (animate) {
            fade(1, 0);
        }
        setVisibility(GONE);
    }

    private void fade(float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(200);
        startAnimation(animation);
    }

    /** The frame that holds a target and its badge. */
    private static class Frame extends FrameLayout {
        Frame(Context context) {
            super(context);
        }
    }
}

// Stand-in for MaterialDesignLibrary's ButtonFloat: a plain image button (background and icon come from android: attributes).
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ButtonFloat extends ImageButton {
    public ButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

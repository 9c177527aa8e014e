// Stand-in for MaterialDesignLibrary's ButtonFloat: a plain button (background and word come from android: attributes).
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFloat extends Button {
    public ButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

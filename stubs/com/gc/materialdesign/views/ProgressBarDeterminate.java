// Stand-in for MaterialDesignLibrary's ProgressBarDeterminate: a light track whose coloured bar progressView covers progress percent of it.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ProgressBarDeterminate extends RelativeLayout {
    static final int COLOR = 0xFF1E88E5;
    View progressView;
    private int progress;

    public ProgressBarDeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(COLOR & 0x40FFFFFF);
        progressView = new View(context);
        progressView.setBackgroundColor(COLOR);
        addView(progressView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public void setProgress(int progress) {
        // Clamps to a fixed 0 to 100 range, while the library's bar takes its min and max from
        // setters and XML attributes.
        this.progress = Math.max(0, Math.min(100, progress));
        place();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        place();
    }

    private void place() {
        progressView.layout(0, 0, getWidth() * progress / 100, getHeight());
    }
}

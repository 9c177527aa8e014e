/*
 * Wires its child views to a MediaPlayerControl that setMediaPlayer supplies, and reads the player
 * only through updateProgress. A self-reposting task runs updateProgress every 500 ms from attach
 * to detach. show restarts a single pending hide task and hide cancels it, so the latest call
 * decides when the bars go away; a timeout of 0 or editing mode leaves them up. The seek bar works
 * in thousandths of the duration, and dragging stops the polling from moving its thumb until the
 * drag ends and the player seeks.
 */
package com.cytavel.xiaomeixin.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cytavel.xiaomeixin.views.videoshow.PLVideoTextureActivity;
import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

/**
 * The player's controls, laid over the video: a title bar, a bottom bar with play/pause, position,
 * seek bar, duration and the fullscreen toggle, and in the middle the loading, error and replay
 * states. A tap shows or hides the bars; they hide by themselves after a while, except while editing.
 */
public class MediaController extends FrameLayout implements IMediaController, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Milliseconds that show() keeps the bars up before hideRunnable runs.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * ARGB colour with alpha 0x99 over black: a translucent dark backdrop for the bars and the
     * centre messages.
     */
    private static final int BAR_COLOR = 0x99000000;

    /** Editing picks an item's time: the bars stay up and the playing position is reported. */
    public boolean isEditing = false;
    private MediaPlayerControl player;
    private PLVideoTextureActivity activity;
    private OnPlayingListener onPlayingListener;
    /**
     * These initializers run after the FrameLayout constructor returns, so text() can already use
     * getContext() and getResources().
     */
    private final TextView title = text("");
    private final TextView playButton = text("播放");
    private final TextView position = text("00:00");
    private final TextView duration = text("00:00");
    private final TextView scaleButton = text("全屏");
    private final TextView errorText = text("视频加载失败");
    private final TextView replayButton = text("重播");
    private final ProgressBar loading;
    private final SeekBar seekBar;
    private final View topBar, bottomBar;
    /**
     * showing records whether the bars are up, for isShowing and for taps; dragging is true
     * between the start and stop of a seek-bar touch.
     */
    private boolean showing, fullScreen, dragging;

    public interface OnPlayingListener {
        /** position in milliseconds */
        void OnPlaying(long position);
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Re-posting itself keeps the polling going until onDetachedFromWindow removes it; it runs
     * whether or not the bars are visible.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 500);
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        seekBar = new SeekBar(context);
        // A scale of 1000 gives the thumb per-mille steps whatever the video length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(this);
        topBar = bar(Gravity.TOP, title);
        // The bars are added before the centre views, so loading, error and replay are drawn above
        // them.
        bottomBar = bar(Gravity.BOTTOM, playButton, position, seekBar, duration, scaleButton);
        // The fullscreen toggle stays hidden until setMyActivity supplies the screen that
        // setFullScreen calls.
        scaleButton.setVisibility(GONE);
        for (View v : new View[] { loading, errorText, replayButton }) {
            v.setVisibility(GONE);
            addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        errorText.setBackgroundColor(BAR_COLOR);
        replayButton.setBackgroundColor(BAR_COLOR);
        playButton.setOnClickListener(this);
        scaleButton.setOnClickListener(this);
        replayButton.setOnClickListener(this);
        // Starts with both bars hidden and showing false, so the first tap shows them.
        hide();
    }

    private TextView text(String s) {
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        view.setText(s);
        return view;
    }

    private View bar(int gravity, View... children) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(BAR_COLOR);
        for (View child : children) {
            // The seek bar gets zero width and weight 1, so it takes whatever width the fixed-size
            // items leave.
            bar.addView(child, child instanceof SeekBar ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    /**
     * Whole minutes are not wrapped into hours: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
     */
    private static String time(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void updateProgress() {
        // With no player there is nothing to read; while dragging, the thumb must not jump back to
        // the playing position.
        if (player == null || dragging) {
            return;
        }
        long pos = player.getCurrentPosition(), dur = player.getDuration();
        // The guard skips the division while the duration is unknown or zero; with pos 30000 and
        // dur 120000 the thumb goes to 250.
        if (dur > 0) {
            seekBar.setProgress((int) (1000 * pos / dur));
        }
        // A buffer percentage from 0 to 100 is scaled by 10 onto the same 0 to 1000 range.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        position.setText(time(pos));
        duration.setText(time(dur));
        playButton.setText(player.isPlaying() ? "暂停" : "播放");
        // Positions are reported only while editing and playing, so a paused player sends nothing
        // from here.
        if (isEditing && onPlayingListener != null && player.isPlaying()) {
            onPlayingListener.OnPlaying(pos);
        }
    }

    public void setOnPlayingListener(OnPlayingListener listener) {
        onPlayingListener = listener;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The video screen, whose setFullscreen the fullscreen toggle calls. */
    public void setMyActivity(PLVideoTextureActivity activity) {
        this.activity = activity;
        scaleButton.setVisibility(VISIBLE);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        scaleButton.setText(fullScreen ? "退出全屏" : "全屏");
        activity.setFullscreen(fullScreen);
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
        errorText.setVisibility(GONE);
        replayButton.setVisibility(GONE);
    }

    public void hideLoading() {
        loading.setVisibility(GONE);
    }

    public void showError() {
        hideLoading();
        errorText.setVisibility(VISIBLE);
        // show(0) keeps the bars up with no auto-hide timer, so the error message and its controls
        // stay on screen.
        show(0);
    }

    public void showComplete() {
        hideLoading();
        replayButton.setVisibility(VISIBLE);
        show(0);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
        // Fills in the times, seek bar and button text at once instead of waiting for the next
        // poll.
        updateProgress();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        showing = true;
        // The title bar appears only when a title has been set.
        topBar.setVisibility(title.length() > 0 ? VISIBLE : GONE);
        bottomBar.setVisibility(VISIBLE);
        updateProgress();
        // Cancelling any pending hide first means each call restarts the countdown instead of
        // adding a second one.
        removeCallbacks(hideRunnable);
        if (timeout > 0 && !isEditing) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        showing = false;
        topBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        removeCallbacks(hideRunnable);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Only the play button, seek bar and fullscreen toggle follow the enabled state.
        playButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        scaleButton.setEnabled(enabled);
    }

    /** Nothing to do: this view already lies over the video in its layout. */
    @Override
    public void setAnchorView(View view) {
    }

    @Override
    public void onClick(View v) {
        if (v == scaleButton) {
            // The toggle works without a player; the other buttons need one.
            setFullScreen(!fullScreen);
        } else if (player != null) {
            // Replay rewinds to the start before playing; any other click that reaches here is the
            // play button, which flips between play and pause.
            if (v == replayButton) {
                player.seekTo(0);
                player.start();
            } else if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            // Any player action clears the error and replay states.
            replayButton.setVisibility(GONE);
            errorText.setVisibility(GONE);
        }
        // Every click restarts the auto-hide countdown.
        show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down event toggles, so one tap flips the bars once; returning true claims the
        // whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (showing) {
                hide();
            } else {
                show();
            }
        }
        return true;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        dragging = true;
        // The bars stay up with no timer for the whole drag.
        show(0);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && player != null) {
            // Previews the time the thumb points at: progress 250 of a 120000 ms video reads
            // 00:30.
            position.setText(time(player.getDuration() * progress / 1000));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        dragging = false;
        if (player != null) {
            // The same mapping back to milliseconds: duration 120000 and progress 250 seek to
            // 30000.
            long pos = player.getDuration() * bar.getProgress() / 1000;
            player.seekTo(pos);
            // Reported here directly because updateProgress reports only while playing, so a seek
            // made while paused still reaches the listener.
            if (isEditing && onPlayingListener != null) {
                onPlayingListener.OnPlaying(pos);
            }
        }
        show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting the poll only on attach pairs with its removal on detach, so no poll runs for a
        // detached view.
        post(progressRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressRunnable);
        // Removing the hide task as well leaves nothing posted against this view after detach.
        removeCallbacks(hideRunnable);
    }
}

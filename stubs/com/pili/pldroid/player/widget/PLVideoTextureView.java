// Stand-in for PLDroidPlayer's PLVideoTextureView: nothing decodes media here, so it "plays" a fixed 60 s stand-in duration on the main looper's clock.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;

import java.io.File;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {
    static final long DURATION = 60 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PLMediaPlayer player = new PLMediaPlayer();
    private AVOptions options = new AVOptions();
    private IMediaController controller;
    private PLMediaPlayer.OnPreparedListener onPrepared;
    private PLMediaPlayer.OnInfoListener onInfo;
    private PLMediaPlayer.OnCompletionListener onCompletion;
    private PLMediaPlayer.OnErrorListener onError;
    private String path;
    private boolean prepared, startWhenPrepared;
    private volatile boolean playing; // read by the app's timer thread
    private long position, startedAt;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            String file = path != null && path.startsWith("file://") ? Uri.parse(path).getPath() : path;
            // Only an empty path or a missing local file fails here, while the library opens the
            // media and reports network and decoding errors too.
            int error = path == null || path.isEmpty() ? PLMediaPlayer.ERROR_CODE_INVALID_URI
                    : !file.contains("://") && !new File(file).exists() ? PLMediaPlayer.ERROR_CODE_IO_ERROR : 0;
            if (error != 0) {
                if (onError != null) onError.onError(player, error);
                return;
            }
            prepared = true;
            if (controller != null) {
                controller.setEnabled(true);
                controller.show();
            }
            if (onPrepared != null) onPrepared.onPrepared(player);
            if (startWhenPrepared || options.getInteger(AVOptions.KEY_START_ON_PREPARED, 1) != 0) start();
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = DURATION;
            if (onCompletion != null) onCompletion.onCompletion(player);
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setMediaController(IMediaController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(prepared);
        }
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
        handler.post(prepare);
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onError = listener;
    }

    /**
     * Ignores the ratio, while the library's view resizes the rendered video to it.
     */
    public void setDisplayAspectRatio(int ratio) {
        // nothing is drawn
    }

    @Override
    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        if (playing) return;
        if (position >= DURATION) position = 0;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        handler.postDelayed(complete, DURATION - position);
        if (onInfo != null) onInfo.onInfo(player, PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(complete);
    }

    public void stopPlayback() {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(complete);
        prepared = startWhenPrepared = playing = false;
        position = 0;
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public void seekTo(long pos) {
        position = Math.max(0, Math.min(DURATION, pos));
        startedAt = SystemClock.uptimeMillis();
        if (playing) {
            handler.removeCallbacks(complete);
            handler.postDelayed(complete, DURATION - position);
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getBufferPercentage() {
        // Fixed at full or nothing, while the library reports how much of the stream is actually
        // buffered.
        return prepared ? 100 : 0;
    }
}

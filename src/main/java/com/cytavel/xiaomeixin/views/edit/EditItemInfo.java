/*
 * Lets the user edit one product attached to a video. It plays the shared video and records the
 * playback second where the product appears. It also takes a description of at most 120 characters
 * and, if the product has no category yet, asks for one and saves it to the cloud object before
 * returning. onCreate reads the description, the time in seconds and the cloud object from the
 * starting Intent, then sizes and configures the player and hooks up the player and controller
 * listeners. The controller's playing callback keeps itemTime and its label in step with playback,
 * and the Done item runs clickDone, which validates input and ends in returnData handing the
 * values back to the caller.
 */
package com.cytavel.xiaomeixin.views.edit;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.SaveCallback;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.widget.MediaController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class EditItemInfo extends AppCompatActivity {
    private static final String TAG = "EditItemInfo";

    private PLVideoTextureView mVideoView;
    TextView itemTimeView;
    MediaController mMediaController;
    private EditText itemDesc;
    private Toast mToast = null;
    /**
     * Product time in whole seconds; it starts from the Intent value, is overwritten by playback
     * callbacks and is read again in returnData once playback has reported.
     */
    int itemTime = 0;
    /**
     * Category index parsed from the object's cat_id; -1 means no category yet, which makes
     * clickDone show the category picker.
     */
    private int itemCat = -1;
    private MenuItem mDone;

    /**
     * Set once the controller reports a playing position, telling returnData to read the player's
     * current position instead of keeping the value from the Intent.
     */
    boolean isStart = false;
    AVObject itemObject = null;
    /**
     * Sent back as the result code by returnData; the adapter starts this screen with the same
     * value as its request code.
     */
    private static final int REQUEST_EDIT_ITEM = 200;

    /**
     * Maps each player error code to a short toast, then switches the controller to its error
     * state; returning true tells the player the error is handled.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            switch (errorCode) {
                case PLMediaPlayer.ERROR_CODE_INVALID_URI:
                    showToastTips("Invalid URL !");
                    break;
                case PLMediaPlayer.ERROR_CODE_404_NOT_FOUND:
                    showToastTips("404 resource not found !");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_REFUSED:
                    showToastTips("Connection refused !");
                    break;
                case PLMediaPlayer.ERROR_CODE_CONNECTION_TIMEOUT:
                    showToastTips("Connection timeout !");
                    break;
                case PLMediaPlayer.ERROR_CODE_EMPTY_PLAYLIST:
                    showToastTips("Empty playlist !");
                    break;
                case PLMediaPlayer.ERROR_CODE_STREAM_DISCONNECTED:
                    showToastTips("Stream disconnected !");
                    break;
                case PLMediaPlayer.ERROR_CODE_IO_ERROR:
                    showToastTips("Network IO Error !");
                    break;
                case PLMediaPlayer.ERROR_CODE_UNAUTHORIZED:
                    showToastTips("Unauthorized Error !");
                    break;
                case PLMediaPlayer.ERROR_CODE_PREPARE_TIMEOUT:
                    showToastTips("Prepare timeout !");
                    break;
                case PLMediaPlayer.ERROR_CODE_READ_FRAME_TIMEOUT:
                    showToastTips("Read frame timeout !");
                    break;
                default:
                    showToastTips("unknown error !");
                    break;
            }
            mMediaController.showError();
            // Return true means the error has been handled
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
        }
    };

    /**
     * Drives the controller's loading indicator: shown when buffering starts and hidden when
     * buffering ends or the first frame renders; any other code is only logged.
     */
    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.d(TAG, String.format("onInfo: %d", what));
            switch (what) {
                case PLMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    mMediaController.showLoading();
                    break;
                case PLMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    mMediaController.hideLoading();
                    break;
                case PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    mMediaController.hideLoading();
                    break;
            }
            return true;
        }
    };

    private PLMediaPlayer.OnPreparedListener mOnPreparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer mp) {
            Log.d(TAG, "onPrepared: in");
        }
    };

    /**
     * Formats a millisecond time behind the product-time label, adding an hour field only when
     * hours is above zero; for 3725000 ms, totalSeconds is 3725, giving hours 1, minutes 2,
     * seconds 5 and "01:02:05", while 75000 ms gives "01:15".
     */
    final String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "商品所在时间：%02d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "商品所在时间：%02d:%02d", minutes, seconds);
    }

    private MediaController.OnPlayingListener mOnPlayingListener = new MediaController.OnPlayingListener() {
        @Override
        public void OnPlaying(long time){
            // Truncates to whole seconds, so 12999 ms stores 12 while the label shows 00:12.
            itemTime = (int)(time / 1000);
            itemTimeView.setText(generateTime(time));
            isStart = true;
        }
    };

    /**
     * Puts the product's object id, the time in seconds and the description text into the result
     * Intent, then closes the screen.
     */
    final void returnData() {
        if (isStart) {
            // Reads the live position again so a pause or seek after the last playing callback is
            // still captured.
            itemTime = (int)(mVideoView.getCurrentPosition() / 1000);
        }
        Intent data = new Intent();
        data.putExtra("itemId", itemObject.getObjectId());
        data.putExtra("itemTime", Integer.valueOf(itemTime));
        data.putExtra("itemDesc", itemDesc.getText().toString());
        setResult(REQUEST_EDIT_ITEM, data);
        finish();
    }

    /**
     * Cancels the previous toast first so a burst of errors replaces the message instead of
     * queueing several.
     */
    final void showToastTips(final String tips) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(EditItemInfo.this, tips, Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Runs the checks in order and stops at the first that fails: empty description, then more
     * than 120 characters, then a missing category.
     */
    protected void clickDone() {
        if (StringUtils.isEmpty(itemDesc.getText())) {
            Tools.getInstance().ShowToast(this, "忘记填写寄语了哦!");
            return;
        }

        if (itemDesc.getText().length() > 120) {
            Tools.getInstance().ShowToast(this, "寄语不能超过120个字哦!");
            return;
        }

        // With no category the dialog preselects index 0; choosing an entry writes that index as a
        // string into cat_id and saves in the background with fetch-on-save. Only on success does
        // it hide the progress indicator and return the data; on failure the error code is shown
        // and the screen stays open.
        if (itemCat == -1) {
            new MaterialDialog.Builder(this)
                    .dividerColorRes(R.color.md_dark_primary_text)
                    .contentColorRes(R.color.md_dark_primary_text)
                    .negativeColorRes(R.color.md_dark_primary_text)
                    .positiveColorRes(R.color.md_dark_primary_text)
                    .widgetColorRes(R.color.md_dark_primary_text)
                    .titleColorRes(R.color.md_dark_primary_text)
                    .title("商品分类")
                    .items(Tools.getInstance().itemCat)
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence text) {
                            Tools.getInstance().ShowHud(EditItemInfo.this);
                            itemObject.put("cat_id", String.valueOf(i));
                            itemObject.setFetchWhenSave(true);
                            itemObject.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(AVException avException) {
                                    if (avException == null) {
                                        Tools.getInstance().HideHud();
                                        returnData();
                                    }
                                    else {
                                        Tools.getInstance().ShowError(EditItemInfo.this, avException.getCode());
                                    }
                                }
                            });
                            // Returning true lets the single-choice dialog accept the selection.
                            return true;
                        }
                    })
                    .positiveText("确定")
                    .show();
        }
        else {
            // A product that already has a category returns at once without saving anything.
            returnData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
        setContentView(R.layout.activity_edit_item_info);

        // 设置Toolbar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("编辑商品信息");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);    // Enable home(back) button
        }

        itemTimeView = (TextView) findViewById(R.id.itemTime);
        itemDesc = (EditText) findViewById(R.id.itemDesc);
        // Both values come from the adapter, which passes the stored description and the time in
        // seconds kept under this object's id.
        itemDesc.setText(getIntent().getStringExtra("itemDesc"));
        itemTime = getIntent().getIntExtra("itemTime", 0);
        // Converts seconds back to milliseconds for generateTime, so a stored 75 shows as 01:15.
        itemTimeView.setText(generateTime(itemTime * 1000));

        itemObject = getIntent().getParcelableExtra("item");
        // cat_id holds a numeric string; the parsed value decides in clickDone whether a category
        // must still be chosen.
        itemCat = Integer.valueOf(itemObject.getString("cat_id"));

        // Player height is 65% of the screen width, e.g. 702 pixels on a 1080-pixel-wide screen;
        // both the container and the video view get this height.
        Integer surfViewHeight = (int) (Tools.getInstance().screenWidth * 0.65f);

        // 1. 准备 View
        mVideoView = (PLVideoTextureView) findViewById(R.id.surfaceView);
        View surfLayout = findViewById(R.id.SurfaceViewLayout);
        ViewGroup.LayoutParams surfParams = surfLayout.getLayoutParams();
        surfParams.height = surfViewHeight;
        surfLayout.setLayoutParams(surfParams);
        surfLayout.setBackgroundColor(Color.BLACK);

        ViewGroup.LayoutParams videoParams = mVideoView.getLayoutParams();
        videoParams.height = surfViewHeight;
        mVideoView.setLayoutParams(videoParams);

        // 2. 准备 AVOptions
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 0);
        // 1 -> hw codec enable, 0 -> disable
        int codec = 1;
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);
        // 开始播放时是否已经开始渲染
        options.setInteger(AVOptions.KEY_START_ON_PREPARED, 0);
        mVideoView.setAVOptions(options);

        // 3. 设置 MediaController
        mMediaController = (MediaController) findViewById(R.id.mediaController);
        // Puts the controller in editing mode and registers the playing listener that keeps
        // itemTime current.
        mMediaController.isEditing = true;
        mMediaController.setOnPlayingListener(mOnPlayingListener);
        mVideoView.setMediaController(mMediaController);

        // 4. 播放
        mVideoView.setVideoPath(Tools.getInstance().videoPath);

        mVideoView.setOnPreparedListener(mOnPreparedListener);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        // Reads the clip's rotation tag from the same path the player uses, so the view can be
        // turned to match.
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        metadataRetriever.setDataSource(Tools.getInstance().videoPath);
        String sVideoRot = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // release is wrapped because it may throw IOException; a failure there is ignored and
        // setup goes on.
        try {
            metadataRetriever.release();
        } catch (IOException e) {
        }
        // The rotation value is in degrees, e.g. "90"; a clip without the tag is shown as it is.
        float videoRot = sVideoRot == null ? 0 : Float.parseFloat(sVideoRot);
        mVideoView.setRotation(videoRot);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_video, menu);
        mDone = menu.findItem(R.id.edit_done);
        // The Done item is made visible as soon as the menu is inflated.
        mDone.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player when the screen is destroyed so it no longer holds the video.
        mVideoView.stopPlayback();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The back arrow closes the screen without setting a result, then the event still goes
            // on to the superclass.
            case android.R.id.home: {
                finish();
            }
            break;

            case R.id.edit_done: {
                // Returning true marks the Done click as handled.
                clickDone();
                return true;
            }

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the reference means a toast shown before the pause is not cancelled later;
        // playback and analytics session tracking pause alongside it.
        mToast = null;
        mVideoView.pause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

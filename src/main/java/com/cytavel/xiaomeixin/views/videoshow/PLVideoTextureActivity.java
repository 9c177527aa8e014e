/*
 * Plays one video post passed in through the intent, lists its linked items and its comments below
 * the player, lets the user comment, and records viewing statistics when the screen closes.
 * onCreate reads the post, sizes the video box, and configures the player with start-on-prepare
 * turned off, so mOnPreparedListener decides from the network type whether to start. It also
 * starts a one-second timer that counts playing seconds into videoPlayTime. onRefresh reloads the
 * items and then calls getComData for the first page of comments, and onLoadMore pages older
 * comments by createdAt. comData and itemData are the same list objects the adapter reads, so each
 * change to them is followed by notifyDataSetChanged. onDestroy ends in submitData, which sends
 * the counters and, after at least five counted seconds, also writes a history entry.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVRelation;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.gc.materialdesign.views.ButtonFloat;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.NetWorkUtils;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.login.LoginView;
import com.cytavel.xiaomeixin.widget.MediaController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles both pull-to-refresh and load-more itself. After the first page, getComData turns pull
 * refresh off, so later comment pages arrive only through onLoadMore.
 */
public class PLVideoTextureActivity extends AppCompatActivity implements
        OnLoadMoreListener, OnRefreshListener {

    private static final String TAG = "PLVideoTextureActivity";

    /**
     * Keeps the last toast shown so showToastTips can cancel it before showing the next one.
     */
    private Toast mToast = null;
    private String mVideoPath = null;
    PLVideoTextureView mVideoView;
    MediaController mMediaController;
    /**
     * Post object from the intent extra "videoData". The fields read from it are video, title,
     * video_size, items, user_data, author and the commens relation.
     */
    AVObject mVideoData;
    CanRefreshLayout canRefreshLayout;
    private RecyclerView mRecyclerView ;
    private ButtonFloat comButton;
    private LinearLayoutManager linearLayoutManager;
    VideoRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Set by the item query in onRefresh and by getComData, and cleared in getComData once the
     * adapter is notified, so fetched items appear on screen only when the comment query finishes.
     */
    boolean hasNewData = false;
    /**
     * Comments ordered newest first. onLoadMore uses the createdAt of the last element as its
     * paging cursor, and AddCommenData inserts new ones at index 0.
     */
    List<AVObject> comData  = new ArrayList<AVObject>();
    List<AVObject> itemData  = new ArrayList<AVObject>();
    /**
     * Item clicks and comments added during this visit, reported by submitData.
     */
    private Integer click_item_num = 0;
    private Integer add_commen_num = 0;
    /**
     * Seconds during which the player was playing, incremented by the timer task once per second.
     */
    Integer videoPlayTime = 0;
    /**
     * Replaced in onResume and cancelled in onPause and onDestroy, so seconds are only counted
     * while the activity is in the foreground.
     */
    private Timer timer = null;

    /**
     * Records that the logged-in user watched this post. It looks up the "history" row for the
     * user and post pair, then either creates a row with the current time plus the post's
     * user_data and author, or refreshes newTime on the existing row. Nothing happens when no user
     * is logged in.
     */
    private void addHistory()
    {
        final AVUser currentUser = AVUser.getCurrentUser();
        if(currentUser!=null)
        {
            AVQuery<AVObject> query = new AVQuery<AVObject>("history");
            query.whereEqualTo("user", currentUser);
            query.whereEqualTo("post", mVideoData);
            query.getFirstInBackground(new GetCallback<AVObject>() {
                public void done(AVObject object, AVException e) {
                    // Any lookup that returns no object, including one that failed with an error,
                    // leads to a new row.
                    if (object == null) {
                        AVObject obj = new AVObject("history");
                        obj.put("user", currentUser);
                        obj.put("post", mVideoData);
                        obj.put("newTime",new Date());
                        obj.put("user_data",mVideoData.getAVObject("user_data"));
                        obj.put("author",mVideoData.getAVUser("author"));
                        obj.saveInBackground();
                    } else {
                        object.put("newTime",new Date());
                        object.saveInBackground();
                    }
                }
            });

        }
    }

    /**
     * Adds both FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS when enabled, and removes both when
     * disabled, so the two window states always change together.
     */
    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }


    /**
     * Loads the first page of up to 10 comments, newest first, with each author included. It then
     * notifies the adapter if either this query or the earlier item query in onRefresh added data,
     * ends the refresh animation, and disables further pull refresh.
     */
    final void   getComData()
    {
        AVRelation relation = mVideoData.getRelation("commens");
        AVQuery query = relation.getQuery();
        query.orderByDescending("createdAt");
        query.setLimit(10);
        query.include("author");
        query.findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> commonPosts, AVException e) {

                // The results are appended, not replacing anything: onRefresh has already cleared
                // comData before this query runs.
                if(e==null && commonPosts.size()>0)
                {
                    comData.addAll(commonPosts);
                    hasNewData = true;
                }

                if(hasNewData)
                {
                    hasNewData = false;
                    recyclerViewAdapter.notifyDataSetChanged();

                }

                // Runs on success, on error and on an empty result alike, so the refresh indicator
                // always stops.
                canRefreshLayout.refreshComplete();
                canRefreshLayout.setRefreshEnabled(false);



            }
        });
    }

    /**
     * Cancelling the previous toast first stops rapid player errors from queueing a long chain of
     * messages.
     */
    final void showToastTips(final String tips) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, tips, Toast.LENGTH_SHORT);
        mToast.show();
    }


    /**
     * Turns each player error code into a short toast, with a generic message for codes not
     * listed. It then switches the controller into its error state and returns true for every
     * code.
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
            return true;
        }
    };

    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            mMediaController.showComplete();
        }
    };

    /**
     * Shows the loading indicator when buffering starts and hides it when buffering ends or the
     * first frame renders. Other codes are only logged.
     */
    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.d(TAG, String.format("onInfo: %d", what));
            switch (what) {
                // Both buffering codes share this branch, and the if below separates them.
                case PLMediaPlayer.MEDIA_INFO_BUFFERING_END:
                case PLMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (what == PLMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        mMediaController.showLoading();
                    } else {
                        mMediaController.hideLoading();
                    }
                    break;
                case PLMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    mMediaController.hideLoading();
                    break;
            }
            return true;
        }
    };

    /**
     * KEY_START_ON_PREPARED is set to 0 in onCreate, so this listener is the only place where
     * playback begins. When no network is connected, the video stays prepared but never starts.
     */
    private PLMediaPlayer.OnPreparedListener mOnPreparedListener = new PLMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(PLMediaPlayer mp) {

            if(NetWorkUtils.isNetworkConnected(PLVideoTextureActivity.this))
            {

                // Wi-Fi starts playback at once. Any other network shows a confirmation
                // dialog first, unless isNoWIFIPlayVideo is already set.
                if(NetWorkUtils.getNetworkType(PLVideoTextureActivity.this)==ConnectivityManager.TYPE_WIFI)
                {
                    mVideoView.start();

                }
                else
                {

                    // The flag lives on the shared Tools instance, so one confirmation also covers
                    // later videos that read the same instance.
                    if(!(Tools.getInstance().isNoWIFIPlayVideo))
                    {
                        new MaterialDialog.Builder(PLVideoTextureActivity.this)
                                .dividerColorRes(R.color.MyTextColor)
                                .contentColorRes(R.color.MyTextColor)
                                .negativeColorRes(R.color.MyTextColor)
                                .positiveColorRes(R.color.MyTextColor)

                                .widgetColorRes(R.color.MyTextColor)
                                .titleColorRes(R.color.MyTextColor)
                                .title("流量提醒")
                                .content("正在使用移动网络，继续使用可能产生流量费用。")
                                .positiveText("继续使用")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Only the positive button is handled. Cancelling just
                                        // closes the dialog and leaves the video prepared but
                                        // stopped.
                                        Tools.getInstance().isNoWIFIPlayVideo = true;
                                        mVideoView.start();
                                    }
                                })
                                .show();

                    }else
                    {
                        mVideoView.start();
                    }

                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Locked to portrait. setFullscreen shows landscape video by rotating the video box, not
        // by changing the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Keeps the display awake for the whole life of this activity, not only while a video
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_video_play);

        // The post extra must be present, because it is dereferenced on the very next line.
        mVideoData = getIntent().getParcelableExtra("videoData");
        mVideoPath = mVideoData.getString("video");

        // The normal video box is 0.65 of the screen width tall. For example, a width of 1080
        // gives 702 pixels. setFullscreen uses the same formula to restore it.
        Integer heightNum = (int) (Tools.getInstance().screenWidth * 0.65f);
        mVideoView = (PLVideoTextureView) findViewById(R.id.VideoView);

        View videoView = findViewById(R.id.videoBox);
        ViewGroup.LayoutParams videoLayoutParams = videoView.getLayoutParams();
        videoLayoutParams.height = heightNum;
        videoLayoutParams.width = Tools.getInstance().screenWidth;
        videoView.setLayoutParams(videoLayoutParams);
        videoView.setBackgroundColor(Color.BLACK);

        AVOptions options = new AVOptions();

        // the unit of timeout is ms
        int isLiveStreaming = getIntent().getIntExtra("liveStreaming", 1);
        // Both the prepare timeout and the frame-read timeout are 10 seconds. Exceeding them gives
        // the PREPARE_TIMEOUT and READ_FRAME_TIMEOUT errors handled in mOnErrorListener.
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_GET_AV_FRAME_TIMEOUT, 10 * 1000);
        // The liveStreaming extra defaults to 1 when absent, so "delay-optimization" is also
        // enabled unless the caller passes 0.
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, isLiveStreaming);
        if (isLiveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }

        // 1 -> hw codec enable, 0 -> disable
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);
        // Auto-start is off so that mOnPreparedListener can check the network type and ask before
        // playing over mobile data.
        options.setInteger(AVOptions.KEY_START_ON_PREPARED, 0);

        mVideoView.setAVOptions(options);

        mMediaController = (MediaController) findViewById(R.id.MediaController);

        mMediaController.setTitle(mVideoData.getString("title"));
        mMediaController.setMyActivity(this);
        // Stays visible until mOnInfoListener reports buffering end or the first frame rendered.
        mMediaController.showLoading();

        mVideoView.setMediaController(mMediaController);

        // The path is set after the options and the controller, so the player prepares with the
        // settings above.
        mVideoView.setVideoPath(mVideoPath);

        mVideoView.setOnPreparedListener(mOnPreparedListener);

        mVideoView.setOnInfoListener(mOnInfoListener);

        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setDisplayAspectRatio(1);




        comButton = (ButtonFloat) findViewById(R.id.button_float);

        comButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                 // Passing null opens the comment dialog with an empty box, as a new comment
                 // rather than a reply.
                 ShowCom(null);
            }
        });





        canRefreshLayout = (CanRefreshLayout)  findViewById(R.id.canRefreshLayout);
        canRefreshLayout.setStyle(1,1);

        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView)  canRefreshLayout.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the same list objects this activity changes, so adding to comData
        // or itemData is enough, followed by notifyDataSetChanged.
        recyclerViewAdapter = new VideoRecyclerViewAdapter(this,mVideoData,comData,itemData);
        mRecyclerView.setAdapter(recyclerViewAdapter );
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // count seconds of actual playback
                if(mVideoView.isPlaying())
                {
                    videoPlayTime++;
                }

            }
        };
        // The first tick comes after one second and then repeats every second. onResume, which
        // runs right after onCreate, cancels this timer and replaces it.
        timer.schedule(task, 1000, 1000);
        // Starts the first refresh, so items and the first comment page load without a user
        // gesture.
        canRefreshLayout.autoRefresh();
    }

    /**
     * Stops playback and the timer before calling submitData, so videoPlayTime no longer changes
     * while it is reported.
     */
    protected void onDestroy()
    {
        super.onDestroy();
        mVideoView.stopPlayback();
        // The timer may already have been cancelled in onPause. Calling cancel again on a
        // java.util.Timer has no effect.
        timer.cancel();
        timer.purge();
        timer = null;
        submitData();

    }

    /**
     * The comment button is hidden only in fullscreen, so Back closes the screen in normal mode
     * and only leaves fullscreen otherwise. Back is consumed in both cases and never reaches the
     * default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (comButton.getVisibility() == View.VISIBLE) {
                finish();
            } else {
                mMediaController.setFullScreen(false);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * After a 100 ms delay, fetches the next 10 comments older than the last loaded one. For
     * example, if the last loaded comment was created at time T, the query asks for the 10 newest
     * with createdAt before T. With comData empty, no cursor is set and the first page is fetched.
     */
    @Override
    public void onLoadMore() {

        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {


                AVRelation relation = mVideoData.getRelation("commens");
                AVQuery query = relation.getQuery();
                query.orderByDescending("createdAt");
                query.setLimit(10);
                query.include("author");

                if(comData.size()>0)
                {
                    query.whereLessThan("createdAt", comData.get(comData.size()-1).getCreatedAt());
                }

                query.findInBackground(new FindCallback<AVObject>() {
                    public void done(List<AVObject> commonPosts, AVException e) {

                        if(e==null && commonPosts.size()>0)
                        {
                            comData.addAll(commonPosts);
                            recyclerViewAdapter.notifyDataSetChanged();

                        }


                        // Called whatever the outcome, so the load-more indicator always stops,
                        // even on an error or an empty page.
                        canRefreshLayout.loadMoreComplete();




                    }
                });




            }
        }, 100);

    }

    /**
     * Pauses the video and stops the timer so background time is not counted. onResume creates a
     * fresh timer, because a cancelled Timer cannot be scheduled again. The analytics call pairs
     * with the one in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The current toast is only forgotten, not cancelled, so it can still finish showing.
        mToast = null;
        mVideoView.pause();
        timer.cancel();
        timer.purge();
        MobclickAgent.onPause(this);
    }

    /**
     * After a 100 ms delay, clears both lists, then queries tb_items for the post's item ids that
     * have pass true and itemStatus "1", and chains into getComData. The adapter is not notified
     * on clearing; the single notify comes from getComData.
     */
    @Override
    public void onRefresh() {
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                comData.clear();
                itemData.clear();
                List<AVObject> itemsArr = mVideoData.getList("items");
                final List<String> datas = new ArrayList<String>();
                // When the post lists no items, the item query is skipped and only comments are
                // loaded.
                if(itemsArr.size()>0)
                {
                    for(int i=0;i<itemsArr.size();i++)
                    {
                        datas.add(itemsArr.get(i).getObjectId());

                    }
                    AVQuery<AVObject> query = new AVQuery<AVObject>("tb_items");
                    query.whereContainedIn("objectId", datas);
                    query.whereEqualTo("pass", true);
                    query.whereEqualTo("itemStatus", "1");

                    query.findInBackground(new FindCallback<AVObject>() {
                        @Override
                        public void done(List<AVObject> list, AVException e) {
                            if(e==null && list.size()>0)
                            {
                                hasNewData = true;
                                itemData.addAll(list);
                            }

                            // Called whether or not the item query succeeded, so comments always
                            // load and getComData performs the one adapter refresh.
                            getComData();
                        }
                    });

                }else
                {
                    getComData();
                }

            }
        }, 100);



    }




    /**
     * Shows the controller and starts a new per-second counting timer. It runs after onCreate as
     * well as after each pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMediaController.show();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // count seconds of actual playback
                if(mVideoView.isPlaying())
                {
                    videoPlayTime++;
                }

            }
        };
        // A cancelled java.util.Timer throws if scheduled again, so a new Timer is always built
        // after cancelling the old one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(task, 1000, 1000);
        MobclickAgent.onResume(this);
    }

    /**
     * Switches window flags, then resizes the video box using the "width,height" string in
     * video_size. Landscape video gets a box screenHeight wide and screenWidth tall, rotated 90
     * degrees; other video fills the screen height. The comment list and button are hidden, and
     * onKeyDown reads that button's visibility.
     */
    public void setFullscreen(boolean fullscreen) {
        full(fullscreen);
        if(fullscreen)
        {
            String sizeStr =  mVideoData.getString("video_size");
            String[] sizeArr = sizeStr.split(",");
            // For example, "1920,1080" has width greater than height and takes the rotated
            // landscape branch. A value like "720,1280" takes the portrait branch.
            if(Integer.valueOf(sizeArr[0])>Integer.valueOf(sizeArr[1]))
            {
                View videoView = findViewById(R.id.videoBox);
                // The cast requires the video box's parent to be a LinearLayout.
                LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams)videoView.getLayoutParams();
                videoLayoutParams.height = Tools.getInstance().screenWidth;
                videoLayoutParams.width = Tools.getInstance().screenHeight;
                // Shifts the box so that its center is at the screen center, because rotation
                // turns the box around its own center. On a 1080x1920 screen the box is 1920x1080
                // with margins of -420 on the left and 420 on top. Its center is then at (540,
                // 960), and after turning 90 degrees it covers 1080x1920.
                videoLayoutParams.setMargins((Tools.getInstance().screenWidth - Tools.getInstance().screenHeight)/2,(Tools.getInstance().screenHeight - Tools.getInstance().screenWidth)/2,0,0);
                videoView.setLayoutParams(videoLayoutParams);

                 videoView.setRotation(90);
            }else
            {
                View videoView = findViewById(R.id.videoBox);
                LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams)videoView.getLayoutParams();
                videoLayoutParams.height = Tools.getInstance().screenHeight;
                videoView.setLayoutParams(videoLayoutParams);

            }

            mRecyclerView.setVisibility(View.INVISIBLE);
            comButton.setVisibility(View.INVISIBLE);
        }else
        {
            // Restores the sizes set in onCreate and clears the margins and rotation left by the
            // landscape branch.
            Integer heightNum = (int)(Tools.getInstance().screenWidth * 0.65f);


            View videoView = findViewById(R.id.videoBox);
            LinearLayout.LayoutParams videoLayoutParams = (LinearLayout.LayoutParams)videoView.getLayoutParams();
            videoLayoutParams.height = heightNum;
            videoLayoutParams.width = Tools.getInstance().screenWidth;
            videoLayoutParams.setMargins(0,0,0,0);
            videoView.setLayoutParams(videoLayoutParams);

            videoView.setRotation(0);

            mRecyclerView.setVisibility(View.VISIBLE);
            comButton.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Sends this visit's counters twice: once against the post and once against the author's
     * user_data object. Play time, a play count of 1 and the history entry are added only when at
     * least 5 seconds were counted; a 3-second view reports only the click and comment counts.
     */
    public void submitData()
    {
        Map<String, Integer> params = new HashMap<String, Integer>();
        params.put("click_item_num", click_item_num);
        params.put("com_num", add_commen_num);
        if(videoPlayTime>=5)
        {
            params.put("playtime", videoPlayTime);
            params.put("play_num", 1);
            addHistory();
        }
        Tools.getInstance().addCountData(mVideoData.getObjectId(),"Post",params);

        Map<String, Integer> user_params = new HashMap<String, Integer>();
        if(videoPlayTime>=5)
        {
            user_params.put("playtime", videoPlayTime);
            user_params.put("play_num", 1);

        }
        user_params.put("click_item_num", click_item_num);
        user_params.put("com_num", add_commen_num);
        Tools.getInstance().addCountData(mVideoData.getAVObject("user_data").getObjectId(),"user_data",user_params);

    }

    /**
     * Increases the item-click count that submitData reports.
     */
    public void AddClickItemData()
    {
        click_item_num = click_item_num + 1 ;

    }

    /**
     * Inserts at index 0 so a newly posted comment sits first, matching the newest-first order of
     * the queries, and counts it for submitData.
     */
    public void AddCommenData(AVObject com)
    {
        if(comData!=null)
        {
            add_commen_num = add_commen_num + 1 ;

            comData.add(0,com);
            recyclerViewAdapter.notifyDataSetChanged();

        }

    }

    /**
     * The time is given in seconds and the player takes milliseconds, so 12 becomes 12000.
     */
    public void videoSeekTo(int time)
    {
        Tools.getInstance().ShowToast(this, "跳到有关宝贝的位置");

        mVideoView.seekTo(time * 1000);
    }

    /**
     * Opens a comment dialog. A non-null comUser makes it a reply, prefilled with "回复@" plus the
     * user's nickname. Empty input does nothing, and a visitor who is not logged in is sent to
     * LoginView. A saved comment is shown locally, linked to the post, and announced to the video
     * author and to the replied-to user.
     */
    public void ShowCom(final AVUser comUser)
    {
        String pre_text = "";
        if(comUser!=null)
        {
            pre_text = "回复@"+comUser.getString("nickname") + ":";
        }
        new MaterialDialog.Builder(this)
                .widgetColorRes(R.color.MyTextColor)
                .titleColorRes(R.color.MyTextColor)
                .dividerColorRes(R.color.MyTextColor)
                .contentColorRes(R.color.MyTextColor)
                .title("评论")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("输入评论", pre_text,new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {

                if(input.length()>0)
                {
                    final AVUser currentUser = AVUser.getCurrentUser();
                    if(currentUser!=null)
                    {
                        Tools.getInstance().ShowHud(PLVideoTextureActivity.this);
                        final AVObject postData = new AVObject("video_comment");
                        postData.put("content",input.toString());
                        postData.put("author",currentUser);
                        // With fetch-on-save, the returned object carries server fields such as
                        // createdAt, which onLoadMore later uses as its cursor.
                        postData.setFetchWhenSave(true);
                        postData.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {

                                Tools.getInstance().HideHud();
                                if (e == null) {

                                    postData.put("author",currentUser);

                                    AddCommenData(postData);

                                    // The post is saved separately so the new comment joins its
                                    // commens relation. This is the relation that getComData and
                                    // onLoadMore read.
                                    AVRelation postRelation =  mVideoData.getRelation("commens");
                                    postRelation.add(postData);
                                    mVideoData.saveInBackground();



                                    // Commenting on one's own video sends no notice.
                                    // StringUtils.equals also treats two null ids as equal.
                                    if(!StringUtils.equals(mVideoData.getAVUser("author").getObjectId(),currentUser.getObjectId()))
                                    {
                                        AVStatus statusInfo = new AVStatus();
                                        Map<String,Object> statusData = new HashMap<String,Object>();
                                        statusData.put("video",mVideoData);
                                        statusData.put("sender",currentUser);
                                        statusData.put("content",postData.getString("content"));

                                        statusInfo.setData(statusData);
                                        statusInfo.setInboxType("comment_message");
                                        Tools.getInstance().MySendStatus(statusInfo, mVideoData.getAVUser("author").getObjectId(),new SaveCallback() {
                                            @Override
                                            public void done(AVException e) {

                                            }

                                        });



                                    }

                                    // A reply to someone else sends an at_message notice. When the
                                    // replied-to user is also the video author, both notices are
                                    // sent.
                                    if(comUser!=null && !StringUtils.equals(comUser.getObjectId(),currentUser.getObjectId()))
                                    {
                                        AVStatus statusInfo = new AVStatus();
                                        Map<String,Object> statusData = new HashMap<String,Object>();
                                        statusData.put("video",mVideoData);
                                        statusData.put("sender",currentUser);
                                        statusData.put("content",postData.getString("content"));
                                        statusData.put("video_author",mVideoData.getAVUser("author"));
                                        statusData.put("video_author_userData",mVideoData.getAVObject("user_data"));

                                        statusInfo.setData(statusData);
                                        statusInfo.setInboxType("at_message");
                                        Tools.getInstance().MySendStatus(statusInfo, comUser.getObjectId(),new SaveCallback() {
                                            @Override
                                            public void done(AVException e) {

                                            }

                                        });

                                    }






                                } else {
                                    Tools.getInstance().ShowToast(PLVideoTextureActivity.this, "评论失败!");
                                }
                            }
                        });

                    }else
                    {
                        Intent intent = new Intent(PLVideoTextureActivity.this, LoginView.class);
                        PLVideoTextureActivity.this.startActivity(intent);

                    }


                }


            }
        })
                .show();

    }
}

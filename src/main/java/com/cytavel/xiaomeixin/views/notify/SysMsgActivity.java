/*
 * Lists one category of the signed-in user's inbox messages, chosen by the notifyType extra, with
 * pull-to-refresh for newer items and load-more for older ones. onCreate maps the index to a title
 * and an inbox type string, makes this activity the refresh layout's listener, and starts a
 * refresh. onRefresh prepends newer statuses and onLoadMore appends older ones. Both share
 * notifyData, which the adapter displays, and the maxId and minId message-id bounds of what is
 * loaded. Each query runs after a short delay and closes the layout's spinner in its callback
 * before handling results.
 */
package com.cytavel.xiaomeixin.views.notify;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVStatusQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SysMsgActivity extends AppCompatActivity implements OnLoadMoreListener, OnRefreshListener {
    private static final String TAG = "SysMsgActivity";
    CanRefreshLayout canRefreshLayout;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    SysMsgRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Shared with the adapter by reference, so adding or removing items here changes what it shows
     * once notified; newest items are at the front.
     */
    List<AVStatus> notifyData=new ArrayList<AVStatus>();
    List<String> msgType = new ArrayList<String>();
    private List<String> msgTypeName = new ArrayList<>();
    Integer mNotifyType=0;
    /**
     * maxId is the message id of the newest loaded status and minId that of the oldest; 0 in minId
     * means no paging bound has been set yet.
     */
    long maxId=0L;
    long minId=0L;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so turning the device does not recreate the activity and its loaded
        // list.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_sys_msg);

        // The index must be 0 to 4, because it is used directly with get() on the lists below; any
        // other value throws IndexOutOfBoundsException.
        mNotifyType = getIntent().getIntExtra("notifyType", 0);
        msgTypeName.add("系统消息");
        msgTypeName.add("评论");
        msgTypeName.add("回复");
        msgTypeName.add("赞");
        msgTypeName.add("粉丝");

        // Inbox type names sent to the query; their order matches msgTypeName and the rows built
        // in NotifyFrame.
        msgType.add("system_message");
        msgType.add("comment_message");
        msgType.add("at_message");
        msgType.add("zan_message");
        msgType.add("fans_message");

        // Null when the theme provides no action bar; in that case the title and up button are
        // skipped.
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setTitle(msgTypeName.get(mNotifyType));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        canRefreshLayout=(CanRefreshLayout) findViewById(R.id.recycler_refresh_layout);
        //refresh/loadmore head/footer type
        canRefreshLayout.setStyle(1, 1);
        //覆写CanRefreshLayout's interface OnLoadMoreListener
        canRefreshLayout.setOnLoadMoreListener(this);
        //覆写CanRefreshLayout's interface OnRefreshListener
        canRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.recycler_view);


        linearLayoutManager = new LinearLayoutManager(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewAdapter = new SysMsgRecyclerViewAdapter(this, notifyData,mNotifyType);

        mRecyclerView.setAdapter(recyclerViewAdapter);
        // Starts the first load through the refresh listener set above, so the list fills without
        // the user pulling.
        canRefreshLayout.autoRefresh();

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Deferred 100 ms through the layout's message queue; run() executes on the main thread,
        // so it reads and writes the fields on the UI thread.
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AVUser.getCurrentUser() == null) {
                    canRefreshLayout.loadMoreComplete();
                } else {
                    AVStatusQuery statusQuery = AVStatus.inboxQuery(AVUser.getCurrentUser(), msgType.get(mNotifyType));
                    //查询条件
                    if ("fans_message".equals(msgType.get(mNotifyType))) {
                        // include() has the server return the named pointer fields as full objects
                        // with each status. Followers need only the sender, the comment, reply and
                        // like types add the video, and replies also add the video's author and
                        // author data. System messages include nothing.
                        statusQuery.include("sender");
                    } else if ("at_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("video");
                        statusQuery.include("sender");
                        statusQuery.include("video_author");
                        statusQuery.include("video_author_userData");
                    } else if ("comment_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("video");
                        statusQuery.include("sender");
                    } else if ("zan_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("video");
                        statusQuery.include("sender");
                    }

                    // Pages backward from the oldest loaded id in steps of 20. Example: with minId
                    // 48, a page [48, 47, ..., 29] appends 19 items and sets minId to 29; a page
                    // holding only 48 adds nothing, which marks the end.
                    statusQuery.setMaxId(minId);
                    statusQuery.setLimit(20);
                    //查询
                    statusQuery.findInBackground(new FindCallback<AVStatus>() {
                        @Override
                        public void done(List<AVStatus> list, AVException e) {
                            // Closed before checking the result, so the footer also ends on error.
                            canRefreshLayout.loadMoreComplete();
                            if (e == null) {
                                // the first result repeats the last loaded item, so it is skipped
                                if (list.size()>1) {
                                    minId = list.get(list.size() - 1).getMessageId();

                                    for (int i = 1; i < list.size(); i++) {
                                        notifyData.add(list.get(i));
                                    }
                                    recyclerViewAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On failure notifyData and both bounds are left as they were.
                                Tools.getInstance().ShowError(SysMsgActivity.this, e.getCode());
                            }
                        }
                    });
                }

            }

        }, 100);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // The up arrow closes this screen; control still falls through to the superclass call
            // below.
            finish();
        }
        else if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so Umeng analytics can time the page
        // session.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AVUser.getCurrentUser() == null) {
                    canRefreshLayout.refreshComplete();
                } else {
                    AVStatusQuery statusQuery = AVStatus.inboxQuery(AVUser.getCurrentUser(), msgType.get(mNotifyType));
                    //查询条件
                    if (notifyData.size() > 0) {
                        // Once items are loaded, only statuses newer than maxId are asked for;
                        // with an empty list the newest page is fetched.
                        statusQuery.setSinceId(maxId);
                    }

                    if ("fans_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("sender");
                    } else if ("at_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("video");
                        statusQuery.include("sender");
                        statusQuery.include("video_author");
                        statusQuery.include("video_author_userData");
                    } else if ("comment_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("video");
                        statusQuery.include("sender");
                    } else if ("zan_message".equals(msgType.get(mNotifyType))) {
                        statusQuery.include("video");
                        statusQuery.include("sender");
                    }

                    statusQuery.setLimit(20);
                    //查询
                    statusQuery.findInBackground(new FindCallback<AVStatus>() {
                        @Override
                        public void done(List<AVStatus> list, AVException e) {
                            canRefreshLayout.refreshComplete();
                            if (e == null) {
                                // Example: with maxId 50 and minId 31, a refresh returning 70 down
                                // to 51 fills the limit. Rows with ids are dropped, minId resets,
                                // and 70 and 51 become the new bounds.
                                if (minId != 0L && list.size() == 20) {
                                    // A full page may not reach the rows loaded before, and the
                                    // rows between would never load: the list starts over from
                                    // this page (keeping the welcome row) and paging loads the rest.
                                    for (int i = notifyData.size() - 1; i >= 0; i--) {
                                        if (notifyData.get(i).getMessageId() != 0) notifyData.remove(i);
                                    }
                                    minId = 0L;
                                }
                                if (list.size() > 0) {
                                    // The first load sets both bounds (the welcome row has no id).
                                    // Later refreshes move only maxId, so minId stays at the oldest
                                    // item for paging.
                                    if (minId == 0L) {
                                        maxId = list.get(0).getMessageId();
                                        minId = list.get(list.size() - 1).getMessageId();
                                    } else {
                                        maxId = list.get(0).getMessageId();
                                    }
                                }

                                // Inserting at index 0 from the last element backward keeps the
                                // server's order: [53, 52, 51] placed before [50, ...] gives [53,
                                // 52, 51, 50, ...].
                                for (int i = list.size() - 1; i >= 0; i--) {
                                    notifyData.add(0, list.get(i));
                                }
                                // An empty result leaves notifyData unchanged, so no redraw is
                                // requested.
                                if (list.size() > 0) {
                                    recyclerViewAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Tools.getInstance().ShowError(SysMsgActivity.this, e.getCode());
                            }
                        }
                    });
                }
            }

        }, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

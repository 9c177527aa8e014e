/*
 * Shows, in a pull-to-refresh list with paging, the users who follow a given user, and reuses
 * FolloweeRecyclerViewAdapter for the rows. onCreate takes that user from the intent extra "user",
 * registers this activity for the refresh layout's refresh and load-more callbacks, binds mUser to
 * the adapter and starts an automatic refresh. onRefresh loads the first 20 followers and
 * onLoadMore loads the next 20 by skipping the count already held. Each successful, non-empty
 * result is appended to mUser and the adapter is notified.
 */
package com.cytavel.xiaomeixin.views.user;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MyBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FollowerActivity extends MyBaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    CanRefreshLayout canRefreshLayout;
    /**
     * Shared with the adapter by reference and only appended to, so its size is also the offset
     * for the next page.
     */
    List<AVUser> mUser = new ArrayList<>();
    FolloweeRecyclerViewAdapter followeeRecyclerViewAdapter;
    AVUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.download_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("粉丝");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Required: the query callbacks call getObjectId on this user, so starting the screen
        // without the extra fails at the first refresh.
        user = getIntent().getParcelableExtra("user");
        canRefreshLayout = (CanRefreshLayout) findViewById(R.id.can_refresh_layout);
        canRefreshLayout.setStyle(1, 1);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.recycler_view);

        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        followeeRecyclerViewAdapter = new FolloweeRecyclerViewAdapter(this, mUser);
        mRecyclerView.setAdapter(followeeRecyclerViewAdapter);
        // triggers the first load
        canRefreshLayout.autoRefresh();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the action bar's up arrow by finishing this screen.
            case android.R.id.home:

                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        // The follower query is built after a 100 ms delay on the layout's queue and returns its
        // result asynchronously.
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                AVQuery<AVUser> query = AVUser.followerQuery(user.getObjectId(), AVUser.class);
                // Twenty per page, matching onLoadMore so that pages do not overlap.
                query.limit(20);
                query.include("follower");
                query.findInBackground(new FindCallback<AVUser>() {
                          @Override
                          public void done(List<AVUser> avUsers, AVException e) {
                              // Stops the refresh indicator before the result is checked, so it
                              // also stops on error.
                              canRefreshLayout.refreshComplete();
                              if (e == null) {
                                  // An empty result changes nothing in the list.
                                  if (avUsers.size() > 0) {
                                      mUser.addAll(avUsers);
                                      followeeRecyclerViewAdapter.notifyDataSetChanged();
                                  }
                                  // only the first page comes from refresh; the rest is paged
                                  canRefreshLayout.setRefreshEnabled(false);
                              } else {
                                  // On error, refresh is not disabled, so another pull retries the
                                  // first page.
                                  Tools.getInstance().ShowError(FollowerActivity.this, e.getCode());
                              }
                          }
                      }

                );
            }
        }, 100);
    }

    @Override
    public void onLoadMore() {
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                AVQuery<AVUser> query = AVUser.followerQuery(user.getObjectId(), AVUser.class);
                query.limit(20);
                // The offset is the number of followers already shown; for example, after two full
                // pages this is 40 and fetches rows 41 to 60.
                query.skip(mUser.size());
                query.include("follower");
                query.findInBackground(new FindCallback<AVUser>() {
                          @Override
                          public void done(List<AVUser> avUsers, AVException e) {
                              // Ends the load-more indicator first, so it stops on success and on
                              // failure alike.
                              canRefreshLayout.loadMoreComplete();
                              if (e == null) {
                                  if (avUsers.size() > 0) {
                                      mUser.addAll(avUsers);
                                      followeeRecyclerViewAdapter.notifyDataSetChanged();
                                  }
                              } else {
                                  Tools.getInstance().ShowError(FollowerActivity.this, e.getCode());
                              }
                          }
                      }

                );
            }
        }, 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs the analytics pause and resume calls with the lifecycle, as the followee screen
        // does.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

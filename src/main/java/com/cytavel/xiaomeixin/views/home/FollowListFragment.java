/*
 * Shows the signed-in user's timeline inbox as a two-column staggered grid of approved posts. The
 * refresh layout's pull-down and load-more gestures are routed, after a 100 ms post, to
 * downRefreshFunc and upRefreshFunc. These query AVStatus inbox entries in the background and copy
 * each status's post into the shared data list that the adapter reads. maxId and minId track the
 * newest and oldest message ids seen: pull-down asks for entries since maxId and inserts them at
 * the top, while load-more pages below minId and appends. onCreateView must run before
 * onActivityCreated, which builds the adapter and starts a first refresh when the list is empty.
 */
package com.cytavel.xiaomeixin.views.home;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVStatusQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class FollowListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    RecyclerViewAdapter recyclerViewAdapter;

    /**
     * Shared with the adapter by reference; every change here is followed by notifyDataSetChanged
     * so the grid matches the list.
     */
    List<AVObject> data = new ArrayList<AVObject>();
    CanRefreshLayout canRefreshLayout;
    /**
     * Message ids of the newest and oldest loaded statuses; both stay 0 until the first pull-down
     * fills an empty list and sets them.
     */
    long maxId = 0, minId = 0;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), data);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // Skipped when the list already holds posts, for example when the view is rebuilt while
        // this fragment instance is kept, so the old items show again without a new query.
        if (data.size() < 1) {
            canRefreshLayout.autoRefresh();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is the refresh layout itself; the grid is looked up inside it, and
        // both are kept in fields for onActivityCreated and the callbacks.
        canRefreshLayout = (CanRefreshLayout) inflater.inflate(R.layout.count_recyclerview, container, false);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        canRefreshLayout.setStyle(1, 1);
        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.home_recyclerview);


        return canRefreshLayout;
    }


    @Override
    public void onLoadMore() {
        // Defers the query by 100 ms on the layout's UI thread instead of starting it inside the
        // listener callback.
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                upRefreshFunc();

            }
        }, 100);
    }

    @Override
    public void onRefresh() {
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                downRefreshFunc();
            }
        }, 100);
    }

    /**
     * Loads statuses older than minId. Without a signed-in user it only calls loadMoreComplete()
     * on the layout and sends no query.
     */
    protected void upRefreshFunc() {

        if (AVUser.getCurrentUser() == null) {
            canRefreshLayout.loadMoreComplete();
        } else {
            AVStatusQuery query = AVStatus.inboxQuery(AVUser.getCurrentUser(), AVStatus.INBOX_TYPE.TIMELINE.toString());
            query.setMaxId(minId);
            query.limit(16);
            query.include("post");
            query.include("postUser");
            query.include("user_data");

            query.findInBackground(new FindCallback<AVStatus>() {
                public void done(List<AVStatus> avObjects, AVException e) {
                    // Ends the load-more animation before anything else, on success and failure
                    // alike.
                    canRefreshLayout.loadMoreComplete();
                    if (e == null) {
                        // Needs at least two results because the first is dropped below; with
                        // exactly one result nothing is added and minId stays the same.
                        if (avObjects.size() > 1) {
                            // minId moves to the last result's id even when that status's post is
                            // filtered out, so the next page still continues past it.
                            minId = avObjects.get(avObjects.size() - 1).getMessageId();
                            // the first result is skipped
                            for (int i = 1; i < avObjects.size(); i++) {
                                AVStatus status = avObjects.get(i);
                                AVObject post = (AVObject) status.getData().get("post");
                                // Only statuses whose post exists and has pass set to true are
                                // shown; the poster and user_data are copied onto the post under
                                // author and user_data, the keys the adapter reads.
                                if (post != null && post.getBoolean("pass")) {
                                    AVUser postUser = (AVUser) status.getData().get("postUser");
                                    AVObject user_data = (AVObject) status.getData().get("user_data");
                                    post.put("author", postUser);
                                    post.put("user_data", user_data);
                                    data.add(post);
                                }
                            }
                            recyclerViewAdapter.notifyDataSetChanged();
                        }

                    } else {
                        // Errors are reported by code through Tools and leave data and both ids
                        // unchanged.
                        Tools.getInstance().ShowError(getActivity(), e.getCode());

                    }
                }
            });

        }
    }

    protected void downRefreshFunc() {
        if (AVUser.getCurrentUser() == null) {
            canRefreshLayout.refreshComplete();
        } else {
            AVStatusQuery query = AVStatus.inboxQuery(AVUser.getCurrentUser(), AVStatus.INBOX_TYPE.TIMELINE.toString());
            // With posts already loaded, only entries newer than maxId are asked for and no limit
            // is set; an empty list instead gets the newest 16.
            if (data.size() > 0) {
                query.setSinceId(maxId);
            }
            if (data.size() < 1) {
                query.limit(16);
            }
            query.include("post");
            query.include("postUser");
            query.include("user_data");

            query.findInBackground(new FindCallback<AVStatus>() {
                public void done(List<AVStatus> avObjects, AVException e) {
                    canRefreshLayout.refreshComplete();
                    if (e == null) {
                        if (avObjects.size() > 0) {
                            // A first load sets both bounds from the newest and oldest results;
                            // later pulls only raise maxId, leaving the paging bound minId where
                            // load-more put it.
                            if (data.size() < 1) {
                                maxId = avObjects.get(0).getMessageId();
                                minId = avObjects.get(avObjects.size() - 1).getMessageId();
                            } else {
                                maxId = avObjects.get(0).getMessageId();
                            }

                            // Walks from oldest to newest and inserts each at index 0, so the
                            // newest ends up first and order is kept: results [s9, s8, s7] give
                            // [s9, s8, s7, old items].
                            for (int i = avObjects.size() - 1; i >= 0; i--) {
                                AVStatus status = avObjects.get(i);
                                AVObject post = (AVObject) status.getData().get("post");
                                if (post != null && post.getBoolean("pass")) {
                                    AVUser postUser = (AVUser) status.getData().get("postUser");
                                    AVObject user_data = (AVObject) status.getData().get("user_data");
                                    post.put("author", postUser);
                                    post.put("user_data", user_data);
                                    data.add(0, post);
                                }

                            }
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Tools.getInstance().ShowError(getActivity(), e.getCode());
                    }
                }
            });

        }
    }
}

/*
 * Shows the signed-in user's rows from the AVOSCloud "history" class as posts in a two-column
 * staggered grid, refreshed and paged by a CanRefreshLayout. The view is inflated and the
 * listeners wired in onCreateView; onActivityCreated then sets the grid and an adapter over data
 * and auto-refreshes while data is empty. A pull runs downRefreshFunc and a load-more runs
 * upRefreshFunc, each after a 100 ms post; both fetch 16 rows newest first and keep only posts
 * marked pass. They share lastNewTime as the paging cursor, and after one successful refresh
 * pulling is disabled and paging continues by load-more alone.
 */
package com.cytavel.xiaomeixin.views.playlist;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HistoryListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    CanRefreshLayout canRefreshLayout;
    private RecyclerView mRecyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Filled by both callbacks and passed to the adapter; being a field, it survives the view
     * being rebuilt.
     */
    List<AVObject> data = new ArrayList<AVObject>();
    Object lastNewTime; // newTime of the oldest history row loaded: the load-more cursor

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), data);
        mRecyclerView.setAdapter(recyclerViewAdapter);

        // Auto-refresh fires only while nothing is loaded, so coming back to a filled fragment
        // does not prepend duplicates.
        if (data.size() < 1) {
            canRefreshLayout.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is the refresh layout; the grid is looked up in it, and onActivityCreated
        // depends on both fields set here.
        canRefreshLayout = (CanRefreshLayout) inflater.inflate(R.layout.layout_little_tryrefresh_example, container, false);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        canRefreshLayout.setStyle(1, 1);

        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.mRecyclerView);
        return canRefreshLayout;
    }

    @Override
    public void onLoadMore() {
        // Posting with a 100 ms delay runs the query later on the main thread, after this listener
        // returns.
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

    protected void downRefreshFunc() {

        // No signed-in user means no query; the call just stops the refresh indicator.
        if (AVUser.getCurrentUser() == null)
            canRefreshLayout.refreshComplete();
        else {
            AVQuery<AVObject> query = new AVQuery<AVObject>("history");
            // Allows a cached result for this query when the network fails; load-more does not set
            // it.
            query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
            query.whereEqualTo("user", AVUser.getCurrentUser());
            query.limit(16);
            query.orderByDescending("newTime");
            query.include("post");
            query.include("author");
            query.include("user_data");
            query.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List<AVObject> avObjects, AVException e) {
                    // Placed before the result check so the indicator stops whether or not the
                    // query failed.
                    canRefreshLayout.refreshComplete();

                    if (e == null)
                    {
                        if (avObjects.size() > 0) {
                            // Set once, from the oldest raw row returned, whether or not that
                            // row's post passes the filter below.
                            if (lastNewTime == null) lastNewTime = avObjects.get(avObjects.size() - 1).get("newTime");
                            // Iterating oldest first while inserting at index 0 leaves the list
                            // newest first: C, B, A as returned oldest to newest becomes A B C.
                            for (int i = avObjects.size() - 1; i >= 0; i--) {
                                AVObject obj = avObjects.get(i);
                                AVObject post = (AVObject)obj.get("post");
                                // A missing post or one with pass false is left out.
                                if (post != null && post.getBoolean("pass"))
                                {
                                    AVUser author = (AVUser)obj.get("author");
                                    AVObject user_data = (AVObject)obj.get("user_data");
                                    // The post carries the row's author and user_data, because
                                    // only the post is stored in data.
                                    post.put("author", author);
                                    post.put("user_data", user_data);
                                    data.add(0, post);
                                }
                            }
                            recyclerViewAdapter.notifyDataSetChanged();
                        }

                        // Set only after success: a repeat would prepend the same posts again,
                        // since nothing removes duplicates. A failed refresh leaves pulling
                        // enabled to retry.
                        canRefreshLayout.setRefreshEnabled(false);
                    }
                    else
                    {
                        Tools.getInstance().ShowError(getActivity(), e.getCode());
                    }
                }
            });
        }
    }

    protected void upRefreshFunc() {

        if (AVUser.getCurrentUser() == null) {
            canRefreshLayout.loadMoreComplete();
        }
        else {
            // Matches the refresh query except that no cache policy is set.
            AVQuery<AVObject> query = new AVQuery<AVObject>("history");
            query.whereEqualTo("user", AVUser.getCurrentUser());
            query.limit(16);
            query.orderByDescending("newTime");
            query.include("post");
            query.include("author");
            query.include("user_data");
            // Pages by a strict less-than on the newTime of the last row loaded. With none loaded
            // yet, it fetches from the newest row.
            if (lastNewTime != null)
                 query.whereLessThan("newTime", lastNewTime);

             query.findInBackground(new FindCallback<AVObject>() {
                @Override
                public void done(List<AVObject> avObjects, AVException e) {
                    if (e == null)
                    {

                        // The error branch below ends the load-more too.
                        canRefreshLayout.loadMoreComplete();
                        // Appends in the order returned, extending the descending newTime order of
                        // the list.
                        for (int i = 0; i < avObjects.size(); i++) {
                            AVObject obj = avObjects.get(i);
                            AVObject post = (AVObject)obj.get("post");
                            if (post != null && post.getBoolean("pass"))
                            {
                                AVUser author = (AVUser)obj.get("author");
                                AVObject user_data = (AVObject)obj.get("user_data");
                                post.put("author", author);
                                post.put("user_data", user_data);
                                data.add(post);
                            }
                        }
                        // The cursor follows the oldest raw row, so skipped rows still advance
                        // paging; an empty result keeps it and the same query runs next time.
                        if (avObjects.size() > 0) {
                            lastNewTime = avObjects.get(avObjects.size() - 1).get("newTime");
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        // The cursor is untouched, so a retry requests the same page.
                        Tools.getInstance().ShowError(getActivity(), e.getCode());
                        canRefreshLayout.loadMoreComplete();
                    }
                }
            });
        }
    }
}

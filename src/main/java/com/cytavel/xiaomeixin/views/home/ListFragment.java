/*
 * Shows recommended Post objects, optionally limited to one category, as a two-column staggered
 * grid sorted by hot score and then objectId, both descending. Pull-down and load-more from the
 * refresh layout run downRefreshFunc and upRefreshFunc after 100 ms. Both query in the background
 * with author and user_data included and write into the data list the adapter holds. A pull-down
 * replaces the list with the first 16 posts, while load-more appends the next 16 by skipping as
 * many rows as are already loaded.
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
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Category filter, sent as a string to cid; it must be set before the first refresh runs, and
     * any negative value turns the filter off.
     */
    public Integer videoCat;
    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    RecyclerViewAdapter recyclerViewAdapter;

    /**
     * Shared with the adapter by reference, so each change is followed by notifyDataSetChanged.
     */
    List<AVObject> data = new ArrayList<AVObject>();
    CanRefreshLayout canRefreshLayout;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), data);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // Only an empty list triggers the automatic first pull-down; a kept instance reuses its
        // loaded posts.
        if (data.size() < 1) {
            canRefreshLayout.autoRefresh();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        canRefreshLayout = (CanRefreshLayout) inflater.inflate(R.layout.count_recyclerview, container, false);
        canRefreshLayout.setStyle(1, 1);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.home_recyclerview);


        return canRefreshLayout;
    }


    @Override
    public void onLoadMore() {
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

    protected void upRefreshFunc() {

        AVQuery<AVObject> avQuery = new AVQuery<>("Post");
        if (videoCat >= 0)
            avQuery.whereEqualTo("cid", videoCat.toString());
        avQuery.whereEqualTo("recommend", true);
        avQuery.orderByDescending("hot");
        avQuery.addDescendingOrder("objectId");
        avQuery.limit(16);
        avQuery.include("author");
        avQuery.include("user_data");
        // The next page starts after the posts already loaded, so posts tied on "hot" across the
        // page end are all fetched; objectId keeps the order of ties the same on every page.
        if (data.size() > 0) {
            avQuery.skip(data.size());
        }
        avQuery.findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> avObjects, AVException e) {
                if (e == null) {
                    // An empty page leaves the list as is, so the next load-more asks again with
                    // the same skip.
                    if (avObjects.size() > 0) {
                        data.addAll(avObjects);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                }
                // Placed after both branches so loadMoreComplete() runs whether the query succeeds or fails.
                canRefreshLayout.loadMoreComplete();
            }
        });
    }

    protected void downRefreshFunc() {
        AVQuery<AVObject> avQuery = new AVQuery<>("Post");
        // Only the pull-down query may answer from the local cache when the network request fails;
        // the paging query sets no cache policy.
        avQuery.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        if (videoCat >= 0)
            avQuery.whereEqualTo("cid", videoCat.toString());
        avQuery.whereEqualTo("recommend", true);
        avQuery.orderByDescending("hot");
        avQuery.addDescendingOrder("objectId");
        avQuery.limit(16);
        avQuery.include("author");
        avQuery.include("user_data");
        avQuery.findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> avObjects, AVException e) {
                if (e == null) {
                    // An empty or failed result keeps the old posts on screen instead of clearing
                    // them.
                    if (avObjects.size() > 0) {
                        data.clear();
                        data.addAll(avObjects);
                        recyclerViewAdapter.notifyDataSetChanged();

                    }
                } else {
                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                }
                // Called last, after success or error, so the pull-down animation always ends.
                canRefreshLayout.refreshComplete();
            }
        });
    }
}

/*
 * Shows a two-column staggered grid of a user's items, read from that user's "items" relation.
 * Only items with pass true and itemStatus "1" are shown, newest first, in pages of 16.
 * onCreateView inflates the refresh layout and registers this fragment for both pull-to-refresh
 * and load-more. onActivityCreated binds the adapter to the shared data list and triggers the
 * first refresh. A refresh replaces the list with the newest page, and load-more appends the page
 * created before the last loaded item.
 */
package com.cytavel.xiaomeixin.views.user;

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
import com.avos.avoscloud.AVRelation;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.videoshow.ItemViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserItemFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Must be assigned by the host before onActivityCreated, which reads its objectId;
     * UserInfoActivity does this right after constructing the fragment.
     */
    public AVUser user;
    CanRefreshLayout canRefreshLayout;
    ItemViewAdapter recyclerViewAdapter;
    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * The adapter holds this same list, so callbacks mutate it in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    List<AVObject> data = new ArrayList<AVObject>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerViewAdapter = new ItemViewAdapter(getActivity(), data);
        recyclerViewAdapter.isvcode = user.getObjectId();
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // Starts the refresh animation, which calls onRefresh and so loads the first page without
        // a user gesture.
        canRefreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        canRefreshLayout = (CanRefreshLayout) inflater.inflate(R.layout.mainrefresh_layout, container, false);
        canRefreshLayout.setStyle(1, 1);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.recyclerView);
        return canRefreshLayout;
    }

    @Override
    public void onLoadMore() {
        // The query is posted with a 100 ms delay rather than run inside the listener callback.
        canRefreshLayout.postDelayed(new Runnable() {
            public void run() {
                upRefreshFunc();
            }
        }, 100);

    }

    @Override
    public void onRefresh() {
        canRefreshLayout.postDelayed(new Runnable() {
            public void run() {
                downRefreshFunc();
            }
        }, 100);

    }

    protected void downRefreshFunc() {
        AVRelation relation = user.getRelation("items");
        AVQuery query = relation.getQuery();
        query.whereEqualTo("pass", true);
        query.whereEqualTo("itemStatus", "1");
        query.orderByDescending("createdAt");
        query.limit(16);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty result keeps the current list instead of clearing it.
                    if (list.size() > 0) {
                        data.clear();
                        data.addAll(list);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    // After the first successful refresh, pull-to-refresh is turned off, so only
                    // load-more can add items later.
                    canRefreshLayout.setRefreshEnabled(false);
                } else {
                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                }
                // Called on both success and error so the refresh indicator always stops.
                canRefreshLayout.refreshComplete();
            }
        });
    }

    protected void upRefreshFunc() {
        AVRelation relation = user.getRelation("items");
        AVQuery query = relation.getQuery();

        query.whereEqualTo("pass", true);
        query.whereEqualTo("itemStatus", "1");
        query.orderByDescending("createdAt");
        query.limit(16);
        // Paging uses the creation time as a cursor. If the last loaded item was created at time
        // T, the next page holds up to 16 items strictly older than T. With an empty list there is
        // no cursor, so the newest 16 are fetched.
        if (data.size() > 0) {
            query.whereLessThan("createdAt", data.get(data.size() - 1).getCreatedAt());
        }
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    if (list.size() > 0) {
                        data.addAll(list);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                } else {
                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                }
                // Called on both branches so the load-more indicator always stops, even when
                // nothing new came back.
                canRefreshLayout.loadMoreComplete();
            }
        });
    }
}

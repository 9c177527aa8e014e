/*
 * Shows the videos linked to itemData through its "videos" relation in a two-column staggered
 * grid, with pull-to-refresh and pull-to-load-more. onCreateView inflates the refresh layout and
 * finds the RecyclerView, then onActivityCreated attaches the layout manager and adapter and
 * starts a refresh when nothing is loaded yet. A pull down replaces the list with the first 16
 * approved entries, and a pull up appends the next 16 by skipping what is already loaded. Both
 * paths change the one data list the adapter reads and then notify it.
 */
package com.cytavel.xiaomeixin.views.videoshow;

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
import com.cytavel.xiaomeixin.views.home.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemVideoFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * The adapter gets this same list object, so every change here must be followed by
     * notifyDataSetChanged for the grid to match.
     */
    List<AVObject> data = new ArrayList<>();
    CanRefreshLayout canRefreshLayout;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Public and never assigned in this class, so it must be set before any refresh runs, because
     * both queries read its "videos" relation.
     */
    public AVObject itemData;
    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Loads the first page. On success with results it replaces the list; an empty result keeps
     * the current items; an error shows a message for its code.
     */
    protected void downRefreshFunc() {

        AVQuery<AVObject> query = itemData.getRelation("videos").getQuery();
        query.whereEqualTo("pass",true);
        query.orderByDescending("hot");
        // objectId breaks ties between equal hot values so the order is stable, which the
        // skip-based paging in upRefreshFunc relies on.
        query.addDescendingOrder("objectId");
        query.limit(16);
        // Fetches the linked author and user_data objects in the same response.
        query.include("author");
        query.include("user_data");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    if (list.size() > 0) {
                        data.clear();
                        data.addAll(list);
                        recyclerViewAdapter.notifyDataSetChanged();

                    }

                } else {
                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                }
                // Runs on success, on an empty result and on error, so the refresh indicator
                // always stops.
                canRefreshLayout.refreshComplete();

            }
        });



    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        staggeredGridLayoutManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerViewAdapter=new RecyclerViewAdapter(getActivity(),data);
        mRecyclerView.setAdapter(recyclerViewAdapter);

        // Auto-refresh only when the list is empty, so a fragment that already holds items shows
        // them without fetching again.
        if(data.size()<1){
            canRefreshLayout.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root view is the CanRefreshLayout itself, hence the cast.
        canRefreshLayout= (CanRefreshLayout) inflater.inflate(R.layout.recyclerview_layout, container, false);
        canRefreshLayout.setStyle(1,1);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);

        mRecyclerView=(RecyclerView)canRefreshLayout.findViewById(R.id.recyclerView);

        return canRefreshLayout;
    }

    @Override
    public void onLoadMore() {
        // The query starts 100 ms after the gesture instead of inside the callback.
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                upRefreshFunc();
            }
        },100);
    }

    @Override
    public void onRefresh() {
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                downRefreshFunc();
            }
        },100);
    }

    /**
     * Same filters and order as downRefreshFunc plus an offset. For example, after one full page
     * of 16, skip(16) requests entries 17 to 32.
     */
    protected void upRefreshFunc(){

        AVQuery<AVObject> query = itemData.getRelation("videos").getQuery();
        query.whereEqualTo("pass",true);
        query.orderByDescending("hot");
        query.addDescendingOrder("objectId");
        query.limit(16);
        // next page: the entries after those already loaded, ties on hot kept in objectId order
        if(data.size()>0){
            query.skip(data.size());
        }
        query.include("author");
        query.include("user_data");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    if (list.size() > 0) {

                        // Appends to the end. Descending hot order holds because each page
                        // continues the same order after the entries already loaded.
                        data.addAll(list);
                        recyclerViewAdapter.notifyDataSetChanged();

                    }

                } else {
                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                }
                // Called on every outcome, so the load-more indicator always stops.
                canRefreshLayout.loadMoreComplete();
            }
        });


    }
}

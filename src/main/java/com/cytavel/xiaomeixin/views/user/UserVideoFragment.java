/*
 * Shows one user's approved videos in a two-column staggered grid, fetched from the AVOS cloud
 * backend in pages of 16, newest first. onCreateView inflates the pull-to-refresh layout and finds
 * its list. onActivityCreated attaches the adapter over the data list and starts an automatic
 * refresh. Both listeners wait 100 ms and then call a query method: downRefreshFunc replaces the
 * list with the first page, and upRefreshFunc appends the next page, using the oldest loaded
 * item's createdAt as a cursor. The public user field must be set before the first refresh fires,
 * because both queries start from its "videos" relation.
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
import com.cytavel.xiaomeixin.views.home.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserVideoFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {


    CanRefreshLayout canRefreshLayout;

    /**
     * Must be non-null when the first refresh runs, since both query methods call getRelation on
     * it.
     */
    public AVUser user;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    RecyclerViewAdapter recyclerViewAdapter;
    private RecyclerView mRecyclerView;
    /**
     * The query callbacks change this list in place and then call notifyDataSetChanged on the
     * adapter built over it.
     */
    List<AVObject> data = new ArrayList<AVObject>();

    protected void downRefreshFunc(){

        AVRelation<AVObject> relation = user.getRelation("videos");

        AVQuery<AVObject> query = relation.getQuery();
        // Only videos flagged pass are listed, newest first, 16 per page; the include calls bring
        // the author and user_data pointed objects back in the same response.
        query.whereEqualTo("pass",true);
        query.orderByDescending("createdAt");
        query.limit(16);
        query.include("author");
        query.include("user_data");

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if(e == null) {
                    // An empty result leaves the current list as it is instead of clearing it.
                    if(list.size()>0) {
                        data.clear();
                        data.addAll(list);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    // After the first successful query pull-to-refresh is switched off, so later
                    // data arrives only through load-more.
                    canRefreshLayout.setRefreshEnabled(false);
                }else{
                    Tools.getInstance().ShowError(getActivity(),e.getCode());
                }
                // Runs on success and failure alike, so the refresh indicator always stops.
                canRefreshLayout.refreshComplete();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(),data);
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // Fires onRefresh, which runs downRefreshFunc 100 ms later, so the grid fills without a
        // user gesture.
        canRefreshLayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        canRefreshLayout = (CanRefreshLayout) inflater.inflate(R.layout.fragment_home, container, false);
        canRefreshLayout.setStyle(1, 1);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView)canRefreshLayout.findViewById(R.id.refresh_list);
        return canRefreshLayout;
    }

    @Override
    public void onLoadMore(){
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

    protected void upRefreshFunc(){

        AVRelation<AVObject> relation = user.getRelation("videos");

        AVQuery<AVObject> query = relation.getQuery();
        query.whereEqualTo("pass",true);
        query.orderByDescending("createdAt");
        query.limit(16);
        // Cursor paging: the next page holds only items strictly older than the last one shown.
        // For example, if the last loaded item was created at T, the query returns up to 16 items
        // with createdAt before T. With an empty list no cursor is set, and the first page is
        // fetched instead.
        if(data.size()>0){
            query.whereLessThan("createdAt",data.get(data.size()-1).getCreatedAt());
        }
        query.include("author");
        query.include("user_data");

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if(e == null) {
                    if(list.size()>0) {
                        data.addAll(list);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }else{
                    Tools.getInstance().ShowError(getActivity(),e.getCode());
                }
                // Ends the load-more indicator whatever the outcome.
                canRefreshLayout.loadMoreComplete();
            }
        });
    }
}

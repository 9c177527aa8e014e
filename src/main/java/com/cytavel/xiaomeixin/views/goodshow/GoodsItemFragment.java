/*
 * Lists approved items of one category in a two-column staggered grid with pull-to-refresh and
 * load-more. The owning activity sets cat before the fragment is shown. Both load paths query
 * tb_items for rows with pass true, itemStatus "1" and cat_id equal to cat as a decimal string,
 * sorted by hot then objectId, 16 at a time. A refresh replaces data with the first page, while
 * load-more appends the next page, found by skipping the rows already held. The data list is
 * handed to the adapter once and afterwards changed in place, followed by notifyDataSetChanged.
 */
package com.cytavel.xiaomeixin.views.goodshow;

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
import com.cytavel.xiaomeixin.views.videoshow.ItemViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsItemFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {
    // recycler
    CanRefreshLayout canRefreshLayout;
    private RecyclerView mRecyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    ItemViewAdapter recyclerViewAdapter;
    /**
     * Loaded rows; the field is not cleared when the view is rebuilt, so rows stay between
     * onCreateView calls.
     */
    List<AVObject> data = new ArrayList<AVObject>();
    /**
     * Category index set by GoodsActivity; cat 0 queries cat_id "0", cat 2 queries "2".
     */
    public int cat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        canRefreshLayout = (CanRefreshLayout)inflater.inflate(R.layout.can_refresh_layout, container, false);
        canRefreshLayout.setStyle(1, 1);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        mRecyclerView = ((RecyclerView) canRefreshLayout.findViewById(R.id.recycler_view));
        return canRefreshLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //recycler
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerViewAdapter = new ItemViewAdapter(getActivity(),data);
        recyclerViewAdapter.isvcode="xiaomeixin";
        mRecyclerView.setAdapter(recyclerViewAdapter);
        // An automatic refresh runs only when nothing has been loaded yet, so a rebuilt view that
        // already holds rows keeps them without a new query.
        if (data.size()<1){
            canRefreshLayout.autoRefresh();
        }

    }


    public void onLoadMore() {
        // Both listeners post the query 100 ms later on the refresh layout rather than starting it
        // inside the callback.
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                upRefreshFunc();
            }

        }, 100);

    }

    public void onRefresh() {
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                downRefreshFunc();
            }

        }, 100);

    }
    protected void downRefreshFunc(){
        // Query
        AVQuery<AVObject> query = new AVQuery<AVObject>("tb_items");
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.whereEqualTo("pass", true);
        query.whereEqualTo("itemStatus", "1");
        query.whereEqualTo("cat_id", String.format("%d",cat));
        query.orderByDescending("hot");
        query.addDescendingOrder("objectId");
        query.limit(16);
        query.findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> avObjects, AVException avException) {
                if (avException != null) {
                    Tools.getInstance().ShowError(getActivity(),avException.getCode());
                } else {
                    // An empty first page leaves the current list as it is instead of clearing it.
                    if (avObjects.size() > 0) {
                        data.clear();
                        data.addAll(avObjects);
                        recyclerViewAdapter.notifyDataSetChanged();

                    }
                }
                // The refresh indicator is ended on both success and error.
                canRefreshLayout.refreshComplete();
            }
        });
    }
    protected void upRefreshFunc(){
        // Query
        AVQuery<AVObject> query = new AVQuery<AVObject>("tb_items");
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.whereEqualTo("pass", true);
        query.whereEqualTo("itemStatus", "1");
        query.whereEqualTo("cat_id", String.format("%d",cat));
        query.orderByDescending("hot");
        query.addDescendingOrder("objectId");
        query.limit(16);
        if (data.size()>0){
            // The next page starts after the items already loaded, so items tied on hot across the
            // page end are all fetched; objectId keeps the order of ties the same on every page.
            query.skip(data.size());
        }

        query.findInBackground(new FindCallback<AVObject>() {
            public void done(List<AVObject> avObjects, AVException avException) {
                if (avException != null) {
                    Tools.getInstance().ShowError(getActivity(),avException.getCode());
                } else {
                    if (avObjects.size() > 0) {
                        // With 32 rows held, the query skips 32 and appends rows 33 to 48; an
                        // empty result adds nothing.
                        data.addAll(avObjects);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                }
                // The load-more indicator ends whether the query failed or not.
                canRefreshLayout.loadMoreComplete();
            }
        });
    }






}

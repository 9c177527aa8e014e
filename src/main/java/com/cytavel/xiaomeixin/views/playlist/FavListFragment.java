/*
 * Lists the signed-in user's rows from the AVOSCloud "favourite" class as posts in a two-column
 * staggered grid, with pull-to-refresh and load-more driven by a CanRefreshLayout. onCreateView
 * inflates the layout and registers this fragment as both listeners. onActivityCreated attaches
 * the grid and an adapter over data, and starts a refresh while nothing is loaded. Each gesture
 * posts a delayed call to downRefreshFunc or upRefreshFunc; both query 16 rows by descending
 * newTime and add each row's passed post to data. lastNewTime is the cursor both paths share, and
 * a successful refresh turns pulling off, so later pages come only from load-more.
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

public class FavListFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    CanRefreshLayout canRefreshLayout;
    private RecyclerView mRecyclerView;
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Both query callbacks write to this list and the adapter is built over it; as a field it
     * outlives a recreated view.
     */
    List<AVObject> data = new ArrayList<AVObject>();
    Object lastNewTime; // newTime of the oldest favourite row loaded: the load-more cursor

    private long maxId = 0;
    private long minId = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerViewAdapter = new RecyclerViewAdapter(getActivity(), data);
        mRecyclerView.setAdapter(recyclerViewAdapter);

        // Only an empty list starts the automatic refresh, so a fragment that kept its data does
        // not prepend the same posts again.
        if (data.size() < 1) {
            canRefreshLayout.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is the refresh layout itself, and mRecyclerView is found inside it;
        // onActivityCreated runs after this and needs both set.
        canRefreshLayout = (CanRefreshLayout) inflater.inflate(R.layout.layout_little_tryrefresh_example, container, false);
        canRefreshLayout.setOnLoadMoreListener(this);
        canRefreshLayout.setOnRefreshListener(this);
        canRefreshLayout.setStyle(1, 1);

        mRecyclerView = (RecyclerView) canRefreshLayout.findViewById(R.id.mRecyclerView);
        return canRefreshLayout;
    }

    @Override
    public void onLoadMore() {
        // Defers the query 100 ms through the view's message queue, so it starts on the main
        // thread after this listener has returned.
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

        // With no signed-in user there is nothing to query; ending the refresh only stops the
        // indicator.
        if (AVUser.getCurrentUser() == null) {
            canRefreshLayout.refreshComplete();
        }
        else {
            AVQuery<AVObject> query = new AVQuery<AVObject>("favourite");
            // If the network request fails, a cached result for this query may be used; only the
            // refresh path sets this.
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
                    // Runs first, so the indicator stops on success and on error alike.
                    canRefreshLayout.refreshComplete();

                    if (e == null)
                    {
                        if (avObjects.size() > 0) {
                            // The cursor is taken only if none exists yet, from the oldest raw
                            // row, even when that row's post is dropped below.
                            if (lastNewTime == null) lastNewTime = avObjects.get(avObjects.size() - 1).get("newTime");
                            // Walks from oldest to newest and inserts each at index 0, so the
                            // newest ends first: rows A (newest), B, C give C, then B C, then A B
                            // C.
                            for (int i = avObjects.size() - 1; i >= 0; i--) {
                                AVObject obj = avObjects.get(i);
                                AVObject post = (AVObject)obj.get("post");
                                // Rows whose post is missing or whose pass flag is false are
                                // skipped.
                                if (post != null && post.getBoolean("pass"))
                                {
                                    AVUser author = (AVUser)obj.get("author");
                                    AVObject user_data = (AVObject)obj.get("user_data");
                                    // Copies the row's author and user_data onto the post, since
                                    // only the post goes into data.
                                    post.put("author", author);
                                    post.put("user_data", user_data);
                                    data.add(0, post);
                                }
                            }
                            recyclerViewAdapter.notifyDataSetChanged();
                        }

                        // Only on success; nothing checks for duplicates, so a second refresh
                        // would prepend the same posts again. After an error pulling stays on for
                        // another try.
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
            // Same query as the refresh, but with no cache policy.
            AVQuery<AVObject> query = new AVQuery<AVObject>("favourite");
            query.whereEqualTo("user", AVUser.getCurrentUser());
            query.limit(16);
            query.orderByDescending("newTime");
            query.include("post");
            query.include("author");
            query.include("user_data");
            // Only rows strictly older than the newTime of the last row loaded are fetched. Before
            // any row, the newest page is fetched.
            if (lastNewTime != null)
                 query.whereLessThan("newTime", lastNewTime);

             query.findInBackground(new FindCallback<AVObject>(){
                @Override
                public void done(List<AVObject> avObjects, AVException e) {
                    if (e == null)
                    {
                        // The error branch below ends the load-more too.
                        canRefreshLayout.loadMoreComplete();

                        // Appends in returned order, which continues the descending newTime order
                        // after the posts already shown.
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
                        // The cursor moves to the oldest raw row even if its post was skipped, so
                        // filtered rows never stall paging; an empty page leaves it, and the next
                        // load-more repeats the same query.
                        if (avObjects.size() > 0) {
                            lastNewTime = avObjects.get(avObjects.size() - 1).get("newTime");
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        // lastNewTime is unchanged here, so another load-more asks for the same
                        // page.
                        Tools.getInstance().ShowError(getActivity(), e.getCode());
                        canRefreshLayout.loadMoreComplete();
                    }
                }
            });
        }
    }

}

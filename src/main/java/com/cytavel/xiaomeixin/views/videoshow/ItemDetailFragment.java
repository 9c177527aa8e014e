/*
 * Lists the detail pictures of one item, taken from the comma-separated picUrls string, which must
 * be set before onActivityCreated starts the refresh. The refresh path splits the string, adds
 * every accepted URL at once, and then turns off both refresh and load-more. upRefreshFunc adds up
 * to 8 more accepted URLs starting after lastIndex. addImage filters each entry and trims suffixed
 * JPEG URLs before they join picUrlArr, the list handed to the adapter.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.CanRefreshLayout.OnLoadMoreListener;
import com.canyinghao.canrefresh.CanRefreshLayout.OnRefreshListener;
import com.cytavel.xiaomeixin.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ItemDetailFragment extends Fragment implements OnLoadMoreListener, OnRefreshListener {

    private CanRefreshLayout canRefreshLayout;

    private LinearLayoutManager linearLayoutManager ;
    private ItemDetailViewAdapter itemDetailViewAdapter;
    private RecyclerView mRecyclerView;
    private List<String> picUrlArr = new ArrayList<String>();

    /**
     * Once true, upRefreshFunc only ends the load-more indicator.
     */
    private boolean isNoMore = false;
    /**
     * Index into pics of the last entry examined; load-more resumes right after it.
     */
    private int lastIndex = 0;

    public String picUrls = "";

    private String[] pics;

    protected boolean addImage(String picUrl){

        boolean retval = true;

        // Accepts only entries that contain ".jpg" and no ".png"; any other entry returns false
        // and is not counted.
        if (!picUrl.contains(".png") && picUrl.contains(".jpg")) {
            String finalUrl = picUrl;

            // cut after the last ".jpg_" when the url holds more than one ".jpg" and a ".jpg_"
            if(StringUtils.countMatches(finalUrl,".jpg")!=1 && finalUrl.contains(".jpg_")) {
                int lastPointIndex = picUrl.lastIndexOf(".jpg_");
                // Keeps everything up to and including that ".jpg". For example,
                // "a.jpg_400x400.jpg" has two matches, its last ".jpg_" starts at 1, and
                // substring(0, 5) gives "a.jpg".
                finalUrl = picUrl.substring(0, lastPointIndex + 4);
            }

            picUrlArr.add(finalUrl);

        }else{
            retval = false;
        }
        return retval;
    }

    protected void downRefreshFunc(){

        // pics is kept in a field so upRefreshFunc can continue from lastIndex.
        pics = picUrls.split(",");

        int counter = 0;

        for(int i=0;i<pics.length;i++){

            // Since counter is at most i, the loop visits every entry and leaves lastIndex on the
            // last one.
            if(counter>=pics.length){
                break;
            }
            lastIndex = i;
            String picUrl = pics[i];
            if(addImage(picUrl)){
                counter++;
            }
        }

        itemDetailViewAdapter.notifyDataSetChanged();

        canRefreshLayout.refreshComplete();
        // Both gestures are switched off after this single load, with the whole list already in
        // place.
        canRefreshLayout.setRefreshEnabled(false);
        canRefreshLayout.setLoadMoreEnabled(false);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        itemDetailViewAdapter = new ItemDetailViewAdapter(getActivity(),picUrlArr);
        mRecyclerView.setAdapter(itemDetailViewAdapter);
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
    public void onRefresh(){
        canRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                downRefreshFunc();
            }
        }, 100);
    }

    protected void upRefreshFunc(){

        int maxCount = 8;

        if(isNoMore){
            canRefreshLayout.loadMoreComplete();
            return;
        }

        int counter = 0;
        for(int i=lastIndex+1;i<pics.length;i++){

            // At most 8 accepted images per call; rejected entries are skipped without counting
            // toward the 8.
            if(counter>=maxCount){
                break;
            }
            lastIndex = i;
            String picUrl = pics[i];
            if(addImage(picUrl)){
                counter++;
            }
        }
        if(lastIndex>=pics.length){
            isNoMore = true;
        }

        itemDetailViewAdapter.notifyDataSetChanged();
        canRefreshLayout.loadMoreComplete();
    }
}

/*
 * Shows a fragment with a fixed list of notification categories, one row per category.
 * onCreateView inflates the layout and hands it to setupUI. setupUI fills three parallel lists
 * with each row's label, icon and tint color, then binds them to a vertical RecyclerView through
 * NotifyRecyclerViewAdapter. The adapter keeps these same list objects, so the rows shown follow
 * these fields.
 */
package com.cytavel.xiaomeixin.views.notify;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytavel.xiaomeixin.R;

import java.util.ArrayList;
import java.util.List;

public class NotifyFrame extends Fragment {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private NotifyRecyclerViewAdapter recyclerViewAdapter;
    /**
     * Passed by reference to the adapter, whose getItemCount returns this list's size, so it
     * decides how many rows appear (five here).
     */
    private List<String> mNotifyType = new ArrayList<>();
    private List<Integer> mNotifyIcon = new ArrayList<>();
    private List<Integer> mNotifyColor = new ArrayList<>();

    private void setupUI(View view) {
        // These three lists are parallel: index i of the type, icon and color lists describes the
        // same row. They must keep equal length and this order, which matches msgTypeName and
        // msgType in SysMsgActivity. They are filled anew each time the view is made.
        mNotifyType.clear();
        mNotifyIcon.clear();
        mNotifyColor.clear();
        mNotifyType.add("系统消息");
        mNotifyType.add("评论");
        mNotifyType.add("回复");
        mNotifyType.add("赞");
        mNotifyType.add("粉丝");

        mNotifyIcon.add(R.drawable.info);
        mNotifyIcon.add(R.drawable.comment);
        mNotifyIcon.add(R.drawable.at);
        mNotifyIcon.add(R.drawable.like);
        mNotifyIcon.add(R.drawable.friend);

        mNotifyColor.add(R.color.notify_info);
        mNotifyColor.add(R.color.notify_comment);
        mNotifyColor.add(R.color.notify_at);
        mNotifyColor.add(R.color.notify_like);
        mNotifyColor.add(R.color.notify_friend);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The vertical linear layout manager stacks the rows top to bottom; a RecyclerView without
        // a layout manager lays out no items.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        recyclerViewAdapter = new NotifyRecyclerViewAdapter(getActivity(), mNotifyType, mNotifyIcon,mNotifyColor);
        mRecyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        setupUI(view);
        return view;

    }
}

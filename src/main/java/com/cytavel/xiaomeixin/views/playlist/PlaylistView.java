/*
 * Hosts a tab bar over a ViewPager with two pages: HistoryListFragment under the first title and
 * FavListFragment under the second. onCreateView inflates the layout and finds the pager before
 * setupViewPager, which needs it, builds the tabs, page list and adapter.
 */
package com.cytavel.xiaomeixin.views.playlist;

import android.app.Fragment;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlaylistView extends Fragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private void setupViewPager(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tabs);
        List<String> titleList = new ArrayList<>();
        titleList.add("历史");
        titleList.add("收藏");

        // Fragments and titleList share indices, so each title belongs to the page at the same
        // position.
        List<Fragment> fragments = new ArrayList<>();
        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(0)));
        fragments.add(new HistoryListFragment());

        mTabLayout.addTab(mTabLayout.newTab().setText(titleList.get(1)));
        fragments.add(new FavListFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments, titleList);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager repopulates the tabs from the adapter, so the titles the adapter
        // reports are the ones shown, not only the tabs added above.
        mTabLayout.setupWithViewPager(mViewPager);
        // 设置初始化位置
        mViewPager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_list, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        setupViewPager(view);

        return view;
    }
}

package com.cytavel.xiaomeixin.views.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages the given platform fragments, titled by the given titles. The fragments come with their
 * fields already set, so each page is the very instance handed in; it is added to the pager on
 * first show, then detached and attached again.
 */
public class FragmentAdapter extends PagerAdapter {
    private final FragmentManager fm;
    private final List<Fragment> fragments;
    private final List<String> titles;
    private FragmentTransaction cur;
    private Fragment primary;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (cur == null) cur = fm.beginTransaction();
        Fragment f = getItem(position);
        if (f.isDetached()) {
            cur.attach(f);
        } else if (!f.isAdded()) {
            cur.add(container.getId(), f, "android:switcher:" + container.getId() + ":" + position);
        }
        if (f != primary) {
            f.setMenuVisibility(false);
            f.setUserVisibleHint(false);
        }
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (cur == null) cur = fm.beginTransaction();
        cur.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (f != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            f.setMenuVisibility(true);
            f.setUserVisibleHint(true);
            primary = f;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (cur != null) {
            cur.commitAllowingStateLoss();
            cur = null;
            fm.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}

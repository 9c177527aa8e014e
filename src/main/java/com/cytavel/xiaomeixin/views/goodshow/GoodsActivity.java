/*
 * Shows a scrollable tab bar and a ViewPager with one GoodsItemFragment per category name in
 * Tools.itemCat. setupViewPager builds the titles, tabs and fragments in one loop, so tab i, title
 * i and fragment i share index i. Each fragment also stores that index as its cat and uses it to
 * filter its item query. onCreate must assign mViewPager before calling setupViewPager, which sets
 * the adapter on it.
 */
package com.cytavel.xiaomeixin.views.goodshow;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;
import com.cytavel.xiaomeixin.views.home.MyBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsActivity extends MyBaseActivity {
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    private void setupViewPager() {
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        List<String> titles = new ArrayList<String>();
        List<Fragment> fragments=new ArrayList<Fragment>();
        // For example, three category names give three tabs titled with those names and fragments
        // with cat 0, 1 and 2.
        for (int i = 0; i < Tools.getInstance().itemCat.length; i++) {
            titles.add(Tools.getInstance().itemCat[i]);
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
            GoodsItemFragment fragment=new GoodsItemFragment();
            fragment.cat=i;
            fragments.add(fragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(
                getFragmentManager(), fragments, titles);

        mViewPager.setAdapter(adapter);
        // Binding the tab bar after the adapter is set makes tab taps switch pages and swipes move
        // the selected tab; setupWithViewPager rebuilds the tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_goods);


        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle("商城");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mViewPager = (ViewPager)findViewById(R.id.viewpager);
        setupViewPager();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow simply closes this screen.
        if (id == android.R.id.home) {
            finish();

            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}

/*
 * Shows one shop item passed in through the launching intent. The screen has its title and prices,
 * a buy button that opens the item through the Alibaba trade SDK, and a two-tab pager with the
 * item's detail pictures and the videos that use it. onCreate reads the item and the isvcode
 * string from the intent and finds the pager before it builds the tabs and fills in the item info,
 * so both helpers can rely on itemData being set. When a payment succeeds for a code other than
 * "xiaomeixin", that code is looked up as an author_id in user_data. One taobao_order record is
 * then saved per paid order, linking it to the item and that seller.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ItemDetailActivity extends AppCompatActivity {

    /**
     * Item record from the intent; read by the tabs, the labels and the purchase callbacks.
     */
    AVObject itemData = null;
    /**
     * Seller code the item was opened with; sent to the trade SDK as isv_code and used after
     * payment to find the seller's user_data.
     */
    String isvCode = "";

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the session pause to Umeng analytics; paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void setItemInfo(){
        TextView itemTitle = (TextView) findViewById(R.id.item_title);
        itemTitle.setText(itemData.getString("title"));
        TextView itemPrice = (TextView) findViewById(R.id.item_price);
        // Prices are inserted as their stored strings, so a price_wap of "39.9" shows as ￥39.9元.
        itemPrice.setText(String.format("￥%s元",itemData.getString("price_wap")));
        TextView itemReservePrice = (TextView) findViewById(R.id.item_reserve_price);
        itemReservePrice.setText(String.format("￥%s元",itemData.getString("reserve_price")));
        // OR-ing keeps the paint's existing flags and adds strike-through, so the reserve price is
        // drawn crossed out.
        itemReservePrice.getPaint().setFlags(itemReservePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Button buyItemBtn = (Button) findViewById(R.id.buy_item_btn);
        buyItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                TradeService tradeService = AlibabaSDK.getService(TradeService.class);
                Map<String, String> exParams = new HashMap<String, String>();
                // The detail page is shown as the H5 view, and the seller code goes along as
                // isv_code.
                exParams.put("itemDetailViewType", "taobaoH5");
                exParams.put("isv_code", isvCode);

                ItemDetailPage page = new ItemDetailPage(itemData.getString("open_iid"), exParams);

                TaokeParams taokeParams = new TaokeParams();
                // The pid comes from the entryData map on the Tools singleton.
                taokeParams.pid  = Tools.getInstance().entryData.get("ALBB_PID");


                tradeService.show(page, taokeParams,ItemDetailActivity.this, null, new TradeProcessCallback() {
                    @Override
                    public void onPaySuccess(final TradeResult tradeResult) {
                        // StringUtils.equals is null-safe: a missing isvcode extra counts as
                        // different from "xiaomeixin", so the lookup still runs.
                        if(!StringUtils.equals(isvCode,"xiaomeixin")) {
                            AVQuery<AVObject> query = new AVQuery<AVObject>("user_data");
                            query.whereEqualTo("author_id", isvCode);

                            query.getFirstInBackground(new GetCallback<AVObject>() {
                                @Override
                                public void done(AVObject avObject, AVException e) {

                                    // Orders are recorded only when a matching user_data object
                                    // came back; otherwise the callback does nothing.
                                    if (avObject != null) {
                                        // One taobao_order is created per paid order id. For
                                        // example, a payment covering two orders yields two
                                        // records, each pointing at the same item and seller.
                                        for (int i = 0; i < tradeResult.paySuccessOrders.size(); i++) {
                                            long orderItem = tradeResult.paySuccessOrders.get(i);

                                            AVObject taobao_order = new AVObject("taobao_order");

                                            taobao_order.put("order_id", Long.toString(orderItem));
                                            taobao_order.put("item", itemData);
                                            taobao_order.put("seller_user_data", avObject);
                                            // saveEventually queues the save, so it is retried
                                            // later if the device is offline.
                                            taobao_order.saveEventually();
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        });
    }

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Needs mViewPager and itemData set first, which onCreate arranges.
     */
    private void setupViewPager() {

        mTabLayout = (TabLayout) findViewById(R.id.user_tab_layout);

        List<String> tabTitles = new ArrayList<String>();

        tabTitles.add("宝贝详情");

        tabTitles.add("看看谁在用");

        List<Fragment> fragments = new ArrayList<Fragment>();

        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(0)));

        ItemDetailFragment itemDetailFragment = new ItemDetailFragment();
        // The detail tab gets the raw comma-separated desc_pics string; ItemDetailFragment splits
        // it itself.
        itemDetailFragment.picUrls = itemData.getString("desc_pics");

        fragments.add(itemDetailFragment);

        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(1)));

        ItemVideoFragment itemVideoFragment = new ItemVideoFragment();
        itemVideoFragment.itemData = itemData;

        fragments.add(itemVideoFragment);


        // Fragments and titles are paired by index: position 0 is the detail pictures and position
        // 1 the videos.
        FragmentAdapter adapter = new FragmentAdapter(getFragmentManager(),
                fragments, tabTitles);

        mViewPager.setAdapter(adapter);

        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_itemdetail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("宝贝");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Read before setupViewPager and setItemInfo, which both dereference it.
        itemData = (AVObject) getIntent().getParcelableExtra("itemData");
        isvCode = getIntent().getStringExtra("isvcode");

        mViewPager = (ViewPager)findViewById(R.id.user_view_pager);

        setupViewPager();

        setItemInfo();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bIsReturn = true;
        switch (item.getItemId()) {
            // The action bar's up arrow closes the screen; any other item gets the default
            // handling.
            case android.R.id.home:
                finish();
                break;
            default:
                bIsReturn = super.onOptionsItemSelected(item);
                break;
        }
        return bIsReturn;
    }

}

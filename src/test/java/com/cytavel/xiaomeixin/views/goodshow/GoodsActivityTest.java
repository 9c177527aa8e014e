/*
 * Checks the goods screen, which the main menu opens after the splash. setUp launches the splash,
 * waits past its delay and builds MainActivity from the intent it sent. Tests seed tb_items rows
 * with item(), open the shop, and inspect each category tab's GoodsItemFragment data and list. A
 * tap opens ItemDetailActivity for the item. Click counts are checked in the store before and
 * after a later MainActivity start sends them.
 */
package com.cytavel.xiaomeixin.views.goodshow;

import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.cytavel.xiaomeixin.LoadActivity;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import com.cytavel.xiaomeixin.views.videoshow.ItemDetailActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {
  private MainActivity main;

  /**
   * Advances the main looper clock by ms, letting delayed posts and queued SDK callbacks run.
   */
  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Before public void startApp() {
    LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
    // 1600 ms is past the window in which the splash starts MainActivity.
    idle(1600);
    main = Robolectric.buildActivity(MainActivity.class, shadowOf(load).getNextStartedActivity()).setup().get();
    idle(500);
  }

  /**
   * Title and price come from hot, so a hot of 100 is shown as "￥100.00元". click_num starts at 5,
   * the baseline for the tap counts.
   */
  static AVObject item(String cat, int hot, boolean pass, String status) {
    AVObject item = new AVObject("tb_items");
    item.put("title", "item " + hot);
    item.put("price_wap", hot + ".00");
    item.put("reserve_price", "99.00");
    item.put("cat_id", cat);
    item.put("pass", pass);
    item.put("itemStatus", status);
    item.put("hot", hot);
    item.put("click_num", 5);
    item.saveInBackground();
    // Lets the save finish so the item has an objectId when returned.
    idle(10);
    return item;
  }

  private GoodsActivity openShop() {
    shadowOf(main).clickMenuItem(R.id.action_goods);
    GoodsActivity shop = Robolectric.buildActivity(GoodsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    idle(1000);
    return shop;
  }

  private static GoodsItemFragment page(GoodsActivity shop, int i) {
    return (GoodsItemFragment) ((FragmentAdapter) ((ViewPager) shop.findViewById(R.id.viewpager)).getAdapter()).getItem(i);
  }

  private static List<Integer> hots(GoodsItemFragment page) {
    List<Integer> hots = new ArrayList<>();
    for (AVObject o : page.data) hots.add(o.getNumber("hot").intValue());
    return hots;
  }

  private static RecyclerView list(GoodsItemFragment page) {
    return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
  }

  /**
   * Reads the stored row again, so the count reflects what was sent rather than the local object.
   */
  private static int clickNum(AVObject item) {
    AVQuery<AVObject> query = new AVQuery<>("tb_items");
    query.whereEqualTo("objectId", item.getObjectId());
    return find(query).get(0).getNumber("click_num").intValue();
  }

  @Test public void shopListsEachCategoryByHotPagesAndOpensATappedItem() {
    List<AVObject> items = new ArrayList<>();
    // Twenty items with hot 100 down to 81, all in category "0", passed and with status "1".
    for (int hot = 100; hot > 80; hot--) items.add(item("0", hot, true, "1"));
    GoodsActivity shop = openShop();
    TabLayout tabs = (TabLayout) shop.findViewById(R.id.tabs);
    assertEquals(Tools.getInstance().itemCat.length, tabs.getTabCount());
    assertEquals(Tools.getInstance().itemCat[3], tabs.getTabAt(3).getText().toString());
    GoodsItemFragment first = page(shop, 0);
    // The first page holds 16 items, hot 100 to 85, sorted by hot from the top.
    assertEquals(16, first.data.size());
    assertEquals(100, hots(first).get(0).intValue());
    assertEquals(85, hots(first).get(15).intValue());
    RecyclerView list = list(first);
    assertEquals("￥100.00元", ((TextView) list.getChildAt(0).findViewById(R.id.fitem_price_view)).getText().toString());

    // Scrolling past the end loads the next page: items 17 to 20, ending at hot 81.
    list.scrollBy(0, 100000);
    idle(500);
    assertEquals(20, first.data.size());
    assertEquals(81, hots(first).get(19).intValue());

    list.scrollToPosition(0);
    idle(100);
    list.getChildAt(0).performClick();
    Intent opened = shadowOf(shop).getNextStartedActivity();
    assertEquals(ItemDetailActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(items.get(0).getObjectId(), ((AVObject) opened.getParcelableExtra("itemData")).getObjectId());
    assertEquals("xiaomeixin", opened.getStringExtra("isvcode"));
    // A new MainActivity start sends the pending tap, which raises click_num from 5 to 6.
    Robolectric.buildActivity(MainActivity.class).setup();
    idle(100);
    assertEquals(6, clickNum(items.get(0)));
  }

  @Test public void aTabListsOnlyPassedOnSaleItemsOfItsCategory() {
    // Of these, only hot 50 and 10 are category "2", passed and with status "1". 40 is not passed,
    // 30 has status "0" and 20 is category "3".
    item("2", 50, true, "1");
    item("2", 40, false, "1");
    item("2", 30, true, "0");
    item("3", 20, true, "1");
    item("2", 10, true, "1");
    GoodsActivity shop = openShop();
    ((TabLayout) shop.findViewById(R.id.tabs)).getTabAt(2).select();
    idle(1000);
    assertEquals(2, ((ViewPager) shop.findViewById(R.id.viewpager)).getCurrentItem());
    assertEquals("[50, 10]", hots(page(shop, 2)).toString());
    // Page 0 stays empty because no item has category "0".
    assertEquals(0, page(shop, 0).data.size());

    list(page(shop, 2)).scrollBy(0, 100000);
    idle(500);
    // Scrolling to the end of tab 2 adds nothing and repeats nothing.
    assertEquals("[50, 10]", hots(page(shop, 2)).toString());
  }

  @Test public void loadMoreKeepsItemsTiedAtTheEndOfAPage() {
    HashSet<String> ids = new HashSet<>();
    // Twenty items share hot 7, so order by hot cannot split them between pages. All ids must
    // still appear after load more.
    for (int i = 0; i < 20; i++) ids.add(item("0", 7, true, "1").getObjectId());
    GoodsItemFragment first = page(openShop(), 0);
    list(first).scrollBy(0, 100000);
    idle(500);
    assertEquals(20, first.data.size());
    for (AVObject o : first.data) ids.remove(o.getObjectId());
    assertEquals(0, ids.size());
  }

  @Test public void tapsAddUpAndAreSentOnceWhenTheMainScreenStarts() {
    AVObject tapped = item("0", 9, true, "1");
    GoodsActivity shop = openShop();
    // Two taps on the same item leave the stored count at 5 until a MainActivity starts.
    list(page(shop, 0)).getChildAt(0).performClick();
    list(page(shop, 0)).getChildAt(0).performClick();
    assertEquals(5, clickNum(tapped));
    Robolectric.buildActivity(MainActivity.class).setup();
    idle(100);
    // The first start sends both taps (5 + 2 = 7). A second start sends nothing again.
    assertEquals(7, clickNum(tapped));
    Robolectric.buildActivity(MainActivity.class).setup();
    idle(100);
    assertEquals(7, clickNum(tapped));
  }
}

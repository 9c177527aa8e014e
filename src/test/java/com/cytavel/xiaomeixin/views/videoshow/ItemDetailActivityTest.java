/*
 * Robolectric tests for the item detail screen, reached the way a user gets there: startApp runs
 * the loading screen into the home screen and signs up a seller, each test saves one tb_items row,
 * and fromShop opens the shop and clicks its first card to get the detail intent. The helpers move
 * the main looper forward by fixed amounts so background saves and loads finish before the
 * assertions run. Buying goes through whatever TradeService sits in AlibabaSDK.SERVICES. pay()
 * swaps in a stub that records each shown page and reports chosen order ids as paid, and
 * restoreTrade puts the earlier service back after every test. Recorded purchases are read back
 * from "taobao_order".
 */
package com.cytavel.xiaomeixin.views.videoshow;

import static com.cytavel.xiaomeixin.views.user.Accounts.field;
import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.TradeService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.alibaba.sdk.android.trade.page.ItemDetailPage;
import com.alibaba.sdk.android.trade.page.Page;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.LoadActivity;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.views.goodshow.GoodsActivity;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {
  /**
   * Captured when the test instance is built and put back after each test, so a stub installed by
   * pay() never outlives its test; tests that skip pay() buy through this service.
   */
  private final Object unpaid = AlibabaSDK.SERVICES.get(TradeService.class);
  /**
   * Pages the stub service was asked to show, in call order; it stays empty unless pay() ran.
   */
  private final List<Page> shown = new ArrayList<>();
  private MainActivity main;
  private AVUser seller;
  private AVObject sellerData;

  /**
   * Advances the main looper's clock by ms and runs every task due by then; the fixed waits in
   * these tests assume posted work and background callbacks land within them.
   */
  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /**
   * Starts the save and idles 10 ms so the object id exists when the caller reads it; returns the
   * same object so calls can be chained.
   */
  static AVObject save(AVObject o) {
    o.saveInBackground();
    idle(10);
    return o;
  }

  static List<AVObject> orders() {
    AVQuery<AVObject> query = new AVQuery<>("taobao_order");
    // Including the pointer makes each order come back with its seller_user_data filled, so its
    // object id can be compared.
    query.include("seller_user_data");
    return find(query);
  }

  @Before public void startApp() {
    LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
    // 1600 ms lets LoadActivity reach the point where it starts its next activity, whose intent
    // then builds MainActivity.
    idle(1600);
    main = Robolectric.buildActivity(MainActivity.class, shadowOf(load).getNextStartedActivity()).setup().get();
    idle(500);
    seller = new AVUser();
    seller.setUsername("seller");
    seller.setPassword("123456");
    seller.setMobilePhoneNumber("13800000009");
    // Idling after the background sign-up gives the seller an object id, which the second
    // user_data row needs as its author_id.
    seller.signUpInBackground(null);
    idle(10);
    // This row is saved before the seller's, so the seller's user_data is not the only row and a
    // match has to go by author_id.
    save(userData("someone else"));
    sellerData = save(userData(seller.getObjectId()));
  }

  private static AVObject userData(String authorId) {
    AVObject data = new AVObject("user_data");
    data.put("author_id", authorId);
    return data;
  }

  @After public void restoreTrade() {
    AlibabaSDK.SERVICES.put(TradeService.class, unpaid);
  }

  /**
   * Saves one tb_items row with the fixed title, open_iid and prices that the assertions check,
   * descPics as given, and each video added to its "videos" relation before the save.
   */
  private AVObject item(String descPics, AVObject... videos) {
    AVObject item = new AVObject("tb_items");
    item.put("title", "水润口红");
    item.put("open_iid", "AAG1");
    item.put("price_wap", "59.00");
    item.put("reserve_price", "99.00");
    item.put("desc_pics", descPics);
    item.put("cat_id", "0");
    item.put("pass", true);
    item.put("itemStatus", "1");
    item.put("hot", 1);
    for (AVObject video : videos) item.getRelation("videos").add(video);
    return save(item);
  }

  /**
   * A Post by the seller that points at the seller's user_data; hot and pass vary so tests can
   * check ordering and filtering.
   */
  private AVObject video(String title, int hot, boolean pass) {
    AVObject post = new AVObject("Post");
    post.put("title", title);
    post.put("hot", hot);
    post.put("pass", pass);
    post.put("author", seller);
    post.put("user_data", sellerData);
    post.put("image", "cover.png");
    post.put("video_size", "360,640");
    post.put("play_num", 1);
    return save(post);
  }

  private Intent fromShop() {
    // Each test saves exactly one item, so the first card in the shop list is that item; 1000 ms
    // lets the list load before the click.
    shadowOf(main).clickMenuItem(R.id.action_goods);
    Activity shop = Robolectric.buildActivity(GoodsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    idle(1000);
    ((RecyclerView) shop.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
    return shadowOf(shop).getNextStartedActivity();
  }

  /**
   * setup() creates, starts and resumes the screen; the 1000 ms wait lets its item data arrive.
   */
  private ItemDetailActivity open(Intent intent) {
    ItemDetailActivity screen = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
    idle(1000);
    return screen;
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static FragmentAdapter tabs(ItemDetailActivity screen) {
    return (FragmentAdapter) ((ViewPager) screen.findViewById(R.id.user_view_pager)).getAdapter();
  }

  private static List<String> pictures(ItemDetailActivity screen) {
    // Tab 0 holds an ItemDetailFragment whose list shows the description pictures; this reads its
    // adapter's data list directly.
    RecyclerView list = (RecyclerView) ((ItemDetailFragment) tabs(screen).getItem(0)).getView().findViewById(R.id.refresh_list);
    return ((ItemDetailViewAdapter) list.getAdapter()).data;
  }

  /**
   * The stub calls onPaySuccess at once, on every show call, with the same ids. For example,
   * pay(11L, 12L) reports orders 11 and 12 each time.
   */
  private void pay(final Long... orderIds) {
    AlibabaSDK.SERVICES.put(TradeService.class, new TradeService() {
      @Override public void show(Page page, TaokeParams taokeParams, Activity activity, Map<String, String> exParams, TradeProcessCallback callback) {
        shown.add(page);
        TradeResult result = new TradeResult();
        result.paySuccessOrders.addAll(Arrays.asList(orderIds));
        callback.onPaySuccess(result);
      }
    });
  }

  private void buy(Intent intent) {
    // A fresh screen is opened for each purchase, so two buy calls mean two screens.
    open(intent).findViewById(R.id.buy_item_btn).performClick();
    idle(500);
  }

  @Test public void itemShowsPricesPicturesAndVideosAndBuyingIsUnpaid() {
    item("http://h/a.jpg,http://h/b.png", video("旧", 3, true), video("新", 8, true), video("未审", 9, false));
    ItemDetailActivity screen = open(fromShop());
    assertEquals("水润口红", text(screen, R.id.item_title));
    // Prices are shown wrapped around the stored strings, e.g. "59.00" becomes "￥59.00元", and the
    // reserve price is struck through.
    assertEquals("￥59.00元", text(screen, R.id.item_price));
    assertEquals("￥99.00元", text(screen, R.id.item_reserve_price));
    assertTrue((((TextView) screen.findViewById(R.id.item_reserve_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    // Only the .jpg entry survives; the .png one is dropped.
    assertEquals(Arrays.asList("http://h/a.jpg"), pictures(screen));

    ((ViewPager) screen.findViewById(R.id.user_view_pager)).setCurrentItem(1);
    idle(500);
    RecyclerView videos = (RecyclerView) ((ItemVideoFragment) tabs(screen).getItem(1)).getView().findViewById(R.id.recyclerView);
    // Of the three videos, only the two with pass true are listed, and "新" with hot 8 comes before
    // the one with hot 3.
    assertEquals(2, videos.getAdapter().getItemCount());
    assertEquals("新", ((TextView) videos.getChildAt(0).findViewById(R.id.home_video_title)).getText().toString());

    screen.findViewById(R.id.buy_item_btn).performClick();
    idle(500);
    // With the original service no payment is reported, so no order is written.
    assertEquals(0, orders().size());
  }

  @Test public void paidOrdersAreRecordedForTheSellerWhoseAuthorIdIsTheIsvCode() {
    AVObject item = item("");
    // The isvcode extra carries the seller's user id, the same extra the video screen sets to its
    // author's id.
    Intent intent = fromShop().putExtra("isvcode", seller.getObjectId());
    pay(11L, 12L);
    buy(intent);
    // The page shown is an ItemDetailPage for the item's open_iid, carrying the isvcode as its
    // isv_code parameter.
    assertEquals("AAG1", ((ItemDetailPage) shown.get(0)).itemId);
    assertEquals(seller.getObjectId(), ((ItemDetailPage) shown.get(0)).exParams.get("isv_code"));
    List<AVObject> orders = orders();
    // There is one order per paid id, each linked to the seller's user_data (the row whose
    // author_id equals the isvcode) and to the item, with ids stored as strings in payment order.
    assertEquals(2, orders.size());
    for (AVObject order : orders) {
      assertEquals(sellerData.getObjectId(), order.getAVObject("seller_user_data").getObjectId());
      assertEquals(item.getObjectId(), order.getAVObject("item").getObjectId());
    }
    assertEquals("11", orders.get(0).getString("order_id"));
    assertEquals("12", orders.get(1).getString("order_id"));
  }

  @Test public void paidOrdersFromTheShopOrAnUnknownSellerAreNotRecorded() {
    // A user_data row with author_id "xiaomeixin" exists, yet neither a purchase without isvcode
    // nor one naming an author with no row gets recorded.
    save(userData("xiaomeixin"));
    item("");
    Intent intent = fromShop();
    pay(21L);
    buy(intent);
    // Copying the intent keeps the first one free of the isvcode extra.
    buy(new Intent(intent).putExtra("isvcode", "nobody"));
    // Both purchases reached the stub and were paid, so the missing orders come from the seller
    // lookup, not from the payment.
    assertEquals(2, shown.size());
    assertEquals(0, orders().size());
  }

  @Test public void descriptionKeepsJpgPicturesCutAtTheirLastJpgSuffix() {
    // Of the six entries only a and e survive: a loses its "_400x400.jpg" tail and e keeps its
    // query. The entry ending in .png, the gif, the empty entry and the upper-case .JPG are all
    // dropped.
    item("http://h/a.jpg_400x400.jpg,http://h/b.jpg.png,http://h/c.gif,,http://h/d.JPG,http://h/e.jpg?x=1");
    assertEquals(Arrays.asList("http://h/a.jpg", "http://h/e.jpg?x=1"), pictures(open(fromShop())));
  }

  @Test public void itemVideosLoadMoreKeepsVideosTiedAtTheEndOfAPage() {
    AVObject[] videos = new AVObject[20];
    // All twenty videos share hot 0, so ordering by hot alone cannot tell them apart.
    for (int i = 0; i < 20; i++) videos[i] = video("v" + i, 0, true);
    item("", videos);
    ItemDetailActivity screen = open(fromShop());
    ((ViewPager) screen.findViewById(R.id.user_view_pager)).setCurrentItem(1);
    idle(500);
    ItemVideoFragment page = (ItemVideoFragment) tabs(screen).getItem(1);
    ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).scrollBy(0, 100000);
    idle(500);
    assertEquals(20, page.data.size());
    // Twenty distinct titles means paging neither repeated nor skipped any of the tied videos.
    assertEquals(20, new HashSet<>(field(page.data, "title")).size());
  }

  private static ImageView image(ItemDetailViewAdapter.ViewHolder row) {
    return (ImageView) row.itemView.findViewById(R.id.img_view);
  }

  /**
   * Writes a 40-pixel-wide PNG of the given height to a temp file and returns its file URI; the
   * height later shows which picture a view ended up with.
   */
  private static String picture(int height) throws Exception {
    File png = File.createTempFile("desc", ".png");
    ImageIO.write(new BufferedImage(40, height, BufferedImage.TYPE_INT_RGB), "png", png);
    return png.toURI().toString();
  }

  @Test public void aRecycledPictureRowKeepsItsNewPicture() throws Exception {
    // Heights 20 and 80 make the two pictures distinguishable by their bitmaps.
    ItemDetailViewAdapter adapter = new ItemDetailViewAdapter(main, Arrays.asList(picture(20), picture(80)));
    FrameLayout parent = new FrameLayout(main);
    ItemDetailViewAdapter.ViewHolder shown = adapter.onCreateViewHolder(parent, 0), row = adapter.onCreateViewHolder(parent, 0);
    // Binding the first holder to picture 1 and polling until its drawable appears (up to 100
    // rounds of 20 ms) gets picture 1 loaded before the race below. The loads finish on other
    // threads, so the loop sleeps on the real clock as well as idling.
    adapter.onBindViewHolder(shown, 1);
    for (int i = 0; i < 100 && image(shown).getDrawable() == null; i++) {
      Thread.sleep(20);
      idle(20);
    }
    // The row is bound to the first picture and, while that loads, to the second, already loaded one.
    adapter.onBindViewHolder(row, 0);
    adapter.onBindViewHolder(row, 1);
    // About a second of real and looper time lets the load begun for picture 0 finish, so a result
    // applied late would show up.
    for (int i = 0; i < 50; i++) {
      Thread.sleep(20);
      idle(20);
    }
    // The row shows picture 1 (height 80), so the earlier bind's result did not replace it.
    assertEquals(80, ((BitmapDrawable) image(row).getDrawable()).getBitmap().getHeight());
  }
}

/*
 * Publishes a video with linked shop items through the editor and checks what lands in the store
 * and in other screens. setUp makes an empty local clip that the media retriever shadow reports as
 * 640x360, and seeds shop rows and an author. The helpers walk the real flow. The main screen's
 * camera button picks the clip and opens EditVideo. The add row opens SelItemWeb on a shop page,
 * and its result is fed back to EditVideo. Each item row opens EditItemInfo for its text and
 * timestamp. Results pass between screens only through back(), so the order of calls matters.
 */
package com.cytavel.xiaomeixin.views.edit;

import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.FragmentAdapter;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import com.cytavel.xiaomeixin.views.user.UserInfoActivity;
import com.cytavel.xiaomeixin.views.videoshow.ItemDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditVideoTest {
    /**
     * The item id is appended to this mobile detail page address to make a shop page that the
     * picker accepts.
     */
    private static final String ITEM_URL = "https://h5.m.taobao.com/awp/core/detail.htm?id=";
    private File video;
    private AVUser author;

    @Before
    public void setUp() throws Exception {
        Tools.getInstance().screenWidth = 1080;
        RuntimeEnvironment.getApplication().getSharedPreferences("count", 0).edit()
                .putLong("last_check_app_update", System.currentTimeMillis()).commit();
        video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // The file is created empty. The retriever shadow below gives its frame and size by path,
        // so its content is never read.
        new FileOutputStream(video).close();
        String path = video.getPath();
        // Width 640 and height 360 with rotation 0 are what the published post stores as
        // "640,360".
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        // Items 1001 and 1003-1006 are in the store; 1002 only in the catalogue that getTBitem reads.
        for (int n = 1; n <= 6; n++) {
            AVObject o = new AVObject(n == 2 ? "tb_catalogue" : "tb_items");
            o.put("item_id", "100" + n);
            o.put("yongjin", n == 1 ? 0 : 1.5);
            o.put("desc_pics", "");
            if (n != 2) o.put("cat_id", "2");
            o.saveInBackground();
        }
        author = user("小美", "13812345678");
    }

    /**
     * Runs every task already queued on the main looper without moving the clock, enough for the
     * in-memory SDK callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AVUser user(String nick, String phone) {
        AVUser u = new AVUser();
        u.setUsername(nick);
        u.setPassword("abc_123");
        u.setMobilePhoneNumber(phone);
        u.put("nickname", nick);
        u.put("user_data", new AVObject("user_data"));
        u.signUpInBackground(null);
        idle();
        return u;
    }

    /**
     * Looks up tb_items by item_id "100" + n. get(0) fails the test when the item was never
     * stored.
     */
    private static AVObject item(int n) {
        return find(new AVQuery<AVObject>("tb_items").whereEqualTo("item_id", "100" + n)).get(0);
    }

    /** From the main screen: the camera button, a local video picked, EditVideo opened. */
    private EditVideo openEditVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_camera);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent; // startActivity is listed there too
        assertEquals(EditVideo.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(EditVideo.class, next).setup().get();
    }

    /**
     * Forces a 1080x4000 exact layout so the RecyclerView binds view holders for its rows. Without
     * it, findViewHolderForAdapterPosition returns null.
     */
    private static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    /**
     * Position 0 is the add row. Added items follow it from position 1.
     */
    private static View row(EditVideo edit, int position) {
        return ((RecyclerView) laidOut(edit.findViewById(R.id.recycler_view))).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the list entry at index in the newest MaterialDialog and returns the dialog, so
     * callers can press a button.
     */
    private static MaterialDialog choose(int index) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        return dialog;
    }

    /**
     * Hands the child screen's result to EditVideo's onActivityResult, using the child's own
     * intent as the request. If no result was set, nothing is delivered.
     */
    private static void back(EditVideo edit, Activity screen) {
        if (shadowOf(screen).getResultIntent() != null) {
            shadowOf(edit).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
    }

    /** The add button, the first shop site, then SelItemWeb browsed to url and "done" tapped. */
    private static SelItemWeb openShopPage(EditVideo edit, String url) {
        row(edit, 0).performClick();
        choose(0);
        ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
        if (next == null) return null;
        SelItemWeb web = Robolectric.buildActivity(SelItemWeb.class, next.intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.web);
        // Reporting a page start with the url is how the picker learns which shop page is showing.
        shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
        assertTrue(web.findViewById(R.id.done) != null); // 完成 shows on the bar
        shadowOf(web).clickMenuItem(R.id.done);
        idle();
        return web;
    }

    /**
     * Returns the latest toast, so callers can check refusals such as a duplicate item.
     */
    private static String addItem(EditVideo edit, String url) {
        back(edit, openShopPage(edit, url));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the row's EditItemInfo, writes the text, plays for the given seconds, taps done. */
    private static EditItemInfo editItem(EditVideo edit, int position, String text, int seconds) {
        row(edit, position).performClick();
        Intent intent = shadowOf(edit).getNextStartedActivityForResult().intent;
        EditItemInfo info = Robolectric.buildActivity(EditItemInfo.class, intent).setup().get();
        idle();
        ((EditText) info.findViewById(R.id.itemDesc)).setText(text);
        if (seconds > 0) {
            View play = withText(info.findViewById(R.id.mediaController), "播放");
            play.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            play.performClick();
        }
        shadowOf(info).clickMenuItem(R.id.edit_done);
        idle();
        return info;
    }

    private static String publish(EditVideo edit) {
        shadowOf(edit).clickMenuItem(R.id.edit_done);
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first search for a TextView with exactly this text. Returns null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Whether the pager's page lists a video with this title after its first refresh. */
    private static boolean shows(Activity activity, int pager, int page, int list, String title) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager viewPager = (ViewPager) activity.findViewById(pager);
        View view = ((FragmentAdapter) viewPager.getAdapter()).getItem(page).getView().findViewById(list);
        return withText(laidOut(view), title) != null;
    }

    @Test
    public void publishVideoWithItems() {
        // A follower signs up and follows the author, then the author signs in. The post later
        // shows on the follower's home timeline page.
        user("粉丝", "13912345678").followInBackground(author.getObjectId(), null);
        AVUser.loginByMobilePhoneNumberInBackground("13812345678", "abc_123", null);
        idle();
        EditVideo edit = openEditVideo();
        addItem(edit, ITEM_URL + "1001");
        // The tmall address carries the id in its itemId parameter, among other parameters.
        addItem(edit, "https://detail.m.tmall.com/item.htm?spm=a&itemId=1002");
        addItem(edit, ITEM_URL + "1003");
        assertEquals(3, edit.items.size());
        // Item 1002 existed only in the catalogue. Adding it created a tb_items row with cat_id
        // "-1" until a category is chosen.
        assertEquals("-1", item(2).getString("cat_id"));

        back(edit, editItem(edit, 1, "好看的裙子", 0));
        // Item 1002, at row 2, is played for 12 seconds. Its list choice 3 confirmed below sets
        // its cat_id to "3".
        EditItemInfo info = editItem(edit, 2, "显瘦", 12);
        choose(3).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        back(edit, info);
        assertEquals("3", item(2).getString("cat_id"));
        // Row 3 is item 1003. Closing it and confirming leaves 1001 and 1002.
        row(edit, 3).findViewById(R.id.closeBtn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(2, edit.items.size());

        ((EditText) edit.findViewById(R.id.edit_title)).setText("夏天穿搭");
        ((Spinner) edit.findViewById(R.id.edit_cat)).setSelection(4);
        assertEquals("发布成功!", publish(edit));
        assertTrue(edit.isFinishing());
        AVObject post = find(new AVQuery<AVObject>("Post")).get(0);
        assertEquals("4", post.getString("cid"));
        assertEquals("640,360", post.getString("video_size"));
        assertEquals(2, post.getList("items").size());
        Map<?, ?> times = JSON.parseObject(post.getString("item_time"));
        // item_time maps item objectIds to seconds: 12 for the item played for 12 seconds, and 0
        // for the item that was never played.
        assertEquals(12, times.get(item(2).getObjectId()));
        assertEquals(0, times.get(item(1).getObjectId()));
        assertEquals("显瘦", JSON.parseObject(post.getString("item_desc")).get(item(2).getObjectId()));
        // Only the two kept items join the author's items relation. The removed item's videos
        // relation stays empty.
        assertEquals(2, find(author.getRelation("items").getQuery()).size());
        assertTrue(find(item(3).getRelation("videos").getQuery()).isEmpty());

        Intent profile = new Intent(edit, UserInfoActivity.class).putExtra("user", author);
        // The post must show on the author's profile first page, and on page 1 of each kept item's
        // detail screen.
        assertTrue(shows(Robolectric.buildActivity(UserInfoActivity.class, profile).setup().get(), R.id.viewpager, 0, R.id.refresh_list, "夏天穿搭"));
        for (int n = 1; n <= 2; n++) {
            Intent detail = new Intent(edit, ItemDetailActivity.class).putExtra("itemData", item(n));
            assertTrue(shows(Robolectric.buildActivity(ItemDetailActivity.class, detail).setup().get(), R.id.user_view_pager, 1, R.id.recyclerView, "夏天穿搭"));
        }
        // Signed in as the follower, the main screen's page 1 must list the post.
        AVUser.loginByMobilePhoneNumberInBackground("13912345678", "abc_123", null);
        idle();
        assertTrue(shows(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.viewpager, 1, R.id.home_recyclerview, "夏天穿搭"));
    }

    @Test
    public void duplicateAndSeventhItemAreRefused() {
        EditVideo edit = openEditVideo();
        addItem(edit, ITEM_URL + "1001");
        // The same id reached through a tmall address counts as a duplicate.
        assertEquals("这件宝贝已经添加过了哦!", addItem(edit, "https://detail.m.tmall.com/item.htm?itemId=1001"));
        assertEquals(1, edit.items.size());
        for (int n = 2; n <= 6; n++) addItem(edit, ITEM_URL + "100" + n);
        assertEquals(6, edit.items.size());
        // With six items, the add row opens no picker and toasts instead. The adapter still counts
        // 7 rows: the add row plus six items.
        assertNull(openShopPage(edit, ITEM_URL + "1007"));
        assertEquals("最多只能添加6个宝贝哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(7, ((RecyclerView) edit.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Removing row 6 brings the list back to five items before the row state check.
        row(edit, 6).findViewById(R.id.closeBtn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("", ((TextView) row(edit, 1).findViewById(R.id.itemState)).getText().toString()); // 1001 has no commission
    }

    @Test
    public void shopPagesThatAreNoKnownItemReturnNothing() {
        EditVideo edit = openEditVideo();
        // A category page is not an item page, so the picker toasts and returns no result.
        SelItemWeb web = openShopPage(edit, "https://s.m.tmall.com/m/category.htm?cat=2");
        assertEquals("不是商品哦!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getResultIntent());
        // Id 1009 is in neither table, so the lookup fails and no tb_items row is made.
        web = openShopPage(edit, ITEM_URL + "1009");
        assertEquals("获取商品信息失败!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(web).getResultIntent());
        assertTrue(find(new AVQuery<AVObject>("tb_items").whereEqualTo("item_id", "1009")).isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app takes the link
        WebView view = (WebView) web.findViewById(R.id.web);
        // A link with a non-web scheme that no installed app handles must still be consumed by the
        // page's client.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "scheme://item?id=1001"));
        assertTrue(edit.items.isEmpty());
    }

    @Test
    public void publishNeedsTitleAndEveryItemText() {
        EditVideo edit = openEditVideo();
        addItem(edit, ITEM_URL + "1001");
        // The first publish is refused for the missing title, and the second for the item with no
        // text.
        assertEquals("忘记填写标题了哦!", publish(edit));
        ((EditText) edit.findViewById(R.id.edit_title)).setText("夏天穿搭");
        assertEquals("还有宝贝没有填写寄语哦!", publish(edit));
        // Empty text is refused when EditItemInfo's done is tapped.
        EditItemInfo info = editItem(edit, 1, "", 0);
        assertEquals("忘记填写寄语了哦!", ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.itemDesc)).setText(new String(new char[121]).replace('\0', '美'));
        shadowOf(info).clickMenuItem(R.id.edit_done);
        assertEquals("寄语不能超过120个字哦!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getResultIntent());
        assertTrue(find(new AVQuery<AVObject>("Post")).isEmpty());
    }
}

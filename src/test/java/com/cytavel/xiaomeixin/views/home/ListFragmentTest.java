/*
 * Checks the home screen lists: the recommended page, each category page and the follow timeline.
 * Posts are saved directly with the helpers shared with MainActivityTest. publish() sends a post
 * to the followers' timeline as a status. Tests find a page's fragment in MainActivity and read
 * its adapter data for titles. They drive paging with a scroll to the end and a refresh with a
 * pull gesture. Tabs run recommended, then timeline, then the categories, so category c is tab c +
 * 2.
 */
package com.cytavel.xiaomeixin.views.home;

import static com.cytavel.xiaomeixin.views.home.MainActivityTest.idle;
import static com.cytavel.xiaomeixin.views.home.MainActivityTest.signUp;
import static com.cytavel.xiaomeixin.views.home.MainActivityTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.avos.avoscloud.*;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.videoshow.PLVideoTextureActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {
  private AVUser author;
  private AVObject authorData;

  /**
   * Fixed screen sizes give the list rows a known width and height. Each test has its own author
   * with a user_data row.
   */
  @Before public void setUp() {
    Tools.getInstance().screenWidth = 1080;
    Tools.getInstance().screenHeight = 1920;
    author = signUp("Amy", "13800000021");
    authorData = MainActivityTest.save("user_data");
  }

  /**
   * Each post starts with play_num 0 and a 720x1280 video size. recommend and pass decide which
   * lists may show it.
   */
  private AVObject post(String title, int hot, int cid, boolean recommend, boolean pass) {
    return MainActivityTest.save("Post", "title", title, "hot", hot, "cid", String.valueOf(cid), "recommend", recommend,
        "pass", pass, "author", author, "user_data", authorData, "video_size", "720,1280", "play_num", 0);
  }

  /** The author sends the post to the timelines of her followers, as publishing does. */
  private void publish(AVObject post) {
    // The status carries the post, its author and the author's user_data row, the fields the
    // timeline list reads back.
    Map<String, Object> data = new HashMap<>();
    data.put("post", post);
    data.put("postUser", author);
    data.put("user_data", authorData);
    AVStatus status = new AVStatus();
    status.setData(data);
    status.setInboxType(AVStatus.INBOX_TYPE.TIMELINE.toString());
    // Only users already following the author receive the status, so the follow must come before
    // this call.
    AVStatus.sendStatusToFollowersInBackground(status, null);
    idle();
  }

  /**
   * Timeline selects the FollowListFragment. Otherwise the ListFragment whose videoCat equals cat
   * is chosen, -1 being the recommended page. Returns null if none is attached.
   */
  static View page(MainActivity m, boolean timeline, int cat) {
    for (Fragment f : m.getFragmentManager().getFragments()) {
      if (timeline ? f instanceof FollowListFragment : f instanceof ListFragment && ((ListFragment) f).videoCat == cat) {
        return f.getView();
      }
    }
    return null;
  }

  private static RecyclerView list(View page) {
    return (RecyclerView) page.findViewById(R.id.home_recyclerview);
  }

  static List<String> titles(View page) {
    List<String> titles = new ArrayList<>();
    for (AVObject p : ((RecyclerViewAdapter) list(page).getAdapter()).data) titles.add(p.getString("title"));
    return titles;
  }

  /**
   * A touch going down from y 100 to 400 and released is the pull-down that refreshes the page
   * from the top.
   */
  private static void pullDown(View page) {
    long t = SystemClock.uptimeMillis();
    float[] ys = {100, 200, 400, 400};
    int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
    for (int i = 0; i < ys.length; i++) page.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, ys[i], 0));
    idle();
  }

  private static void scrollToEnd(View page) {
    list(page).scrollBy(0, 100000);
    idle();
  }

  @Test public void recommendedCategoryAndTimelineListsOpenTheVideo() {
    AVUser reader = signUp("Bea", "13800000022");
    reader.followInBackground(author.getObjectId(), null);
    AVUser.loginByMobilePhoneNumberInBackground("13800000021", "123456", null);
    idle();
    // The author publishes lipstick and hidden to the timeline. jacket and shoes are only saved.
    publish(post("lipstick", 30, 1, true, true));
    post("jacket", 50, 0, true, true);
    post("shoes", 40, 2, true, true);
    publish(post("hidden", 90, 1, false, true));
    AVUser.loginByMobilePhoneNumberInBackground("13800000022", "123456", null);
    idle();
    MainActivity m = start().get();

    View home = page(m, false, -1);
    // The recommended page sorts by hot: jacket 50, shoes 40, lipstick 30. hidden is not
    // recommended, so it stays out despite hot 90.
    assertEquals(Arrays.asList("jacket", "shoes", "lipstick"), titles(home));
    assertEquals("jacket", ((TextView) list(home).getChildAt(0).findViewById(R.id.home_video_title)).getText());
    ((TabLayout) m.findViewById(R.id.tabs)).getTabAt(2 + 1).select();
    idle();
    assertEquals(Arrays.asList("lipstick"), titles(page(m, false, 1)));
    ((TabLayout) m.findViewById(R.id.tabs)).getTabAt(1).select();
    idle();
    View timeline = page(m, true, 0);
    // The timeline shows both published statuses, newest first, whether or not the post is
    // recommended.
    assertEquals(Arrays.asList("hidden", "lipstick"), titles(timeline));

    // Row 1 is lipstick, and tapping it opens the player with that post.
    list(timeline).getChildAt(1).performClick();
    Intent play = shadowOf(m).getNextStartedActivity();
    assertEquals(PLVideoTextureActivity.class.getName(), play.getComponent().getClassName());
    assertEquals("lipstick", ((AVObject) play.getParcelableExtra("videoData")).getString("title"));
  }

  @Test public void recommendedPagesSixteenByHotAndRefreshesFromTheTop() {
    // Posts p1 to p20 have hot 10 to 200. The first page of 16 runs from p20 down to p5.
    for (int i = 1; i <= 20; i++) post("p" + i, i * 10, i % 3, true, true);
    MainActivity m = start().get();
    View home = page(m, false, -1);
    assertEquals(16, titles(home).size());
    assertEquals("p20", titles(home).get(0));
    assertEquals("p5", titles(home).get(15));
    scrollToEnd(home);
    assertEquals(Arrays.asList("p4", "p3", "p2", "p1"), titles(home).subList(16, 20));
    // A second scroll finds no more, so the list stays at 20.
    scrollToEnd(home);
    assertEquals(20, titles(home).size());

    post("new", 500, 0, true, true);
    list(home).scrollToPosition(0);
    idle();
    // The pull reloads from the top. The list shrinks back to one page of 16, headed by the new
    // hot-500 post.
    pullDown(home);
    assertEquals(16, titles(home).size());
    assertEquals(Arrays.asList("new", "p20"), titles(home).subList(0, 2));
  }

  @Test public void recommendedLoadMoreKeepsPostsTiedAtTheEndOfAPage() {
    // All twenty share hot 0. Paging must still return twenty distinct titles, with no repeats
    // across the page boundary.
    for (int i = 1; i <= 20; i++) post("p" + i, 0, 0, true, true);
    View home = page(start().get(), false, -1);
    scrollToEnd(home);
    assertEquals(20, titles(home).size());
    assertEquals(20, new HashSet<>(titles(home)).size());
  }

  @Test public void timelinePagesOlderStatusesRefreshesNewerOnesAndSkipsUnpassedPosts() {
    AVUser reader = signUp("Bea", "13800000022");
    reader.followInBackground(author.getObjectId(), null);
    AVUser.loginByMobilePhoneNumberInBackground("13800000021", "123456", null);
    idle();
    // s3 is the only unpassed post and is skipped, so twenty statuses give 19 rows.
    for (int i = 1; i <= 20; i++) publish(post("s" + i, 0, 0, false, i != 3));
    AVUser.loginByMobilePhoneNumberInBackground("13800000022", "123456", null);
    idle();
    MainActivity m = start().get();
    ((TabLayout) m.findViewById(R.id.tabs)).getTabAt(1).select();
    idle();
    View timeline = page(m, true, 0);
    assertEquals(16, titles(timeline).size());
    assertEquals("s20", titles(timeline).get(0));
    assertEquals("s5", titles(timeline).get(15));
    scrollToEnd(timeline);
    // The second page holds the older statuses after s5, without s3.
    assertEquals(Arrays.asList("s4", "s2", "s1"), titles(timeline).subList(16, 19));
    scrollToEnd(timeline);
    assertEquals(19, titles(timeline).size());

    AVUser.loginByMobilePhoneNumberInBackground("13800000021", "123456", null);
    idle();
    publish(post("s21", 0, 0, false, true));
    AVUser.loginByMobilePhoneNumberInBackground("13800000022", "123456", null);
    idle();
    list(timeline).scrollToPosition(0);
    idle();
    // The pull fetches the newer s21 and puts it above the 19 already shown, giving 19 + 1 = 20.
    pullDown(timeline);
    assertEquals(20, titles(timeline).size());
    assertEquals(Arrays.asList("s21", "s20"), titles(timeline).subList(0, 2));
  }
}

/*
 * Robolectric tests drive MainActivity through its drawer, its toolbar menu, the rating prompt
 * tied to a start counter, the daily update check, counters gathered for later upload, inbox
 * unread counts and switching between signed-in users. The helpers start the activity, create
 * backend users and rows, and then idle the main looper so that posted callbacks finish before any
 * assertion. The tests share the Tools singleton with the activity, and setUp resets it. They also
 * read and write the "count" preferences file, which the asserts show holds start_count, hasRate
 * and last_check_app_update.
 */
package com.cytavel.xiaomeixin.views.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.*;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.cash.CashView;
import com.cytavel.xiaomeixin.views.edit.EditVideo;
import com.cytavel.xiaomeixin.views.goodshow.GoodsActivity;
import com.cytavel.xiaomeixin.views.login.LoginView;
import com.cytavel.xiaomeixin.views.notify.NotifyFrame;
import com.cytavel.xiaomeixin.views.playlist.PlaylistView;
import com.cytavel.xiaomeixin.views.setting.SettingView;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * The same singleton the activity reads, so any field set here is seen by the screens under
   * test.
   */
  private final Tools tools = Tools.getInstance();
  private SharedPreferences count;

  @Before public void setUp() {
    tools.mMainActivity = null;
    tools.videoPath = null;
    tools.screenWidth = 1080;
    tools.screenHeight = 1920;
    // The asserts below read start_count, hasRate, last_check_app_update and a "Post" entry from
    // this file, so it is opened by the same name and mode as the activity's.
    count = RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE);
  }

  static void idle() {
    // idleFor runs every main-looper task that falls due within one second, including delayed
    // posts, not only the tasks that are due right now.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** Starts MainActivity with the intent LoadActivity builds. */
  static ActivityController<MainActivity> start() {
    // setup() takes the activity through create, start, resume and visible before idle lets its
    // posted work run.
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    idle();
    return c;
  }

  /**
   * Every user gets the password "123456", which signInFromHeader types later; the tests rely on
   * the new user becoming the current user.
   */
  static AVUser signUp(String name, String phone) {
    AVUser u = new AVUser();
    u.setUsername(name);
    u.setPassword("123456");
    u.setMobilePhoneNumber(phone);
    u.put("nickname", name);
    u.signUpInBackground(null);
    idle();
    return u;
  }

  static AVObject save(String cls, Object... keyValues) {
    AVObject o = new AVObject(cls);
    // Arguments alternate key then value, so save("Post", "play_num", 7) stores play_num = 7; an
    // odd count throws at keyValues[i + 1].
    for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
    o.saveInBackground();
    idle();
    return o;
  }

  /**
   * Returns null when no visible fragment sits in id_content, which is the state while the home
   * pager is showing.
   */
  private static Class<?> shownScreen(MainActivity m) {
    for (Fragment f : m.getFragmentManager().getFragments()) {
      if (f.getId() == R.id.id_content && !f.isHidden()) return f.getClass();
    }
    return null;
  }

  @Test public void drawerHeaderShopAndPublish() {
    ActivityController<MainActivity> c = start();
    MainActivity m = c.get();
    NavigationView nav = (NavigationView) m.findViewById(R.id.nv_main_navigation);
    View header = nav.getHeaderView(0);
    assertEquals("登录", ((TextView) header.findViewById(R.id.user_name)).getText().toString());
    header.performClick();
    assertEquals(LoginView.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

    signUp("Amy", "13800000011");
    // Pausing and resuming lets onResume refresh the header after the sign-up.
    c.pause().resume();
    idle();
    assertEquals("Amy", ((TextView) header.findViewById(R.id.user_name)).getText().toString());

    // The two arrays are parallel, so index i pairs a drawer entry with the fragment class it must
    // show.
    int[] entries = {R.id.nav_notify, R.id.nav_playlist, R.id.nav_money, R.id.nav_setting};
    Class<?>[] screens = {NotifyFrame.class, PlaylistView.class, CashView.class, SettingView.class};
    for (int i = 0; i < entries.length; i++) {
      nav.getMenu().performIdentifierAction(entries[i], 0);
      idle();
      assertEquals(screens[i], shownScreen(m));
      assertEquals(View.GONE, m.findViewById(R.id.viewpager).getVisibility());
    }
    nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
    idle();
    // Choosing home leaves no visible drawer screen and shows the pager again.
    assertNull(shownScreen(m));
    assertEquals(View.VISIBLE, m.findViewById(R.id.viewpager).getVisibility());

    shadowOf(m).clickMenuItem(R.id.action_goods);
    assertEquals(GoodsActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    shadowOf(m).clickMenuItem(R.id.action_camera);
    Intent pick = shadowOf(m).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    // The picked file URI's path ends up in tools.videoPath, and the activity then starts
    // EditVideo.
    shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/v.mp4")));
    assertEquals("/sdcard/v.mp4", tools.videoPath);
    assertEquals(EditVideo.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * With start_count at 9, the first start raises it to 10 and shows no dialog, while the next
   * start shows the rating dialog. Tapping its positive button sets hasRate and opens the market
   * page. Once rated, a start with the counter at 30 shows nothing and leaves it at 30.
   */
  @Test public void ratePromptOnTheEleventhStartUntilRated() {
    count.edit().putLong("start_count", 9).commit();
    start();
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(10, count.getLong("start_count", 0));
    MainActivity m = start().get();
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertEquals("评分", dialog.getTitleView().getText().toString());
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
    assertTrue(count.getBoolean("hasRate", false));
    assertEquals("market://details?id=com.cytavel.xiaomeixin", shadowOf(m).getNextStartedActivity().getDataString());
    count.edit().putLong("start_count", 30).commit();
    // Clears the earlier dialog so the null check below only sees dialogs from the next start.
    ShadowDialog.reset();
    start();
    assertNull(ShadowDialog.getLatestDialog());
    assertEquals(30, count.getLong("start_count", 0));
  }

  /**
   * The first start stores a time above 0, and a second check on the same day returns false
   * without touching it. For a last check 1 day or 364 days ago, the first call returns true and
   * the next returns false, because the true path stores a new time.
   */
  @Test public void updateCheckOncePerCalendarDay() {
    start();
    long first = count.getLong("last_check_app_update", 0);
    assertTrue(first > 0);
    assertFalse(tools.shouldCheckUpdate());
    assertEquals(first, count.getLong("last_check_app_update", 0));
    long day = 86400000L;
    for (long ago : new long[] {day, 364 * day}) {
      count.edit().putLong("last_check_app_update", System.currentTimeMillis() - ago).commit();
      assertTrue("last check " + ago / day + " days ago", tools.shouldCheckUpdate());
      assertFalse(tools.shouldCheckUpdate());
    }
  }

  /**
   * Counts are added onto the stored values: play_num 7 + 2 + 3 = 12, zan_num 0 + 1 = 1, click_num
   * 1 + 1 = 2 and playtime 30. The second post, which got no counts, stays at 7. The asserts are
   * checked after two further starts.
   */
  @Test public void countersGatheredAreAddedToTheirRowsAtTheNextStart() throws Exception {
    AVObject post = save("Post", "play_num", 7);
    AVObject other = save("Post", "play_num", 7);
    AVObject item = save("tb_items", "click_num", 1);
    AVObject data = save("user_data");
    start();
    tools.addCountData(post.getObjectId(), "Post", counts("play_num", 2));
    tools.addCountData(post.getObjectId(), "Post", counts("play_num", 3, "zan_num", 1));
    tools.addCountData(item.getObjectId(), "tb_items", counts("click_num", 1));
    tools.addCountData(data.getObjectId(), "user_data", counts("playtime", 30));
    start();
    start();
    assertEquals(12, fetch(post).getNumber("play_num").intValue());
    assertEquals(1, fetch(post).getNumber("zan_num").intValue());
    assertEquals(7, fetch(other).getNumber("play_num").intValue());
    assertEquals(2, fetch(item).getNumber("click_num").intValue());
    assertEquals(30, fetch(data).getNumber("playtime").intValue());
    // After the upload the "Post" preference entry reads "0".
    assertEquals("0", count.getString("Post", null));
  }

  @Test public void unreadCountsComeFromTheSignedInUsersInboxes() {
    AVUser reader = signUp("Bea", "13800000012");
    // Cal signs up last and so becomes the current user, and the statuses below are then sent to
    // Bea's inbox.
    signUp("Cal", "13800000013");
    for (String type : new String[] {"comment_message", "comment_message", "fans_message"}) {
      AVStatus status = new AVStatus();
      status.setData(new HashMap<String, Object>(Collections.singletonMap("content", "hi")));
      status.setInboxType(type);
      tools.MySendStatus(status, reader.getObjectId(), null);
      idle();
    }
    AVUser.loginByMobilePhoneNumberInBackground("13800000012", "123456", null);
    idle();
    ActivityController<MainActivity> c = start();
    MainActivity m = c.get();
    // Type 0 has no statuses, type 1 counts the two comment_message statuses and type 4 counts the
    // single fans_message.
    assertEquals(0, m.getUnreadCountByType(0));
    assertEquals(2, m.getUnreadCountByType(1));
    assertEquals(1, m.getUnreadCountByType(4));
    // The zero set here still holds after a resume, while type 4 keeps its count.
    m.setUnreadCountByType(1, 0L);
    c.pause().resume();
    idle();
    assertEquals(0, m.getUnreadCountByType(1));
    assertEquals(1, m.getUnreadCountByType(4));
  }

  /** Signs up a user with a cash row; stays signed in. */
  private static AVUser signUpWithCash(String name, String phone, double cash) {
    AVUser u = signUp(name, phone);
    // Links a fresh user_data row, holding author_id and cash_num, to the user and then saves the
    // user.
    u.put("user_data", save("user_data", "author_id", name, "cash_num", cash));
    u.saveInBackground();
    idle();
    return u;
  }

  private static void signInFromHeader(MainActivity m, String phone) {
    m.findViewById(R.id.user_name).performClick();
    // The intent that the header click started builds the login screen, so that screen gets the
    // same extras.
    Activity login = Robolectric.buildActivity(LoginView.class, shadowOf(m).getNextStartedActivity()).setup().get();
    ((EditText) login.findViewById(R.id.userName)).setText(phone);
    ((EditText) login.findViewById(R.id.password)).setText("123456");
    login.findViewById(R.id.login).performClick();
    idle();
  }

  /**
   * Dan's passed post goes to Ben's timeline, and Ann and Ben have cash rows of 40 and 120.
   * Signing in as Ann shows ￥40.0. Signing out from settings keeps the settings screen showing,
   * and then signing in as Ben shows ￥120.0 and Dan's post on the second tab.
   */
  @Test public void anotherUsersSignInShowsTheirSumsAndTimeline() {
    AVUser author = signUp("Dan", "13800000014");
    AVObject post = save("Post", "title", "dan's", "pass", true, "author", author, "video_size", "720,1280", "play_num", 0);
    signUpWithCash("Ann", "13800000015", 40);
    AVUser ben = signUpWithCash("Ben", "13800000016", 120);
    AVStatus status = new AVStatus();
    Map<String, Object> data = new HashMap<>();
    data.put("post", post);
    data.put("postUser", author);
    status.setData(data);
    status.setInboxType(AVStatus.INBOX_TYPE.TIMELINE.toString());
    tools.MySendStatus(status, ben.getObjectId(), null);
    // The last sign-up left Ben current, so logging out makes the activity start signed out.
    AVUser.logOut();
    MainActivity m = start().get();
    NavigationView nav = (NavigationView) m.findViewById(R.id.nv_main_navigation);

    signInFromHeader(m, "13800000015");
    nav.getMenu().performIdentifierAction(R.id.nav_money, 0);
    idle();
    assertEquals("￥40.0", ((TextView) m.findViewById(R.id.can_tixian_cash)).getText().toString());
    nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
    idle();
    m.findViewById(R.id.signout).performClick();
    idle();
    assertEquals(SettingView.class, shownScreen(m));
    signInFromHeader(m, "13800000016");
    nav.getMenu().performIdentifierAction(R.id.nav_money, 0);
    idle();
    assertEquals("￥120.0", ((TextView) m.findViewById(R.id.can_tixian_cash)).getText().toString());
    nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
    ((TabLayout) m.findViewById(R.id.tabs)).getTabAt(1).select();
    idle();
    assertEquals(Arrays.asList("dan's"), ListFragmentTest.titles(ListFragmentTest.page(m, true, 0)));
  }

  private static Map<String, Integer> counts(Object... keyValues) {
    Map<String, Integer> m = new HashMap<>();
    // Keys must be Strings and values Integers; any other value type throws a ClassCastException.
    for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], (Integer) keyValues[i + 1]);
    return m;
  }

  private static AVObject fetch(AVObject o) throws AVException {
    // fetch() reloads the row's fields from the backend, and the same object is returned so that a
    // read can chain onto it.
    o.fetch();
    return o;
  }
}

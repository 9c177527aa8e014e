/*
 * Robolectric tests for the video player screen, which is opened with a Post object as its
 * "videoData" extra. Static helpers build data the way the app stores it: user() signs up an
 * account, post() saves a recommended Post with one shop item, save() and idle() move the main
 * looper, and network() sets the emulated connection. VideoRecyclerViewAdapterTest static-imports
 * these helpers. setUp fills the shared Tools instance with the screen size, a MainActivity and a
 * cleared no-Wi-Fi flag before any screen opens. Tests drive the controls by finding views by
 * their text, then check history rows and the counters that Tools.submitData writes.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PLVideoTextureActivityTest {
  static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

  static <T extends AVObject> T save(T o) { o.saveInBackground(); idle(10); return o; }

  /**
   * Signing up leaves this account as the current user, so the last user() call in a test decides
   * who is watching.
   */
  static AVUser user(String name) {
    AVUser u = new AVUser();
    u.setUsername(name); u.setPassword("pw1234"); u.put("nickname", name); u.put("avatar", "http://img.example/" + name);
    u.signUpInBackground(null); idle(10);
    return u;
  }

  /** A recommended post by author with one shop item shown at 3 s; size is "width,height". */
  static AVObject post(AVUser author, String size) {
    AVObject item = new AVObject("tb_items");
    item.put("title", "Lipstick"); item.put("pass", true); item.put("itemStatus", "1"); item.put("price_wap", "9"); item.put("reserve_price", "19");
    // The item is saved first so its object id exists for the JSON maps below.
    save(item);
    AVObject p = new AVObject("Post");
    p.put("title", "Look"); p.put("desc", "Daily look"); p.put("video", "http://media.example/v.mp4"); p.put("video_size", size);
    p.put("recommend", true); p.put("hot", 5); p.put("play_num", 7); p.put("fav_num", 3); p.put("cid", "1");
    // Each post gets a fresh user_data row, which the history and counter checks look up through
    // this pointer.
    p.put("author", author); p.put("user_data", save(new AVObject("user_data"))); p.put("items", Arrays.asList(item));
    // Both maps are keyed by the item's object id; item_time places the item at 3 seconds, which a
    // tap on the item turns into a seek to 3000 ms.
    p.put("item_desc", "{\"" + item.getObjectId() + "\":\"nice\"}"); p.put("item_time", "{\"" + item.getObjectId() + "\":3}");
    return save(p);
  }

  /**
   * Loads a new copy by id so assertions see the stored counters rather than the local object's
   * fields.
   */
  static AVObject fetched(String cls, AVObject o) throws Exception { AVObject f = AVObject.createWithoutData(cls, o.getObjectId()); f.fetch(); return f; }

  /**
   * A negative type means no active network at all; any other value gives a connected network of
   * that ConnectivityManager type.
   */
  static void network(int type) {
    ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
  }

  /** The screen opened with the intent a home card builds. */
  static ActivityController<PLVideoTextureActivity> open(AVObject post) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PLVideoTextureActivity.class);
    intent.putExtra("videoData", post).putExtra("mediaCodec", 1).putExtra("liveStreaming", 0);
    ActivityController<PLVideoTextureActivity> c = Robolectric.buildActivity(PLVideoTextureActivity.class, intent).setup();
    // 500 ms lets the screen start playback or show its prompt before the caller checks.
    idle(500);
    return c;
  }

  /**
   * Depth-first search for the first view of cls whose text equals text, or of cls alone when text
   * is null; it returns null when nothing matches. With text set, cls has to be a TextView or a
   * subclass because of the cast.
   */
  static <T extends View> T view(View root, Class<T> cls, String text) {
    if (cls.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return cls.cast(root);
    if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
      T t = view(((ViewGroup) root).getChildAt(i), cls, text);
      if (t != null) return t;
    }
    return null;
  }

  @Before public void setUp() {
    Point size = new Point();
    ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
    Tools.getInstance().screenWidth = size.x;
    Tools.getInstance().screenHeight = size.y;
    Tools.getInstance().isNoWIFIPlayVideo = false;
    Tools.getInstance().mMainActivity = Robolectric.buildActivity(MainActivity.class).get();
  }

  @Test public void cardPlaysPausesSeeksGoesFullscreenAndLeavingWritesHistoryAndCounters() throws Exception {
    // A "640,360" size gives a landscape video.
    AVObject post = post(user("ann"), "640,360");
    AVUser viewer = user("bea");
    network(ConnectivityManager.TYPE_WIFI);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(1000);
    // Clicking the first card on the home list yields the same intent a user would send, with the
    // post as its extra.
    view(main.getWindow().getDecorView(), RecyclerView.class, null).getChildAt(0).performClick();
    ActivityController<PLVideoTextureActivity> c = Robolectric.buildActivity(PLVideoTextureActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    idle(500);
    PLVideoTextureActivity a = c.get();
    View root = a.getWindow().getDecorView();
    assertTrue(a.mVideoView.isPlaying());
    assertNotNull(view(root, TextView.class, "Look"));
    // Controls are found by their labels: "暂停" pauses and "播放" resumes.
    view(root, TextView.class, "暂停").performClick();
    assertFalse(a.mVideoView.isPlaying());
    view(root, TextView.class, "播放").performClick();
    assertTrue(a.mVideoView.isPlaying());
    SeekBar bar = view(root, SeekBar.class, null);
    SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
    // The listener has to see the start and stop of a drag around the change; progress 500 must
    // land playback at 30000 ms.
    l.onStartTrackingTouch(bar); bar.setProgress(500); l.onStopTrackingTouch(bar);
    assertEquals(30000, a.mVideoView.getCurrentPosition());
    // Full screen hides the floating button, turns videoBox by 90 degrees and sets FLAG_FULLSCREEN
    // on the window.
    view(root, TextView.class, "全屏").performClick();
    assertEquals(View.INVISIBLE, a.findViewById(R.id.button_float).getVisibility());
    assertEquals(90f, a.findViewById(R.id.videoBox).getRotation(), 0);
    assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // The first back press only leaves full screen; the screen keeps running.
    a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertEquals(View.VISIBLE, a.findViewById(R.id.button_float).getVisibility());
    assertEquals(0f, a.findViewById(R.id.videoBox).getRotation(), 0);
    assertFalse(a.isFinishing());
    // Waits on the real clock, up to 8 seconds, until at least 5 seconds of play are counted,
    // because the history and playtime checks need that.
    for (int i = 0; i < 80 && a.videoPlayTime < 5; i++) Thread.sleep(100);
    a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(a.isFinishing());
    // Destroying the screen is the step that writes the history row.
    c.pause().stop().destroy();
    idle(100);
    AVQuery<AVObject> q = new AVQuery<>("history");
    q.whereEqualTo("user", viewer);
    List<AVObject> history = find(q);
    assertEquals(1, history.size());
    assertEquals(post.getObjectId(), history.get(0).getAVObject("post").getObjectId());
    assertEquals(post.getAVObject("user_data").getObjectId(), history.get(0).getAVObject("user_data").getObjectId());
    // submitData pushes the pending counters. The post's play_num goes from 7 to 8, and its
    // user_data gets one play and at least 5 seconds of playtime.
    Tools.getInstance().submitData();
    idle(100);
    assertEquals(8, fetched("Post", post).getNumber("play_num").intValue());
    AVObject data = fetched("user_data", post.getAVObject("user_data"));
    assertEquals(1, data.getNumber("play_num").intValue());
    assertTrue(data.getNumber("playtime").intValue() >= 5);
  }

  @Test public void noNetworkWaitsAndMobileDataAsksUntilConfirmedOnce() {
    AVObject post = post(user("ann"), "360,640");
    // Without any network, the screen neither plays nor asks.
    network(-1);
    assertFalse(open(post).get().mVideoView.isPlaying());
    assertNull(ShadowDialog.getLatestDialog());
    network(ConnectivityManager.TYPE_MOBILE);
    // On mobile data the screen asks before playing. Declining keeps it stopped, and the next
    // screen asks again.
    PLVideoTextureActivity a = open(post).get();
    assertFalse(a.mVideoView.isPlaying());
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
    assertFalse(a.mVideoView.isPlaying());
    a = open(post).get();
    ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    assertTrue(a.mVideoView.isPlaying());
    // After one confirmation, a new screen plays at once and no further dialog is shown.
    int asked = ShadowDialog.getShownDialogs().size();
    assertTrue(open(post).get().mVideoView.isPlaying());
    assertEquals(asked, ShadowDialog.getShownDialogs().size());
  }

  @Test public void badPathShowsErrorAndTheEndOffersReplay() {
    AVObject post = post(user("ann"), "360,640");
    network(ConnectivityManager.TYPE_WIFI);
    AVObject broken = post(user("bob"), "360,640");
    // The change is only local, and the intent carries the object as it is, so the screen sees an
    // empty video path.
    broken.put("video", "");
    View root = open(broken).get().getWindow().getDecorView();
    // An empty path gives the toast "Invalid URL !" and the failure label "视频加载失败".
    assertEquals("Invalid URL !", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, view(root, TextView.class, "视频加载失败").getVisibility());
    PLVideoTextureActivity a = open(post).get();
    root = a.getWindow().getDecorView();
    assertEquals(View.GONE, view(root, TextView.class, "重播").getVisibility());
    // 61 s of looper time runs the clip to its end; after that, playback has stopped and the
    // replay label shows.
    idle(61000);
    assertFalse(a.mVideoView.isPlaying());
    view(root, TextView.class, "重播").performClick();
    assertTrue(a.mVideoView.isPlaying());
    // Replay starts again from the beginning, within the first second, and then hides itself.
    assertTrue(a.mVideoView.getCurrentPosition() < 1000);
    assertEquals(View.GONE, view(root, TextView.class, "重播").getVisibility());
  }

  @Test public void shortVisitWritesNoPlayAndALaterPlayTouchesTheOneHistoryRow() throws Exception {
    AVObject post = post(user("ann"), "360,640");
    AVUser viewer = user("bea");
    AVObject old = new AVObject("history");
    // A history row dated at epoch 0 lets the test see whether a visit touched it.
    old.put("user", viewer); old.put("post", post); old.put("newTime", new Date(0));
    save(old);
    network(ConnectivityManager.TYPE_WIFI);
    // A visit with no counted play leaves the row's newTime at 0.
    open(post).pause().stop().destroy();
    idle(100);
    AVQuery<AVObject> q = new AVQuery<>("history");
    assertEquals(0, find(q).get(0).getDate("newTime").getTime());
    ActivityController<PLVideoTextureActivity> c = open(post);
    // Setting the play time directly stands for 5 seconds of watching without waiting for them.
    c.get().videoPlayTime = 5;
    c.pause().stop().destroy();
    idle(100);
    List<AVObject> rows = find(q);
    // The second visit updates the existing row instead of adding one, and moves its newTime
    // forward.
    assertEquals(1, rows.size());
    assertTrue(rows.get(0).getDate("newTime").getTime() > 0);
    Tools.getInstance().submitData();
    idle(100);
    // Only the second visit counted as a play, so play_num rises once, from 7 to 8.
    assertEquals(8, fetched("Post", post).getNumber("play_num").intValue());
    assertEquals(0, fetched("Post", post).getNumber("com_num").intValue());
  }
}

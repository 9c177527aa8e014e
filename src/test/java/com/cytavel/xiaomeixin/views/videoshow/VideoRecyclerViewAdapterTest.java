/*
 * Robolectric tests for the list under the player. Row 0 holds follow, like, favourite and share
 * for the post, row 1 holds the post's shop item, and comments start at row 3. The tests reuse
 * PLVideoTextureActivityTest's setUp and helpers, always on Wi-Fi, and the acting user is whoever
 * signed up last. Effects are checked in three ways: AVStatus inbox messages by type, rows in the
 * favourite and video_comment classes, and the counters that Tools.submitData writes to Post and
 * user_data.
 */
package com.cytavel.xiaomeixin.views.videoshow;

import static com.cytavel.xiaomeixin.views.videoshow.PLVideoTextureActivityTest.*;
import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.login.LoginView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VideoRecyclerViewAdapterTest {
  @Before public void setUp() {
    // Runs the shared setUp on a fresh instance so Tools is prepared the same way, then sets Wi-Fi
    // so playback needs no prompt.
    new PLVideoTextureActivityTest().setUp();
    network(ConnectivityManager.TYPE_WIFI);
  }

  /**
   * Scrolling and idling make the holder for the position exist before it is looked up; an unbound
   * position would give a null holder.
   */
  static View row(PLVideoTextureActivity a, int position) {
    RecyclerView list = (RecyclerView) a.findViewById(R.id.recycler_view);
    list.scrollToPosition(position);
    idle(100);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  static List<AVStatus> inbox(AVUser owner, String type) { return find(AVStatus.inboxQuery(owner, type)); }

  /**
   * The sender is stored as an AVObject in the status data; only its object id is compared.
   */
  static String sender(AVStatus s) { return ((AVObject) s.getData().get("sender")).getObjectId(); }

  /**
   * The opener decides what gets written: the floating button starts a new comment and a comment
   * row starts a reply. The text is appended to the input dialog and confirmed, then 100 ms lets
   * the save finish.
   */
  static void comment(PLVideoTextureActivity a, View opener, String text) {
    opener.performClick();
    MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
    d.getInputEditText().append(text);
    d.getActionButton(DialogAction.POSITIVE).performClick();
    idle(100);
  }

  static AVObject withComment(AVObject post, AVUser by) {
    AVObject c = new AVObject("video_comment");
    c.put("content", "first"); c.put("author", by);
    // The comment is saved before it is added to the "commens" relation, and the post is saved
    // after.
    post.getRelation("commens").add(save(c));
    return save(post);
  }

  @Test public void followLikeFavouriteShareCommentReplyAndItems() throws Exception {
    // ann writes the post, cat writes its existing comment, and bea, who signed up last, does
    // every action.
    AVUser ann = user("ann"), cat = user("cat");
    AVObject post = withComment(post(ann, "360,640"), cat);
    AVUser bea = user("bea");
    ResolveInfo share = new ResolveInfo();
    share.activityInfo = new ActivityInfo();
    share.activityInfo.packageName = "share.example"; share.activityInfo.name = "Share";
    // Registering a text/plain ACTION_SEND target gives the share button somewhere to send to.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), share);
    PLVideoTextureActivity a = open(post).get();
    View info = row(a, 0);
    info.findViewById(R.id.follow).performClick();
    info.findViewById(R.id.iv_zan).performClick();
    info.findViewById(R.id.iv_shou).performClick();
    idle(100);
    info.findViewById(R.id.iv_share).performClick();
    idle(100);
    assertEquals(View.INVISIBLE, info.findViewById(R.id.follow).getVisibility());
    assertEquals(1, find(AVUser.followeeQuery(bea.getObjectId(), AVUser.class)).size());
    assertEquals(bea.getObjectId(), sender(inbox(ann, "fans_message").get(0)));
    // The like count shows fav_num, so 3 becomes "4".
    assertEquals("4", ((TextView) info.findViewById(R.id.tv_zan)).getText().toString());
    assertEquals(bea.getObjectId(), sender(inbox(ann, "zan_message").get(0)));
    assertEquals(1, find(bea.getRelation("zan_videos").getQuery()).size());
    AVQuery<AVObject> fav = new AVQuery<>("favourite");
    fav.whereEqualTo("user", bea);
    assertEquals(post.getAVObject("user_data").getObjectId(), find(fav).get(0).getAVObject("user_data").getObjectId());

    // Replying to cat's comment adds the prefix "回复@cat:". cat gets an at_message and ann, the
    // author, gets a comment_message, both with that text.
    comment(a, row(a, 3), "hello");
    AVStatus at = inbox(cat, "at_message").get(0);
    assertEquals("回复@cat:hello", at.getData().get("content"));
    assertEquals("回复@cat:hello", inbox(ann, "comment_message").get(0).getData().get("content"));
    assertEquals(2, find(post.getRelation("commens").getQuery()).size());
    assertEquals("回复@cat:hello", ((TextView) row(a, 3).findViewById(R.id.my_com_content)).getText().toString());

    View item = row(a, 1);
    item.findViewById(R.id.item_image).performClick();
    // A tap on the item picture seeks to the item's item_time of 3 s.
    assertEquals(3000, a.mVideoView.getCurrentPosition());
    item.performClick();
    Intent open = shadowOf(a).getNextStartedActivity();
    assertEquals(ItemDetailActivity.class.getName(), open.getComponent().getClassName());
    // Tapping the row opens the item screen with the author's id as isvcode, the extra that
    // ItemDetailActivityTest records orders by.
    assertEquals(ann.getObjectId(), open.getStringExtra("isvcode"));

    Tools.getInstance().submitData();
    idle(100);
    AVObject p = fetched("Post", post), data = fetched("user_data", post.getAVObject("user_data"));
    // The like lands in Post fav_num (3 to 4) and in user_data zan_num; favouriting and sharing
    // raise shou_num and share_num on both objects.
    assertEquals(4, p.getNumber("fav_num").intValue());
    assertEquals(1, p.getNumber("shou_num").intValue());
    assertEquals(1, p.getNumber("share_num").intValue());
    assertEquals(1, data.getNumber("zan_num").intValue());
    assertEquals(1, data.getNumber("shou_num").intValue());
    assertEquals(1, data.getNumber("share_num").intValue());
  }

  @Test public void signedOutFollowLikeFavouriteAndCommentOpenLogin() {
    AVObject post = post(user("ann"), "360,640");
    // While signed out, each action sends the user to LoginView and writes nothing.
    AVUser.logOut();
    PLVideoTextureActivity a = open(post).get();
    View info = row(a, 0);
    for (int id : new int[] {R.id.follow, R.id.iv_zan, R.id.iv_shou}) {
      info.findViewById(id).performClick();
      idle(100);
      assertEquals(LoginView.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
    comment(a, a.findViewById(R.id.button_float), "hi");
    assertEquals(LoginView.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertEquals(0, find(new AVQuery<AVObject>("favourite")).size());
    assertEquals(0, find(new AVQuery<AVObject>("video_comment")).size());
    // The like count stays at the stored 3.
    assertEquals("3", ((TextView) info.findViewById(R.id.tv_zan)).getText().toString());
  }

  @Test public void likeCountsOnceOwnVideoSendsNoZanAndAnUnsentShareCountsNothing() throws Exception {
    AVObject post = post(user("ann"), "360,640");
    AVUser bea = user("bea");
    AVObject own = post(bea, "360,640");
    // bea likes ann's post on two separate screens. Each time the button ends up disabled and the
    // count reads "4", so the like counts only once.
    for (int visit = 0; visit < 2; visit++) {
      View info = row(open(post).get(), 0);
      info.findViewById(R.id.iv_zan).performClick();
      idle(100);
      assertFalse(info.findViewById(R.id.iv_zan).isEnabled());
      assertEquals("4", ((TextView) info.findViewById(R.id.tv_zan)).getText().toString());
    }
    // On bea's own post, follow is disabled from the start.
    View info = row(open(own).get(), 0);
    assertFalse(info.findViewById(R.id.follow).isEnabled());
    info.findViewById(R.id.iv_zan).performClick();
    // No share target is registered in this test, so sharing sends nothing and share_num stays
    // unset.
    info.findViewById(R.id.iv_share).performClick();
    idle(100);
    // ann holds a single zan_message, and bea's like of her own post sends her none.
    assertEquals(1, find(AVStatus.inboxQuery((AVUser) post.getAVUser("author"), "zan_message")).size());
    assertEquals(0, inbox(bea, "zan_message").size());
    Tools.getInstance().submitData();
    idle(100);
    assertEquals(4, fetched("Post", post).getNumber("fav_num").intValue());
    assertEquals(1, fetched("user_data", post.getAVObject("user_data")).getNumber("zan_num").intValue());
    // The like on her own post still raises fav_num from 3 to 4.
    assertEquals(4, fetched("Post", own).getNumber("fav_num").intValue());
    assertNull(fetched("Post", own).getNumber("share_num"));
  }

  @Test public void onOwnVideoCommentsAndRepliesNotifyOnlyOthers() {
    AVUser cat = user("cat"), bea = user("bea");
    PLVideoTextureActivity a = open(withComment(post(bea, "360,640"), cat)).get();
    // Comments on one's own post do not notify the author; a new comment appears at row 3, ahead
    // of cat's.
    comment(a, a.findViewById(R.id.button_float), "mine");
    assertEquals("mine", ((TextView) row(a, 3).findViewById(R.id.my_com_content)).getText().toString());
    comment(a, row(a, 3), "self");
    // With "mine" and the reply "self" listed above it, cat's comment sits at row 5; replying
    // there notifies only cat.
    comment(a, row(a, 5), "you");
    assertEquals(0, inbox(bea, "comment_message").size());
    assertEquals(0, inbox(bea, "at_message").size());
    List<AVStatus> at = inbox(cat, "at_message");
    assertEquals(1, at.size());
    assertEquals("回复@cat:you", at.get(0).getData().get("content"));
    assertEquals(bea.getObjectId(), sender(at.get(0)));
  }
}

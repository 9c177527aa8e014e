/*
 * Tests for the notify drawer screen and the SysMsgActivity inbox list. setUp creates the receiver
 * "me" and the sender "bob". send puts a status with the current user as sender into me's inbox.
 * open shows the inbox chosen by the notifyType extra, and contents turns the loaded statuses into
 * strings so whole lists can be compared. Badges, clearing unread counts, paging, pull-to-refresh
 * and the profile and player links are checked.
 */
package com.cytavel.xiaomeixin.views.notify;

import static com.cytavel.xiaomeixin.views.user.Accounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CountCallback;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import com.cytavel.xiaomeixin.views.user.UserInfoActivity;
import com.cytavel.xiaomeixin.views.videoshow.PLVideoTextureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyFrameTest {
    AVUser me, bob;

    @Before public void users() {
        me = signUp(1, "me");
        bob = signUp(2, "bob");
    }

    void send(String type, String content, AVObject video) {
        AVStatus s = new AVStatus();
        Map<String, Object> m = new HashMap<>();
        // The sender is whoever is signed in at the time of the call; the asserts expect bob for
        // statuses sent before logIn(1).
        m.put("sender", AVUser.getCurrentUser());
        m.put("content", content);
        if (video != null) m.put("video", video);
        s.setData(m);
        s.setInboxType(type);
        Tools.getInstance().MySendStatus(s, me.getObjectId(), null);
        idle();
    }

    SysMsgActivity open(int type) {
        // The tests use 0 for the system inbox, 1 for comments and 4 for fans.
        Intent intent = new Intent().putExtra("notifyType", type);
        SysMsgActivity a = Robolectric.buildActivity(SysMsgActivity.class, intent).setup().get();
        idle();
        return a;
    }

    static List<String> contents(SysMsgActivity a) {
        List<String> out = new ArrayList<>();
        // A messageId of 0 marks the welcome row, which has no content.
        for (AVStatus s : a.notifyData) out.add(s.getMessageId() == 0 ? "welcome" : (String) s.getData().get("content"));
        return out;
    }

    static List<String> range(int from, int to, String... tail) {
        List<String> out = new ArrayList<>();
        // Both ends are inclusive and counting goes down, so range(25, 6) gives s25 to s6, twenty
        // names, before the tail.
        for (int i = from; i >= to; i--) out.add("s" + i);
        out.addAll(Arrays.asList(tail));
        return out;
    }

    @Test public void notificationsShowUnreadBadgesAndOpenTheInbox() {
        for (int i = 1; i <= 3; i++) send("system_message", "s" + i, null);
        send("fans_message", null, null);
        logIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        openDrawerEntry(main, R.id.nav_notify);
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.id_content).findViewById(R.id.recycler_view);
        // Parallel to the first five rows: the system row shows 3, the fans row shows 1 and the
        // others show no badge.
        String[] badges = {"3", null, null, null, "1"};
        for (int i = 0; i < 5; i++) {
            // Each row stores its badge view as its tag.
            TextView badge = (TextView) rows.getChildAt(i).getTag();
            assertEquals(badges[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (badges[i] != null) assertEquals(badges[i], badge.getText().toString());
        }
        // Clicking the fans row hides its badge, zeroes the activity's count, sets the backend
        // unread count to 0 and opens the fans inbox with notifyType 4.
        rows.getChildAt(4).performClick();
        assertEquals(View.GONE, ((View) rows.getChildAt(4).getTag()).getVisibility());
        assertEquals(0L, main.getUnreadCountByType(4));
        // The array lets the callback write its result, and -1 stays if the callback never runs.
        final int[] unread = {-1};
        AVStatus.getUnreadStatusesCountInBackground("fans_message", new CountCallback() {
            @Override public void done(int n, AVException e) { unread[0] = n; }
        });
        idle();
        assertEquals(0, unread[0]);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(4, next.getIntExtra("notifyType", -1));
        SysMsgActivity fans = Robolectric.buildActivity(SysMsgActivity.class, next).setup().get();
        idle();
        RecyclerView list = (RecyclerView) fans.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("bob", ((TextView) row.findViewById(R.id.username)).getText().toString());
        row.performClick();
        Intent profile = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.getObjectId(), ((AVUser) profile.getParcelableExtra("user")).getObjectId());
    }

    /**
     * Twenty-five messages load as s25 to s6 plus the welcome row, and a scroll adds s5 to s1. A
     * refresh after bob sends s26 puts it on top. A fresh screen shows the newest twenty with no
     * welcome row. After twenty-one more messages, a refresh reloads only the newest twenty plus
     * the welcome row.
     */
    @Test public void systemInboxPagesOlderMessagesAndWelcomesOnce() {
        for (int i = 1; i <= 25; i++) send("system_message", "s" + i, null);
        logIn(1);
        SysMsgActivity sys = open(0);
        assertEquals(range(25, 6, "welcome"), contents(sys));
        RecyclerView list = (RecyclerView) sys.findViewById(R.id.recycler_view);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(range(25, 6, "welcome", "s5", "s4", "s3", "s2", "s1"), contents(sys));
        list.scrollBy(0, 100000);
        idle();
        // The total is 25 messages plus the welcome row, so the second scroll adds nothing.
        assertEquals(26, contents(sys).size());
        AVUser.logOut();
        logIn(2);
        send("system_message", "s26", null);
        logIn(1);
        list.scrollToPosition(0);
        idle();
        drag(sys.findViewById(R.id.recycler_refresh_layout), 400);
        assertEquals(range(26, 6, "welcome", "s5", "s4", "s3", "s2", "s1"), contents(sys));
        assertEquals(range(26, 7), contents(open(0)));
        logIn(2);
        for (int i = 27; i <= 47; i++) send("system_message", "s" + i, null);
        logIn(1);
        drag(sys.findViewById(R.id.recycler_refresh_layout), 400);
        assertEquals(range(47, 28, "welcome"), contents(sys));
        list.scrollBy(0, 100000);
        idle();
        // Only the first 22 entries are compared.
        assertEquals(range(47, 28, "welcome", "s27"), contents(sys).subList(0, 22));
    }

    /**
     * A comment row's avatar opens bob's profile, the row itself opens the player with the
     * commented video, and the system inbox then holds only the welcome row.
     */
    @Test public void commentRowsOpenSenderAndVideoAndKeepTheWelcomeForTheSystemList() throws Exception {
        AVObject video = post(me, "v1", true);
        send("comment_message", "nice", video);
        logIn(1);
        SysMsgActivity cmt = open(1);
        assertEquals(Arrays.asList("nice"), contents(cmt));
        View row = ((RecyclerView) cmt.findViewById(R.id.recycler_view)).getChildAt(0);
        row.findViewById(R.id.avatar).performClick();
        Intent profile = shadowOf(cmt).getNextStartedActivity();
        assertEquals(bob.getObjectId(), ((AVUser) profile.getParcelableExtra("user")).getObjectId());
        row.performClick();
        Intent play = shadowOf(cmt).getNextStartedActivity();
        assertEquals(PLVideoTextureActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getObjectId(), ((AVObject) play.getParcelableExtra("videoData")).getObjectId());
        assertEquals(Arrays.asList("welcome"), contents(open(0)));
    }
}

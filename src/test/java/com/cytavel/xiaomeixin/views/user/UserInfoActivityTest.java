/*
 * Tests UserInfoActivity. It checks the header (avatar, background image, name, description and
 * counts), the follow button's label for each kind of viewer, and that following adds a
 * fans_message to the followed user's inbox. It also checks the video and item tabs, which list
 * passed rows newest first, 16 per page, with load-more. open builds the activity with the user as
 * the "user" extra, and text reads a TextView's text. The tests switch the signed-in user with
 * logIn, because each signUp signs its new user in.
 */
package com.cytavel.xiaomeixin.views.user;

import static com.cytavel.xiaomeixin.views.user.Accounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.login.LoginView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Before public void screen() {
        // A shared singleton field. It is reset before each test, so a value left by another test
        // cannot carry over.
        Tools.getInstance().screenWidth = 720;
    }

    static UserInfoActivity open(AVUser user) {
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, new Intent().putExtra("user", user)).setup().get();
        idle();
        return a;
    }

    static String text(UserInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test public void profileShowsTheUserAndFollowsAndUnfollows() throws Exception {
        // A real 64×64 PNG on disk. Its file URI serves as bob's avatar, so the image loads
        // without any network.
        File png = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", png);
        AVUser me = signUp(1, "me");
        AVUser bob = signUp(2, "bob");
        bob.put("avatar", png.toURI().toString());
        bob.put("desc", "hello");
        bob.saveInBackground();
        // Carol following bob gives him 粉丝 1. Bob follows no one, so he has 关注 0.
        signUp(3, "carol").followInBackground(bob.getObjectId(), null);
        idle();
        // Signs me in, since carol's sign-up made her current.
        logIn(1);
        UserInfoActivity a = open(bob);
        // Retries up to 100 rounds of a 20 ms sleep plus an idle, stopping as soon as the
        // background image has a drawable.
        for (int i = 0; i < 100 && ((ImageView) a.findViewById(R.id.user_barckgroundimg)).getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(((ImageView) a.findViewById(R.id.userimg)).getDrawable() instanceof BitmapDrawable);
        assertEquals(8, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.user_barckgroundimg)).getDrawable()).getBitmap().getWidth());
        // The button reads 关注 because me does not follow bob yet.
        assertEquals(Arrays.asList("bob", "hello", "关注 0", "粉丝 1", "关注"), Arrays.asList(text(a, R.id.user_name),
                text(a, R.id.user_desc), text(a, R.id.user_followee), text(a, R.id.user_followers), text(a, R.id.user_followbtn)));
        a.findViewById(R.id.user_followbtn).performClick();
        idle();
        assertEquals("取消关注", text(a, R.id.user_followbtn));
        // After the click, me's followees are exactly bob.
        assertEquals(Arrays.asList(bob.getObjectId()), ids(find(AVUser.followeeQuery(me.getObjectId(), AVUser.class))));
        // Bob's inbox is read as bob. include("sender") brings the sender back with its fields, so
        // its nickname can be read.
        logIn(2);
        List<AVStatus> fans = find(AVStatus.inboxQuery(bob, "fans_message").include("sender"));
        assertEquals(1, fans.size());
        assertEquals("me", ((AVUser) fans.get(0).getData().get("sender")).getString("nickname"));
        // The follow button acts for the current user, so me is signed in again before
        // unfollowing.
        logIn(1);
        a.findViewById(R.id.user_followbtn).performClick();
        idle();
        assertEquals("关注", text(a, R.id.user_followbtn));
        assertTrue(find(AVUser.followeeQuery(me.getObjectId(), AVUser.class)).isEmpty());
    }

    /**
     * Object ids, in the same order as the rows.
     */
    static List<String> ids(List<? extends AVObject> rows) {
        List<String> out = new ArrayList<>();
        for (AVObject o : rows) out.add(o.getObjectId());
        return out;
    }

    @Test public void followButtonFollowsTheViewersState() {
        AVUser bob = signUp(2, "bob");
        // Me signs up last, so me is already current without logIn.
        AVUser me = signUp(1, "me");
        me.followInBackground(bob.getObjectId(), null);
        idle();
        UserInfoActivity a = open(bob);
        // The follow made before opening must show as 取消关注.
        assertEquals("取消关注", text(a, R.id.user_followbtn));
        a.findViewById(R.id.user_followbtn).performClick();
        idle();
        assertEquals("关注", text(a, R.id.user_followbtn));
        assertTrue(find(AVUser.followerQuery(bob.getObjectId(), AVUser.class)).isEmpty());
        // On the viewer's own profile, the button is both invisible and disabled.
        View own = open(me).findViewById(R.id.user_followbtn);
        assertEquals(View.INVISIBLE, own.getVisibility());
        assertFalse(own.isEnabled());
        AVUser.logOut();
        UserInfoActivity guest = open(bob);
        // A click with nobody signed in must start LoginView and write no follow.
        guest.findViewById(R.id.user_followbtn).performClick();
        idle();
        assertEquals(LoginView.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        assertTrue(find(AVUser.followerQuery(bob.getObjectId(), AVUser.class)).isEmpty());
    }

    @Test public void tabsListThePassedVideosAndItemsNewestFirstWithLoadMore() throws Exception {
        AVUser bob = signUp(2, "bob");
        List<String> videos = new ArrayList<>(), items = new ArrayList<>();
        // Both expected lists are built newest first with add(0, ...). Row 5 is not passed. Item 7
        // has itemStatus "0" and is left out of items, but video 7 stays. That gives 18 videos
        // (v19 to v6, v4 to v1) and 17 items. The first page is 16, so load-more adds v2 and v1,
        // and i1.
        for (int i = 1; i <= 19; i++) {
            boolean pass = i != 5;
            bob.getRelation("videos").add(post(bob, "v" + i, pass));
            bob.getRelation("items").add(save("tb_items", "title", "i" + i, "pass", pass, "itemStatus", i == 7 ? "0" : "1",
                    "price_wap", "9.9", "reserve_price", "19.9"));
            if (pass) videos.add(0, "v" + i);
            if (pass && i != 7) items.add(0, "i" + i);
        }
        // Saving bob writes the relation additions queued above. The idle inside the next signUp
        // runs this save.
        bob.saveInBackground();
        signUp(1, "me");
        // A passed post by another author; bob's video tab must not list it.
        post(AVUser.getCurrentUser(), "other", true);
        UserInfoActivity a = open(bob);
        UserVideoFragment videoTab = null;
        UserItemFragment itemTab = null;
        // The tabs are found by type. If one is missing, it stays null and the assertions below
        // throw.
        for (Fragment f : a.getFragmentManager().getFragments()) {
            if (f instanceof UserVideoFragment) videoTab = (UserVideoFragment) f;
            if (f instanceof UserItemFragment) itemTab = (UserItemFragment) f;
        }
        assertEquals(videos.subList(0, 16), field(videoTab.data, "title"));
        assertEquals(items.subList(0, 16), field(itemTab.data, "title"));
        ((RecyclerView) videoTab.getView().findViewById(R.id.refresh_list)).scrollBy(0, 100000);
        ((RecyclerView) itemTab.getView().findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        // One idle runs the load-more of both lists.
        idle();
        assertEquals(videos, field(videoTab.data, "title"));
        assertEquals(items, field(itemTab.data, "title"));
    }
}

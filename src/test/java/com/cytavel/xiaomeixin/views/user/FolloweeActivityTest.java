/*
 * Checks that a profile's followee and follower counts open lists paged 20 at a time. Twenty-one
 * users each follow "me" and are followed back, so each list first shows 20 rows and a scroll
 * loads the 21st. Tapping the last row must open that user's profile. openFrom clicks a count
 * view, asserts the started intent targets the expected activity, and builds that activity from
 * the same intent.
 */
package com.cytavel.xiaomeixin.views.user;

import static com.cytavel.xiaomeixin.views.user.Accounts.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FolloweeActivityTest {
    static <T extends Activity> T openFrom(Activity from, int countView, Class<T> cls) {
        from.findViewById(countView).performClick();
        // Robolectric removes the intent from the shadow's queue, so each click's start is checked
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, next).setup().get();
        idle();
        return a;
    }

    @Test public void profileCountsOpenFolloweeAndFollowerListsTwentyAtATime() {
        AVUser me = signUp(0, "me");
        List<AVUser> others = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            // Adding 100 keeps these phones ("1380000000101" onward) distinct from me's
            // "13800000000".
            others.add(signUp(i + 100, "u" + i));
            // The new user is the one that follows me. Each follow runs in the next signUp's idle;
            // the last one runs in the idle below.
            others.get(i - 1).followInBackground(me.getObjectId(), null);
        }
        // Each signUp signed its user in, so me must be made current again before following.
        logIn(0);
        for (AVUser u : others) AVUser.getCurrentUser().followInBackground(u.getObjectId(), null);
        idle();
        UserInfoActivity profile = UserInfoActivityTest.open(me);
        assertEquals("关注 21", UserInfoActivityTest.text(profile, R.id.user_followee));
        assertEquals("粉丝 21", UserInfoActivityTest.text(profile, R.id.user_followers));
        // The expected order is sign-up order, u1 to u21, so the first page is u1 to u20.
        List<String> all = field(others, "nickname");

        FolloweeActivity followees = openFrom(profile, R.id.user_followee, FolloweeActivity.class);
        assertEquals(all.subList(0, 20), field(followees.mUser, "nickname"));
        RecyclerView list = (RecyclerView) followees.findViewById(R.id.recycler_view);
        // The list is scrolled twice. After the second load-more it must still hold exactly the 21
        // rows, with nothing repeated.
        list.scrollBy(0, 100000);
        idle();
        list.scrollBy(0, 100000);
        idle();
        assertEquals(all, field(followees.mUser, "nickname"));
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent next = shadowOf(followees).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        // After scrolling, the last visible row is u21, the 21st user.
        assertEquals(others.get(20).getObjectId(), ((AVUser) next.getParcelableExtra("user")).getObjectId());

        FollowerActivity followers = openFrom(profile, R.id.user_followers, FollowerActivity.class);
        assertEquals(all.subList(0, 20), field(followers.mUser, "nickname"));
        list = (RecyclerView) followers.findViewById(R.id.recycler_view);
        // The follower list needs one scroll to reach all 21 rows.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(all, field(followers.mUser, "nickname"));
    }
}

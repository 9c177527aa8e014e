/*
 * Tests for the history and favourites pages on the playlist drawer screen. rows creates bob's
 * posts together with rows linking a user to each post at increasing newTime values, and returns
 * the titles expected on screen. openPlaylist signs in user 1, opens the playlist entry and finds
 * both page fragments among PlaylistView's child fragments. loadMore scrolls far enough to request
 * the next page.
 */
package com.cytavel.xiaomeixin.views.playlist;

import static com.cytavel.xiaomeixin.views.user.Accounts.*;
import static org.junit.Assert.*;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaylistViewTest {
    AVUser me, bob;
    HistoryListFragment history;
    FavListFragment favourites;

    @Before public void users() {
        // Layout code reads this width from the shared singleton.
        Tools.getInstance().screenWidth = 720;
        me = signUp(1, "me");
        bob = signUp(2, "bob");
    }

    /** Rows of the class for user, newTime i minutes after a fixed start, for posts v1..vN; returns the passed titles newest first. */
    List<String> rows(String cls, AVUser user, int n, int... notPassed) throws Exception {
        List<String> shown = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            boolean pass = true;
            // pass is false for any index listed in notPassed, so rows(cls, me, 20, 5, 3) hides v5
            // and v3.
            for (int k : notPassed) pass &= k != i;
            AVObject post = post(bob, "v" + i, pass);
            // Row i is stamped i minutes after the fixed base time, so a higher i means a newer
            // row.
            save(cls, "user", user, "post", post, "author", bob, "newTime", new Date(1500000000000L + i * 60000L));
            // Inserting at the front yields the newest first, so n = 3 returns v3, v2, v1.
            if (pass) shown.add(0, "v" + i);
        }
        return shown;
    }

    void openPlaylist() {
        logIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        openDrawerEntry(main, R.id.nav_playlist);
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (!(f instanceof PlaylistView)) continue;
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof HistoryListFragment) history = (HistoryListFragment) page;
                if (page instanceof FavListFragment) favourites = (FavListFragment) page;
            }
        }
    }

    static void loadMore(Fragment page) {
        ((RecyclerView) page.getView().findViewById(R.id.mRecyclerView)).scrollBy(0, 100000);
        idle();
    }

    /**
     * The first page of eighteen history rows shows the newest sixteen, v18 to v3, each with bob
     * as author, and one load adds v2 and v1. Bob's own history row never appears, and both
     * favourites show.
     */
    @Test public void playlistShowsHistoryAndFavouritesNewestFirstWithLoadMore() throws Exception {
        List<String> seen = rows("history", me, 18);
        rows("history", bob, 1);
        List<String> liked = rows("favourite", me, 2);
        openPlaylist();
        assertEquals(seen.subList(0, 16), field(history.data, "title"));
        assertEquals("bob", ((AVObject) history.data.get(0).get("author")).getString("nickname"));
        assertEquals(liked, field(favourites.data, "title"));
        loadMore(history);
        assertEquals(seen, field(history.data, "title"));
    }

    /**
     * The expected list is v20 to v6, then v4, v2, v1. The first page shows the fifteen titles v20
     * to v6. One load adds the remaining three without repeats, and a further load changes
     * nothing.
     */
    @Test public void favouritesPageFromTheOldestRowLoadedEvenWhenItsPostIsHidden() throws Exception {
        List<String> liked = rows("favourite", me, 20, 5, 3);
        openPlaylist();
        assertEquals(liked.subList(0, 15), field(favourites.data, "title"));
        loadMore(favourites);
        assertEquals(liked, field(favourites.data, "title"));
        loadMore(favourites);
        assertEquals(liked, field(favourites.data, "title"));
    }
}

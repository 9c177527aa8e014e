/*
 * Helpers the user-screen tests share. They create users and rows through the SDK's asynchronous
 * calls, and they feed menu actions and touch gestures into views. Each helper that starts work
 * ends with idle, so a caller can assert on the outcome right after it returns. field turns a list
 * of rows into comparable strings.
 */
package com.cytavel.xiaomeixin.views.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.MotionEvent;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.cytavel.xiaomeixin.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test data made through the SDK's calls, and a person's gestures. */
public final class Accounts {
    /**
     * Advances the main looper by 500 ms and runs what was queued in that window. Every helper
     * here relies on queued work finishing inside it.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Signs up (and so signs in) a user whose phone is 138000000 + n. */
    public static AVUser signUp(int n, String nick) {
        AVUser u = new AVUser();
        u.setUsername(nick);
        // All accounts share this password, and logIn depends on that.
        u.setPassword("pw");
        // This is string concatenation, not addition: n = 3 gives "13800000003" and n = 101 gives
        // "1380000000101". logIn builds the same string, so both calls must get the same n.
        u.setMobilePhoneNumber("1380000000" + n);
        u.put("nickname", nick);
        u.signUpInBackground(null);
        idle();
        return u;
    }

    public static void logIn(int n) {
        AVUser.loginByMobilePhoneNumberInBackground("1380000000" + n, "pw", null);
        idle();
    }

    /** Saves a row; rows saved one after another get distinct creation times. */
    public static AVObject save(String cls, Object... keyValues) throws InterruptedException {
        AVObject o = new AVObject(cls);
        // Arguments alternate key, value. An odd count throws on keyValues[i + 1], and a key that
        // is not a String throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
        o.saveInBackground();
        idle();
        // Without this wait, two rows saved within the same millisecond could tie, and
        // newest-first lists could come out in either order.
        Thread.sleep(2);
        return o;
    }

    /** The rows the query finds, through the SDK's call. */
    public static <T extends AVObject> List<T> find(AVQuery<T> query) {
        // Filled only by the callback. If that has not run by the time idle returns, the list
        // comes back empty.
        final List<T> found = new ArrayList<>();
        query.findInBackground(new FindCallback<T>() {
            @Override public void done(List<T> list, AVException e) { found.addAll(list); }
        });
        idle();
        return found;
    }

    public static AVObject post(AVUser author, String title, boolean pass) throws InterruptedException {
        // pass is the flag the video tab filters on in UserInfoActivityTest.
        return save("Post", "title", title, "pass", pass, "author", author, "video_size", "720,1280", "play_num", 10);
    }

    public static void openDrawerEntry(Activity main, int id) {
        ((NavigationView) main.findViewById(R.id.nv_main_navigation)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Drags the content down (dy > 0: refresh) or up (dy < 0: load more) and lets go. */
    public static void drag(View layout, float dy) {
        // All three events share down time t. Touch goes down at (50, 300), then moves 50 ms later
        // and lifts at 100 ms, both at y = 300 + dy; dy = 400 ends at y = 700.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
        idle();
    }

    public static List<String> field(List<? extends AVObject> rows, String key) {
        List<String> out = new ArrayList<>();
        // String.valueOf makes a missing key "null" and a number text, so play_num 10 becomes
        // "10".
        for (AVObject o : rows) out.add(String.valueOf(o.get(key)));
        return out;
    }
}

/*
 * Tests for signing up and signing in through LoginView, which is opened by tapping MainActivity's
 * drawer header. Each test fills the form, taps a button and checks the toast text, the header
 * name, the current user and the backend rows. setUp records today's update check beforehand, so
 * starting MainActivity skips that check.
 */
package com.cytavel.xiaomeixin.views.login;

import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MainActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginViewTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Layout code reads this width from the shared singleton.
        Tools.getInstance().screenWidth = 1080;
        // The daily update check already ran today.
        RuntimeEnvironment.getApplication().getSharedPreferences("count", 0).edit()
                .putLong("last_check_app_update", System.currentTimeMillis()).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Unlike MainActivityTest's one-second idleFor, this runs only the tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView headerName() {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nv_main_navigation);
        // Shows "登录" while signed out and the nickname once signed in.
        return (TextView) nav.getHeaderView(0).findViewById(R.id.user_name);
    }

    /** Taps the drawer header, as a signed-out user does, and opens the screen it starts. */
    private LoginView openLogin() {
        ((NavigationView) main.findViewById(R.id.nv_main_navigation)).getHeaderView(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginView.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginView.class, next).setup().get();
    }

    /** Fills the form, taps the button and returns the toast it leads to. */
    private static String tap(LoginView v, int button, String nick, String phone, String password) {
        ((EditText) v.findViewById(R.id.nickname)).setText(nick);
        ((EditText) v.findViewById(R.id.userName)).setText(phone);
        ((EditText) v.findViewById(R.id.password)).setText(password);
        v.findViewById(button).performClick();
        idle();
        // Returns the latest toast shown so far, so a tap that shows no toast returns the text of
        // an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<AVObject> users() {
        return find(new AVQuery<AVObject>("_User"));
    }

    /**
     * Registering shows the success toast, finishes LoginView, puts the nickname in the header,
     * sets cardNo to "0" and links a user_data row whose author_id is the new user's id. After
     * signing out, a wrong password is rejected, and the right one signs the same user back in.
     */
    @Test
    public void registerSignOutAndSignInAgain() {
        assertEquals("登录", headerName().getText().toString());
        LoginView login = openLogin();
        assertEquals("登录成功!", tap(login, R.id.register, "小美", "13812345678", "abc_123"));
        assertTrue(login.isFinishing());
        assertEquals("小美", headerName().getText().toString());
        AVUser user = AVUser.getCurrentUser();
        assertEquals("0", user.getString("cardNo"));
        List<AVObject> data = find(new AVQuery<AVObject>("user_data").whereEqualTo("objectId", user.getAVObject("user_data").getObjectId()));
        assertEquals(user.getObjectId(), data.get(0).getString("author_id"));

        ((NavigationView) main.findViewById(R.id.nv_main_navigation)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        idle();
        main.findViewById(R.id.signout).performClick();
        assertEquals("登录", headerName().getText().toString());

        login = openLogin();
        // A password one character off gives the mismatch message and leaves no current user.
        assertEquals("用户名和密码不匹配", tap(login, R.id.login, "", "13812345678", "abc_124"));
        assertNull(AVUser.getCurrentUser());
        assertEquals("登录成功!", tap(login, R.id.login, "", "13812345678", "abc_123"));
        assertEquals("小美", headerName().getText().toString());
        assertEquals(user.getObjectId(), AVUser.getCurrentUser().getObjectId());
    }

    /**
     * Each bad field is rejected before any request is made. The nickname must be 2 to 10
     * characters and cannot contain a space or start with "_". The phone must have 11 digits and
     * the prefix 154 is refused. The password must be 6 to 20 characters with no "-". No user row
     * is created.
     */
    @Test
    public void registrationChecksStopBeforeTheServer() {
        LoginView login = openLogin();
        assertEquals("昵称要2到10个字哦!", tap(login, R.id.register, "美", "13812345678", "abc_123"));
        assertEquals("昵称要2到10个字哦!", tap(login, R.id.register, "小美小美小美小美小美小", "13812345678", "abc_123"));
        assertEquals("昵称只能用中文、字母、数字、下划线和减号!", tap(login, R.id.register, "小 美", "13812345678", "abc_123"));
        assertEquals("昵称只能用中文、字母、数字、下划线和减号!", tap(login, R.id.register, "_小美", "13812345678", "abc_123"));
        assertEquals("手机号码格式不对哦!", tap(login, R.id.register, "小美", "1381234567", "abc_123"));
        assertEquals("手机号码格式不对哦!", tap(login, R.id.register, "小美", "15412345678", "abc_123"));
        assertEquals("密码为6到20位字母、数字或下划线!", tap(login, R.id.register, "小美", "13812345678", "abc12"));
        assertEquals("密码为6到20位字母、数字或下划线!", tap(login, R.id.register, "小美", "13812345678", "abc-123"));
        assertTrue(users().isEmpty());
        assertEquals("登录", headerName().getText().toString());
    }

    @Test
    public void unknownAndTakenPhoneNumbersGiveTheirMessages() {
        AVUser other = new AVUser();
        other.setUsername("other");
        other.setPassword("abc_123");
        other.setMobilePhoneNumber("13812345678");
        other.signUpInBackground(null);
        idle();
        // signUpInBackground left "other" signed in, so the log-out lets the drawer header open
        // the login screen.
        AVUser.logOut();
        LoginView login = openLogin();
        assertEquals("手机号码对应的用户不存在。", tap(login, R.id.login, "", "13912345678", "abc_123"));
        assertEquals("手机号码已经被注册", tap(login, R.id.register, "小美", "13812345678", "abc_123"));
        assertEquals(1, users().size());
        assertNull(AVUser.getCurrentUser());
    }

    @Test
    public void sameNicknameRegistersTwiceWithDistinctUserNames() {
        // Phones run from 13812345670 to 13812345673, so only the nicknames repeat.
        String[] nicks = {"小美", "小美", "abcdefghij", "abcdefghij"};
        for (int i = 0; i < nicks.length; i++) {
            AVUser.logOut();
            assertEquals("登录成功!", tap(openLogin(), R.id.register, nicks[i], "1381234567" + i, "abc_123"));
            // Each registration happens one minute later than the one before on the shadow clock.
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        }
        List<AVObject> users = users();
        assertEquals(4, users.size());
        // Only neighbouring rows, in the order the query returns them, are compared.
        for (int i = 1; i < users.size(); i++) {
            assertNotEquals(users.get(i - 1).getString("username"), users.get(i).getString("username"));
        }
    }
}

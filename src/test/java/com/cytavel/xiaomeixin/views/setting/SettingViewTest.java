package com.cytavel.xiaomeixin.views.setting;

import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.feedback.FeedbackActivity;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import com.cytavel.xiaomeixin.views.login.LoginView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingViewTest {
    private Activity main;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE).edit()
                .putLong("last_check_app_update", System.currentTimeMillis()).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static AVUser signUp() {
        AVUser user = new AVUser();
        user.setUsername("setter");
        user.setPassword("secret1");
        user.setMobilePhoneNumber("13800000012");
        user.put("nickname", "老名字");
        user.put("cardNo", "0");
        user.signUpInBackground(null);
        idle();
        return user;
    }

    private void openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nv_main_navigation)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        idle();
    }

    /** Clicks a settings row and builds the activity it starts. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static AVObject stored(String className, String id) throws AVException {
        AVObject row = AVObject.createWithoutData(className, id);
        row.fetch();
        return row;
    }

    @Test
    public void everyRowDoesItsJob() throws Exception {
        AVUser user = signUp();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.bin");
        Files.write(cached.toPath(), new byte[3000]);
        openSettings();
        TextView cacheSize = (TextView) main.findViewById(R.id.cache_size);
        assertEquals(Formatter.formatFileSize(main, 3000), cacheSize.getText().toString());

        SetUserInfo profile = open(R.id.base, SetUserInfo.class);
        assertEquals("老名字", ((EditText) profile.findViewById(R.id.nickname)).getText().toString());
        ((EditText) profile.findViewById(R.id.nickname)).setText("新名字");
        ((EditText) profile.findViewById(R.id.desc)).setText("爱生活");
        assertTrue(profile.findViewById(R.id.edit_done) != null); // 完成 shows on the bar
        shadowOf(profile).clickMenuItem(R.id.edit_done);
        idle();
        assertTrue(profile.isFinishing());
        assertEquals("新名字", stored("_User", user.getObjectId()).getString("nickname"));
        assertEquals("爱生活", stored("_User", user.getObjectId()).getString("desc"));
        assertEquals("新名字", ((TextView) main.findViewById(R.id.user_name)).getText().toString());

        SetCashNo account = open(R.id.contact, SetCashNo.class);
        assertEquals("", ((EditText) account.findViewById(R.id.cardNo)).getText().toString());
        ((EditText) account.findViewById(R.id.cardNo)).setText("pay@example.com");
        ((EditText) account.findViewById(R.id.cardName)).setText("李四");
        shadowOf(account).clickMenuItem(R.id.edit_done);
        idle();
        AVObject saved = stored("_User", user.getObjectId());
        assertEquals("支付宝", saved.getString("cardType"));
        assertEquals("pay@example.com", saved.getString("cardNo"));
        assertEquals("李四", saved.getString("cardName"));

        main.findViewById(R.id.apprise).performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.cytavel.xiaomeixin"), market.getData());

        FeedbackActivity feedback = open(R.id.feedback, FeedbackActivity.class);
        ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("很好用");
        form.getChildAt(1).performClick();
        idle();
        List<AVObject> rows = find(new AVQuery<AVObject>("feedback"));
        assertEquals(1, rows.size());
        assertEquals("很好用", rows.get(0).getString("content"));

        AboutUs about = open(R.id.about, AboutUs.class);
        assertEquals("小美信 v1.2", ((TextView) about.findViewById(R.id.version)).getText().toString());

        main.findViewById(R.id.clear_cache).performClick();
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(main, 0), cacheSize.getText().toString());
        assertEquals("清除完成!", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.signout).performClick();
        idle();
        assertNull(AVUser.getCurrentUser());
        assertEquals("登录", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("已经退出!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileAndAccountNeedASignedInUser() {
        openSettings();
        main.findViewById(R.id.base).performClick();
        assertEquals(LoginView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.contact).performClick();
        assertEquals(LoginView.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileAndAccountRefuseBadInput() throws Exception {
        AVUser user = signUp();
        openSettings();
        SetUserInfo profile = open(R.id.base, SetUserInfo.class);
        EditText nickname = (EditText) profile.findViewById(R.id.nickname);
        String[][] cases = {{"名", "昵称要2到10个字哦!"}, {"_坏名字", "昵称只能用中文、字母、数字、下划线和减号!"}};
        for (String[] c : cases) {
            nickname.setText(c[0]);
            shadowOf(profile).clickMenuItem(R.id.edit_done);
            idle();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(profile.isFinishing());
        assertEquals("老名字", stored("_User", user.getObjectId()).getString("nickname"));

        SetCashNo account = open(R.id.contact, SetCashNo.class);
        ((EditText) account.findViewById(R.id.cardNo)).setText("pay@example.com");
        shadowOf(account).clickMenuItem(R.id.edit_done);
        idle();
        assertEquals("请填写支付宝账号和姓名!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", stored("_User", user.getObjectId()).getString("cardNo"));
    }
}

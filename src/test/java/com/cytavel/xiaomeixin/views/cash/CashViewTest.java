/*
 * Drives the cash screen through the real main activity and checks the withdrawal rules. Each test
 * first creates a user with a linked user_data row through the SDK. It then opens the cash page
 * from the navigation menu and taps the withdraw button, sometimes entering an amount in the
 * dialog. The result is read from the latest toast and from the takeMoneyList rows and
 * system_message inbox statuses in the store. setUp marks today's update check as done, so no
 * updater toast hides the toast under test.
 */
package com.cytavel.xiaomeixin.views.cash;

import static com.cytavel.xiaomeixin.views.user.Accounts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import com.cytavel.xiaomeixin.views.login.LoginView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashViewTest {
    private Activity main;

    @Before
    public void setUp() {
        // The daily update check has run today, so no updater toast arrives during the test.
        RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE).edit()
                .putLong("last_check_app_update", System.currentTimeMillis()).commit();
    }

    /**
     * Advances the main looper by 100 ms, so background SDK callbacks and posted UI work finish
     * before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Signs up a user with a cash row through the SDK; the user stays signed in. */
    private static void signUp(double cash, String cardNo) {
        // The user_data row gives the cash page its sums. cash_num is the amount that can be
        // withdrawn, and the other two fields are read under these exact keys.
        AVObject data = new AVObject("user_data");
        data.put("author_id", "author");
        data.put("cash_num", cash);
        data.put("today_cash", 3.5);
        data.put("this_month_casj", 20.0);
        AVUser user = new AVUser();
        user.setUsername("cashier");
        user.setPassword("secret1");
        user.setMobilePhoneNumber("13800000011");
        user.put("nickname", "提现人");
        user.put("cardType", "支付宝");
        user.put("cardNo", cardNo);
        user.put("cardName", "张三");
        user.put("user_data", data);
        // With no callback, the idle below is what lets the sign-up complete and leaves the user
        // signed in.
        user.signUpInBackground(null);
        idle();
    }

    private void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Returns the today, total and withdrawable text views, in that order, after the cash page
     * opens from the drawer item.
     */
    private TextView[] openCash() {
        ((NavigationView) main.findViewById(R.id.nv_main_navigation)).getMenu().performIdentifierAction(R.id.nav_money, 0);
        idle();
        return new TextView[]{(TextView) main.findViewById(R.id.cash_today_cash),
                (TextView) main.findViewById(R.id.cash_total_cash), (TextView) main.findViewById(R.id.can_tixian_cash)};
    }

    /**
     * A null amount only taps the button, for refusals that toast before any dialog opens.
     * Otherwise the amount is typed into the dialog and confirmed. Either way, the latest toast
     * text is the result.
     */
    private String withdraw(String amount) {
        main.findViewById(R.id.tixian).performClick();
        idle();
        if (amount != null) {
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.getInputEditText().setText(amount);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void signedInUserSeesSumsAndWithdraws() {
        signUp(120.0, "alipay@example.com");
        // Signing out makes the main screen open without a user, so the test goes through the
        // login screen.
        AVUser.logOut();
        openMain();
        ((View) main.findViewById(R.id.user_name).getParent()).performClick();
        // LoginView is built from the intent MainActivity started, as if the user had navigated
        // there.
        Activity login = Robolectric.buildActivity(LoginView.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.userName)).setText("13800000011");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        idle();

        TextView[] sums = openCash();
        assertEquals("￥3.5", sums[0].getText().toString());
        // The expected total of 140.0 equals cash_num 120 plus this_month_casj 20 from signUp. The
        // withdrawable amount below is cash_num alone.
        assertEquals("￥140.0", sums[1].getText().toString());
        assertEquals("￥120.0", sums[2].getText().toString());
        // 60 lies inside the allowed range, at least 50 and at most the 120 available, so a
        // request is filed.
        assertEquals("提现申请已经提交，请等待处理！", withdraw("60"));
        List<AVObject> requests = find(new AVQuery<AVObject>("takeMoneyList"));
        assertEquals(1, requests.size());
        assertEquals(60.0, requests.get(0).getDouble("moneyNumber"), 0);
        assertEquals("alipay@example.com", requests.get(0).getString("cardNo"));
        assertEquals("张三", requests.get(0).getString("cardName"));
        assertEquals("提现人", requests.get(0).getString("userName"));
        // The request points back at the signed-in user, and it copies the card and nickname
        // fields from that user's profile.
        assertEquals(AVUser.getCurrentUser().getObjectId(), requests.get(0).getAVObject("user").getObjectId());
        // A system_message status is sent to the user's inbox once the request is accepted.
        List<AVStatus> inbox = find(AVStatus.inboxQuery(AVUser.getCurrentUser(), "system_message"));
        assertEquals(1, inbox.size());
        assertEquals("您的提现申请已经接收，我们将尽快为您处理！", inbox.get(0).getData().get("content"));
    }

    @Test
    public void withdrawalNeedsAUserAndMoreThanFifty() {
        openMain();
        openCash();
        // No user is signed in yet, so the button is refused before any dialog opens.
        assertEquals("登录后才能提现哦！", withdraw(null));
        // A balance of exactly 50 is refused: the balance must be more than 50.
        signUp(50.0, "alipay@example.com");
        openMain();
        openCash();
        assertEquals("资金超过50元，才能提现，快去发布视频吧！", withdraw(null));
        assertTrue(find(new AVQuery<AVObject>("takeMoneyList")).isEmpty());
    }

    @Test
    public void withdrawalRefusesNoAccountBadAmountOrPendingRequest() {
        // A cardNo of "0" counts as no withdrawal account set.
        signUp(120.0, "0");
        openMain();
        openCash();
        assertEquals("需要去设置里面设置下提现账号哦！", withdraw(null));
        AVUser.getCurrentUser().put("cardNo", "alipay@example.com");
        AVUser.getCurrentUser().saveInBackground();
        idle();
        // 121 is one more than the 120 available, and 49 is one less than the 50 minimum. Both are
        // refused after entry, and neither files a row.
        assertEquals("提现金额不能多于您的可提现金额", withdraw("121"));
        assertEquals("提现金额不能少于50元", withdraw("49"));
        assertTrue(find(new AVQuery<AVObject>("takeMoneyList")).isEmpty());

        // A takeMoneyList row that already exists for this user blocks a new request before the
        // dialog. The checks after it show that nothing is added and no inbox message is sent.
        AVObject pending = new AVObject("takeMoneyList");
        pending.put("user", AVUser.getCurrentUser());
        pending.saveInBackground();
        idle();
        assertEquals("上一次提现申请还在审核中，请等待！", withdraw(null));
        assertEquals(1, find(new AVQuery<AVObject>("takeMoneyList")).size());
        assertTrue(find(AVStatus.inboxQuery(AVUser.getCurrentUser(), "system_message")).isEmpty());
    }
}

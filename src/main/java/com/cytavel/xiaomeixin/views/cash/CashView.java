/*
 * Shows the signed-in user's cash figures from the user_data object linked to the current AVUser,
 * and lets the user file a withdrawal request. onCreateView inflates view_cash and hands it to
 * SetupUi, which fills the amount and time labels once and wires up the withdrawal button. A tap
 * runs a background query on takeMoneyList, then opens an amount dialog, then saves a row and
 * sends a status, each step starting only from the previous callback. The moneyNumber field is the
 * state shared between the label setup and those callbacks, and the shown code does not reload it
 * after a request is saved.
 */
package com.cytavel.xiaomeixin.views.cash;

import android.app.Fragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVStatus;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CashView extends Fragment{
    /**
     * Withdrawable balance, read from cash_num in SetupUi. It stays 0 when there is no user, no
     * user_data or no author_id, so a tap then falls into the under-50 branch; both the click
     * handler and the dialog callback compare against it.
     */
    double moneyNumber = 0;
    private TextView today_cash;
    private TextView total_cash;
    private TextView tixian_cash;

    private TextView time;

    private ViewGroup tixian;

    /**
     * Binds the views and fills them from user_data read straight off the current user, with no
     * query. Must run before the view is shown, since the click handler it installs reads the
     * fields it sets here.
     */
    private void SetupUi(View view){
        // Setting any listener marks the root view clickable, which is what lets the empty body
        // take effect.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows clicks so they do not reach the views underneath.
            }
        });

        today_cash = (TextView)view.findViewById(R.id.cash_today_cash);
        total_cash = (TextView)view.findViewById(R.id.cash_total_cash);
        tixian_cash = (TextView)view.findViewById(R.id.can_tixian_cash);
        time = (TextView)view.findViewById(R.id.update_time);

        tixian = (ViewGroup)view.findViewById(R.id.tixian);

        // The time label is filled in every case: from update_cash_time when it is present,
        // otherwise with the current time, so it never keeps the layout's text.
        AVUser user = AVUser.getCurrentUser();
        if (user != null) {
            AVObject authorData = user.getAVObject("user_data");

            SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
            if (authorData != null && authorData.getDate("update_cash_time") != null) {
                String timeString = String.format("更新于: %s", timeFormat.format(authorData.getDate("update_cash_time")));
                time.setText(timeString);
            }
            else{
                String timeString = String.format("更新于: %s", timeFormat.format(new Date()));
                time.setText(timeString);
            }
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
                String timeString = String.format("更新于: %s", timeFormat.format(new Date()));
                time.setText(timeString);
        }

        // Amounts are shown only for users whose user_data carries an author_id; all other users
        // keep the layout's default amount labels.
        if (user!= null){
            AVObject authorData = user.getAVObject("user_data");
            if (authorData != null){
                if (authorData.getString("author_id") != null){
                    moneyNumber  = authorData.getDouble("cash_num");
                    double todayCash  = authorData.getDouble("today_cash");
                    double totalCash = moneyNumber + authorData.getDouble("this_month_casj");

                    // Values above 10000 are shown in units of 万 with two decimals, e.g. 25000
                    // becomes ￥2.50万; exactly 10000 is not above the limit and prints as ￥10000.0.
                    // The two blocks below apply the same rule.
                    if (moneyNumber > 10000){
                        tixian_cash.setText(String.format("￥%.2f万", moneyNumber/10000));
                    }
                    else {
                        tixian_cash.setText(String.format("￥%.1f", moneyNumber));
                    }

                    if (todayCash > 10000){
                        today_cash.setText(String.format("￥%.2f万", todayCash/10000));
                    }
                    else {
                        today_cash.setText(String.format("￥%.1f", todayCash));
                    }

                    if (totalCash > 10000){
                        total_cash.setText(String.format("￥%.2f万",totalCash/10000));
                    }
                    else {
                        total_cash.setText(String.format("￥%.1f",totalCash));
                    }

                    // Repeats the earlier time assignment for author accounts; when
                    // update_cash_time is null, the label keeps the current time written above.
                    Date updateTime = authorData.getDate("update_cash_time");
                    if (updateTime != null) {
                        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
                        String timeString = String.format("更新于: %s", timeFormat.format(updateTime));
                        time.setText(timeString);
                    }
                }
            }
        }



        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user is read again at tap time rather than captured in SetupUi, so a
                // sign-out after the view was built is caught here.
                final AVUser user = AVUser.getCurrentUser();
                if (user == null){
                    Tools.getInstance().ShowToast(getActivity(), "登录后才能提现哦！");
                    return;
                }

                // The balance must be strictly above 50 to start the flow: 50.0 goes to the final
                // else toast, while 50.5 proceeds.
                if (moneyNumber > 50){
                    // A cardNo of exactly "0" stops the flow here. StringUtils.equals is
                    // null-safe, so a null cardNo does not match and the flow continues.
                    if (StringUtils.equals(user.getString("cardNo"), "0")){
                        Tools.getInstance().ShowToast(getActivity(), "需要去设置里面设置下提现账号哦！");
                        return;
                    }
                    else {
                        Tools.getInstance().ShowHud(getActivity());
                        // Any takeMoneyList row pointing at this user blocks a new request, so
                        // each user has at most one pending request at a time.
                        AVQuery<AVObject> query = new AVQuery<AVObject>("takeMoneyList");
                        query.whereEqualTo("user", user);
                        query.getFirstInBackground(new GetCallback<AVObject>() {
                            @Override
                            public void done(AVObject avObject, AVException e) {
                                // HideHud runs first, pairing with the ShowHud call before the
                                // query on every outcome.
                                Tools.getInstance().HideHud();

                                if (avObject != null){
                                    Tools.getInstance().ShowToast(getActivity(), "上一次提现申请还在审核中，请等待！");
                                }
                                else if (e != null && e.getCode() != AVException.OBJECT_NOT_FOUND) {
                                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                                }
                                else {
                                    // The dialog's input type is TYPE_CLASS_NUMBER, which matches
                                    // the integer parse in onInput.
                                    new MaterialDialog.Builder(getActivity())
                                            .titleColorRes(R.color.MyTextColor)
                                            .contentColorRes(R.color.MyTextColor)
                                            .positiveColorRes(R.color.MyTextColor)
                                            .negativeColorRes(R.color.MyTextColor)
                                            .content("提现金额(单位:元)")
                                            .inputType(InputType.TYPE_CLASS_NUMBER)
                                            .input("0.0", "", new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                                    double number;
                                                    try {
                                                        // The text is parsed as an int and widened to
                                                        // double. Text that is not an integer, including
                                                        // empty input, makes the callback return without any
                                                        // message.
                                                        number = Integer.valueOf(input.toString());
                                                    } catch (NumberFormatException ex) {
                                                        return;
                                                    }

                                                    // The checks run in order, balance first and then
                                                    // the 50 minimum. With a balance of 80, an input of
                                                    // 100 gets the balance message, 30 gets the minimum
                                                    // message and 60 is saved; an input of exactly 50
                                                    // passes.
                                                    if (number > moneyNumber){
                                                        Tools.getInstance().ShowToast(getActivity(), "提现金额不能多于您的可提现金额");
                                                    }
                                                    else if (number < 50){
                                                        Tools.getInstance().ShowToast(getActivity(), String.format("提现金额不能少于%d元", 50));
                                                    }
                                                    else {
                                                        Tools.getInstance().ShowHud(getActivity());
                                                        // The payout fields are copied from the user at tap
                                                        // time, so later changes to the user's card fields
                                                        // do not alter this row.
                                                        AVObject object = new AVObject("takeMoneyList");
                                                        object.put("user", user);
                                                        object.put("moneyNumber", number);
                                                        object.put("cardType", user.getString("cardType"));
                                                        object.put("cardNo", user.getString("cardNo"));
                                                        object.put("cardName", user.getString("cardName"));
                                                        object.put("userName", user.getString("nickname"));
                                                        object.saveInBackground(new SaveCallback() {
                                                            @Override
                                                            public void done(AVException e) {
                                                                Tools.getInstance().HideHud();
                                                                // On success, a status with a content map and the
                                                                // system_message inbox type is sent to the user's
                                                                // own id through MySendStatus. The confirmation
                                                                // toast is shown without waiting for that send.
                                                                if (e == null) {
                                                                    AVStatus status = new AVStatus();
                                                                    Map<String, Object> mm = new HashMap<String, Object>();
                                                                    mm.put("content","您的提现申请已经接收，我们将尽快为您处理！");
                                                                    status.setData(mm);
                                                                    status.setInboxType("system_message");
                                                                    Tools.getInstance().MySendStatus(status, user.getObjectId(), new SaveCallback() {
                                                                        @Override
                                                                        public void done(AVException e) {
                                                                            // The result of the notification is ignored.
                                                                        }
                                                                    });

                                                                    Tools.getInstance().ShowToast(getActivity(), "提现申请已经提交，请等待处理！");
                                                                } else {
                                                                    Tools.getInstance().ShowError(getActivity(), e.getCode());
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
                    }
                }
                else {
                    // Shown for any balance of 50 or less, including the 0 left when no author
                    // data was found.
                    Tools.getInstance().ShowToast(getActivity(), String.format("资金超过%d元，才能提现，快去发布视频吧！", 50));
                    return;
                }
            }
        });


    }
    /**
     * Inflates without attaching to the container, since the returned view is added by the
     * fragment framework. SetupUi must run before returning so the labels and the click handler
     * are in place on first display.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.view_cash, container, false);
        SetupUi(view);
        return view;
    }
}

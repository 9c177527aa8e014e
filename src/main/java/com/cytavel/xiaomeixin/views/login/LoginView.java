package com.cytavel.xiaomeixin.views.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.SaveCallback;
import com.avos.avoscloud.SignUpCallback;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

/**
 * Sign in with phone number and password, or register with nickname, phone number and password.
 */
public class LoginView extends AppCompatActivity {
    private EditText userName;
    private EditText password;
    private EditText nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("登录");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        userName = (EditText) findViewById(R.id.userName);
        password = (EditText) findViewById(R.id.password);
        nickname = (EditText) findViewById(R.id.nickname);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
    }

    /**
     * Checks the phone number and the password; shows the first failing rule and returns false.
     */
    private boolean checkPhoneAndPassword() {
        if (!Tools.getInstance().isMobileNum(userName.getText().toString())) {
            Tools.getInstance().ShowToast(this, "手机号码格式不对哦!");
            return false;
        }
        if (!Tools.getInstance().isPassword(password.getText().toString())) {
            Tools.getInstance().ShowToast(this, "密码为6到20位字母、数字或下划线!");
            return false;
        }
        return true;
    }

    protected void login() {
        if (!checkPhoneAndPassword()) {
            return;
        }
        Tools.getInstance().ShowHud(this);
        AVUser.loginByMobilePhoneNumberInBackground(userName.getText().toString(), password.getText().toString(), new LogInCallback<AVUser>() {
            @Override
            public void done(AVUser avUser, AVException e) {
                if (e == null) {
                    loginDone();
                } else {
                    Tools.getInstance().ShowError(LoginView.this, e.getCode());
                }
            }
        });
    }

    protected void register() {
        String nick = nickname.getText().toString().trim();
        if (!Tools.getInstance().checkNick(this, nick)) {
            return;
        }
        if (!checkPhoneAndPassword()) {
            return;
        }
        Tools.getInstance().ShowHud(this);
        final AVUser user = new AVUser();
        user.setUsername(Tools.getInstance().createNewUserName(nick));
        user.setPassword(password.getText().toString());
        user.setMobilePhoneNumber(userName.getText().toString());
        user.put("nickname", nick);
        // "0" is the value CashView reads as "no withdrawal account yet".
        user.put("cardNo", "0");
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(AVException e) {
                if (e != null) {
                    Tools.getInstance().ShowError(LoginView.this, e.getCode());
                    return;
                }
                // The author's statistics and cash row, found by author_id and through the user's pointer.
                final AVObject userData = new AVObject("user_data");
                userData.put("author_id", user.getObjectId());
                userData.put("cash_num", 0.0);
                userData.put("today_cash", 0.0);
                userData.put("this_month_casj", 0.0);
                userData.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(AVException e) {
                        if (e != null) {
                            Tools.getInstance().ShowError(LoginView.this, e.getCode());
                            return;
                        }
                        user.put("user_data", userData);
                        user.saveInBackground(new SaveCallback() {
                            @Override
                            public void done(AVException e) {
                                if (e == null) {
                                    loginDone();
                                } else {
                                    Tools.getInstance().ShowError(LoginView.this, e.getCode());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void loginDone() {
        Tools.getInstance().HideHud();
        Tools.getInstance().initNetWork();
        Tools.getInstance().mMainActivity.refreshHeaderView();
        Tools.getInstance().ShowToast(this, "登录成功!");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

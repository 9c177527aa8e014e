package com.cytavel.xiaomeixin.views.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.cytavel.xiaomeixin.R;
import com.cytavel.xiaomeixin.utils.Tools;

import org.apache.commons.lang3.StringUtils;

/**
 * Sets the signed-in user's withdrawal account (an Alipay account and its owner's name), which
 * CashView copies into a withdrawal request.
 */
public class SetCashNo extends AppCompatActivity {
    private EditText cardNo;
    private EditText cardName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_cash_no);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("提现账户");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AVUser user = AVUser.getCurrentUser();
        cardNo = (EditText) findViewById(R.id.cardNo);
        cardName = (EditText) findViewById(R.id.cardName);
        // "0" means no account yet.
        if (!StringUtils.equals(user.getString("cardNo"), "0")) {
            cardNo.setText(user.getString("cardNo"));
        }
        cardName.setText(user.getString("cardName"));
    }

    protected void save() {
        String no = cardNo.getText().toString().trim();
        String name = cardName.getText().toString().trim();
        if (no.isEmpty() || name.isEmpty()) {
            Tools.getInstance().ShowToast(this, "请填写支付宝账号和姓名!");
            return;
        }
        AVUser user = AVUser.getCurrentUser();
        user.put("cardType", "支付宝");
        user.put("cardNo", no);
        user.put("cardName", name);
        Tools.getInstance().ShowHud(this);
        user.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    Tools.getInstance().ShowToast(SetCashNo.this, "保存成功!");
                    finish();
                } else {
                    Tools.getInstance().ShowError(SetCashNo.this, e.getCode());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_video, menu);
        menu.findItem(R.id.edit_done).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.edit_done) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

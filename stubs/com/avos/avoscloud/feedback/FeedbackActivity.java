// Stand-in for the LeanCloud SDK's feedback screen: what is typed is saved as a "feedback" row.
package com.avos.avoscloud.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;

public class FeedbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText content = new EditText(this);
        content.setHint("请输入您的意见");
        content.setMinLines(4);
        Button send = new Button(this);
        send.setText("发送");
        layout.addView(content);
        layout.addView(send);
        setContentView(layout);
        send.setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (text.isEmpty()) return;
            AVObject feedback = new AVObject("feedback");
            feedback.put("content", text);
            if (AVUser.getCurrentUser() != null) feedback.put("user", AVUser.getCurrentUser());
            feedback.saveInBackground();
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            // Closes at once after sending; the SDK's feedback screen stays open and lists the
            // conversation.
            finish();
        });
    }
}

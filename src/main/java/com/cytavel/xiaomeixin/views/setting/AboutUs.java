package com.cytavel.xiaomeixin.views.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import com.cytavel.xiaomeixin.BuildConfig;
import com.cytavel.xiaomeixin.R;

/**
 * Shows the app's name and version.
 */
public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("关于我们");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView version = (TextView) findViewById(R.id.version);
        version.setText(String.format("%s v%s", getPackageManager().getApplicationLabel(getApplicationInfo()), BuildConfig.VERSION_NAME));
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

/*
 * Activity base that only forwards onCreate to AppCompatActivity, adding no behavior of its own.
 */
package com.cytavel.xiaomeixin.views.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MyBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

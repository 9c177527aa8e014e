package com.cytavel.xiaomeixin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Runs in the ":mini" process while the main process waits in MyApp.waitForDexopt: records the
 * classes2.dex digest under MyApp.KEY_DEX2_SHA1, which ends that wait, and finishes.
 */
public class LoadResActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences(MyApp.KEY_DEX2_SHA1, Context.MODE_MULTI_PROCESS).edit()
                .putString(MyApp.KEY_DEX2_SHA1, ((MyApp) getApplication()).get2thDexSHA1(this)).commit();
        finish();
    }
}

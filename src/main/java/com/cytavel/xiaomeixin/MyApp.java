/*
 * Holds app start-up until the APK's classes2.dex digest matches a saved value. attachBaseContext
 * compares the SHA1 digest that the APK manifest lists for that entry with a value in shared
 * preferences. If they differ, it launches LoadResActivity and blocks, polling until they match or
 * a timeout passes. A process whose name contains ":mini" skips the check and starts at once.
 */
package com.cytavel.xiaomeixin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.apache.commons.lang3.StringUtils;

public class MyApp extends Application {
    public final static String KEY_DEX2_SHA1 = "dex2-SHA1-Digest";

    /**
     * Opens the APK at sourceDir as a jar and reads the SHA1-Digest attribute of the classes2.dex
     * manifest entry. Any failure is caught and yields null, including a missing entry that leaves
     * attributes null.
     */
    String get2thDexSHA1(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        String source = ai.sourceDir;
        String ret = null;
        try {
            JarFile jar = new JarFile(source);
            Manifest mf = jar.getManifest();
            Map<String, Attributes> map = mf.getEntries();
            Attributes attributes = map.get("classes2.dex");
            ret = attributes.getValue("SHA1-Digest");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Finds this process's name by matching its pid in the running-process list, and returns null
     * if no entry matches or the lookup throws.
     */
    public static String getCurProcessName(Context context) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                    .getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    // 是否需要继续等待：LoadResActivity 存下的 classes2.dex 摘要与本应用的不同时需要
    private boolean needWait(final Context ctx) {
        String saved = ctx.getSharedPreferences(KEY_DEX2_SHA1, Context.MODE_MULTI_PROCESS).getString(KEY_DEX2_SHA1, null);
        // MODE_MULTI_PROCESS reloads the file on each call, so a value written by another process
        // is seen on the next poll. If both values are null the result is false and nothing waits,
        // while a saved value paired with an unreadable digest always waits.
        return !StringUtils.equals(get2thDexSHA1(ctx), saved);
    }

    public boolean quickStart() {
        boolean isMiniProcess = false;
        String processName = MyApp.getCurProcessName(this);
        // StringUtils.contains returns false for a null name, so an unknown process counts as not
        // mini and may wait.
        if (StringUtils.contains(processName, ":mini")) {
            android.util.Log.d("loadDex", ":mini start!");
            isMiniProcess = true;
        }

        return isMiniProcess;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so blocking here holds back the whole application start in
        // this process.
        if (!quickStart() && needWait(base)) {
            waitForDexopt(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Blocks the calling thread, polling every 200 ms until needWait turns false or 10 s pass
     * (SDK 12 and up) or 20 s. NEW_TASK is needed because base may not be an Activity.
     */
    public void waitForDexopt(Context base) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.cytavel.xiaomeixin", LoadResActivity.class.getName());//启动哪个Activity
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The activity is started before the loop, which otherwise ends only at the deadline
        // unless the saved digest comes to match.
        base.startActivity(intent);
        long startWait = System.currentTimeMillis();
        long waitTime = 10000;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            waitTime = 10000;
        } else {
            waitTime = 20000;
        }
        while (needWait(base)) {
            try {
                // Elapsed time is checked before each sleep, so with a 10000 ms limit a sleep can
                // begin at 9999 ms and the wait ends slightly past 10.2 s.
                long nowWait = System.currentTimeMillis() - startWait;
                android.util.Log.d("loadDex", "wait ms :" + nowWait);
                if (nowWait < waitTime) {
                    Thread.sleep(200);
                } else {
                    // On timeout it returns while the digests still differ, and start-up continues
                    // anyway.
                    return;
                }
            } catch (InterruptedException e) {
                // An interrupt is only logged and polling goes on, with the deadline still
                // bounding the loop.
                e.printStackTrace();
            }
        }
        return;
    }

}

/*
 * Shows the launch layout for 1.5 seconds, then, on the main thread, fills shared state in the
 * Tools singleton and starts the third-party SDKs before opening MainActivity and closing itself.
 * The delayed task is the only path to initData, and onDestroy cancels it, so leaving this screen
 * early skips both the setup and the hand-off.
 */
package com.cytavel.xiaomeixin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.trade.TradeConfigs;
import com.avos.avoscloud.AVOSCloud;
import com.cytavel.xiaomeixin.utils.Tools;
import com.cytavel.xiaomeixin.views.home.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class LoadActivity extends Activity {
    private final static int LOAD_DISPLAY_TIME = 1500;

    /**
     * Created during construction on the main thread, so the posted runnable, and with it
     * initData, runs on the UI thread.
     */
    private final Handler handler = new Handler();

    final void initData() {
        String decryptionStr = Tools.getInstance().decryption(this, "mnr.mss");
        // entryData must be filled first, because the AVOSCloud keys and ALBB_PID read below come
        // from it.
        Tools.getInstance().entryData = JSON.parseObject(decryptionStr, new TypeReference<Map<String, String>>() {
        });

        // 启用Leancloud数据统计
        AVOSCloud.initialize(this, Tools.getInstance().entryData.get("AVOSCloud_AppId"), Tools.getInstance().entryData.get("AVOSCloud_AppKey"));
        AVOSCloud.setLastModifyEnabled(true);

        //初始化网络请求
        Tools.getInstance().initNetWork();
        //启用百川sdk
        TradeConfigs.defaultISVCode = "YOUR_ISV_CODE";
        TradeConfigs.defaultTaokePid = Tools.getInstance().entryData.get("ALBB_PID");
        // Init runs asynchronously and both callbacks are empty, so the launch goes on whether it
        // succeeds or fails.
        AlibabaSDK.asyncInit(this, new InitResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        //ShareSDK
        ShareSDK.initSDK(this);

        //获取屏幕尺寸
        WindowManager winMgr = (WindowManager) getSystemService(WINDOW_SERVICE);
        Point point = new Point();
        winMgr.getDefaultDisplay().getSize(point);
        // The display size in pixels is kept on the Tools singleton rather than this Activity, so
        // it outlives this screen.
        Tools.getInstance().screenWidth = point.x;
        Tools.getInstance().screenHeight = point.y;

        // 友盟统计
        MobclickAgent.setDebugMode(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.activity_load);

        // 执行耗时操作
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Setup runs before startActivity, so MainActivity starts with the Tools fields
                // already filled.
                initData();

                Intent intent = new Intent(LoadActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish();
            }
        }, LOAD_DISPLAY_TIME);

    }

    @Override
    protected void onDestroy() {
        // 启动页关闭后不再打开 MainActivity
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

package com.melvarex;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.melvarex.core.model.UpdateInfo;

import java.io.File;

/**
 * Runs the updater's work on the thread that built it: 1 shows the download progress
 * (arg1 = percent, obj = UpdateInfo), 2 installs the downloaded APK, 3 tells that the download failed.
 */
class UpdateHandler extends Handler {
    final AppUpdater updater;

    UpdateHandler(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                updater.showProgressNotification((UpdateInfo) msg.obj, msg.arg1);
                break;
            case 2:
                updater.installApk(Uri.fromFile(new File(updater.downloadInfo.get("APK_PATH"))));
                break;
            case 3:
                Toast.makeText(updater.context,"下载失败。",Toast.LENGTH_LONG).show();
                break;
        }
    }
}

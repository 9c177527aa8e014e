/*
 * Positive button of the update dialog. After closing the dialog it asks NetworkChecker for the
 * current network type. On Wi-Fi the DownloadTask starts at once; on any other type the
 * mobile-data dialog comes first, and its buttons decide whether to download.
 */
package com.melvarex;

import android.content.DialogInterface;
import android.net.ConnectivityManager;

import com.melvarex.core.model.UpdateInfo;
import com.melvarex.core.util.NetworkChecker;

class InstallClickListener implements DialogInterface.OnClickListener {
    final AppUpdater updater;
    final UpdateInfo info;

    InstallClickListener(AppUpdater updater,UpdateInfo info){
        this.updater = updater;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NetworkChecker checker = new NetworkChecker(updater.context);
        // 网络类型不是 Wi-Fi 时先提示可能消耗流量
        if(checker.getNetworkType()!=ConnectivityManager.TYPE_WIFI){
            updater.showMobileDataDialog(info);
        }else{
            new DownloadTask(updater).execute(info);
        }
    }
}

/*
 * Positive button of the mobile-data dialog. Once the user accepts the data use, it closes the
 * dialog and starts a DownloadTask for the UpdateInfo it was created with.
 */
package com.melvarex;

import android.content.DialogInterface;

import com.melvarex.core.model.UpdateInfo;

class ConfirmDownloadListener implements DialogInterface.OnClickListener {
    final AppUpdater updater;
    final UpdateInfo info;

    ConfirmDownloadListener(AppUpdater updater,UpdateInfo info){
        this.updater = updater;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new DownloadTask(updater).execute(info);
    }
}

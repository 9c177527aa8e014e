package com.melvarex.core.callback;

import com.melvarex.core.model.UpdateInfo;

public interface UpdateCallback {
    void onCheckStart();

    /** info is null when the check failed. */
    void onCheckResult(UpdateInfo info);

    void onDownloadProgress(int progress);

    void onDownloadFinished();
}

package com.cytavel.xiaomeixin.utils;

import android.os.Environment;

public class Constants {
    /** Folder on external storage for downloaded APKs and the settings file that Tools.encryption writes. */
    public static final String APK_DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/xiaomeixin";
}

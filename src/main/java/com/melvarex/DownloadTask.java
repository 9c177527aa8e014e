/*
 * Downloads the update package for an UpdateInfo and reports the outcome through the updater's
 * handler and callback. downloadApk runs in the background and records the name and target path in
 * the updater's downloadInfo map. It then either reports an existing file as finished or hands the
 * HTTP request to FileDownloadCallback. In the second case it returns null, which onPostExecute
 * ignores, and FileDownloadCallback calls onDownloadResult itself once the transfer ends.
 */
package com.melvarex;

import android.os.AsyncTask;
import android.util.Log;

import com.melvarex.core.model.UpdateInfo;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

class DownloadTask extends AsyncTask<UpdateInfo,Void,Boolean> {
    final AppUpdater updater;
    
    DownloadTask(AppUpdater updater){
        super();
        this.updater = updater;
    }
    protected Boolean downloadApk(UpdateInfo... params){
        Boolean result = true;
        final UpdateInfo info = params[0];
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(params[0].getUrl()).build();
        // App name "Demo" with version name "1.2" gives "Demo1.2.apk", stored under
        // apkDownloadPath/Demo/.
        String apkName = params[0].getAppName() + params[0].getVersionName() + ".apk";

        //将apk下载路径存入Map供下载完毕后安装最新版使用。
        updater.downloadInfo.put("APP_NAME",params[0].getAppName());
        updater.downloadInfo.put("APK_PATH",AppUpdater.apkDownloadPath
                + File.separator + params[0].getAppName()
                + File.separator + apkName);
        //下载文件保存在apkDownloadPath + File.separator + 应用名 + File.separator +"xxx.apk"中。
        File folder = new File(AppUpdater.apkDownloadPath
                + File.separator + params[0].getAppName());
        if(!folder.exists()){
            folder.mkdirs();
        }
        final File downloadFile = new File(folder, apkName);

        // A file with the final name counts as finished, because FileDownloadCallback only renames
        // to that name after the whole stream has been written.
        if(downloadFile.exists()){
            result = true;
        }else{
            client.newCall(request).enqueue(new FileDownloadCallback(this,downloadFile,info));
            result = null; // FileDownloadCallback reports the result once the file is written
        }
        return result;
    }
    /**
     * Called on the main thread from onPostExecute when the file already exists, and on OkHttp's
     * callback thread otherwise. The callback's onDownloadFinished runs on whichever thread called
     * this.
     */
    protected void onDownloadResult(Boolean result){
        if(result){
            //发送消息等待主线程安装最新版。
            updater.handler.obtainMessage(2).sendToTarget();
            if(updater.callback != null){
                updater.callback.onDownloadFinished();
            }
        }else{
            Log.e("Error","下载失败。");
            updater.handler.obtainMessage(3).sendToTarget();
        }
    }
    @Override
    protected Boolean doInBackground(UpdateInfo... params) {
        return downloadApk(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if(result != null) onDownloadResult(result);
    }
}

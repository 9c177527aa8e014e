/*
 * Fetches update data on a background thread and compares it with the installed version once the
 * fetch completes. onPreExecute tells the callback that a check started. doInBackground hands the
 * first address to fetchUpdateInfo, which validates it, downloads the JSON and parses it.
 * onPostExecute passes the result to handleResult, which shows the update dialog or a toast,
 * writes version state to the updater's preferences, and then reports the result, possibly null,
 * to the callback.
 */
package com.melvarex;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.melvarex.core.model.UpdateInfo;
import com.melvarex.core.util.HttpClient;
import com.melvarex.core.util.UpdateParser;
import com.melvarex.core.util.UrlValidator;

class CheckVersionTask extends AsyncTask<String,Void, UpdateInfo> {

    final AppUpdater updater;

    CheckVersionTask(AppUpdater updater){
        super();
        this.updater = updater;
    }

    /**
     * Returns null when no address is given, when the address fails validation, or when the
     * request or the parsing throws.
     */
    protected UpdateInfo fetchUpdateInfo(String... params) {
        UpdateInfo info = null;
        if(params.length==0){
            //if no url parameter is given, logs an error.
            Log.e("NullPointerException", " Url parameter must not be null.");
        }else{
            String url = params[0];
            if(!UrlValidator.isValid(url)){
                //如果传入的url无效,则记录错误。
                Log.e("IlegalArgumentException", "The URL is invalid.");
            }else {
                try {
                    String json = HttpClient.get(url);
                    info = UpdateParser.parse(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return info;
    }

    protected void handleResult(UpdateInfo info) {
        super.onPostExecute(info);
        SharedPreferences.Editor editor = updater.preferences.edit();
        // A null info from any fetch failure falls to the else branch and its network error toast.
        if (updater.context != null && info != null){
            // The version code arrives as a string, and a non-numeric value throws
            // NumberFormatException here. For example, a remote "12" against installed 11 shows
            // the dialog, while "11" takes the up-to-date branch.
            int versionCode = Integer.parseInt(info.getVersionCode());
            if(versionCode > updater.getPackageInfo().versionCode){
                // 弹出对话框,下载最新版
                updater.showUpdateDialog(info);
                editor.putBoolean("hasNewVersion",true);
                editor.putString("lastestVersionCode", info.getVersionCode());
                editor.putString("lastestVersionName", info.getVersionName());
            }else{
                if(updater.showLatestToast){
                    Toast.makeText(updater.context,"当前已是最新版",Toast.LENGTH_LONG).show();
                }
                editor.putBoolean("hasNewVersion",false);
            }
        }else{
            if(updater.showLatestToast){
                Toast.makeText(updater.context,"网络错误!",Toast.LENGTH_LONG).show();
            }
        }


        // The installed version is written after every result, failures included. The single apply
        // below commits it together with whatever flags the branch above set.
        editor.putString("currentVersionCode",""+updater.getPackageInfo().versionCode);
        editor.putString("currentVersionName",updater.getPackageInfo().versionName);
        editor.apply();
        // The callback receives null when the check failed, so implementations must handle it.
        if(updater.callback != null){
            updater.callback.onCheckResult(info);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (updater.callback!=null){
            updater.callback.onCheckStart();
        }
    }

    /**
     * 在后台线程中获取更新信息，只使用第一个 url 参数。
     */
    @Override
    protected UpdateInfo doInBackground(String... url) {
        return fetchUpdateInfo(url);
    }

    /**
     * 参数就是 doInBackground 的返回值，该方法在主线程中执行，所以能够操作UI组件。
     */
    @Override
    protected void onPostExecute(UpdateInfo result) {
        handleResult(result);
    }
}

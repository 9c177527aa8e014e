/*
 * Checks a remote address for a newer build of the running app, offers it in a dialog, and drives
 * the download notification and the package installer. A builder supplies the context, the address
 * and the flags. checkUpdate starts a CheckVersionTask, whose result can lead to showUpdateDialog,
 * and the dialog listeners start a DownloadTask. Those task and listener classes read and write
 * the fields here directly: the downloadInfo map, the handler, the optional callback, and the
 * notification manager and builder. One updater instance therefore serves a whole
 * check-and-download cycle.
 */
package com.melvarex;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.melvarex.core.callback.UpdateCallback;
import com.melvarex.core.model.UpdateInfo;
import com.cytavel.xiaomeixin.utils.Constants;

import java.util.HashMap;

/**
 * This class is used to check for app updates.
 */

public class AppUpdater {

    /**
     * Root directory for downloads; each package goes into a subfolder named after the app.
     */
    static final String apkDownloadPath = Constants.APK_DOWNLOAD_PATH;

    /**
     * Created on the first progress notification and reused afterwards, so the title taken from
     * the first UpdateInfo stays for later updates.
     */
    NotificationCompat.Builder notificationBuilder;

    NotificationManager notificationManager;

    /**
     * DownloadTask fills the "APP_NAME" and "APK_PATH" keys here before the request starts.
     */
    HashMap<String, String> downloadInfo = new HashMap<>();

    Context context;

    /**
     * The "Updater" preferences, where CheckVersionTask records the latest and current version
     * codes and names.
     */
    SharedPreferences preferences;

    boolean showDialog;

    boolean showLatestToast;

    private String url;

    UpdateCallback callback;

    /**
     * Receives numbered messages from the download. Message 1 carries the progress in arg1 and the
     * UpdateInfo as obj, 2 follows a successful download and 3 follows a failed one.
     */
    Handler handler = new UpdateHandler(this);

    AppUpdater(AppUpdaterBuilder builder){
        this.context = builder.context;
        this.url = builder.url;
        this.showDialog = builder.showDialog;
        this.showLatestToast = builder.showLatestToast;
        preferences = context.getSharedPreferences("Updater",Context.MODE_PRIVATE);
    }

    /**
     * Returns null when context is null or the package name is not found; in the second case the
     * stack trace is printed first.
     */
    final PackageInfo getPackageInfo() {
        PackageInfo info = null;
        if(context!=null){
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * A null callback leaves any earlier callback in place instead of clearing it. With a null
     * context no task runs and only an error is logged.
     */
    public void checkUpdate(UpdateCallback callback){
        if( callback != null){
            this.callback = callback;
        }
        if(context == null){
            Log.e("NullPointerException", "The context must not be null.");
        }else {
            new CheckVersionTask(this).execute(url);
        }
    }

    public void checkUpdate(){
        checkUpdate(null);
    }

    void installApk(Uri apkPath){
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkPath, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Id 3 is the id showProgressNotification posts under, so installing removes the
            // progress entry. The manager stays null if no progress was ever shown.
            if(notificationManager!=null){
                notificationManager.cancel(3);
            }
        } else {
            Log.e("NullPointerException", "The context must not be null.");
        }
    }

    final void showProgressNotification(UpdateInfo info,int progress){
        if(context!=null){
            // For progress 45 the text is "45%", and setProgress with max 100 draws the same value
            // as a bar.
            String progressText = new StringBuffer().append(progress).append("%").toString();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK);
            if(notificationManager==null){
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if(notificationBuilder==null){
                notificationBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(context.getApplicationInfo().icon)
                        .setTicker("开始下载...")
                        .setContentTitle(info.getAppName())
                        .setContentIntent(pendingIntent);
            }
            notificationBuilder.setContentText(progressText);
            notificationBuilder.setProgress(100,progress,false);
            notificationManager.notify(3,notificationBuilder.build());
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it. The positive button goes through
     * InstallClickListener, and the negative button only closes the dialog.
     */
    final void showUpdateDialog(UpdateInfo info){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(info.getTitle());
        builder.setMessage(info.getMessage());
        builder.setNegativeButton("下次再说",new LaterClickListener(this));
        builder.setPositiveButton("下载",new InstallClickListener(this,info));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Reached from InstallClickListener when the network is not Wi-Fi. The positive button starts
     * the download, and the negative button only closes the dialog.
     */
    final void showMobileDataDialog(UpdateInfo info){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("下载提示");
        builder.setMessage("您在目前的网络环境下继续下载将可能会消耗手机流量，请确认是否继续下载？");
        builder.setNegativeButton("取消下载",new CancelClickListener(this));
        builder.setPositiveButton("继续下载",new ConfirmDownloadListener(this,info));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

/*
 * OkHttp callback that streams the response body into a ".part" file next to the target and
 * renames it to the target when the stream ends. It reports progress and the final result back
 * through the owning DownloadTask and its updater. Any IO error, including a non-success status,
 * deletes the partial file and reports failure, and a failed call reports failure directly. Both
 * methods run on OkHttp's worker thread, not the main thread.
 */
package com.melvarex;

import com.melvarex.core.model.UpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class FileDownloadCallback implements Callback {
    final DownloadTask task;
    final File file;
    final UpdateInfo info;
    FileDownloadCallback(DownloadTask task,File file,UpdateInfo info){
        this.task = task;
        this.file = file;
        this.info = info;
    }
    @Override
    public void onResponse(Call call, Response response) {
        // 先写入 .part 文件，下载完整后才改名为 apk
        File part = new File(file.getPath() + ".part");
        FileOutputStream fos = null;
        try {
            if(!response.isSuccessful()){
                throw new IOException("HTTP " + response.code());
            }
            InputStream is = response.body().byteStream();
            long length = response.body().contentLength();
            // When the target already matches the announced size, the writing is skipped; success
            // is reported either way.
            if(file.length()!=length){
                int total = 0;
                fos = new FileOutputStream(part);
                byte[] buffer = new byte[1024];
                int count = 0;
                while((count = is.read(buffer))!= -1){
                    fos.write(buffer,0,count);
                    total += count;
                    // Gives the percent of the announced length, so 512 of 10240 bytes gives 5.
                    // The float division keeps the ratio from truncating to 0 before the multiply.
                    final int progress = (int)(total / (float)length  * 100);
                    // 每 5% 通知一次进度
                    if(progress % 5 == 0){
                        task.updater.handler.obtainMessage(1,progress,-1,info).sendToTarget();
                    }
                    // The callback gets every value, not only the multiples of 5.
                    if(task.updater.callback != null){
                        task.updater.callback.onDownloadProgress(progress);
                    }
                }
                is.close();
                fos.close();
                part.renameTo(file);
            }
            task.onDownloadResult(true);
        } catch (IOException e) {
            e.printStackTrace();
            // Closing the response releases the connection. The output stream is closed separately
            // so that the partial file can be deleted.
            response.close();
            try {
                if(fos != null) fos.close();
            } catch (IOException ignored) {
            }
            part.delete();
            task.onDownloadResult(false);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        task.onDownloadResult(false);
    }
}

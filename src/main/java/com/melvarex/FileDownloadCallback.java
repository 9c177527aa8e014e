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
        try {
            InputStream is = response.body().byteStream();
            long length = response.body().contentLength();
            if(file.length()!=length){
                int total = 0;
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                while((count = is.read(buffer))!= -1){
                    fos.write(buffer,0,count);
                    total += count;
                    final int progress = (int)(total / (float)length  * 100);
                    // 每 5% 通知一次进度
                    if(progress % 5 == 0){
                        task.updater.handler.obtainMessage(1,progress,-1,info).sendToTarget();
                    }
                    if(task.updater.callback != null){
                        task.updater.callback.onDownloadProgress(progress);
                    }
                }
                is.close();
                fos.close();
            }
            task.onDownloadResult(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        task.onDownloadResult(false);
    }
}

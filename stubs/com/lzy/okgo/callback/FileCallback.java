/*
 * 替身：OkGo（com.lzy.okgo，仓库不提供）的文件回调：okhttp 下载的内容存成文件，结果是这个文件。
 * 与原库的无参构造一样，存到外部存储的 download 文件夹，文件名取应答头 Content-Disposition 里的，没有时取地址的最后一段。
 */
package com.lzy.okgo.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends Callback<File> {

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("无法创建文件夹 " + folder);
        }
        File file = new File(folder, fileName(response));
        if (response.body() == null) {
            throw new IOException("应答没有内容");
        }
        // The body is copied with no progress callbacks, while the library's FileCallback reports
        // download progress as it writes.
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** 应答头里的文件名，没有时取地址的最后一段 */
    private static String fileName(okhttp3.Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null && disposition.contains("filename=")) {
            String name = disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim();
            if (!name.isEmpty()) {
                return name;
            }
        }
        String last = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        return last.isEmpty() ? "nofilename" : last;
    }
}

/*
 * Writes bitmaps as JPEG files into an uploadImages folder under the app's private files
 * directory, and deletes files by path once they are no longer needed.
 */
package com.lanvalor.wuche_shipper.tool;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：上传前的图片存在应用目录 uploadImages 下，上传后删掉
 */
public class ImageUtil {

    /**
     * 把图片存成 JPEG：应用目录/uploadImages/name
     */
    public static void saveBitmap(String name, Bitmap bitmap, Context context) throws IOException {
        File dir = new File(context.getFilesDir(), "uploadImages");
        // A failed mkdirs throws here, so the write below only runs when the folder exists.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + dir);
        }
        // A file with the same name is overwritten. try-with-resources closes the stream even if
        // compress throws.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * 删除文件，不存在时什么也不做
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}

/*
 * 替身：PictureSelector（com.luck.picture.lib，仓库不提供）的入口类。
 * 按本应用的调用处写的小替代品：不带自己的相册界面，而是交给系统的选图
 * （Intent.ACTION_GET_CONTENT，image/*），
 * 结果回到调用方的 onActivityResult，再由 obtainMultipleResult(data) 读出：
 * 把选中的内容拷到应用缓存目录里的文件，返回 LocalMedia。App 只用单选。
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PictureSelector {

    private static final String TAG = "PictureSelector";
    /** 拷贝文件放在缓存目录下的这个子目录。 */
    private static final String CACHE_SUB_DIR = "picture_selector";
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /** 最近一次 create() 的应用 Context：obtainMultipleResult(Intent) 只有 Intent，靠它拿 ContentResolver 和缓存目录。 */
    private static volatile Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext() != null
                ? activity.getApplicationContext() : activity;
    }

    /** 本应用的调用处都从 Activity 调用（没有从 Fragment 调用的），所以只有这一个入口。 */
    public static PictureSelector create(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity == null");
        }
        return new PictureSelector(activity);
    }

    /** 从相册选（交给系统选图）；mimeType 只有 PictureMimeType.ofImage()，都按 image/* 选。 */
    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored here, unlike the library, which uses it to choose the media types
        // its own gallery lists.
        return new PictureSelectionModel(this);
    }

    /** 由 PictureSelectionModel.forResult 调用：在 Activity 上 startActivityForResult。 */
    void startForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    Context getContext() {
        return mActivity;
    }

    /**
     * 读出选图结果：data 的 Uri 拷成缓存目录里的一个文件。读不出或没有结果时是空表。
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Gives at most one item, a copy of the picked content in the cache directory, whereas the
        // library reads back the list of items its own gallery put into the result intent.
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return result;
        }
        try {
            // This needs a Context that only create() sets, unlike the library. If no create() ran
            // in this process, sAppContext is null, the call fails with a RuntimeException that is
            // caught below, and the list comes back empty.
            File file = copyToCache(sAppContext, uri);
            result.add(new LocalMedia(file.getAbsolutePath()));
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot read picked picture " + uri, e);
        }
        return result;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File target = newCacheFile(context, extensionOf(context, uri));
        InputStream in;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            in = new FileInputStream(uri.getPath());
        } else {
            in = context.getContentResolver().openInputStream(uri);
        }
        if (in == null) {
            throw new IOException("no content for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } catch (IOException | RuntimeException e) {
            target.delete();
            throw e;
        } finally {
            in.close();
        }
        return target;
    }

    private static File newCacheFile(Context context, String extension) throws IOException {
        File dir = new File(context.getCacheDir(), CACHE_SUB_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "IMG_" + System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + "." + extension;
        return new File(dir, name);
    }

    /** 文件后缀：先看内容的 MIME 类型，再看路径里的后缀，都没有就当 jpg。 */
    private static String extensionOf(Context context, Uri uri) {
        String extension = null;
        try {
            String type = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                    ? context.getContentResolver().getType(uri) : null;
            if (type != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            }
        } catch (RuntimeException ignored) {
            // 取不到类型就按路径判断
        }
        if (TextUtils.isEmpty(extension)) {
            String last = uri.getLastPathSegment();
            int dot = last == null ? -1 : last.lastIndexOf('.');
            if (dot >= 0 && dot < last.length() - 1) {
                String candidate = last.substring(dot + 1).toLowerCase();
                if (candidate.matches("[a-z0-9]{1,5}")) {
                    extension = candidate;
                }
            }
        }
        return TextUtils.isEmpty(extension) ? "jpg" : extension;
    }
}

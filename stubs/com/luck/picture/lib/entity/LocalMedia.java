/*
 * 替身：PictureSelector（com.luck.picture.lib，仓库不提供）的 LocalMedia。
 * 按本应用的调用处写的小替代品：一张选中的图片，已拷到应用缓存目录里的文件。
 * 这里不真正压缩，getCompressPath() 给的就是这份拷贝的路径。
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** 调用处上传用的路径：缓存目录里这张图片的拷贝。 */
    public String getCompressPath() {
        return path;
    }
}

/*
 * 替身：PictureSelector（com.luck.picture.lib，仓库不提供）的 PictureMimeType。
 * 按本应用的调用处写的小替代品，只有调用处用到的成员。
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    /** 拍照保存图片格式后缀。 */
    public static final String PNG = ".png";

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** 只选图片。 */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}

/*
 * 替身：PictureSelector（com.luck.picture.lib，仓库不提供）的 PictureConfig。
 * 按本应用的调用处写的小替代品，只有调用处用到的常量，取普通的 int 值。
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** 选图的默认请求码（调用处也直接写 188）。 */
    public static final int CHOOSE_REQUEST = 188;

    /** 单选。 */
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}

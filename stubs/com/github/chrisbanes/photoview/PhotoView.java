/*
 * 替身：PhotoView（com.github.chrisbanes.photoview，仓库不提供）。
 * 按本应用的调用处写的小替代品：调用处只 new PhotoView(context) 再由 Glide 放进图片，
 * 所以这里就是一个按比例居中显示整张图片的 ImageView，不带缩放手势。
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}

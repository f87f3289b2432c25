/*
 * 替身：PictureSelector（com.luck.picture.lib，仓库不提供）的 PictureSelectionModel。
 * 按本应用的调用处写的小替代品：链式选项都只为链式调用保留（App 只用单选），
 * forResult(requestCode) 启动系统选图。
 */
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class PictureSelectionModel {

    private final PictureSelector mSelector;

    PictureSelectionModel(PictureSelector selector) {
        mSelector = selector;
    }

    /** App 只传 PictureConfig.SINGLE（或 1），系统选图默认就是单选。 */
    public PictureSelectionModel selectionMode(int mode) {
        return this;
    }

    // 以下选项属于原库自己的相册界面和压缩；交给系统选图后没有对应的东西，只为链式调用保留。

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float multiplier) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /** 不真正压缩：结果的 getCompressPath() 总是缓存目录里的拷贝。 */
    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean syn) {
        return this;
    }

    /** 启动系统选图，结果回到调用方的 onActivityResult(requestCode, …)。 */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            mSelector.startForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no activity for " + intent, e);
            if (mSelector.getContext() != null) {
                Toast.makeText(mSelector.getContext(),
                        "没有可用的相册应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

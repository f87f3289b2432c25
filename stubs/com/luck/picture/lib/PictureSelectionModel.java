/*
 * 替身：PictureSelector（com.luck.picture.lib，仓库不提供）的 PictureSelectionModel。
 * 按本应用的调用处写的小替代品：链式选项里只有 selectionMode 起作用，
 * forResult(requestCode) 启动系统选图或系统相机。
 */
package com.luck.picture.lib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final PictureSelector mSelector;

    private int mSelectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(PictureSelector selector) {
        mSelector = selector;
    }

    /** PictureConfig.SINGLE 或 PictureConfig.MULTIPLE；多选时让系统选图允许多选。 */
    public PictureSelectionModel selectionMode(int mode) {
        mSelectionMode = mode;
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
        if (mSelectionMode == PictureConfig.MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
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

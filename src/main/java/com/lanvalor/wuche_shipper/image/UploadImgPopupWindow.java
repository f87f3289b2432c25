/*
 * Three-entry popup built on popup_upload_img with a top animation; the first two entries report
 * "0" and "1" to the listener, and the third only closes it.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class UploadImgPopupWindow extends BasePopupWindow {
    public UploadImgPopupWindow(Activity context) {
        super(context);
        setAnimationStyle(R.style.AnimTop);
        View tv_text1 = view.findViewById(R.id.tv_text1);
        View tv_text2 = view.findViewById(R.id.tv_text2);
        View tv_text3 = view.findViewById(R.id.tv_text3);
        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_upload_img;
    }

    @Override
    public void onClick(View v) {
        // The values are strings to match the switch on value.toString() in UploadImageActivity,
        // where "0" reopens the picker and "1" opens the image viewer.
        switch (v.getId()){
            case R.id.tv_text1:
                if (null != mClickListener){
                    mClickListener.onClickListener("0");
                }
                dismiss();
                break;
            case R.id.tv_text2:
                if (null != mClickListener){
                    mClickListener.onClickListener("1");
                }
                // falls through to dismiss
            case R.id.tv_text3:
                dismiss();
                break;
        }
    }
}

/*
 * Popup built on popup_upload_image with modify, larger-image, template-image and cancel entries.
 * The first three are passed to the registered listener as the integers 0, 1 and 2, and any tap
 * dismisses the popup.
 */
package com.lanvalor.wuche_shipper.image;

import android.app.Activity;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class UploadImagePopupWindow extends BasePopupWindow {

    public UploadImagePopupWindow(Activity context) {
        super(context);
        View tv_modify = view.findViewById(R.id.tv_modify);
        View tv_largerImage = view.findViewById(R.id.tv_largerImage);
        View tv_templateImage = view.findViewById(R.id.tv_templateImage);
        View tv_cancel = view.findViewById(R.id.tv_cancel);

        // All four views use this popup as their click listener, so onClick tells them apart by
        // id.
        tv_modify.setOnClickListener(this);
        tv_largerImage.setOnClickListener(this);
        tv_templateImage.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_upload_image;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_modify:
                // With no listener set, a tap only dismisses; the value is an Integer, not the
                // strings the UploadImgPopupWindow sends.
                if (null != mClickListener){
                    mClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_largerImage:
                if (null != mClickListener){
                    mClickListener.onClickListener(1);
                }
                break;
            case R.id.tv_templateImage:
                if (null != mClickListener){
                    mClickListener.onClickListener(2);
                }
                break;
        }
        // Runs for every id, including cancel, which has no case of its own.
        dismiss();
    }
}

package com.lanvalor.wuche_shipper.home.send_goods;

import android.app.Activity;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class OCRPopupWindow extends BasePopupWindow {

    public OCRPopupWindow(Activity activity) {
        super(activity);
        setAnimationStyle(R.style.AnimTop);
        View text1 = view.findViewById(R.id.tv_text1);
        View text2 = view.findViewById(R.id.tv_text2);
        View text3 = view.findViewById(R.id.tv_text3);

        text1.setOnClickListener(this);
        text2.setOnClickListener(this);
        text3.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ocr;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_text1:
                if (mClickListener != null) {
                    mClickListener.onClickListener("0");
                }
                dismiss();
                break;
            case R.id.tv_text2:
                if (mClickListener != null) {
                    mClickListener.onClickListener("1");
                }
                // falls through to dismiss
            case R.id.tv_text3:
                dismiss();
                break;
        }
    }
}

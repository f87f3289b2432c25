package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 确认提示框：点“确定”回调 "1"，点“取消”回调 "0"
 */
public class WCPopupWindow extends BasePopupWindow {
    private TextView mTitle, mContent, mCancel, mDetermine;

    public WCPopupWindow(Activity activity) {
        super(activity);
        mTitle = view.findViewById(R.id.tv_title);
        mContent = view.findViewById(R.id.tv_content);
        mCancel = view.findViewById(R.id.btn_cancel);
        mDetermine = view.findViewById(R.id.btn_determine);
        mCancel.setOnClickListener(this);
        mDetermine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc;
    }

    /**
     * 标题、内容、两个按钮的文字；按钮文字为空时用“取消”“确定”
     */
    public void setShow(String title, String content, String cancelText, String determineText) {
        mTitle.setText(title);
        mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mContent.setText(content);
        mCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        mDetermine.setText(TextUtils.isEmpty(determineText) ? "确定" : determineText);
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onClickListener(v.getId() == R.id.btn_determine ? "1" : "0");
        }
        dismiss();
    }
}

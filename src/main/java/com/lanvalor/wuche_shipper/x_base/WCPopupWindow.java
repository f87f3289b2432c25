/*
 * Confirm popup with an optional title, a content text and two buttons. setShow fills the texts
 * before the popup is shown. Either button closes it, and only the confirm button calls the
 * listener, always with "1".
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 确认弹窗：标题、内容、取消/确定，确定时回调 "1"
 */
public class WCPopupWindow extends BasePopupWindow {
    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mBtnCancel;
    private Button mBtnDetermine;

    public WCPopupWindow(Activity activity) {
        super(activity);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnDetermine = view.findViewById(R.id.btn_determine);
        // Both buttons route to this class's onClick, which tells them apart by view id.
        mBtnCancel.setOnClickListener(this);
        mBtnDetermine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc;
    }

    /**
     * 设置显示内容，按钮文字为空时用“取消”“确定”
     */
    public void setShow(String title, String content, String cancel, String determine) {
        mTvTitle.setText(title);
        // An empty title hides the title view entirely instead of leaving a blank line.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        mTvContent.setText(content);
        // Empty button text falls back to the default labels, so callers can pass null to get the
        // usual pair.
        mBtnCancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        mBtnDetermine.setText(TextUtils.isEmpty(determine) ? "确定" : determine);
    }

    @Override
    public void onClick(View v) {
        // Cancel does not call the listener, so the caller sees cancelling the same as any other
        // dismissal: no callback at all.
        if (v.getId() == R.id.btn_determine && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
        dismiss();
    }
}

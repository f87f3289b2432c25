/*
 * Collects a non-empty reason and passes it to the shared click listener from BasePopupWindow,
 * then closes; the cancel button only closes.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.T;

public class PopupWindowCancel extends BasePopupWindow {
    private EditText mReasonForApplication;

    protected PopupWindowCancel(Activity activity) {
        super(activity);
        mReasonForApplication = (EditText) view.findViewById(R.id.et_reasonForApplication);
        View btn_determine = view.findViewById(R.id.btn_determine);
        View btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_determine.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_determine:
                // With no listener set, the text is not checked and the popup simply closes.
                if (mClickListener != null) {
                    String text = mReasonForApplication.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and returns early, so the popup
                    // stays open for correction and is not dismissed.
                    if (TextUtils.isEmpty(text)) {
                        T.showShort(mActivity, "请填写申请原因");
                        return;
                    }
                    mClickListener.onClickListener(text);
                }
                // falls through to dismiss
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.popup_cancel;
    }
}

/*
 * Shows an earlier reason set through setShow and asks for a handling description. Agree or refuse
 * reports that trimmed description through CancelConfirmListener, then closes the popup. Both
 * buttons apply the same non-empty check; without a listener they close without checking the
 * field.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.T;

public class PopupWindowCancelConfirm extends BasePopupWindow {
    private TextView mReasonForApplication;
    private EditText mProcessDescription;
    private CancelConfirmListener mCancelConfirmListener;

    protected PopupWindowCancelConfirm(Activity activity) {
        super(activity);
        mReasonForApplication = (TextView) view.findViewById(R.id.tv_reasonForApplication);
        mProcessDescription = (EditText) view.findViewById(R.id.et_processDescription);
        View btn_agree = view.findViewById(R.id.btn_agree);
        View btn_refuse = view.findViewById(R.id.btn_refuse);
        btn_agree.setOnClickListener(this);
        btn_refuse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String description;
        switch (v.getId()) {
            case R.id.btn_agree:
                if (mCancelConfirmListener != null) {
                    description = mProcessDescription.getText().toString().trim();
                    // Whitespace-only text counts as empty after trim. The toast and early return
                    // keep the popup open, so dismiss is not reached.
                    if (TextUtils.isEmpty(description)) {
                        T.showShort(mActivity, "请填写处理描述");
                        return;
                    }
                    mCancelConfirmListener.agreeListener(description);
                }
                dismiss();
                break;
            case R.id.btn_refuse:
                if (mCancelConfirmListener != null) {
                    description = mProcessDescription.getText().toString().trim();
                    // Refuse applies the same check as agree, so neither outcome can be reported
                    // with an empty description.
                    if (TextUtils.isEmpty(description)) {
                        T.showShort(mActivity, "请填写处理描述");
                        return;
                    }
                    mCancelConfirmListener.refuseListener(description);
                }
                dismiss();
                break;
        }
    }

    /**
     * Fills only the read-only reason label and does not touch the description field.
     */
    public void setShow(String applyReason) {
        mReasonForApplication.setText(applyReason);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_cancel_confirm;
    }

    public void setCancelConfirmListener(CancelConfirmListener cancelConfirmListener) {
        mCancelConfirmListener = cancelConfirmListener;
    }

    /**
     * Exactly one of the two methods runs per successful button press, always with a trimmed,
     * non-empty description.
     */
    public interface CancelConfirmListener {
        void agreeListener(String description);

        void refuseListener(String description);
    }
}

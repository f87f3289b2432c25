/*
 * Confirmation popup with two buttons. Confirm sends "1" and cancel sends "0" to the listener
 * inherited from BasePopupWindow. Either button then closes the popup.
 */
package com.lanvalor.wuche_shipper.personal_center.electronic_contract;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

public class SignatureTwoPopupWindow extends BasePopupWindow {

    private TextView mTitle;
    private Button mCancel;
    private Button mDetermine;

    public SignatureTwoPopupWindow(Activity mActivity) {
        super(mActivity);
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mCancel = (Button) view.findViewById(R.id.btn_cancel);
        mDetermine = (Button) view.findViewById(R.id.btn_determine);
        mCancel.setOnClickListener(this);
        mDetermine.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_signature_two;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_determine:
                // The listener receives a string flag rather than a boolean: "1" means confirmed.
                if (mClickListener != null) {
                    mClickListener.onClickListener("1");
                }
                break;
            case R.id.btn_cancel:
                if (mClickListener != null) {
                    mClickListener.onClickListener("0");
                }
                break;
        }
        // Runs after the switch, so every click handled here closes the popup, whether the
        // listener is set or not.
        dismiss();
    }


}

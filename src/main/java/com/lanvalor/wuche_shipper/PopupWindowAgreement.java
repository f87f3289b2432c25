/*
 * Agreement popup that cannot be dismissed by touching outside and does not take focus. It routes
 * two text links and two buttons to one click handler. The handler reports each tap as an integer
 * code to the listener registered through the base class.
 */
package com.lanvalor.wuche_shipper;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xu.xbase.bases.BasePopupWindow;

public class PopupWindowAgreement extends BasePopupWindow {
    protected PopupWindowAgreement(Activity activity) {
        super(activity);
        setOutsideTouchable(false);
        setFocusable(false);
        TextView tvText1, tvText2;
        Button btnDetermine, btnCancel;

        // These lookups rely on the inherited view already holding the popup_agreement layout by
        // the time the base constructor returns.
        tvText1 = view.findViewById(R.id.tv_text1);
        tvText2 = view.findViewById(R.id.tv_text2);

        btnDetermine = view.findViewById(R.id.btn_determine);
        btnCancel = view.findViewById(R.id.btn_cancel);

        tvText1.setOnClickListener(this);
        tvText2.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_agreement;
    }

    @Override
    public void onClick(View v) {

        // The codes are 0 for the first text, 1 for the second, 2 for the confirm button and 3 for
        // cancel. When no listener is set, taps are ignored.
        switch (v.getId()) {
            case R.id.tv_text1:

                if (mClickListener != null) {
                    mClickListener.onClickListener(0);
                }

                break;
            case R.id.tv_text2:

                if (mClickListener != null) {
                    mClickListener.onClickListener(1);
                }

                break;

            case R.id.btn_determine:

                if (mClickListener != null) {
                    mClickListener.onClickListener(2);
                }

                break;

            case R.id.btn_cancel:

                if (mClickListener != null) {
                    mClickListener.onClickListener(3);
                }

                break;
        }
    }
}

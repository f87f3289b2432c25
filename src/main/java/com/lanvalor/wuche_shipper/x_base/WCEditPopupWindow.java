/*
 * Popup with one text field. Cancel closes it; confirm passes the trimmed text to the registered
 * ClickListener and then closes it.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvalor.wuche_shipper.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 输入框弹窗：点“确定”回调输入的文字（不能为空）
 */
public class WCEditPopupWindow extends BasePopupWindow {
    private EditText mEditText;

    public WCEditPopupWindow(Activity activity) {
        super(activity);
        // view is inflated by the BasePopupWindow constructor, so it is already available right
        // after super.
        mEditText = view.findViewById(R.id.et_content);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_determine).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edit;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_determine) {
            String text = mEditText.getText().toString().trim();
            // Blank or whitespace-only input shows a toast and returns before dismiss, leaving the
            // popup open for another try.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(mActivity, "请填写内容", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mClickListener != null) {
                mClickListener.onClickListener(text);
            }
        }
        // Reached for cancel and for confirm with text, so both close the popup.
        dismiss();
    }
}

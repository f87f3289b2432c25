/*
 * Shows a popup with a server-drawn image code and an input box, and passes what the user does to
 * the listener set on BasePopupWindow. Cancel clears the box and closes the popup. Confirm sends
 * the trimmed text to the listener. Tapping the image sends the marker "a-a" so the caller can
 * load a fresh image through setIv_image. The host supplies the image URL; this class only
 * displays it.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.tools.T;

public class PopupWindowGraphicVerification extends BasePopupWindow {
    /**
     * Memory and disk caching are both off, so loading the same URL again fetches a new image
     * instead of showing the cached one; a failed load shows default_img.
     */
    private RequestOptions mOptions =new RequestOptions()
            .error(R.mipmap.default_img)
            .fitCenter()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    private ImageView mIv_image;
    private EditText mEt_verificationCode;
    /**
     * `view` is the layout that BasePopupWindow inflated from getViewId, so the lookups below
     * depend on that layout holding these ids; all three clickable views report to onClick in this
     * class.
     */
    protected PopupWindowGraphicVerification(Activity mActivity) {
        super(mActivity);
        mIv_image = view.findViewById(R.id.iv_image);
        mEt_verificationCode = view.findViewById(R.id.et_verificationCode);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_determine = view.findViewById(R.id.btn_determine);

        btn_cancel.setOnClickListener(this);
        btn_determine.setOnClickListener(this);
        mIv_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                mEt_verificationCode.setText("");
                dismiss();
                break;
            case R.id.btn_determine:
                // With no listener set, Confirm skips the empty check and still clears the box and
                // closes the popup.
                if (mClickListener != null){
                    String result = mEt_verificationCode.getText().toString().trim();
                    // An empty entry returns before dismiss(), so the popup stays open for the
                    // user to type a code.
                    if (TextUtils.isEmpty(result)){
                        T.showShort(mActivity,"请填写验证码");
                        return;
                    }
                    mClickListener.onClickListener(result);
                }
                mEt_verificationCode.setText("");
                dismiss();
                break;
            // The image stays as it is; only the listener can change it, by calling setIv_image
            // with a new URL.
            case R.id.iv_image:
                // "a-a" asks the listener to reload the image
                if (mClickListener != null){
                    mClickListener.onClickListener("a-a");
                }
                break;
        }
    }

    /**
     * Each call starts a new Glide load into the same ImageView; because of mOptions, a repeated
     * URL is fetched again rather than served from cache.
     */
    public void setIv_image(String url){
        Glide.with(mActivity)
                .load(url)
                .apply(mOptions)
                .into(mIv_image);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_graphic_verification;
    }
}

/*
 * Shows the account's avatar, name and phone, and links to the password, phone and
 * account-cancellation screens. The profile is fetched on every onResume, so changes made on those
 * screens appear on return. An avatar change runs in three steps: the PictureSelector result is
 * uploaded (code 201), the returned URL is shown, and then it is saved to the profile (code 202).
 * A confirmation popup drives logout (code 10), and a reply with status 0 clears the local session
 * and closes the screen.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuche_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_header)   ImageView     iv_header;
    @BindView(R.id.tv_name)     TextView      tv_name;
    @BindView(R.id.tv_phone)    TextView      tv_phone;

    /**
     * Set in initView and used by onResume, onActivityResult and the popup handler, so initView
     * has to run before any of them.
     */
    private BasePresenterImpl      mPresenter;
    private WCPopupWindow mWCPopupWindow;
    private PictureSelectionModel mPictureSelectionModel;

    @Override
    protected void initView() {
        appBar("个人信息");
        // Opened before the first profile fetch; success and failed both close it.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Configured once and reused: each tap on the avatar opens the same single-image gallery
        // with request code 188, which onActivityResult matches.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(1)// 单选
                .previewImage(false) // 查看大图
                .isCamera(true) // 拍照
                .imageFormat(".png") // 图片格式
                .isZoomAnim(true)// 是否开启裁剪动画
                .sizeMultiplier((float) 0.5)//压缩图片大小
                .setOutputCameraPath("/CustomPath")//相机调用后存放的地址
                .compress(true)// 压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//是否异步压缩 true为异步，false为同步
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setShow("操作提醒","确定要退出当前帐号吗？","","");
        // The popup passes "1" to confirm; any other result leaves the user logged in.
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object result) {
                if (result.equals("1")){
                    showDialogCancelable();
                    mParams.clear();
                    mPresenter.getData(UrlContent.LOGOUT_URL,mParams,mHeaders,10);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so edits made in ModifyPhoneActivity or after an
        // avatar upload are reloaded from the server.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL,mParams,mHeaders,200);
    }

    @Override
    @OnClick({R.id.tv_log_out, R.id.iv_header, R.id.tv_name, R.id.ll_modify_password, R.id.ll_phone, R.id.tv_logout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_log_out: // 退出本帐号
                mWCPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_header: // 选择头像
                mPictureSelectionModel.forResult(188);
                break;
            case R.id.ll_modify_password://修改密码
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.ll_phone://修改手机号

                openActivity(ModifyPhoneActivity.class);
                break;
            case R.id.tv_logout://注销


                openActivity(LogoutActivity.class);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The reply is read as a UserInfoBean; its data holds the avatar URL, name and phone shown
        // below.
        UserInfoBean.DataBean bean = JsonUtils.GsonToBean(data, UserInfoBean.class).getData();
        Glide.with(this)
                .load(bean.getHeadImg())
                .apply(mCircleRequestOptions)
                .into(iv_header);
        tv_name.setText(bean.getName());
        tv_phone.setText(bean.getPhone());
    }

    @Override
    public void refresh(String data) {
        // The uploaded file's URL is shown at once, before the server has stored it on the
        // profile, and is then posted as headImg with request code 202.
        String fileUrl = JsonUtils.GsonToBean(data, UploadBean.class).getData();
        Glide.with(this)
                .load(fileUrl)
                .apply(mCircleRequestOptions)
                .into(iv_header);
        mParams.clear();
        mParams.put("headImg",fileUrl);
        mPresenter.postData(UrlContent.MODIFY_INFO_URL,mParams,mHeaders,202);
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        toastShow(JsonUtils.GsonToBean(data,BaseBean.class).msg);
    }

    @Override
    public void failed(String data) {
        // Only the dialog is closed; no message is shown.
        hideDialog();
    }

    @Override
    public void others(String data, int status) {
        // Status 0 triggers the same session reset as a password change, then the screen closes. A
        // JSON parse error is printed and swallowed, so the screen stays open.
        hideDialogCancelable();
        try {
            BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
            if (bean.status == 0){
                UrlContent.TOKEN       = "";
                UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
                SPUtils.clear(this);
                JPushInterface.deleteAlias(this, 101);
                finish();
            }else {
                toastShow(bean.msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches forResult(188); any other request code or a cancelled pick is ignored.
        if (resultCode == RESULT_OK && requestCode == 188) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                showDialog();
                // Only the first pick is used, through its compressed path, since compress(true)
                // was set. An empty list or a null path throws and lands in the catch, which
                // reports an unsupported format.
                File file = new File(selectList.get(0).getCompressPath());
                mParams.clear();
                mParams.put("file",file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL,mParams,mHeaders,201);
            }catch (Exception e){
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }
}

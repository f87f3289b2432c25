/*
 * Lets the user pick one image from the gallery or the camera, uploads it, and returns the
 * uploaded image URL to the calling screen. initView reads the "url", "title" and "type" extras,
 * shows a placeholder or the existing image, and prepares the picture selector and a popup. The
 * button's label decides whether a tap opens the picker at once or opens the popup, which offers
 * re-picking or viewing. onActivityResult builds an hourly MD5 token, posts the compressed file
 * through the presenter, and success hands the returned URL back with result code
 * UPLOAD_IMAGE_CODE before finishing.
 */
package com.lanvalor.wuche_shipper.personal_center.login_register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.UploadImgPopupWindow;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 上传认证图片
 */

public class ForgetUploadImageActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Passed to setResult in place of RESULT_OK, so the caller must compare the result code
     * against 108 to read the "url" extra.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.btn_uploadImg)
    Button btn_uploadImg;
    /**
     * Holds the existing image URL passed in by the caller; it is only filled in initView and is
     * what the image viewer shows.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    /**
     * Read once in initView, so the upload token uses the hour the screen opened, not the hour the
     * upload happens.
     */
    private Calendar calendars;
    private UploadImgPopupWindow mUploadImgPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }

    @Override
    protected void initView() {
        calendars = Calendar.getInstance();
        String url = getIntent().getStringExtra("url");
        appBar(getIntent().getStringExtra("title"));
        // The mapping crosses over: type 1 shows default2 and type 2 shows default1; any type
        // outside 0 to 3 leaves the layout's own image.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                iv_image.setImageResource(R.mipmap.default0);
                break;
            case 1:
                iv_image.setImageResource(R.mipmap.default2);
                break;
            case 2:
                iv_image.setImageResource(R.mipmap.default1);
                break;
            case 3:
                iv_image.setImageResource(R.mipmap.default3);
                break;
        }

        // Changing the label here is what makes onClick open the popup instead of the picker.
        if (!TextUtils.isEmpty(url)) {
            btn_uploadImg.setText("查看/修改认证图片");
            glide(url, iv_image, mOptions);
            imgList.add(url);
        }
        // The presenter reports back through success and failed on this activity.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Single selection with compression on, which onActivityResult relies on when it takes the
        // first result's compressed path.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .minimumCompressSize(100)
                .synOrAsy(true);


        mUploadImgPopupWindow = new UploadImgPopupWindow(this);
        mUploadImgPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The popup sends "0" to pick again or "1" to view the current image; any other
                // value does nothing.
                switch (o.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                        break;

                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList", imgList);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }

            }
        });
    }

    @OnClick({R.id.btn_uploadImg, R.id.iv_image})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_image:
                // With no existing URL there is nothing to preview, so a tap on the image is
                // ignored.
                if (imgList.isEmpty()) return;
                mBundle.clear();
                mBundle.putSerializable("imageList", imgList);
                openActivity(ViewPagerActivity.class, mBundle);
                break;

            case R.id.btn_uploadImg:
                // Only this exact label opens the picker directly; any other label, such as the
                // one set in initView when a URL exists, opens the popup.
                if (btn_uploadImg.getText().toString().trim().equals("上传图片")) {
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    mUploadImgPopupWindow.showAtLocation(iv_image, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    @Override
    public void success(String info) {
        hideDialog();
        UploadBean uploadImgBean = JsonUtils.GsonToBean(info, UploadBean.class);
        String imgUrl = uploadImgBean.getData();
        toastShow(uploadImgBean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("url", imgUrl);
        setResult(UPLOAD_IMAGE_CODE, intent);
        finish();
    }

    @Override
    public void failed(String info) {
        hideDialog();
        toastShow(info);
    }

    @Override
    public void others(String info, int requestDataCode) {
    }

    @Override
    public void loadMore(String info) {

    }

    @Override
    public void refresh(String info) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled pick is ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            try {
                // Builds year, month, day and hour with two-digit padding; Calendar.MONTH starts
                // at zero, hence the +1, so a 3 a.m. upload on 7 March gives the year followed by
                // "03", "07" and "03".
                String DATE = calendars.get(Calendar.YEAR) + "";
                int MONTH = calendars.get(Calendar.MONTH) + 1;
                String MONTHS = "";
                if (MONTH < 10) {
                    MONTHS = "0" + MONTH;
                } else {
                    MONTHS = MONTH + "";
                }
                int DAY_OF_MONTH = calendars.get(Calendar.DAY_OF_MONTH);
                String DAY_OF_MONTHS = "";
                if (DAY_OF_MONTH < 10) {
                    DAY_OF_MONTHS = "0" + DAY_OF_MONTH;
                } else {
                    DAY_OF_MONTHS = DAY_OF_MONTH + "";
                }

                int HOUR = calendars.get(Calendar.HOUR_OF_DAY);
                String HOURS = "";
                if (HOUR < 10) {
                    HOURS = "0" + HOUR;
                } else {
                    HOURS = HOUR + "";
                }

                // The token hashes that date-hour string joined with the salt, and it is appended
                // to the upload URL.
                String flag = Md5Utils.md5(DATE + MONTHS + DAY_OF_MONTHS + HOURS + UrlContent.SALT);
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Single selection means index 0 is the only pick, and compression guarantees a
                // compressed path to read.
                File file = new File(selectList.get(0).getCompressPath());
                showDialog();
                // mParams is shared, so it is cleared before the file is added.
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.FORGET_UPLOAD_IMAGE_URL + flag, mParams, mHeaders, 200);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }

    }
}

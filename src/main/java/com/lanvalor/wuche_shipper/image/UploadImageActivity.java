/*
 * Lets the user view and replace one certification image (ID front, ID back, ID in hand or
 * business licence), chosen by the Intent's type extra. If the Intent carries a url, that image is
 * shown and kept in imgList; otherwise a preview request fetches a default image for the type.
 * Picking a photo with PictureSelector uploads the compressed file, and success returns the
 * uploaded image's URL to the caller and finishes. The button opens the picker directly, or, when
 * a url was passed in, a popup offering re-selection or full-screen viewing.
 */
package com.lanvalor.wuche_shipper.image;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends WCBaseActivity implements BaseView<String>{
    @Override
    protected int getContentViewX() {
        return R.layout.activity_upload_image;
    }
    @BindView(R.id.iv_image) ImageView iv_image;
    @BindView(R.id.btn_uploadImg) Button btn_uploadImg;
    /**
     * Reports back through this activity's BaseView callbacks; each call carries a tag, 200 for
     * the upload and 201 for the preview.
     */
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private UploadImgPopupWindow mUploadImgPopupWindow;
    /**
     * Image kind sent as the type parameter of the preview request; it stays null when the type
     * extra is not 0 to 3.
     */
    private String typeImg;
    /**
     * Images that can be opened full-screen; only the url from the Intent is ever added, so it
     * holds zero or one entry.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Used as the result code, not a request code, so callers must compare resultCode with 108
     * rather than RESULT_OK.
     */
    public static final int UPLOAD_IMAGE_CODE = 108;

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("url");
        appBar(getIntent().getStringExtra("title"));
        switch (getIntent().getIntExtra("type",0)){
            case 0:     //身份证正面
                iv_image.setImageResource(R.mipmap.default0);
                typeImg = "identificationImg";
                break;
            case 1:     //身份证背面
                iv_image.setImageResource(R.mipmap.default2);
                typeImg = "identificationBack_img";
                break;
            case 2:     //手持身份证
                iv_image.setImageResource(R.mipmap.default1);
                typeImg = "identificationInhandImg";
                break;
            case 3:     //营业执照
                iv_image.setImageResource(R.mipmap.default3);
                typeImg = "businessLicenseImg";
                break;
        }

        mPresenter = new BasePresenterImpl(this,this,new BaseModelImpl());

        // An existing url changes the button label, which later makes a button tap open the popup
        // instead of the picker.
        if (!TextUtils.isEmpty(url)){
            btn_uploadImg.setText("查看/修改认证图片");
            glide(url,iv_image,mOptions);
            imgList.add(url);
        }else{
            showDialog();
            mParams.clear();
            mParams.put("type",typeImg);
            mPresenter.getData(UrlContent.PREVIEW_URL,mParams,mHeaders,201);
        }

        // Built once and reused: single selection, camera allowed, PNG output, compression on with
        // a minimum of 100, so the compressed path is what onActivityResult uploads.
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
            public void onClickListener(Object value) {
                // The popup sends its choice as a string: "0" reopens the picker and "1" shows
                // imgList in the pager; any other value does nothing.
                switch (value.toString()){
                    case "0":
                        mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case "1":
                        mBundle.clear();
                        mBundle.putSerializable("imageList",imgList);
                        openActivity(ViewPagerActivity.class,mBundle);
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.iv_image,R.id.btn_uploadImg})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_image:
                // With no image in the list there is nothing to enlarge, so the tap is ignored.
                if (imgList.isEmpty()) {
                    return;
                }
                mBundle.clear();
                mBundle.putSerializable("imageList",imgList);
                openActivity(ViewPagerActivity.class,mBundle);
                break;
            case R.id.btn_uploadImg:
                String text = btn_uploadImg.getText().toString().trim();
                // The choice rests on the button's current text: only the literal upload label
                // opens the picker directly.
                if (text.equals("上传图片")){
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                }else{
                    mUploadImgPopupWindow.showAtLocation(iv_image,Gravity.BOTTOM,0,0);
                }
                break;
        }
    }

    @Override
    public void success(String json) {
        hideDialog();
        // The data field holds the uploaded image's URL and goes back to the caller under the url
        // extra.
        UploadBean uploadBean = JsonUtils.GsonToBean(json,UploadBean.class);
        String data = uploadBean.getData();
        toastShow(uploadBean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("url",data);
        setResult(UPLOAD_IMAGE_CODE,intent);
        finish();
    }

    @Override
    public void refresh(String json) {
        hideDialog();
        DefaultImgBean bean = JsonUtils.GsonToBean(json,DefaultImgBean.class);
        List<DefaultImgBean.RecordsBean> list = bean.getData().getRecords();
        // A null or empty record list leaves the image set in initView; only the first record is
        // ever shown.
        if (list != null && !list.isEmpty()){
            glide(list.get(0).getImg(),iv_image,mOptions);
        }
    }

    @Override
    public void loadMore(String json) {

    }

    @Override
    public void failed(String json) {
        hideDialog();
        toastShow(json);
    }

    @Override
    public void others(String json, int i) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            try {
                // An empty selection or a null compressed path throws here, and the catch turns
                // that into the unsupported-format toast instead of a crash.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = selectList.get(0).getCompressPath();
                File file = new File(path);
                showDialog();
                mParams.clear();
                mParams.put("file",file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL,mParams,mHeaders,200);
            }catch (Exception e){
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
        }
    }
}

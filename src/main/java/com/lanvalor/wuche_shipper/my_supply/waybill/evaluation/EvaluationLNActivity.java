/*
 * Screen where the shipper rates a driver for the order whose code arrives in the "code" intent
 * extra. Photos are picked one at a time, uploaded right away, and their returned URLs are
 * collected in images; mList feeds the grid. The release button checks the five ratings and the
 * text in order, then posts them with the comma-joined URLs. The presenter reports back through
 * the BaseView callbacks: success handles an upload result, and refresh shows the server message
 * and closes the screen.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.evaluation;

import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the presenter's view, so the presenter calls its success, refresh and failed
 * methods.
 */
public class EvaluationLNActivity extends WCBaseActivity implements BaseView<String> {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rating_bar1)
    AppCompatRatingBar mRatingBar1;
    @BindView(R.id.rating_bar2)
    AppCompatRatingBar mRatingBar2;
    @BindView(R.id.rating_bar3)
    AppCompatRatingBar mRatingBar3;
    @BindView(R.id.rating_bar4)
    AppCompatRatingBar mRatingBar4;
    @BindView(R.id.rating_bar5)
    AppCompatRatingBar mRatingBar5;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Built at the end of imageSet; the grid's add slot uses it to open the picker.
     */
    private PictureSelectionModel mPictureSelectionModel;
    private ImgListAdapter mImgListAdapter;
    /**
     * Used for both the image upload (request code 200) and the evaluation post (request code
     * 201).
     */
    private BasePresenterImpl mPresenter;

    private String mCode;

    /**
     * Grid data: each uploaded URL in the order it was added, followed by one "" entry that acts
     * as the add slot. Index i matches images index i for every uploaded image.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Uploaded image URLs only, with no add slot. This list is sent to the viewer and joined into
     * imageUrl.
     */
    public ArrayList<String> images = new ArrayList<>();

    @Override
    protected void initView() {
        appBar("评价司机");
        // If the extra is absent, mCode is null and is sent as orderCode as it is.
        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(EvaluationLNActivity.this, EvaluationLNActivity.this, new BaseModelImpl());
        imageSet();
    }

    private void imageSet() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);

        // The "" entry is the add slot. It stays last in mList, which is why new URLs are inserted
        // before it.
        mList.add("");
        mImgListAdapter = new ImgListAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);

        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last mList index is the add slot. When 9 images are shown, the grid holds
                // images, so position never reaches mList.size() - 1 and every tap opens the
                // viewer.
                if (mList.size() - 1 == position) {
                    //选择图片
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    //放大查看
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });

        mImgListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // At 9 images the grid shows images without the add slot. Removing from both
                    // lists and resetting the grid to mList brings the slot back, e.g. delete 1 of
                    // 9 leaves 8 images followed by "".
                    if (images.size() == 9) {
                        mImgListAdapter.setShowDelete(false);
                        mList.remove(position);
                        images.remove(position);
                        mImgListAdapter.setNewData(mList);
                    } else {
                        // images is trimmed here so its indices keep matching the grid entries.
                        images.remove(position);
                        mImgListAdapter.remove(position);
                    }
                }
            }
        });

        // Single image selection with camera, compressed unless under 100 KB, with the crop step
        // left out. onActivityResult reads the compressed path.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步压缩
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_evaluation_ln;
    }

    @Override
    @OnClick({R.id.btn_release})
    public void onClick(View v) {
        // The base class handles its own clicks first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_release:
                float speedGrade =mRatingBar1.getRating(); //配送速度
                float serviceGrade = mRatingBar2.getRating(); //服务态度
                float safetyGrade = mRatingBar3.getRating(); //运输安全
                float lossGrade = mRatingBar4.getRating(); //货物损耗
                float satisfactionGrade = mRatingBar5.getRating(); //综合满意度

                // Checks run in this order and stop at the first rating still at 0, so only one
                // toast appears per tap.
                if (speedGrade <= 0) {
                    toastShow("请给配送速度打分");
                    return;
                }

                if (serviceGrade <= 0) {
                    toastShow("请给服务态度打分");
                    return;
                }

                if (safetyGrade <= 0) {
                    toastShow("请给运输安全打分");
                    return;
                }

                if (lossGrade <= 0) {
                    toastShow("请给货物损耗度打分");
                    return;
                }

                if (satisfactionGrade <= 0) {
                    toastShow("请给综合满意度打分");
                    return;
                }

                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toastShow("请填写评论内容");
                    return;
                }

                // Leading-comma join: ["a","b"] becomes ",a,b", then substring(1) gives "a,b".
                // With no images the value stays "".
                String imageUrls = "";
                for (int i = 0; i < images.size(); i++) {
                    imageUrls = imageUrls + "," + images.get(i);
                }
                if (!TextUtils.isEmpty(imageUrls))
                    imageUrls = imageUrls.substring(1, imageUrls.length());

                showDialog();
                // mParams is shared with the upload request, so it is cleared first to stop a
                // leftover "file" entry from being sent.
                mParams.clear();
                mParams.put("orderCode", mCode);
                // Always sends commentType 0.
                mParams.put("commentType", 0);
                mParams.put("speedGrade", speedGrade);
                mParams.put("serviceGrade", serviceGrade);
                mParams.put("safetyGrade", safetyGrade);
                mParams.put("lossGrade", lossGrade);
                mParams.put("satisfactionGrade", satisfactionGrade);
                mParams.put("imageUrl", imageUrls);
                mParams.put("commentContent", content);
                mPresenter.postData(UrlContent.EVALUATION_URL, mParams, mHeaders, 201);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // Treats data as an upload response. Its data field is the stored image URL.
        UploadBean mBean = JsonUtils.GsonToBean(data, UploadBean.class);
        data = mBean.getData();

        // Inserts before the add slot: ["a",""] becomes ["a","b",""].
        mList.add(mList.size() - 1, data);
        images.add(data);
        // The 9th upload switches the grid to images, which hides the add slot and turns on the
        // delete icons.
        if (images.size() == 9) {
            mImgListAdapter.setShowDelete(true);
            mImgListAdapter.setNewData(images);
        } else {
            mImgListAdapter.setNewData(mList);
        }
    }

    @Override
    public void refresh(String data) {
        // Shows the server message and closes the screen without reading any status field.
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int requestCode) {

    }

    @Override
    public void failed(String msg) {
        toastShow(msg);
        // The dialog is hidden on both upload and evaluation failures, so a failed request never
        // leaves the progress dialog open.
        hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        // Only the first result is used. An empty result or a null compressed path
                        // throws here, and the catch below turns that into the failure toast
                        // without uploading.
                        File file = new File(list.get(0).getCompressPath());
                        //上传图片
                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

}

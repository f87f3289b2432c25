/*
 * Collects a complaint about one waybill and posts it. The waybill code comes from the launching
 * Intent, and the list of reasons is fetched by a dictionary request at startup. Photos are picked
 * one at a time, compressed and uploaded, and the paths returned are joined into the final form.
 * Network results come back through the BaseView callbacks, which parse an upload result, a plain
 * message result or a dictionary result. mList backs the grid and keeps a trailing empty-string
 * slot used as the add tile, while images holds only uploaded paths, so photo positions line up in
 * both lists.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.complaint;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.xu.xbase.tools.KeyBoardUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 投诉
 */
public class ComplaintActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_exceptionExplain)
    EditText et_exceptionExplain;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_exceptionDescription)
    TextView tv_exceptionDescription;

    /**
     * Backing list for the image grid: uploaded paths followed by one empty string that the
     * adapter shows as the add tile, so the last position is the one that opens the picker.
     */
    public ArrayList<String> mList = new ArrayList<>();
    /**
     * Holds uploaded paths only, in the same order as mList without its trailing slot; it is
     * passed to the viewer and joined into the report.
     */
    public ArrayList<String> images = new ArrayList<>();//图片地址字符串
    private ImgListAdapter mImgListAdapter;//适配器

    private TimePickerView mPvTime;//时间
    private OptionsPickerView<String> mPvOptions;//异常选择
    private BasePresenterImpl mPresenter;
    /**
     * Code of the chosen reason; it is null until the options picker fires, and the report is
     * refused while it is empty.
     */
    private String abnormalType;

    private String mCode;//运单ID
    /**
     * Reason entries from the dictionary response; abnormalTypes holds their names in the same
     * order, so the picker's first-level index maps straight back to an entry here.
     */
    private List<DictBean.DictListBean> mDictList;
    private ArrayList<String> abnormalTypes = new ArrayList<>();
    /**
     * Built once in imageSet and reused for each add-tile click, so it must exist before the grid
     * can be clicked.
     */
    private PictureSelectionModel mPictureSelectionModel;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initView() {
        appBar("投诉");
        // Requests fine location and starts the base class's location service, whose mLongitude
        // and mLatitude are later sent with the report.
        wCRequestPower(premissions);
        startMap(WCApplication.getContext());
        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared by all three requests, so it is cleared before each one; 202 tags the
        // reason-dictionary request.
        mParams.clear();
        mParams.put("types", "abnormalType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 202);

        imageSet();


        // The occurrence time defaults to now and is sent as the displayed text, so the server
        // receives whatever format getTimeMinute produces.
        Date time = new Date(System.currentTimeMillis());//当前系统时间
        // The time picker below shows year, month, day, hour and minute but no seconds, per its
        // setType flags.
        tv_time.setText(getTimeMinute(time));
        //发生时间
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(getTimeMinute(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        //投诉原因
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                DictBean.DictListBean abnormals = mDictList.get(options1);
                // options1 indexes abnormalTypes, which was built in the same order as mDictList,
                // so the same index gives the matching entry; its name is shown and its code kept
                // for submission.
                tv_exceptionDescription.setText(abnormals.getName());
                abnormalType = abnormals.getCode();
            }
        }).build();


    }

    @Override
    @OnClick({R.id.btn_report, R.id.tv_exceptionDescription, R.id.tv_time})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_time:
                KeyBoardUtils.hideSoftInput(this);
                mPvTime.show();
                break;
            case R.id.tv_exceptionDescription:
                // Names arrive asynchronously, so the click is ignored until the dictionary
                // response has filled abnormalTypes.
                if (abnormalTypes.isEmpty()) {
                    return;
                }
                mPvOptions.setPicker(abnormalTypes);
                mPvOptions.show();
                break;
            case R.id.btn_report:
                // The progress dialog is shown first, so each validation failure below must hide
                // it before returning.
                showDialogCancelable();
                if (TextUtils.isEmpty(abnormalType)) {
                    hideDialogCancelable();
                    toastShow("请选择投诉原因");
                    return;
                }
                String remark = getETString(et_exceptionExplain);
                if (TextUtils.isEmpty(remark)) {
                    hideDialogCancelable();
                    toastShow("请填写投诉说明");
                    return;
                }
                // Paths are joined with a leading comma that substring(1) then drops, e.g. [a, b]
                // gives ",a,b" and then "a,b"; with no photos an empty string is sent.
                String img = "";
                for (int i = 0; i < images.size(); i++) {
                    img = img + "," + images.get(i);
                }
                if (!TextUtils.isEmpty(img)) {
                    img = img.substring(1, img.length());
                }
                mParams.clear();
                mParams.put("orderDetailCode", mCode);//运单ID
                mParams.put("abnormalRemark", remark);
                mParams.put("abnormalImage", img);
                // abnormalFrom is sent as 0 from this screen.
                mParams.put("abnormalFrom", 0);
                mParams.put("abnormalType", abnormalType);
                mParams.put("occurrenceTime", tv_time.getText().toString().trim());
                mParams.put("longitude", mLongitude);
                mParams.put("latitude", mLatitude);
                // 201 tags the complaint submission.
                mPresenter.postData(UrlContent.COMPLAINT_URL, mParams, mHeaders, 201);
                break;
        }
    }

    /**
     * Sets up a four-column grid of photos plus the add tile, then prepares a single-image picker
     * with camera and compression enabled.
     */
    private void imageSet() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mList.add("");
        mImgListAdapter = new ImgListAdapter(mList);
        mRecyclerView.setAdapter(mImgListAdapter);
        mImgListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add tile is the last cell of mList; any other position is a photo whose
                // index matches images, so the viewer opens at that page. Once nine photos are
                // shown the adapter holds images alone, so no cell matches mList's last index and
                // every click opens the viewer.
                if (mList.size() - 1 == position) {//+图片
                    mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                } else {//浏览图片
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
                switch (view.getId()) {
                    case R.id.iv_delete://删除图片
                        // At nine photos the adapter shows images with the add tile hidden;
                        // removing from both lists and handing mList back restores the add tile.
                        // Below nine the adapter was last given mList, so the removal goes through
                        // the adapter.
                        if (images.size() == 9) { //从9张到8张
                            mImgListAdapter.setShowDelete(false);
                            mList.remove(position);
                            images.remove(position);
                            mImgListAdapter.setNewData(mList);
                        } else {
                            images.remove(position);
                            mImgListAdapter.remove(position);
                        }
                        break;
                }
            }
        });
        //图片选择
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .previewImage(false)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
    }

    @Override
    public void success(String result) {
        // Treats the response as an upload result whose data is the stored path, inserted before
        // mList's trailing slot, e.g. ["p1",""] becomes ["p1","p2",""].
        String path = JsonUtils.GsonToBean(result, UploadBean.class).getData();
        mList.add(mList.size() - 1, path);
        images.add(path);
        // On the ninth photo the grid switches to images alone, which drops the add tile, and the
        // adapter's delete flag is set.
        if (images.size() == 9) {
            mImgListAdapter.setShowDelete(true);//9张图片不在显示+号
            mImgListAdapter.setNewData(images);
        } else {
            mImgListAdapter.setNewData(mList);
        }
        hideDialogCancelable();
    }

    @Override
    public void refresh(String result) {
        // Treats the response as a plain result: shows its message and closes the screen.
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
        finish();
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String result) {
        // Reads the reasons from the first data entry; a null list leaves abnormalTypes empty, so
        // the reason picker stays disabled.
        DictBean dictBean = JsonUtils.GsonToBean(result, DictBean.class);
        List<DictBean.DataBean> dataList = dictBean.getData();
        mDictList = dataList.get(0).getDictList();
        if (mDictList != null) {
            for (int i = 0; i < mDictList.size(); i++) {
                abnormalTypes.add(mDictList.get(i).getName());
            }
        }
    }

    @Override
    public void failed(String result) {
        // Hides any dialog left open by an upload or submission before showing the error text.
        hideDialogCancelable();
        toastShow(result);
    }

    @Override
    public void others(String result, int which) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. The first selection's compressed file is
        // uploaded, tagged 200, and any exception while reading the selection is shown as an
        // unsupported image format.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                try {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    File file = new File(selectList.get(0).getCompressPath());
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("file", file);
                    mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 200);
                } catch (Exception e) {
                    toastShow("上传图片失败，不支持的图片格式");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates are stopped before the base teardown.
        stopLocation(); // 停止定位
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only fine location is requested, for the coordinates sent with the report.
     */
    String[] premissions = {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

}

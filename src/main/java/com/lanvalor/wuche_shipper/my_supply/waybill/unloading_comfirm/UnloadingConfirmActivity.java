/*
 * Drives the unloading-confirmation screen for one waybill, identified by the "code" intent extra.
 * On start it fetches the waybill, and success fills in the driver, vehicle and quantity fields
 * and the two read-only photo grids. Two switches expand optional receipt and abnormal sections,
 * each with its own upload grid. Images are uploaded one at a time and appended by refresh or
 * loadMore. Extra fees are edited in OtherFeeActivity and come back through onActivityResult.
 * Saving and rejecting both PUT to the unloading-confirmation URL with tag 10, and others closes
 * the screen when the server answers status 0.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.ImgListAdapter;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherBean;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Implements BaseView<String> so the presenter hands back raw JSON strings, and listens to both
 * switches itself through onCheckedChanged.
 */
public class UnloadingConfirmActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_driverPhone)
    TextView tv_driverPhone;
    @BindView(R.id.tv_unloadWeight)
    TextView tv_unloadWeight;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.tv_carGrad)
    TextView tv_carGrad;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;

    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    @BindView(R.id.el_layout1)
    ExpandableLayout el_layout1;
    @BindView(R.id.recycler_receipt)
    RecyclerView recycler_receipt;
    @BindView(R.id.et_receiptNumber)
    EditText et_receiptNumber;

    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;
    @BindView(R.id.el_layout2)
    ExpandableLayout el_layout2;
    @BindView(R.id.recycler_abnormal)
    RecyclerView recycler_abnormal;
    @BindView(R.id.et_abnormalFee)
    EditText et_abnormalFee;
    @BindView(R.id.et_exceptionNotes)
    EditText et_exceptionNotes;
    @BindView(R.id.tv_otherFee)
    TextView tv_otherFee;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private BasePresenterImpl mPresenter;
    /**
     * Backing list of the receipt grid: uploaded paths in order, then one trailing empty string
     * that acts as the add slot, so its size stays images1.size() + 1.
     */
    public ArrayList<String> mList1 = new ArrayList<>();
    /**
     * Uploaded receipt paths only, with no slot; joined into receiptImgList on save and handed to
     * the viewer, so its indexes must match those of mList1.
     */
    public ArrayList<String> images1 = new ArrayList<>();

    private ImgListAdapter mImgListAdapter1;
    /**
     * One picker configuration is shared by both grids; only the request code passed to forResult
     * tells the two results apart.
     */
    private PictureSelectionModel mPictureSelectionModel1;

    /**
     * Abnormal-grid counterpart of mList1, with the same trailing empty add slot.
     */
    public ArrayList<String> mList2 = new ArrayList<>();
    /**
     * Abnormal-image paths only, with no slot; joined into abnormalImgList on save.
     */
    public ArrayList<String> images2 = new ArrayList<>();

    private ImgListAdapter mImgListAdapter2;

    private WCPopupWindow mWcPopupWindow;
    private String mCode;
    private ArrayList<OtherBean> mOtherBeans = new ArrayList<>();

    /**
     * 0 or 1, kept in step with sc_switch1 by onCheckedChanged and sent as isReceiptReturn.
     */
    private int isReceiptReturn = 0;
    private int isAbnormal = 0;
    /**
     * Value returned by OtherFeeActivity; it stays 0 until that screen returns result code 116.
     */
    private double mExtraFee = 0;

    /**
     * Request code both for OtherFeeActivity and for the abnormal-image picker; onActivityResult
     * separates them by result code, RESULT_OK for the picker and 116 for the fee screen.
     */
    public static final int UNLOADING_CONFIRM_CODE = 114;


    @Override
    protected int getContentViewX() {
        return R.layout.activity_unloading_confirm;
    }

    @Override
    protected void initView() {
        appBar("卸货确认");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView1.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recyclerView2.setLayoutManager(gridLayoutManager1);

        setEditText(et_abnormalFee, 2);
        // The waybill code goes into the detail URL path and into every confirm or reject request.
        mCode = getIntent().getStringExtra("code");

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        mParams.clear();
        // The detail request carries tag 200; its waybill JSON is parsed in success.
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL + "/" + mCode, mParams, mHeaders, 200);

        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);

        imageSet();

        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object tag) {
                // Only tag "1" acts; any other tag from the popup does nothing.
                if (tag.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mCode);
                    // Rejecting sends isUnloadingConfirm 2 with only the code, while save sends 1
                    // together with the full form.
                    mParams.put("isUnloadingConfirm", 2);
                    mPresenter.putData(UrlContent.UNLOADING_CONFIRMATION_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btn_turnDown, R.id.btn_save, R.id.ll_otherFee})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                //图片
                String receiptImages = "";
                // Adds a leading comma before each path and then strips the first one. For
                // example, ["a","b"] gives ",a,b" and then "a,b". With no images the string stays
                // empty and substring is skipped.
                for (int i = 0; i < images1.size(); i++) {
                    receiptImages += "," + images1.get(i);
                }
                if (!TextUtils.isEmpty(receiptImages)){
                    receiptImages = receiptImages.substring(1);
                }

                String abnormalImages = "";
                for (int i = 0; i < images2.size(); i++) {
                    abnormalImages += "," + images2.get(i);
                }
                if (!TextUtils.isEmpty(abnormalImages)){
                    abnormalImages = abnormalImages.substring(1);
                }

                //文本
                String receiptNumber = getETString(et_receiptNumber);
                String exceptionNote = getETString(et_exceptionNotes);
                String abnormalFee = getETString(et_abnormalFee);

                // Receipt number and receipt images are required only while the receipt switch is
                // on; the abnormal checks below follow the same rule with their own switch.
                if (sc_switch1.isChecked()) {
                    if (TextUtils.isEmpty(receiptNumber)) {
                        toastShow("请填写回单号");
                        return;
                    }

                    if (TextUtils.isEmpty(receiptImages)) {
                        toastShow("请上传回单图片");
                        return;
                    }
                }

                if (sc_switch2.isChecked()) {
                    if (TextUtils.isEmpty(abnormalFee)) {
                        toastShow("请填写异常费");
                        return;
                    }

                    if (TextUtils.isEmpty(abnormalImages)) {
                        toastShow("请上传异常图片");
                        return;
                    }
                }

                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                // Image lists are sent even when their switch is off; the isReceiptReturn and
                // isAbnormal flags carry the switch state.
                mParams.put("receiptImgList", receiptImages);
                mParams.put("abnormalImgList", abnormalImages);
                // Fee items from OtherFeeActivity are sent as a JSON string, next to the mExtraFee
                // value returned by the same screen.
                mParams.put("orderExtraFeeList", JsonUtils.GsonString(mOtherBeans));

                mParams.put("isUnloadingConfirm", 1);
                mParams.put("isReceiptReturn", isReceiptReturn);
                mParams.put("receiptNum", receiptNumber);
                mParams.put("isAbnormal", isAbnormal);
                mParams.put("abnormalRemark", exceptionNote);
                mParams.put("extraFee", mExtraFee);

                mParams.put("abnormalFee", abnormalFee);
                mPresenter.putData(UrlContent.UNLOADING_CONFIRMATION_URL, mParams, mHeaders, 10);
                break;
            case R.id.btn_turnDown:
                mWcPopupWindow.setShow("友情提示", "确定驳回卸货信息吗？", "", "");
                // tv_carGrad only serves as the anchor view; with Gravity.CENTER and zero offsets
                // the popup is centred in the window.
                mWcPopupWindow.showAtLocation(tv_carGrad, Gravity.CENTER, 0, 0);
                break;
            case R.id.ll_otherFee:
                Intent intent = new Intent(this, OtherFeeActivity.class);
                // Passes the current fee list so editing resumes from the earlier entries; the
                // result comes back with result code 116.
                intent.putExtra("bean", mOtherBeans);
                startActivityForResult(intent, UNLOADING_CONFIRM_CODE);
                break;
        }
    }

    private void imageSet() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler_receipt.setLayoutManager(gridLayoutManager);
        // The single empty string is the add slot, so a fresh grid shows only that slot.
        mList1.add("");
        mImgListAdapter1 = new ImgListAdapter(mList1);
        recycler_receipt.setAdapter(mImgListAdapter1);

        mImgListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only the last cell is the add slot. With 9 images the grid displays images1,
                // which has no slot, but mList1 still has 10 entries, so tapping position 8 opens
                // the viewer rather than the picker.
                if (mList1.size() - 1 == position) {
                    mPictureSelectionModel1.forResult(PictureConfig.CHOOSE_REQUEST);

                } else {
                    mBundle.clear();
                    // Positions below the slot index images1 directly, because the paths come
                    // before the slot in mList1.
                    mBundle.putSerializable("imageList", images1);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }

            }
        });

        mImgListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // At 9 images the grid shows images1, so the entry is removed from both lists
                    // by hand and mList1, which still ends in the slot, is put back as the data.
                    // Otherwise the adapter's remove drops the entry from mList1, its current
                    // backing list.
                    if (images1.size() == 9){
                        mImgListAdapter1.setShowDelete(false);
                        mList1.remove(position);
                        images1.remove(position);
                        mImgListAdapter1.setNewData(mList1);

                    }else {
                        images1.remove(position);
                        mImgListAdapter1.remove(position);
                    }
                }
            }
        });

        // Single selection, camera allowed, PNG output with compression on; onActivityResult reads
        // the compressed path of the picked image.
        mPictureSelectionModel1 = PictureSelector.create(this)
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


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recycler_abnormal.setLayoutManager(gridLayoutManager1);
        mList2.add("");
        mImgListAdapter2 = new ImgListAdapter(mList2);
        recycler_abnormal.setAdapter(mImgListAdapter2);


        mImgListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (mList2.size() - 1 == position) {
                    // Uses UNLOADING_CONFIRM_CODE instead of CHOOSE_REQUEST, so the result is
                    // uploaded with tag 202 as an abnormal image.
                    mPictureSelectionModel1.forResult(UNLOADING_CONFIRM_CODE);

                } else {
                    mBundle.clear();
                    mBundle.putSerializable("imageList", images2);
                    mBundle.putInt("page", position);
                    openActivity(ViewPagerActivity.class, mBundle);
                }
            }
        });
        mImgListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Same nine-image handling as the receipt grid, applied to mList2 and images2.
                    if (images2.size() == 9){
                        mImgListAdapter2.setShowDelete(false);
                        mList2.remove(position);
                        images2.remove(position);
                        mImgListAdapter2.setNewData(mList2);

                    }else {
                        images2.remove(position);
                        mImgListAdapter2.remove(position);
                    }
                }
            }
        });

    }

    @Override
    public void success(String data) {
        hideDialog();

        WaybillInfoBean bean = JsonUtils.GsonToBean(data, WaybillInfoBean.class);
        WaybillInfoBean.OrderDetailBean orderDetail = bean.getData().getOrderDetail();
        WaybillInfoBean.OrderBean order = bean.getData().getOrder();

        tv_driverName.setText(orderDetail.getDriverName());
        tv_driverPhone.setText(orderDetail.getDriverPhone());

        // stripTrailingZeros followed by toPlainString turns 12.500 into "12.5", and 100.00 into
        // "100" rather than "1E+2".
        tv_unloadWeight.setText(orderDetail.getUnloadQuantity().stripTrailingZeros().toPlainString());
        tv_cargoUnit.setText("卸货数量（" + getStringText(order.getCoalUnitName()) + "）");

        tv_carGrad.setText(orderDetail.getVehicleLicense());
        tv_lastUnloadingTime.setText(orderDetail.getSignTime());

        // A coal unit of "0" hides rl_layout; any other value leaves it as the layout set it.
        if (order.getCoalUnit().equals("0")) {
            rl_layout.setVisibility(View.GONE);
        }
        tv_quantity.setText(orderDetail.getUnloadQuantity().stripTrailingZeros().toPlainString());

        ArrayList<String> imageUrlList1 = (ArrayList<String>) bean.getData().getFillImageInfoList();
        // Empty-string entries are dropped so the grid shows no blank cells; the same list is then
        // given to the viewer, keeping positions aligned.
        if (!imageUrlList1.isEmpty()) {
            imageUrlList1.removeAll(Collections.singleton(""));
        }
        ShowPictureAdapter showPictureAdapter1 = new ShowPictureAdapter(imageUrlList1);
        recyclerView1.setAdapter(showPictureAdapter1);
        showPictureAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrlList1);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });

        ArrayList<String> imageUrlList2 = (ArrayList<String>) bean.getData().getSignImageInfoList();
        if (!imageUrlList2.isEmpty()) {
            imageUrlList2.removeAll(Collections.singleton(""));
        }
        ShowPictureAdapter showPictureAdapter2 = new ShowPictureAdapter(imageUrlList2);
        recyclerView2.setAdapter(showPictureAdapter2);
        showPictureAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrlList2);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        UploadBean bean = JsonUtils.GsonToBean(data, UploadBean.class);

        String path = bean.getData();
        // Inserts just before the trailing slot so the slot stays last; for example, ["a",""]
        // becomes ["a","b",""].
        mList1.add(mList1.size() - 1, path);
        images1.add(path);
        // at 9 images the list is shown without the trailing add slot
        if (images1.size() == 9) {
            // Showing images1 goes with setShowDelete(true); the delete handler switches it back
            // to false when it restores mList1.
            mImgListAdapter1.setShowDelete(true);
            mImgListAdapter1.setNewData(images1);
        } else {
            mImgListAdapter1.setNewData(mList1);
        }
    }

    @Override
    public void loadMore(String data) {
        hideDialog();
        UploadBean bean = JsonUtils.GsonToBean(data, UploadBean.class);

        String path = bean.getData();
        // Mirror of refresh for the abnormal lists, including the switch to images2 at nine
        // images.
        mList2.add(mList2.size() - 1, path);
        images2.add(path);
        if (images2.size() == 9) {
            mImgListAdapter2.setShowDelete(true);
            mImgListAdapter2.setNewData(images2);
        } else {
            mImgListAdapter2.setNewData(mList2);
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        // Any failed request only hides the progress dialog and shows the error text; no list or
        // field is changed.
        toastShow(error);
    }

    @Override
    public void others(String data, int type) {
        hideDialog();
        // Handles the responses to both save and reject. The message is always shown, and only
        // status 0 closes the screen.
        BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(bean.msg);
        if (bean.status == 0){
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sc_switch1:
                el_layout1.setExpanded(isChecked);
                // The flag follows the switch, so save sends the current state even if the
                // collapsed section still holds input.
                isReceiptReturn = isChecked ? 1 : 0;
                break;
            case R.id.sc_switch2:
                el_layout2.setExpanded(isChecked);
                isAbnormal = isChecked ? 1 : 0;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is treated as a picked image; result code 116 from the fee screen goes to
        // the else branch, whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        // Selection is single, so only the first item is used. An empty list or a
                        // missing compressed path throws here and ends in the toast below.
                        LocalMedia localMedia = list.get(0);
                        File file = new File(localMedia.getCompressPath());

                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        // Tag 201 marks a receipt-image upload; the branch below is identical
                        // except for tag 202.
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;

                case UNLOADING_CONFIRM_CODE:
                    try {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        LocalMedia localMedia = list.get(0);
                        File file = new File(localMedia.getCompressPath());

                        showDialog();
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 202);

                    } catch (Exception e) {
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 116) {
            // Replaces the whole fee list with the one the fee screen returns.
            mOtherBeans = ( ArrayList<OtherBean> ) data.getSerializableExtra("bean");
            // Falls back to 0 if the extra is missing.
            mExtraFee = data.getDoubleExtra("extraFee",0);
            // String concatenation prints the double as Java formats it, for example 35.5 as
            // "35.5" and 0 as "0.0".
            tv_otherFee.setText("" + mExtraFee);
        }
    }
}

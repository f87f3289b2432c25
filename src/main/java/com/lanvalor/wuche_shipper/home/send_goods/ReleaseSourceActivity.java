/*
 * Runs the screen where a shipper composes a cargo order and submits it to the server. At start it
 * chains dictionary requests (11, then 12, then 15) for cargo units, insurance amounts, billing
 * and transport types, quote units and loss units. After the first loss-unit reply it fills the
 * form once, from the launching intent's order bean or from the saved default settings. The user
 * then edits fields through one shared options picker, a time picker and child screens whose
 * replies arrive in onActivityResult keyed by result code. All values collect in
 * mReleaseSourceBean, which the place-order button validates and sends by POST for a new or
 * repeated order or by PUT for an edit. Each request clears and refills the shared mParams map
 * before it is sent.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.DistanceBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonRouteBean;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuche_shipper.home.send_goods.default_setting.DefaultSettingBean;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.home.send_goods.industry.IndustryActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuche_shipper.home.send_goods.upstream_customer.UpstreamCustomerBean;
import com.lanvalor.wuche_shipper.image.UploadBean;
import com.lanvalor.wuche_shipper.image.ViewPagerActivity;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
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
import com.xu.xbase.tools.KeyBoardUtils;
import com.xu.xbase.tools.L;
import com.xu.xbase.tools.NumberUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The activity is the presenter's view, so server replies come back through success, refresh,
 * loadMore, failed and others. The last of these is keyed by the integer request code given to
 * each getData, postData or putData call. It also listens to the three switches and the "other
 * information" checkbox through onCheckedChanged.
 */
public class ReleaseSourceActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code for the default-settings screen. The other child screens are started with the
     * literal 100 as well, so onActivityResult tells their replies apart by result code, never by
     * request code.
     */
    public static final int RELEASE_SOURCE_CODE = 100;
    /**
     * onActivityResult checks this code together with RESULT_OK before anything else and then
     * returns, so a picked image never reaches the result-code switch.
     */
    public static final int RELEASE_SOURCE_PIC_CODE = 129;//图片上传 request_code
    /**
     * Every view field below is injected by ButterKnife from activity_release_source, so each id
     * must exist in that layout.
     */
    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;
    @BindView(R.id.tv_upstreamCustomer)
    TextView tv_upstreamCustomer;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_carType)
    TextView tv_carType;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;
    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;
    @BindView(R.id.tv_designatedDriver)
    TextView tv_designatedDriver;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.ll_layout5)
    LinearLayout ll_layout5;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_layout3)
    LinearLayout ll_layout3;
    @BindView(R.id.ll_addressLayout)
    LinearLayout ll_addressLayout;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    /**
     * Insurance switch: turning it on shows ll_insured, and turning it off clears every insurance
     * field in the bean.
     */
    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;
    /**
     * Frequent-order switch; its only effect is the isOftenOrder flag "1" or "0" in the bean.
     */
    @BindView(R.id.sc_switch2)
    SwitchCompat sc_switch2;
    /**
     * Quote switch: it sets isQuote and shows the highest-offer row, whose value is required and
     * must be above zero on submit while the switch is on.
     */
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;
    /**
     * Expands or collapses mExpandableLayout; the echo and OCR paths tick it so that the filled
     * optional fields are visible.
     */
    @BindView(R.id.check_other)
    CheckBox check_other;
    /**
     * Agreement checkbox; it is the last check on submit, and an unticked box blocks the order.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_addRoute)
    TextView tv_addRoute;
    @BindView(R.id.tv_commentSit)
    TextView tv_commentSit;
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;
    @BindView(R.id.et_carNumber)
    EditText et_carNumber;
    @BindView(R.id.et_inFee)
    EditText et_inFee;
    @BindView(R.id.et_coalName)
    EditText et_coalName;
    @BindView(R.id.btn_placeOrder)
    Button btn_placeOrder;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    /**
     * Also the lower bound of the unloading-time picker, and the value the unloading time is
     * checked against. It starts at the moment picker() runs and moves only when a loading time is
     * accepted.
     */
    private Calendar mCalendar;// 装车时间，初始为当前时间
    /**
     * Popup offering to pick a photo ("0") or to view the template image ("1").
     */
    private OCRPopupWindow mOCRPopupWindow;
    /**
     * Confirmation popup shown after an upload; answering "1" sends the uploaded image reference
     * to OCR.
     */
    private WCOCRPopupWindow mImgOCRPopupWindow;
    private PictureSelectionModel mPictureSelectionModel;
    /**
     * Each dictionary list runs parallel to the name list filled from it, so picker index i maps
     * back to get(i) of the matching dictionary list.
     */
    private List<DictBean.DictListBean> mDictList1;//货运单位
    private List<DictBean.DictListBean> mDictList2;//损耗类型
    private List<DictBean.DictListBean> mDictList3;//报价单位
    private List<DictBean.DictListBean> mDictList4;//保价金额
    private List<DictBean.DictListBean> mDictList5;//结算方式
    private List<DictBean.DictListBean> mDictList6;//运输方式
    /**
     * One options picker shared by every unit-style choice. Its items are swapped with setPicker
     * before each show, and the type field tells the callback which list the index belongs to.
     */
    private OptionsPickerView<String> mPvOptions;//单位选择
    /**
     * Built in picker() but not used by onClick, which builds its time picker from
     * mTimePickerBuilder.
     */
    private TimePickerView mPvTime;
    /**
     * Names shown in the picker for the cargo units in mDictList1, filled in the same order.
     */
    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();//货运单位集合
    private ArrayList<String> limitWastageType = new ArrayList<>();//损耗类型集合
    /**
     * Cleared and refilled on every quote-unit reply (12 or 16), because the choices depend on the
     * current cargo unit.
     */
    private ArrayList<String> isTrunk = new ArrayList<>();//报价单位集合
    private ArrayList<String> insuranceFee = new ArrayList<>();//保价金额集合
    private ArrayList<String> billingType = new ArrayList<>();//结算方式
    private ArrayList<String> transportType = new ArrayList<>();//运输方式
    /**
     * The single order object sent on submit. Result 104 replaces it wholesale with the bean
     * returned by the route screen, so the old instance is dropped.
     */
    private ReleaseSourceBean mReleaseSourceBean;//订单信息保存类
    /**
     * Set in onClick just before mPvOptions is shown, and read in its selection callback.
     */
    private int type = 0;// 控制弹窗和事件设置 0 数量单位的选择   1 合理损耗单位的选择 2 报价单位的选择  3 保价金额的选择 4 结算类型 5 运输方式
    /**
     * Set by the two time rows before the picker opens; the callback uses it to choose the target
     * text view and the validation rule.
     */
    private int time;//控制事件选择  0 装车时间 1 卸车时间
    private BasePresenterImpl mPresenter;
    /**
     * Kept as a builder so each tap can set a fresh date range and build a new picker.
     */
    private TimePickerBuilder mTimePickerBuilder;
    /**
     * Reused for every child screen that is launched for a result.
     */
    private Intent intent;
    private String mPartyCode;//定向司机工号
    private String mDriverName;//定向司机姓名
    /**
     * Cargo unit code appended to dictionary type names so that the quote-unit and loss-unit lists
     * requested match the chosen unit. It starts as "" so the first loss-unit request asks for
     * plain "limitWastageType".
     */
    private String mUnitCode = "";
    /**
     * Counts the loss-unit replies that have triggered echoData; once it is above zero, later
     * replies no longer re-fill the form.
     */
    private int firstInter = 0;
    /**
     * Route distance taken from the distance reply and divided by 1000 when CHOOSE_MAP is not "0".
     * Per-kilometre charging in setInFee multiplies by it.
     */
    private double mDistance;
    /**
     * Unit price from the selected upstream customer; setInFee multiplies it by the cargo
     * quantity.
     */
    private double mPrice;
    /**
     * Chosen together with mPrice from the upstream customer. -1 (none yet) and 2 leave the income
     * fee untouched, 0 charges by quantity, and 1 charges by quantity times distance.
     */
    private int mChargingType = -1;//收费类型
    /**
     * Read from the launching intent's "type" extra in echoData; it sets the title and button text
     * and decides between POST and PUT on submit.
     */
    private int mTypeEcho = 0;//0 新增 1 修改 2 再次下单
    /**
     * Returned by the upload request (13) and passed unchanged as the "image" parameter of the OCR
     * request (14).
     */
    private String ocrimgmData;//上传图片返回的数据
    /**
     * Holds the single OCR template image shown by ViewPagerActivity when the popup answers "1".
     */
    private ArrayList<String> imageUrls = new ArrayList<>();//录单模板

    @Override
    protected int getContentViewX() {
        return R.layout.activity_release_source;
    }

    @Override
    protected void initView() {
        // Title for a new order; echoData overwrites it for edit or repeat orders.
        appBar("发布货源");
        // The section in ll_layout3 is hidden for the SHIPMENT party type and shown for every
        // other type.
        ll_layout3.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT") ? View.GONE : View.VISIBLE);
        // The industry row is shown only when IS_TAX is "1". Submit requires an industry whenever
        // IS_TAX is not "0".
        ll_layout.setVisibility(UrlContent.IS_TAX.equals("1") ? View.VISIBLE : View.GONE);
        check_other.setOnCheckedChangeListener(this);
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("默认设置");
        setEditText(et_cargoNumber, 3);
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_inFee, 2);
        setEditText(et_freightUnitPrice, 2);
        // A fresh bean with insure, frequent-order and quote flags at "0", so a submit that never
        // touches the switches still sends explicit values.
        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");
        // The loading dialog stays up through the dictionary chain 11 and 12; the loss-unit reply
        // (15) or a failure hides it.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Asks for four dictionaries in one call. Case 11 reads the reply by position 0 to 3, so
        // this order sets which list lands in mDictList1, 4, 5 and 6.
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType,transportType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);
        // Must run before the listeners below can fire, since the popups and switch callbacks use
        // mPictureSelectionModel, the pickers and mCalendar built there.
        picker();
        sc_switch1.setOnCheckedChangeListener(this);
        sc_switch2.setOnCheckedChangeListener(this);
        sc_switch3.setOnCheckedChangeListener(this);
        // Each change to the cargo quantity recomputes the income fee, which depends on it for
        // charging types 0 and 1. Setting et_inFee does not come back here, since only the
        // quantity field is watched.
        et_cargoNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setInFee();
            }
        });
        imageUrls.add(UrlContent.OCR_TEMPLATE_URL);
        mOCRPopupWindow = new OCRPopupWindow(this);
        // Replies are compared as strings: "0" opens the gallery or camera with
        // RELEASE_SOURCE_PIC_CODE, and "1" shows the template image.
        mOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                switch (object.toString()) {
                    case "0":
                        mPictureSelectionModel.forResult(RELEASE_SOURCE_PIC_CODE);
                        break;
                    case "1":
                        mBundle.clear();
                        // Passes the template list and starts the viewer on page 0, its only
                        // image.
                        mBundle.putSerializable("imageList", imageUrls);
                        mBundle.putInt("page", 0);
                        openActivity(ViewPagerActivity.class, mBundle);
                        break;
                }
            }
        });
        mImgOCRPopupWindow = new WCOCRPopupWindow(this);
        // Only "1" confirms. The uploaded image reference goes to OCR as type ocrTmsOrderInfo
        // under request 14, whose reply fills the form through ocrData.
        mImgOCRPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("image", ocrimgmData);
                    mParams.put("ocrType", "ocrTmsOrderInfo");
                    mPresenter.getData(UrlContent.OCR_URL, mParams, mHeaders, 14);
                }
            }
        });
    }

    /**
     * Builds the image selector, the two time pickers and the shared options picker once, for the
     * life of the screen.
     */
    private void picker() {
        // Single-image gallery with a camera button; the picked file is later read from its
        // compressed path in onActivityResult.
        mPictureSelectionModel = PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);//同步true或异步false 压缩
        mPvTime = new TimePickerBuilder(ReleaseSourceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (time == 0) {
                    tv_startTime.setText(getTimeMinute(date) + ":00");
                } else {
                    tv_endTime.setText(getTimeMinute(date) + ":00");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 不显示秒
                .build();
        // Starts at the current time, so the unloading picker's lower bound is "now" until a
        // loading time is accepted.
        mCalendar = Calendar.getInstance();
        // The picker used by the time rows; it validates a choice before writing it to the view.
        mTimePickerBuilder = new TimePickerBuilder(ReleaseSourceActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (time == 0) {
                    // Date.getTime is in milliseconds, so the check allows 3600 ms. With now at
                    // 10:00:00.000, choosing 09:59 gives 09:59:03.600, which is still earlier, so
                    // it is refused.
                    Date time1 = Calendar.getInstance().getTime();
                    if (time1.getTime() > date.getTime() + 3600) {
                        toastShow("装车时间不能小于当前时间");
                        return;
                    }
                    // The view text, not mCalendar, is what submit reads as the loading time.
                    tv_startTime.setText(getTimeMinute(date) + ":00");
                    // Stored so the unloading picker opens no earlier than this and the unloading
                    // check below compares against it.
                    mCalendar.setTime(date);
                } else {
                    // Compares with the last accepted loading time, or with the start time of the
                    // screen if none was chosen yet.
                    if (mCalendar.getTime().getTime() > date.getTime() + 3600) {
                        toastShow("卸车时间不能小于当前装车时间");
                        return;
                    }
                    tv_endTime.setText(getTimeMinute(date) + ":00");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false});
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // type 4, billing type, has no branch here, so a billing selection changes
                // nothing.
                switch (type) {
                    case 0:
                        // Cargo unit chosen: its code and name go to the bean, and the unit name
                        // also labels the goods price as yuan per unit.
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());
                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText("元/" + mDictList1.get(options1).getName());
                        // Unit code "2" switches the quantity to whole numbers and clears the old
                        // text, since it may hold a fraction. Other codes use a different numeric
                        // input type and keep the text.
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            et_cargoNumber.setInputType(8194);
                        }
                        mParams.clear();
                        // Kept in mUnitCode because the loss-unit request that follows the
                        // quote-unit reply also appends this code.
                        mUnitCode = mDictList1.get(options1).getCode();
                        // The dictionary type of the unit and its code are joined into one type
                        // name, so with type T and code "2" the request asks for "T2". The reply
                        // (12) resets the quote unit to its first entry and then reloads loss
                        // units (15).
                        mParams.put("types", mDictList1.get(options1).getType() + mUnitCode);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);//报价单位
                        break;
                    case 1:
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        // The loss unit named "不计" disables loss entry and clears it, so submit
                        // sends "0" for the loss amount.
                        if (mDictList2.get(options1).getName().equals("不计")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请填写合理损耗");
                        }
                        break;
                    case 2:
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        // Quote unit code "3" also turns loss off and resets the loss unit to the
                        // first loss entry. mDictList2 must already hold the loss list, as it does
                        // after the initial chain.
                        if (mDictList3.get(options1).getCode().equals("3")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");
                            mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                            mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                            tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                        }
                        break;
                    // The chosen insurance code is stored as fee, amount and code alike, and its
                    // name as the fee name shown.
                    case 3:
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    // Transport type is required on submit; case 11 preselects the first entry, so
                    // it is normally set.
                    case 5:
                        tv_transportType.setText(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportTypeName(mDictList6.get(options1).getName());
                        mReleaseSourceBean.setTransportType(mDictList6.get(options1).getCode());
                        break;
                }
            }
        })
                .build();
    }

    @OnClick({R.id.ll_designatedDriver, R.id.iv_delete, R.id.rl_addRoute, R.id.tv_carType,
            R.id.tv_frequentShipments, R.id.tv_cargoUnit, R.id.tv_reasonableLossUnit, R.id.tv_freightUnit,
            R.id.tv_insuredAmount, R.id.ll_timeLayout1, R.id.ll_timeLayout2,
            R.id.tv_agreement, R.id.tv_billingMethod, R.id.ll_addressLayout, R.id.tv_commentSit,
            R.id.ll_transportType, R.id.btn_placeOrder, R.id.tv_right_text, R.id.ll_upstreamCustomerLayout, R.id.ll_layout, R.id.ll_layout1, R.id.tv_ocr})
    @Override
    public void onClick(View view) {
        // Keyboard is hidden before any action so pickers and popups are not covered.
        super.onClick(view);
        KeyBoardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.ll_layout://行业
                intent = new Intent(this, IndustryActivity.class);
                // Industry screen; its reply comes back as result 128 with list, code and name.
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_layout1://货物类型
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_right_text:
                intent = new Intent(this, DefaultSettingActivity.class);
                startActivityForResult(intent, RELEASE_SOURCE_CODE);
                break;
            case R.id.ll_upstreamCustomerLayout:
                // Upstream customers need the route codes, the quantity, the distance and the
                // goods type as extras, so each must already be chosen. The first missing one
                // stops the tap with a toast.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请先选择配送路线");
                    return;
                }
                String weight = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(weight)) {
                    toastShow("请先输入货物数量");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalType())) {
                    toastShow("请先选择货物名称");
                    return;
                }
                intent = new Intent(this, UpstreamCustomerActivity.class);
                intent.putExtra("shipperSubdivisionCode", mReleaseSourceBean.getShipperSubdivisionCode());
                intent.putExtra("consigneeSubdivisionCode", mReleaseSourceBean.getConsigneeSubdivisionCode());
                intent.putExtra("weight", weight);
                intent.putExtra("distance", mReleaseSourceBean.getDistance());
                intent.putExtra("coalType", mReleaseSourceBean.getCoalType());
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_transportType:
                // An empty list means the dictionary has not arrived, so the picker is not opened.
                if (transportType.isEmpty()) return;
                type = 5;
                mPvOptions.setPicker(transportType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_ocr:
                // Anchored to tv_addRoute only to get a window; it shows at the bottom of the
                // screen.
                mOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_commentSit://常发路线
                intent = new Intent(this, CommonSitActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_designatedDriver://定向司机
                intent = new Intent(this, DesignatedDriverActivity.class);
                // Sends the current driver choice along; replies come back as 106 for a driver or
                // 125 for a team.
                intent.putExtra("partyCode", mPartyCode);
                intent.putExtra("driverName", mDriverName);
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_addRoute:
                intent = new Intent(this, AddRouteActivity.class);
                // Both route entries send the whole bean; type 1 here and type 2 from the
                // order-information row. Reply 104 replaces mReleaseSourceBean with the bean sent
                // back.
                intent.putExtra("bean", mReleaseSourceBean);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_frequentShipments:
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_delete:
                // Clears every trace of a designated driver or team in both the fields and the
                // bean, then hides the delete icon and ll_layout5.
                mPartyCode = "";
                mDriverName = "";
                tv_designatedDriver.setText("");
                mReleaseSourceBean.setIsTeam("");
                mReleaseSourceBean.setPushTarget("");
                mReleaseSourceBean.setPushTargetName("");
                iv_delete.setVisibility(View.GONE);
                ll_layout5.setVisibility(View.GONE);
                break;
            case R.id.tv_carType://车型选择
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_cargoUnit://货物数量单位
                if (goodsTransferFeeUnits.isEmpty()) return;
                type = 0;
                mPvOptions.setPicker(goodsTransferFeeUnits, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_reasonableLossUnit://合理损耗单位
                if (limitWastageType.isEmpty()) return;
                type = 1;
                mPvOptions.setPicker(limitWastageType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_freightUnit://报价单位
                if (isTrunk.isEmpty()) return;
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_insuredAmount://保价金额
                if (insuranceFee.isEmpty()) return;
                type = 3;
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            case R.id.ll_timeLayout1://装车时间
                time = 0;
                // The loading picker cannot go before the moment of the tap and has no upper
                // bound; a new picker is built each time so the range is current.
                mTimePickerBuilder.setRangDate(Calendar.getInstance(), null).build().show();
                break;
            case R.id.ll_timeLayout2://卸车时间
                time = 1;
                // The unloading picker starts at mCalendar, the last accepted loading time.
                mTimePickerBuilder.setRangDate(mCalendar, null).build().show();
                break;
            case R.id.tv_billingMethod://结算类型
                if (billingType.isEmpty()) return;
                type = 4;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_agreement:
                // The agreement page is the agreement base URL with "10" appended, shown in
                // WebActivity under the title "物流协议".
                String url = UrlContent.AGREEMENT_URL + "10";
                mBundle.clear();
                mBundle.putString("title", "物流协议");
                mBundle.putString("url", url);
                openActivity(WebActivity.class, mBundle);
                break;
            case R.id.ll_addressLayout://订单信息
                intent = new Intent(this, AddRouteActivity.class);
                intent.putExtra("bean", mReleaseSourceBean);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_placeOrder://下单
                // The income fee is copied from the field before any check, so it is stored even
                // if validation stops below.
                String inFee = getETString(et_inFee);
                mReleaseSourceBean.setInFee(inFee);
                // Checks run in a fixed order; the first failure shows a toast and returns without
                // a request. Values that passed earlier stay written into the bean.
                if (TextUtils.isEmpty(mReleaseSourceBean.getShipperSubdivisionCode())) {
                    toastShow("请选择配送路线");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    return;
                }
                // Industry is required unless IS_TAX is exactly "0".
                if (!UrlContent.IS_TAX.equals("0") && TextUtils.isEmpty(mReleaseSourceBean.getIndustryCode())) {
                    toastShow("请选择货物所属行业");
                    return;
                }
                String cargoNumber = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(cargoNumber)) {
                    toastShow("请填写货物数量");
                    return;
                }
                mReleaseSourceBean.setWeight(cargoNumber);
                String unitPriceOfGoods = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(unitPriceOfGoods)) {
                    toastShow("请填写货物单价");
                    return;
                }
                mReleaseSourceBean.setCoalPrice(unitPriceOfGoods);
                String reasonableLoss = getETString(et_reasonableLoss);
                // An empty loss field is sent as "0", for example when loss entry is disabled.
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);
                String freightUnitPrice = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freightUnitPrice)) {
                    toastShow("请填写运费单价");
                    return;
                }
                mReleaseSourceBean.setPrice(freightUnitPrice);
                String carNumber = getETString(et_carNumber);
                mReleaseSourceBean.setCoalNumber(getNumber(carNumber));

                // The car count is required only when the quote unit shown reads "元/车", since the
                // freight is then priced per car.
                String s = tv_freightUnit.getText().toString();
                if (s.equals("元/车") && TextUtils.isEmpty(carNumber)) {
                    toastShow("请填写车数");
                    return;
                }
                String startTime = tv_startTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    toastShow("请选择装车时间");
                    return;
                }
                mReleaseSourceBean.setLastLoadingTime(startTime);
                String endTime = tv_endTime.getText().toString().trim();
                if (TextUtils.isEmpty(endTime)) {
                    toastShow("请选择卸车时间");
                    return;
                }
                mReleaseSourceBean.setLastUnloadingTime(endTime);
                // With insurance on, an insurance amount must be chosen and the car count must not
                // read as 0. Turning the switch off clears the amount, so neither check applies
                // then.
                if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                    toastShow("请选择投保金额");
                    return;
                }
                if (sc_switch1.isChecked() && getInt(carNumber) == 0) {
                    toastShow("请填写正确车数");
                    return;
                }
                if (TextUtils.isEmpty(mReleaseSourceBean.getTransportType()) || TextUtils.isEmpty(mReleaseSourceBean.getTransportTypeName())) {
                    toastShow("请选择运输方式");
                    return;
                }
                // With the quote switch on, the highest offer must be present and above 0;
                // otherwise the max price is sent as "0".
                if (sc_switch3.isChecked()) {
                    String maxPrice = getETString(et_highestOffer);
                    if (TextUtils.isEmpty(maxPrice) || Double.valueOf(maxPrice) <= 0) {
                        toastShow("请填写最高价");
                        return;
                    }
                    mReleaseSourceBean.setMaxPrice(maxPrice);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }
                if (!mCheckBox.isChecked()) {
                    toastShow("请阅读并同意《物流协议》");
                    return;
                }
                // The goods description is optional and is sent as typed.
                String coalName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(coalName);
                showDialog();
                mParams.clear();
                // New (0) and repeat (2) orders clear the code and POST, so the server creates a
                // new order. Edit (1) keeps the code loaded by echoData and uses PUT. Both use
                // request code 200.
                if (mTypeEcho == 0 || mTypeEcho == 2) {
                    mReleaseSourceBean.setCode("");
                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                    mPresenter.postData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                } else {
                    mParams.put("orderDTO", JsonUtils.GsonString(mReleaseSourceBean));
                    mPresenter.putData(UrlContent.PLACE_ORDER_URL, mParams, mHeaders, 200);
                }
                break;
        }
    }

    @Override
    public void success(String jsonData) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(jsonData, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String jsonData) {
        DefaultSettingBean defaultSettingBean = JsonUtils.GsonToBean(jsonData, DefaultSettingBean.class);
        DefaultSettingBean.DataBean data = defaultSettingBean.getData();
        if (data.getCode() == null) return;
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // Unit "2" shows the quantity as a whole number, with 0 shown as empty. Other units show
        // the decimal without trailing zeros, so 12.500 becomes "12.5" and 10 stays "10" through
        // toPlainString. A zero value is shown as "0".
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = data.getWeight().intValue();
            et_cargoNumber.setText(weight == 0 ? "" : weight + "");
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            et_cargoNumber.setInputType(8194);
            boolean b = data.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String weight = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(b ? "0" : weight);
            mReleaseSourceBean.setWeight(weight);
        }
        // Reloads quote units for the saved cargo unit with request 16. That path keeps the saved
        // quote unit and only refreshes the picker lists, so mDictList1 must already be loaded.
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);//报价单位
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        // Any loss type code containing "0" disables loss entry and clears the amount written just
        // above.
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请填写合理损耗");
        }
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setIsInsure(data.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());
        // The insurance fields are set before the switch. When setChecked changes the state,
        // onCheckedChanged updates isInsure and ll_insured, and a change to off clears those
        // fields again. No change of state means no callback.
        sc_switch1.setChecked(!data.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        mReleaseSourceBean.setIsQuote(data.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(data.getMaxPrice());
        // The switch mirrors isQuote, and through onCheckedChanged it shows or hides the
        // highest-offer row.
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        // Quote unit "3" disables loss entry even if the loss type enabled it above.
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    @Override
    public void loadMore(String jsonData) {
        DistanceBean distanceBean = JsonUtils.GsonToBean(jsonData, DistanceBean.class);
        mDistance = distanceBean.getData().getDistance();
        if (!UrlContent.CHOOSE_MAP.equals("0")) {// 距离以米返回，换算为公里
            mDistance = mDistance / 1000;
        }
        String distance = NumberUtils.getDecimal(mDistance);
        tv_distance.setText(distance + "公里");
        mReleaseSourceBean.setDistance("" + distance);
        // A new distance changes the per-kilometre income fee, so it is recomputed here.
        setInFee();
    }

    @Override
    public void failed(String msg) {
        // Hides any loading dialog, so a failed request in the chain does not leave it on screen.
        toastShow(msg);
        hideDialog();
    }

    @Override
    public void others(String jsonData, int requestCode) {
        // Replies are routed by request code. 11, 12 and 15 form the start-up chain; 16 and 17
        // refresh lists after an echo or defaults; 13 and 14 are the image upload and OCR.
        switch (requestCode) {
            case 11:
                DictBean dictBean;
                try {
                    dictBean = JsonUtils.GsonToBean(jsonData, DictBean.class);
                    // A nonzero status or a parse error drops the reply silently, and the chain
                    // does not continue.
                    if (dictBean.getStatus() != 0) return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Position 0 holds cargo units. The first unit is preselected and its quote units
                // are requested (12), which then asks for loss units (15).
                mDictList1 = dictBean.getData().get(0).getDictList();
                if (mDictList1 != null) {
                    for (int i = 0; i < mDictList1.size(); i++) {
                        goodsTransferFeeUnits.add(mDictList1.get(i).getName());
                    }
                    mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
                    mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
                    tv_cargoUnit.setText(mDictList1.get(0).getName());
                    tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
                    mParams.clear();
                    mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);//报价单位
                }
                // Positions 1 to 3 are insurance amounts, billing types and transport types, in
                // the order of the types string in initView.
                mDictList4 = dictBean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }
                mDictList5 = dictBean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                }
                mDictList6 = dictBean.getData().get(3).getDictList();
                if (mDictList6 != null) {
                    for (int i = 0; i < mDictList6.size(); i++) {
                        transportType.add(mDictList6.get(i).getName());
                    }
                    // The first transport type is preselected, so the transport check on submit
                    // normally passes.
                    mReleaseSourceBean.setTransportTypeName(mDictList6.get(0).getName());
                    mReleaseSourceBean.setTransportType(mDictList6.get(0).getCode());
                    tv_transportType.setText(mDictList6.get(0).getName());
                }
                break;
            case 12:
                try {
                    dictBean = JsonUtils.GsonToBean(jsonData, DictBean.class);
                    if (dictBean.getStatus() != 0) return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Quote units for the current cargo unit; the name list is cleared first so
                // earlier units do not pile up, and the first entry is preselected.
                mDictList3 = dictBean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                    mReleaseSourceBean.setIsTrunk(mDictList3.get(0).getCode());
                    mReleaseSourceBean.setIsTrunkName(mDictList3.get(0).getName());
                    tv_freightUnit.setText(mDictList3.get(0).getName());
                    tv_highestOfferUnit.setText(mDictList3.get(0).getName());
                }
                mParams.clear();
                // mUnitCode is still "" on the first pass, so this asks for "limitWastageType";
                // after a unit change to code "2" it asks for "limitWastageType2".
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);//合理损耗单位等
                break;
            case 13:
                hideDialog();
                // Upload reply: the stored image reference is shown in the confirmation popup at
                // the centre of the screen.
                UploadBean uploadBean = JsonUtils.GsonToBean(jsonData, UploadBean.class);
                ocrimgmData = uploadBean.getData();
                mImgOCRPopupWindow.setShow(ocrimgmData, "", "");
                mImgOCRPopupWindow.showAtLocation(tv_addRoute, Gravity.CENTER, 0, 0);
                break;
            case 14:
                hideDialog();
                OCRBean ocrBean;
                try {
                    ocrBean = JsonUtils.GsonToBean(jsonData, OCRBean.class);
                    // A nonzero OCR status shows the server message and leaves the form unchanged.
                    if (ocrBean.getStatus() != 0) {
                        toastShow(ocrBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ocrData(ocrBean.getData());
                L.e(jsonData);
                break;
            case 15:
                hideDialog();
                DictBean dictBean1;
                try {
                    dictBean1 = JsonUtils.GsonToBean(jsonData, DictBean.class);
                    if (dictBean1.getStatus() != 0) return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Loss units for the current cargo unit; the first entry is preselected and loss
                // entry is disabled until the user picks a unit that enables it.
                limitWastageType.clear();
                mDictList2 = dictBean1.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                    mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                    mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                    tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                    et_reasonableLoss.setEnabled(false);
                    et_reasonableLoss.setHint("0");
                    et_reasonableLoss.setText("");
                }
                // Only the first loss-unit reply calls echoData, so the form is filled once, after
                // units, quote units and loss units exist. Later replies from unit changes skip
                // it.
                if (firstInter > 0) return;
                firstInter++;
                echoData(null);
                break;
            case 16:
                try {
                    dictBean1 = JsonUtils.GsonToBean(jsonData, DictBean.class);
                    if (dictBean1.getStatus() != 0) return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Unlike 12, the saved quote unit from the echo or the defaults is kept; only the
                // picker names are rebuilt.
                mDictList3 = dictBean1.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }
                mParams.clear();
                // Loss units for the saved cargo unit are fetched next as 17.
                mParams.put("types", "limitWastageType" + mUnitCode);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);//合理损耗单位等
                break;
            case 17:
                hideDialog();
                try {
                    dictBean1 = JsonUtils.GsonToBean(jsonData, DictBean.class);
                    if (dictBean1.getStatus() != 0) return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Only the picker names are rebuilt, so the loss type from the echo or the
                // defaults stays selected.
                limitWastageType.clear();
                mDictList2 = dictBean1.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
        }
    }

    /**
     * Fills the form from an OCR result. It copies the route, goods, prices, times, driver,
     * upstream customer and income fee, but not the order code, insurance, quote, industry or
     * transport fields. It does not reload the unit-specific lists.
     */
    private void ocrData(SupplyBean.RecordsBean data) {
        mReleaseSourceBean.setShipperName(data.getShipperName());
        mReleaseSourceBean.setShipperPhone(data.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(data.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(data.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(data.getShipperDetailAddress());
        mReleaseSourceBean.setConsigneeName(data.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(data.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(data.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(data.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(data.getConsigneeDetailAddress());
        mReleaseSourceBean.setShipperLongitude(data.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(data.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(data.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(data.getConsigneeLatitude());
        ll_addressLayout.setVisibility(View.VISIBLE);
        // Shows the addresses and sends the distance request; the distance set from the data
        // further down is later replaced by the distance reply.
        setAddress();
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // getStringText wraps the unit code before the comparison with "2", as echoData does not.
        if (getStringText(data.getCoalUnit()).equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = data.getWeight().intValue();
            et_cargoNumber.setText(weight == 0 ? "" : weight + "");
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            // setEditText is reapplied for the decimal quantity before its input type is set.
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(8194);
            String weight = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(weight);
            mReleaseSourceBean.setWeight(weight);
        }
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请填写合理损耗");
        }
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setCoalNumber(data.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        mReleaseSourceBean.setLastLoadingTime(data.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(data.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        mReleaseSourceBean.setDistance(data.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        // Optional fields are filled, so the section is opened and the checkbox ticked to match.
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);
        mReleaseSourceBean.setIsTeam(data.getIsTeam());
        mReleaseSourceBean.setPushTarget(data.getPushTarget());
        mReleaseSourceBean.setPushTargetName(data.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        // The delete icon appears only when a driver or team name is present.
        iv_delete.setVisibility(TextUtils.isEmpty(mReleaseSourceBean.getPushTargetName()) ? View.GONE : View.VISIBLE);
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setUpstreamCode(data.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(data.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        // The upstream row is shown when the record has an upstream code and otherwise left as it
        // is.
        if (!TextUtils.isEmpty(data.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        mReleaseSourceBean.setInFee(data.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        if (getStringText(mReleaseSourceBean.getIsTrunk()).equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    /**
     * Fills the form from an order record. A null argument reads the "bean" extra of the launching
     * intent; otherwise the given result intent is used (result 124). Without a record it asks for
     * the saved default settings instead.
     */
    private void echoData(Intent intent) {
        SupplyBean.RecordsBean data;
        if (intent == null) {
            data = (SupplyBean.RecordsBean) getIntent().getSerializableExtra("bean");
        } else {
            data = (SupplyBean.RecordsBean) intent.getSerializableExtra("bean");
        }
        if (data == null) {
            mParams.clear();
            mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
            return;
        }
        // The mode always comes from the launching intent, even when the record comes from a
        // result intent.
        mTypeEcho = getIntent().getIntExtra("type", 0);
        if (mTypeEcho == 1) {
            appBar("修改订单");
            btn_placeOrder.setText("修改订单");
        } else if (mTypeEcho == 2) {
            appBar("再次下单");
            btn_placeOrder.setText("再次下单");
        }
        // The code is kept so that an edit (mode 1) can PUT to the existing order; new and repeat
        // orders clear it on submit.
        mReleaseSourceBean.setCode(data.getCode());
        mReleaseSourceBean.setShipperName(data.getShipperName());
        mReleaseSourceBean.setShipperPhone(data.getShipperPhone());
        mReleaseSourceBean.setShipperSubdivisionCode(data.getShipperSubdivisionCode());
        mReleaseSourceBean.setShipperAddress(data.getShipperAddress());
        mReleaseSourceBean.setShipperDetailAddress(data.getShipperDetailAddress());
        mReleaseSourceBean.setConsigneeName(data.getConsigneeName());
        mReleaseSourceBean.setConsigneePhone(data.getConsigneePhone());
        mReleaseSourceBean.setConsigneeSubdivisionCode(data.getConsigneeSubdivisionCode());
        mReleaseSourceBean.setConsigneeAddress(data.getConsigneeAddress());
        mReleaseSourceBean.setConsigneeDetailAddress(data.getConsigneeDetailAddress());
        mReleaseSourceBean.setShipperLongitude(data.getShipperLongitude());
        mReleaseSourceBean.setShipperLatitude(data.getShipperLatitude());
        mReleaseSourceBean.setConsigneeLongitude(data.getConsigneeLongitude());
        mReleaseSourceBean.setConsigneeLatitude(data.getConsigneeLatitude());
        ll_addressLayout.setVisibility(View.VISIBLE);
        setAddress();
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());
        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        // The quantity is shown by unit as in refresh, except that zero with a decimal unit comes
        // out through toPlainString rather than as a literal "0".
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int weight = data.getWeight().intValue();
            et_cargoNumber.setText(weight == 0 ? "" : weight + "");
            mReleaseSourceBean.setWeight(weight + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(8194);
            String weight = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(weight);
            mReleaseSourceBean.setWeight(weight);
        }
        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + getStringText(mReleaseSourceBean.getCoalUnitName()));
        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (getStringText(mReleaseSourceBean.getLimitWastageType()).contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请填写合理损耗");
        }
        // Reloads quote and loss unit lists for the record's cargo unit through 16 and 17;
        // mDictList1 must already hold data, which holds when this runs from the loss-unit reply.
        mUnitCode = mReleaseSourceBean.getCoalUnit();
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mUnitCode);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);//报价单位
        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());
        mReleaseSourceBean.setCoalNumber(data.getCoalNumber());
        et_carNumber.setText(mReleaseSourceBean.getCoalNumber());
        mReleaseSourceBean.setLastLoadingTime(data.getLastLoadingTime());
        mReleaseSourceBean.setLastUnloadingTime(data.getLastUnloadingTime());
        tv_startTime.setText(mReleaseSourceBean.getLastLoadingTime());
        tv_endTime.setText(mReleaseSourceBean.getLastUnloadingTime());
        mReleaseSourceBean.setDistance(data.getDistance());
        tv_distance.setText(mReleaseSourceBean.getDistance());
        mExpandableLayout.setExpanded(true);
        check_other.setChecked(true);
        mReleaseSourceBean.setIsInsure(data.getIsInsure());
        mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());
        mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());
        mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());
        // As in refresh, the switch drives onCheckedChanged only when its state changes, and a
        // change to off clears the insurance fields copied above.
        sc_switch1.setChecked(!data.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());
        mReleaseSourceBean.setIsTeam(data.getIsTeam());
        mReleaseSourceBean.setPushTarget(data.getPushTarget());
        mReleaseSourceBean.setPushTargetName(data.getPushTargetName());
        tv_designatedDriver.setText(mReleaseSourceBean.getPushTargetName());
        iv_delete.setVisibility(TextUtils.isEmpty(mReleaseSourceBean.getPushTargetName()) ? View.GONE : View.VISIBLE);
        // ll_layout5 is shown only when the record's pushTargetChange is "1".
        ll_layout5.setVisibility("1".equals(data.getPushTargetChange()) ? View.VISIBLE : View.GONE);
        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());
        mReleaseSourceBean.setUpstreamCode(data.getUpstreamCode());
        mReleaseSourceBean.setUpstreamName(data.getUpstreamName());
        tv_upstreamCustomer.setText(mReleaseSourceBean.getUpstreamName());
        if (!TextUtils.isEmpty(data.getUpstreamCode())) {
            ll_layout2.setVisibility(View.VISIBLE);
        }
        mReleaseSourceBean.setInFee(data.getInFee());
        et_inFee.setText(mReleaseSourceBean.getInFee());
        mReleaseSourceBean.setCoalName(data.getCoalName());
        et_coalName.setText(mReleaseSourceBean.getCoalName());
        mReleaseSourceBean.setIsQuote(data.getIsQuote() + "");
        mReleaseSourceBean.setMaxPrice(data.getMaxPrice());
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());
        if (mReleaseSourceBean.getIsTrunk().equals("3")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
        // Industry and transport type come only from the record here. A null transport type would
        // fail the submit check until the user picks one.
        mReleaseSourceBean.setIndustryCode(data.getIndustryCode());
        mReleaseSourceBean.setIndustryList(data.getIndustryList());
        mReleaseSourceBean.setIndustryName(data.getIndustryName());
        tv_industry.setText(data.getIndustryName());
        mReleaseSourceBean.setTransportType(data.getTransportType());
        mReleaseSourceBean.setTransportTypeName(data.getTransportTypeName());
        tv_transportType.setText(data.getTransportTypeName());
        if (!UrlContent.CHOOSE_MAP.equals("0")) {
            mReleaseSourceBean.setShipperLatitude(data.getShipperLatitude());
            mReleaseSourceBean.setShipperLongitude(data.getShipperLongitude());
            mReleaseSourceBean.setConsigneeLatitude(data.getConsigneeLatitude());
            mReleaseSourceBean.setConsigneeLongitude(data.getConsigneeLongitude());
        }
    }

    /**
     * Recomputes the income fee from the upstream customer's price. Example: price 2.5, quantity
     * 30 and distance 12 give "75.0" for type 0 and "900.0" for type 1. An empty quantity counts
     * as 0 and gives "0.0".
     */
    public void setInFee() {
        // Types -1 and 2 return before touching the field, so a typed or supplied fee is kept.
        if (mChargingType == -1 || mChargingType == 2) return;
        String weight = getETString(et_cargoNumber);
        double d = TextUtils.isEmpty(weight) ? 0 : Double.valueOf(weight);
        if (mChargingType == 0) {
            mReleaseSourceBean.setInFee("" + mPrice * d);
        }
        if (mChargingType == 1) {
            mReleaseSourceBean.setInFee("" + mPrice * d * mDistance);
        }
        // Writes the bean value back to the field, so a fee typed by hand is replaced whenever
        // quantity or distance changes.
        et_inFee.setText(mReleaseSourceBean.getInFee());
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.check_other://展开其他信息
                // Only opens or closes the optional section; the fields inside keep their values
                // either way.
                mExpandableLayout.setExpanded(b);
                break;
            case R.id.sc_switch1://是否投保
                // Turning insurance off clears fee, name, amount, code and the label, so a later
                // submit sends no stale amount.
                ll_insured.setVisibility(b ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(b ? "1" : "0");
                if (!b) {
                    mReleaseSourceBean.setInsuranceFee("");
                    mReleaseSourceBean.setInsuranceFeeName("");
                    mReleaseSourceBean.setInsuranceAmount("");
                    mReleaseSourceBean.setInsuranceCode("");
                    tv_insuredAmount.setText("");
                }
                break;
            case R.id.sc_switch2://是否常发
                mReleaseSourceBean.setIsOftenOrder(b ? "1" : "0");
                break;
            case R.id.sc_switch3:
                mReleaseSourceBean.setIsQuote(b ? "1" : "0");
                ll_highestOfferLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With single selection only the first item is read. An empty list or a missing compressed
        // path throws and is reported as an unsupported image format. A good file is uploaded as
        // request 13.
        if (resultCode == RESULT_OK && requestCode == RELEASE_SOURCE_PIC_CODE) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getCompressPath());
                showDialog();
                mParams.clear();
                mParams.put("file", file);
                mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 13);
            } catch (Exception e) {
                toastShow("上传图片失败，不支持的图片格式");
                e.printStackTrace();
            }
            return;
        }
        // Child screens all use request code 100, so each reply is identified by the result code
        // it sets.
        switch (resultCode) {
            case 101:
                String smallTypeName = "";
                String smallTypeCode = "";
                SelectGoodsBean selectGoodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                // Selected goods subtypes are joined with a leading comma that substring(1) drops.
                // Names A and B become ",A,B" and then "A,B"; the codes are joined the same way.
                List<SelectGoodsBean.SmallType> smallTypes = selectGoodsBean.getSmallTypes();
                for (int j = 0; j < smallTypes.size(); j++) {
                    smallTypeName += "," + smallTypes.get(j).getSmallTypeName();
                    smallTypeCode += "," + smallTypes.get(j).getSmallTypeCode();
                }
                // The goods type code stored here is what submit checks for "请选择货物名称".
                mReleaseSourceBean.setCoalBigTypeName(selectGoodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(selectGoodsBean.getGoodsTypeCode());
                String nameString = smallTypeName.substring(1, smallTypeName.length());
                mReleaseSourceBean.setCoalTypeName(nameString);
                tv_goodsName.setText(nameString);
                String codeString = smallTypeCode.substring(1, smallTypeCode.length());
                mReleaseSourceBean.setCoalType(codeString);
                break;
            case 102:
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            case 104://添加路线
                ll_addressLayout.setVisibility(View.VISIBLE);
                // The whole order bean is replaced by the one returned, so only fields present in
                // that bean survive. The button styles then mark a custom route as active.
                mReleaseSourceBean = (ReleaseSourceBean) data.getSerializableExtra("bean");
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_blue));
                tv_commentSit.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_white));
                tv_addRoute.setBackgroundResource(R.drawable.shape_fill_blue_5);
                setAddress();
                break;
            case 105: {
                ll_addressLayout.setVisibility(View.VISIBLE);
                // A saved common route fills shipper and consignee details. Coordinates are copied
                // only when CHOOSE_MAP is not "0", the only mode in which getDistance uses them.
                CommonRouteBean commonRouteBean = (CommonRouteBean) data.getSerializableExtra("bean");
                mReleaseSourceBean.setShipperName(commonRouteBean.getConsignorName());
                mReleaseSourceBean.setShipperPhone(commonRouteBean.getConsignorPhone());
                mReleaseSourceBean.setShipperAddress(commonRouteBean.getConsignorAddress());
                mReleaseSourceBean.setShipperDetailAddress(commonRouteBean.getConsignorDetailAddress());
                mReleaseSourceBean.setShipperSubdivisionCode(commonRouteBean.getConsignorCountyCode());
                mReleaseSourceBean.setConsigneeName(commonRouteBean.getConsigneeName());
                mReleaseSourceBean.setConsigneePhone(commonRouteBean.getConsigneePhone());
                mReleaseSourceBean.setConsigneeAddress(commonRouteBean.getConsigneeAddress());
                mReleaseSourceBean.setConsigneeDetailAddress(commonRouteBean.getConsigneeDetailAddress());
                mReleaseSourceBean.setConsigneeSubdivisionCode(commonRouteBean.getConsigneeCountyCode());
                if (!UrlContent.CHOOSE_MAP.equals("0")) {
                    mReleaseSourceBean.setShipperLatitude(commonRouteBean.getShipperLatitude());
                    mReleaseSourceBean.setShipperLongitude(commonRouteBean.getShipperLongitude());
                    mReleaseSourceBean.setConsigneeLatitude(commonRouteBean.getConsigneeLatitude());
                    mReleaseSourceBean.setConsigneeLongitude(commonRouteBean.getConsigneeLongitude());
                }
                // The button styles are the reverse of result 104, marking the common route as
                // active.
                tv_commentSit.setTextColor(getResources().getColor(R.color.x_white));
                tv_commentSit.setBackgroundResource(R.drawable.shape_fill_blue_5);
                tv_addRoute.setTextColor(getResources().getColor(R.color.x_blue));
                tv_addRoute.setBackgroundResource(R.drawable.shape_hollow_color1_5);
                setAddress();
            }
            break;
            case 106:
                // An individual driver: isTeam is "0" and the push target is the driver's party
                // code.
                mPartyCode = data.getStringExtra("partyCode");
                mDriverName = data.getStringExtra("driverName");
                tv_designatedDriver.setText(mDriverName);
                mReleaseSourceBean.setIsTeam("0");
                mReleaseSourceBean.setPushTarget(mPartyCode);
                mReleaseSourceBean.setPushTargetName(mDriverName);
                iv_delete.setVisibility(View.VISIBLE);
                ll_layout5.setVisibility(View.GONE);
                break;
            case 107:
                UpstreamCustomerBean.RecordsBean recordsBean = (UpstreamCustomerBean.RecordsBean) data.getSerializableExtra("data");
                mReleaseSourceBean.setUpstreamCode(recordsBean.getUserCode());
                mReleaseSourceBean.setUpstreamName(recordsBean.getUpstreamCustomerName());
                ll_layout2.setVisibility(View.VISIBLE);
                // The income fee starts as the customer's total fee. setInFee then replaces it
                // when the charging type is 0 or 1, and keeps it for -1 or 2.
                mReleaseSourceBean.setInFee("" + recordsBean.getAllFee());
                tv_upstreamCustomer.setText(recordsBean.getUpstreamCustomerName());
                et_inFee.setText(mReleaseSourceBean.getInFee());
                mPrice = recordsBean.getPrice();
                mChargingType = recordsBean.getChargingType();
                et_inFee.setText(mReleaseSourceBean.getInFee());
                setInFee();
                break;
            case 123:
                // Reloads the saved defaults, whose reply fills the form again.
                mParams.clear();
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;
            case 124:
                echoData(data);
                break;
            case 125:
                // A team instead of a driver: isTeam is "1" and the push target is the team code.
                String teamCode = data.getStringExtra("teamCode");
                String teamName = data.getStringExtra("teamName");
                tv_designatedDriver.setText(teamName);
                mReleaseSourceBean.setIsTeam("1");
                mReleaseSourceBean.setPushTarget(teamCode);
                mReleaseSourceBean.setPushTargetName(teamName);
                iv_delete.setVisibility(View.VISIBLE);
                ll_layout5.setVisibility(View.GONE);
                break;
            case 128:
                // The industry list, code and name are stored as returned; submit checks only the
                // code.
                String industryList = data.getStringExtra("industryList");
                String industryCode = data.getStringExtra("industryCode");
                String industryName = data.getStringExtra("industryName");
                mReleaseSourceBean.setIndustryCode(industryCode);
                mReleaseSourceBean.setIndustryList(industryList);
                mReleaseSourceBean.setIndustryName(industryName);
                tv_industry.setText(industryName);
                break;
        }
    }

    /*地址回显*/
    private void setAddress() {
        // Shows both parties and their combined address text, then requests the distance, so every
        // route change also refreshes distance and income fee.
        tv_shipperName.setText(mReleaseSourceBean.getShipperName());
        tv_shipperPhone.setText(mReleaseSourceBean.getShipperPhone());
        String shipperAddres = getStringText(mReleaseSourceBean.getShipperAddress()) + getStringText(mReleaseSourceBean.getShipperDetailAddress());
        String consigneeAddres = getStringText(mReleaseSourceBean.getConsigneeAddress()) + getStringText(mReleaseSourceBean.getConsigneeDetailAddress());
        tv_shipperAddress.setText(shipperAddres);
        tv_consigneeName.setText(mReleaseSourceBean.getConsigneeName());
        tv_consigneePhone.setText(mReleaseSourceBean.getConsigneePhone());
        tv_consigneeAddress.setText(consigneeAddres);
        getDistance(shipperAddres, consigneeAddres);
    }

    /*获取距离*/
    private void getDistance(String shipperAddres, String consigneeAddres) {
        // CHOOSE_MAP "0" measures by address text. Any other value sends "longitude,latitude"
        // grids, such as "116.4,39.9", to the second URL. Both use request 202.
        mParams.clear();
        if (UrlContent.CHOOSE_MAP.equals("0")) {// 按地址计算，否则按经纬度计算
            mParams.put("shipperAddress", shipperAddres);
            mParams.put("consigneeAddress", consigneeAddres);
            mPresenter.postData(UrlContent.GET_DISTANCE_URL, mParams, mHeaders, 202);
        } else {
            mParams.put("shipperGrid", mReleaseSourceBean.getShipperLongitude() + "," + mReleaseSourceBean.getShipperLatitude());
            mParams.put("consigneeGrid", mReleaseSourceBean.getConsigneeLongitude() + "," + mReleaseSourceBean.getConsigneeLatitude());
            mPresenter.postData(UrlContent.GET_DISTANCE_URL1, mParams, mHeaders, 202);
        }
    }

    @Override
    protected void onDestroy() {
        // The static selections kept by the goods-name and car-type screens are cleared, so the
        // next order screen opened in the same process starts without them.
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}

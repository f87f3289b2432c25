package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuche_shipper.home.send_goods.DictBean;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuche_shipper.home.send_goods.goods.SelectGoodsBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DefaultSettingActivity extends WCBaseActivity implements BaseView<String>, CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_SETTING_CODE = 123;
    @BindView(R.id.et_unitPriceOfGoods)
    EditText et_unitPriceOfGoods;//货物单价
    @BindView(R.id.et_reasonableLoss)
    EditText et_reasonableLoss;//合理损耗数量
    @BindView(R.id.et_highestOffer)
    EditText et_highestOffer;//最高报价
    @BindView(R.id.et_freightUnitPrice)
    EditText et_freightUnitPrice;//运费单价
    @BindView(R.id.et_coalName)
    EditText et_coalName;//司机昵称
    @BindView(R.id.et_cargoNumber)
    EditText et_cargoNumber;//货物数量

    @BindView(R.id.tv_billingMethod)
    TextView tv_billingMethod;//计费方式
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;//投保金额
    @BindView(R.id.tv_carType)
    TextView tv_carType;//车辆类型
    @BindView(R.id.tv_cargoUnit)
    TextView tv_cargoUnit;//货物单位
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(R.id.tv_freightUnit)
    TextView tv_freightUnit;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_reasonableLossUnit)
    TextView tv_reasonableLossUnit;//合理损耗单位
    @BindView(R.id.tv_highestOfferUnit)
    TextView tv_highestOfferUnit;

    @BindView(R.id.sc_switch1)
    SwitchCompat sc_switch1;//是否投保
    @BindView(R.id.sc_switch3)
    SwitchCompat sc_switch3;//是否限报价
    @BindView(R.id.ll_insured)
    LinearLayout ll_insured;//投保金额布局
    @BindView(R.id.ll_highestOfferLayout)
    LinearLayout ll_highestOfferLayout;//是否限报价布局

    private ArrayList<String> goodsTransferFeeUnits = new ArrayList<>();//货物单位
    private ArrayList<String> limitWastageType = new ArrayList<>();//合理损耗单位
    private ArrayList<String> isTrunk = new ArrayList<>();//运费单位
    private ArrayList<String> insuranceFee = new ArrayList<>();//投保金额单位
    private ArrayList<String> billingType = new ArrayList<>();//计费方式

    private int type = 0;
    private OptionsPickerView<String> mPvOptions;
    private BasePresenterImpl mPresenter;

    private List<DictBean.DictListBean> mDictList1;//货物单位
    private List<DictBean.DictListBean> mDictList2;//合理损耗单位
    private List<DictBean.DictListBean> mDictList3;//运费单位
    private List<DictBean.DictListBean> mDictList4;//投保金额单位
    private List<DictBean.DictListBean> mDictList5;//计费方式

    private ReleaseSourceBean mReleaseSourceBean;//提交数据
    private WCPopupWindow mWCPopupWindow;
    private String mCode = "";
    private String mCoalUnit = "";
    private int firstInter = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_default_setting;
    }

    private String mPartyCode, mDriverName;
    private Intent intent;

    @Override
    protected void initView() {
        appBar("默认设置");
        setEditText(et_unitPriceOfGoods, 2);
        setEditText(et_reasonableLoss, 2);
        setEditText(et_highestOffer, 2);
        setEditText(et_freightUnitPrice, 2);

        mReleaseSourceBean = new ReleaseSourceBean();
        mReleaseSourceBean.setIsInsure("0");
        mReleaseSourceBean.setIsOftenOrder("0");
        mReleaseSourceBean.setIsQuote("0");

        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mParams.clear();
        mParams.put("types", "goodsTransferFeeUnits,insureType1,billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 11);

        picker();

        sc_switch1.setOnCheckedChangeListener(this);//是否投保
        sc_switch3.setOnCheckedChangeListener(this);//是否限报价

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object data) {
                if (data.equals("1")) {
                    if (!TextUtils.isEmpty(mCode)) {
                        showDialog();
                        mParams.clear();
                        mParams.put("codes", mCode);
                        mPresenter.deleteData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 202);
                    } else {
                        reset();
                    }
                }
            }
        });
    }

    private void picker() {

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                switch (type) {
                    case 0://货物单位
                        mReleaseSourceBean.setCoalUnit(mDictList1.get(options1).getCode());
                        mReleaseSourceBean.setCoalUnitName(mDictList1.get(options1).getName());

                        tv_cargoUnit.setText(mDictList1.get(options1).getName());
                        tv_unitPrice.setText(String.format("元/%s", mDictList1.get(options1).getName()));
                        if (mDictList1.get(options1).getCode().equals("2")) {
                            et_cargoNumber.setText("");
                            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else {
                            setEditText(et_cargoNumber, 3);
                            et_cargoNumber.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
                        }

                        mParams.clear();
                        mCoalUnit = mDictList1.get(options1).getCode();
                        mParams.put("types", mDictList1.get(options1).getType() + mCoalUnit);
                        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                        break;
                    case 1://合理损耗单位
                        mReleaseSourceBean.setLimitWastageType(mDictList2.get(options1).getCode());
                        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(options1).getName());
                        tv_reasonableLossUnit.setText(mDictList2.get(options1).getName());
                        if (mReleaseSourceBean.getLimitWastageType().contains("0")) {
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setText("");
                            et_reasonableLoss.setHint("0");
                        } else {
                            et_reasonableLoss.setEnabled(true);
                            et_reasonableLoss.setHint("请填写合理损耗");
                        }
                        break;
                    case 2://运费单位
                        mReleaseSourceBean.setIsTrunk(mDictList3.get(options1).getCode());
                        mReleaseSourceBean.setIsTrunkName(mDictList3.get(options1).getName());
                        tv_freightUnit.setText(mDictList3.get(options1).getName());
                        tv_highestOfferUnit.setText(mDictList3.get(options1).getName());
                        if (mDictList3.get(options1).getCode().equals("3")) {//运费单位编码为3时不能填合理损耗
                            et_reasonableLoss.setEnabled(false);
                            et_reasonableLoss.setHint("0");
                            et_reasonableLoss.setText("");

                            mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
                            mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
                            tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
                        }
                        break;
                    case 3://投保金额
                        tv_insuredAmount.setText(mDictList4.get(options1).getName());
                        mReleaseSourceBean.setInsuranceFee(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceFeeName(mDictList4.get(options1).getName());

                        mReleaseSourceBean.setInsuranceAmount(mDictList4.get(options1).getCode());
                        mReleaseSourceBean.setInsuranceCode(mDictList4.get(options1).getCode());
                        break;
                    default:
                        break;
                }
            }
        }).build();
    }

    @Override
    @OnClick({R.id.btn_commit, R.id.btn_reset, R.id.tv_billingMethod, R.id.tv_cargoUnit, R.id.tv_reasonableLossUnit, R.id.tv_freightUnit, R.id.ll_layout1, R.id.tv_insuredAmount, R.id.tv_carType})
    public void onClick(View view) {
        super.onClick(view);
        KeyBoardUtils.hideSoftInput(this);

        switch (view.getId()) {
            case R.id.tv_carType://车辆类型
                intent = new Intent(this, CarTypeActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_billingMethod://计费方式
                if (billingType.isEmpty()) return;

                type = 4;
                mPvOptions.setPicker(billingType, null, null);
                mPvOptions.show();
                break;
            case R.id.tv_insuredAmount://投保金额
                if (insuranceFee.isEmpty()) return;

                type = 3;
                mPvOptions.setPicker(insuranceFee, null, null);
                mPvOptions.show();
                break;
            case R.id.ll_layout1://货物名称
                intent = new Intent(this, GoodsNameActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.tv_cargoUnit://货物单位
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
            case R.id.tv_freightUnit://运费单位
                if (isTrunk.isEmpty()) return;
                type = 2;
                mPvOptions.setPicker(isTrunk, null, null);
                mPvOptions.show();
                break;
            case R.id.btn_commit://提交默认设置
                if (TextUtils.isEmpty(mReleaseSourceBean.getCoalBigType())) {
                    toastShow("请选择货物名称");
                    break;
                }
                String sharingBonus = getETString(et_cargoNumber);
                if (TextUtils.isEmpty(sharingBonus)) {
                    toastShow("请填写货物数量");
                    break;
                }
                mReleaseSourceBean.setWeight(sharingBonus);

                String coalPrice = getETString(et_unitPriceOfGoods);
                if (TextUtils.isEmpty(coalPrice)) {
                    toastShow("请填写货物单价");
                    break;
                }
                mReleaseSourceBean.setCoalPrice(coalPrice);
                String reasonableLoss = getETString(et_reasonableLoss);
                mReleaseSourceBean.setLimitWastageAmount(TextUtils.isEmpty(reasonableLoss) ? "0" : reasonableLoss);
                String freightUnitPrice = getETString(et_freightUnitPrice);
                if (TextUtils.isEmpty(freightUnitPrice)) {
                    toastShow("请填写运费单价");
                    break;
                }
                mReleaseSourceBean.setPrice(freightUnitPrice);

                if (sc_switch1.isChecked() && TextUtils.isEmpty(mReleaseSourceBean.getInsuranceFee())) {
                    toastShow("请选择投保金额");
                    return;
                }

                if (sc_switch3.isChecked()) {
                    String highestOffer = getETString(et_highestOffer);
                    mReleaseSourceBean.setMaxPrice(highestOffer);
                } else {
                    mReleaseSourceBean.setMaxPrice("0");
                }

                String driverNickName = getETString(et_coalName);
                mReleaseSourceBean.setCoalName(TextUtils.isEmpty(driverNickName) ? "" : driverNickName);

                mParams.clear();
                mParams.put("orderDefaultDTO", JsonUtils.GsonString(mReleaseSourceBean));
                if (TextUtils.isEmpty(mCode)) {
                    mPresenter.postData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                } else {
                    mPresenter.putData(UrlContent.DEFAULT_SET_ORDER_URL, mParams, mHeaders, 200);
                }
                break;
            case R.id.tv_frequentShipments://常发货源
                intent = new Intent(this, FrequentShipmentsActivity.class);
                startActivityForResult(intent, DEFAULT_SETTING_CODE);
                break;
            case R.id.btn_reset://重置
                mWCPopupWindow.setShow("友情提示", "是否重置数据?", "", "");
                mWCPopupWindow.showAtLocation(et_coalName, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String json) {
        hideDialog();
        BaseBean data = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(data.msg);
        setResult(DEFAULT_SETTING_CODE);
        finish();
    }

    @Override
    public void refresh(String json) {
        DefaultSettingBean bean = JsonUtils.GsonToBean(json, DefaultSettingBean.class);
        DefaultSettingBean.DataBean data = bean.getData();
        if (data.getCode() == null) {
            setEditText(et_cargoNumber, 3);
            return;
        }
        mCode = data.getCode();
        mReleaseSourceBean.setCode(data.getCode());
        mReleaseSourceBean.setCoalBigType(data.getCoalBigType());//货物名称大类
        mReleaseSourceBean.setCoalBigTypeName(data.getCoalBigTypeName());
        mReleaseSourceBean.setCoalType(data.getCoalType());//货物名称小类
        mReleaseSourceBean.setCoalTypeName(data.getCoalTypeName());
        tv_goodsName.setText(mReleaseSourceBean.getCoalTypeName());

        mReleaseSourceBean.setCoalUnit(data.getCoalUnit());
        mReleaseSourceBean.setCoalUnitName(data.getCoalUnitName());
        if (data.getCoalUnit().equals("2")) {
            et_cargoNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            int coal = data.getWeight().intValue();
            et_cargoNumber.setText(coal == 0 ? "" : coal + "");
            mReleaseSourceBean.setWeight(coal + "");
        } else {
            setEditText(et_cargoNumber, 3);
            et_cargoNumber.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            boolean zero = data.getWeight().compareTo(BigDecimal.ZERO) == 0;
            String DecimalCoal = data.getWeight().stripTrailingZeros().toPlainString();
            et_cargoNumber.setText(zero ? "0" : DecimalCoal);
            mReleaseSourceBean.setWeight(DecimalCoal);
        }
        mParams.clear();
        mCoalUnit = mReleaseSourceBean.getCoalUnit();
        mParams.put("types", mDictList1.get(0).getType() + mCoalUnit);
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 16);

        tv_cargoUnit.setText(mReleaseSourceBean.getCoalUnitName());
        mReleaseSourceBean.setCoalPrice(data.getCoalPrice());//货物单价
        et_unitPriceOfGoods.setText(mReleaseSourceBean.getCoalPrice());
        tv_unitPrice.setText("元/" + mReleaseSourceBean.getCoalUnitName());

        mReleaseSourceBean.setLimitWastageAmount(data.getLimitWastageAmount());//合理损耗
        mReleaseSourceBean.setLimitWastageType(data.getLimitWastageType());
        mReleaseSourceBean.setLimitWastageTypeName(data.getLimitWastageTypeName());
        et_reasonableLoss.setText(mReleaseSourceBean.getLimitWastageAmount());
        tv_reasonableLossUnit.setText(mReleaseSourceBean.getLimitWastageTypeName());
        if (mReleaseSourceBean.getLimitWastageType().contains("0")) {
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        } else {
            et_reasonableLoss.setEnabled(true);
            et_reasonableLoss.setHint("请填写合理损耗");
        }

        mReleaseSourceBean.setPrice(data.getPrice());
        mReleaseSourceBean.setIsTrunk(data.getIsTrunk());//运费单位
        mReleaseSourceBean.setIsTrunkName(data.getIsTrunkName());
        et_freightUnitPrice.setText(mReleaseSourceBean.getPrice());
        tv_freightUnit.setText(mReleaseSourceBean.getIsTrunkName());

        mReleaseSourceBean.setIsInsure(data.getIsInsure());//是否投保
        mReleaseSourceBean.setInsuranceFee(data.getInsuranceFee());//投保金额
        mReleaseSourceBean.setInsuranceFeeName(data.getInsuranceFeeName());
        mReleaseSourceBean.setInsuranceAmount(data.getInsuranceAmount());//投保金额
        mReleaseSourceBean.setInsuranceCode(data.getInsuranceCode());//投保金额
        sc_switch1.setChecked(!data.getIsInsure().equals("0"));
        tv_insuredAmount.setText(mReleaseSourceBean.getInsuranceFeeName());

        mReleaseSourceBean.setPushVehicleUse(data.getPushVehicleUse());//车辆类型
        tv_carType.setText(mReleaseSourceBean.getPushVehicleUse());

        mReleaseSourceBean.setCoalName(data.getCoalName());//司机昵称
        et_coalName.setText(mReleaseSourceBean.getCoalName());

        mReleaseSourceBean.setIsQuote(data.getIsQuote() + "");//是否限价
        mReleaseSourceBean.setMaxPrice(data.getMaxPrice());//最高限价
        sc_switch3.setChecked(mReleaseSourceBean.getIsQuote().equals("1"));
        et_highestOffer.setText(mReleaseSourceBean.getMaxPrice());
        tv_highestOfferUnit.setText(mReleaseSourceBean.getIsTrunkName());

        if (mReleaseSourceBean.getIsTrunk().equals("3")) {//运费单位编码为3时不能填合理损耗
            et_reasonableLoss.setEnabled(false);
            et_reasonableLoss.setHint("0");
            et_reasonableLoss.setText("");
        }
    }

    @Override
    public void loadMore(String json) {
        hideDialog();
        BaseBean data = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(data.msg);
        reset();
    }

    private void reset() {
        //重置所有
        mCode = "";
        mReleaseSourceBean.setCode("");

        mReleaseSourceBean.setCoalBigType("");//货物名称大类
        mReleaseSourceBean.setCoalBigTypeName("");
        mReleaseSourceBean.setCoalType("");//货物名称小类
        mReleaseSourceBean.setCoalTypeName("");
        tv_goodsName.setText("");

        mReleaseSourceBean.setWeight("");//货物数量
        et_cargoNumber.setText("");
        mReleaseSourceBean.setCoalUnit(mDictList1.get(0).getCode());
        mReleaseSourceBean.setCoalUnitName(mDictList1.get(0).getName());
        tv_cargoUnit.setText(mDictList1.get(0).getName());
        tv_unitPrice.setText("元/" + mDictList1.get(0).getName());
        mParams.clear();
        mParams.put("types", mDictList1.get(0).getType() + mDictList1.get(0).getCode());
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);

        mReleaseSourceBean.setCoalPrice("");//货物单价
        et_unitPriceOfGoods.setText("");

        mReleaseSourceBean.setLimitWastageAmount("");//合理损耗
        et_reasonableLoss.setText("");
        mReleaseSourceBean.setLimitWastageType(mDictList2.get(0).getCode());
        mReleaseSourceBean.setLimitWastageTypeName(mDictList2.get(0).getName());
        tv_reasonableLossUnit.setText(mDictList2.get(0).getName());
        et_reasonableLoss.setEnabled(false);
        et_reasonableLoss.setHint("0");

        mReleaseSourceBean.setPrice("");//运费单价
        et_freightUnitPrice.setText("");

        mReleaseSourceBean.setIsInsure("0");//是否投保
        mReleaseSourceBean.setInsuranceFee("0");//投保金额
        mReleaseSourceBean.setInsuranceFeeName("");
        mReleaseSourceBean.setInsuranceAmount("");//投保金额
        mReleaseSourceBean.setInsuranceCode("");//投保金额
        sc_switch1.setChecked(false);
        tv_insuredAmount.setText("");

        mReleaseSourceBean.setPushVehicleUse("");//车辆类型
        tv_carType.setText("");

        mReleaseSourceBean.setCoalName("");//司机昵称
        et_coalName.setText("");

        mReleaseSourceBean.setIsQuote("0");//是否限价
        mReleaseSourceBean.setMaxPrice("0");//最高限价
        sc_switch3.setChecked(false);
        et_highestOffer.setText("");
    }

    @Override
    public void failed(String json) {
        toastShow(json);
        hideDialog();

    }

    @Override
    public void others(String json, int responseId) {
        DictBean bean;
        int status;
        try {
            bean = JsonUtils.GsonToBean(json, DictBean.class);
            status = bean.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (status != 0) return;
        switch (responseId) {
            case 11://得到 货物单位，投保金额，计费方式
                mDictList1 = bean.getData().get(0).getDictList();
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
                    mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 12);
                }

                mDictList4 = bean.getData().get(1).getDictList();
                if (mDictList4 != null) {
                    for (int i = 0; i < mDictList4.size(); i++) {
                        insuranceFee.add(mDictList4.get(i).getName());
                    }
                }

                mDictList5 = bean.getData().get(2).getDictList();
                if (mDictList5 != null) {
                    for (int i = 0; i < mDictList5.size(); i++) {
                        billingType.add(mDictList5.get(i).getName());
                    }
                }
                break;
            case 12://运费单位
                hideDialog();
                mDictList3 = bean.getData().get(0).getDictList();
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
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 15);
                break;

            case 15://合理损耗单位
                hideDialog();
                try {
                    bean = JsonUtils.GsonToBean(json, DictBean.class);
                    status = bean.getStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (status != 0) return;

                limitWastageType.clear();
                mDictList2 = bean.getData().get(0).getDictList();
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

                // 默认设置只在首次加载完字典后请求一次
                if (firstInter > 0) return;
                firstInter++;
                mParams.clear();
                mPresenter.getData(UrlContent.DEFAULT_SET_ORDER_URL + "/default", mParams, mHeaders, 201);
                break;

            case 16://运费单位
                try {
                    bean = JsonUtils.GsonToBean(json, DictBean.class);
                    status = bean.getStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (status != 0) return;

                mDictList3 = bean.getData().get(0).getDictList();
                if (mDictList3 != null) {
                    isTrunk.clear();
                    for (int i = 0; i < mDictList3.size(); i++) {
                        isTrunk.add(mDictList3.get(i).getName());
                    }
                }

                mParams.clear();
                mParams.put("types", "limitWastageType" + mCoalUnit);
                mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 17);
                break;
            case 17://合理损耗单位
                hideDialog();
                try {
                    bean = JsonUtils.GsonToBean(json, DictBean.class);
                    status = bean.getStatus();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (status != 0) return;

                limitWastageType.clear();
                mDictList2 = bean.getData().get(0).getDictList();
                if (mDictList2 != null) {
                    for (int i = 0; i < mDictList2.size(); i++) {
                        limitWastageType.add(mDictList2.get(i).getName());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sc_switch1://是否投保
                ll_insured.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                mReleaseSourceBean.setIsInsure(isChecked ? "1" : "0");
                break;

            case R.id.sc_switch2://是否常发货
                mReleaseSourceBean.setIsOftenOrder(isChecked ? "1" : "0");
                break;
            case R.id.sc_switch3://是否限报价
                mReleaseSourceBean.setIsQuote(isChecked ? "1" : "0");
                ll_highestOfferLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 101://货物类型
                String name = "";
                String code = "";
                SelectGoodsBean goodsBean = (SelectGoodsBean) data.getSerializableExtra("bean");
                List<SelectGoodsBean.SmallType> smallTypes = goodsBean.getSmallTypes();
                for (int i = 0; i < smallTypes.size(); i++) {
                    name = name + "," + smallTypes.get(i).getSmallTypeName();
                    code = code + "," + smallTypes.get(i).getSmallTypeCode();
                }

                mReleaseSourceBean.setCoalBigTypeName(goodsBean.getGoodsTypeName());
                mReleaseSourceBean.setCoalBigType(goodsBean.getGoodsTypeCode());

                String substring = name.substring(1, name.length());

                mReleaseSourceBean.setCoalTypeName(substring);
                tv_goodsName.setText(substring);

                substring = code.substring(1, code.length());

                mReleaseSourceBean.setCoalType(substring);
                break;
            case 102:
                String carType = data.getStringExtra("carType");
                tv_carType.setText(carType);
                mReleaseSourceBean.setPushVehicleUse(carType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }
}

/*
 * Shows the details of one supply order. initView reads the "code" extra and asks a
 * BasePresenterImpl for SUPPLY_LIST_URL plus "/" plus that code, passing this activity as the
 * view. success then parses the JSON into a DetailsBean, writes each field into its bound view,
 * and hides rows according to flags in the data. It also stores the loading and unloading QR URLs,
 * which onClick needs before the QR images can open QRActivity. Clicking a QR header expands or
 * collapses its section and swaps the arrow icon.
 */
package com.lanvalor.wuche_shipper.my_supply;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.io.File;
import java.math.BigDecimal;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 订单详情
 */
public class DetailsActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * ButterKnife assigns each annotated field from the view with the given id in the bound
     * layout, so a renamed layout id must also be renamed here.
     */
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_shipperAddress)
    TextView tv_shipperAddress;
    @BindView(R.id.tv_consigneeAddress)
    TextView tv_consigneeAddress;
    @BindView(R.id.tv_shipperName)
    TextView tv_shipperName;
    @BindView(R.id.tv_shipperPhone)
    TextView tv_shipperPhone;
    @BindView(R.id.tv_consigneeName)
    TextView tv_consigneeName;
    @BindView(R.id.tv_consigneePhone)
    TextView tv_consigneePhone;
    @BindView(R.id.tv_coalTypeName)
    TextView tv_coalTypeName;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_lastLoadingTime)
    TextView tv_lastLoadingTime;
    @BindView(R.id.tv_lastUnloadingTime)
    TextView tv_lastUnloadingTime;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_NumberOfCarsRequired)
    TextView tv_NumberOfCarsRequired;
    @BindView(R.id.tv_numberOfMissCars)
    TextView tv_numberOfMissCars;
    @BindView(R.id.tv_lastWeight)
    TextView tv_lastWeight;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_totalPriceOfGoods)
    TextView tv_totalPriceOfGoods;
    @BindView(R.id.tv_insuredAmount)
    TextView tv_insuredAmount;
    @BindView(R.id.tv_unitPriceIncludingTax)
    TextView tv_unitPriceIncludingTax;
    @BindView(R.id.tv_highestPrice)
    TextView tv_highestPrice;
    @BindView(R.id.tv_maximumTaxIncludedPrice)
    TextView tv_maximumTaxIncludedPrice;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.tv_taxFee)
    TextView tv_taxFee;
    @BindView(R.id.tv_taxPayFee)
    TextView tv_taxPayFee;
    @BindView(R.id.tv_pushTargetName)
    TextView tv_pushTargetName;
    @BindView(R.id.tv_pushVehicleUse)
    TextView tv_pushVehicleUse;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.tv_upstreamName)
    TextView tv_upstreamName;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_inFee)
    TextView tv_inFee;
    @BindView(R.id.tv_isOftenOrder)
    TextView tv_isOftenOrder;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    /**
     * The rl_ rows are containers whose visibility success switches by flags in the response, so
     * their labels hide along with their values.
     */
    @BindView(R.id.rl_numberOfMissCars)
    RelativeLayout rl_numberOfMissCars;
    @BindView(R.id.rl_insuredAmount)
    RelativeLayout rl_insuredAmount;
    @BindView(R.id.rl_highestPrice)
    RelativeLayout rl_highestPrice;
    @BindView(R.id.rl_maximumTaxIncludedPrice)
    RelativeLayout rl_maximumTaxIncludedPrice;
    @BindView(R.id.rl_upstreamName)
    RelativeLayout rl_upstreamName;
    @BindView(R.id.rl_inFee)
    RelativeLayout rl_inFee;
    /**
     * Hidden as a whole when UrlContent.IS_TAX is "0"; only in the other case is the industry name
     * written into it.
     */
    @BindView(R.id.rl_layout)
    RelativeLayout rl_layout;
    /**
     * Shown only when the response's qrCodeOnOff is "1"; otherwise both QR sections stay hidden.
     */
    @BindView(R.id.ll_QR)
    LinearLayout ll_QR;
    @BindView(R.id.iv_loadQR)
    ImageView iv_loadQR;
    @BindView(R.id.iv_unloadQR)
    ImageView iv_unloadQR;
    /**
     * Toggled by the cl_loadQR and cl_unloadQR headers in onClick, each paired with an arrow image
     * that shows its state.
     */
    @BindView(R.id.el_loadQR)
    ExpandableLayout el_loadQR;
    @BindView(R.id.el_unloadQR)
    ExpandableLayout el_unloadQR;
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;

    /**
     * Built in initView with this activity as its view, so the response reaches success or failed
     * here.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Filled only in success, so they are null until the order data arrives; until then a QR image
     * click returns without opening anything.
     */
    private String mLoadingQr, mUnloadingQr;

    /**
     * Layout inflated for this screen; every BindView id above must exist in it.
     */
    @Override
    protected int getContentViewX() {
        return R.layout.activity_details;
    }

    /**
     * The superclass handler runs first, then this switch routes by view id; the ids must match
     * those in the OnClick list.
     */
    @Override
    @OnClick({R.id.iv_loadQR, R.id.iv_unloadQR,
            R.id.cl_loadQR, R.id.cl_unloadQR})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_loadQR:
                // An empty or not-yet-loaded URL ends the click here, so QRActivity never opens
                // with a missing "url".
                if (TextUtils.isEmpty(mLoadingQr)) return;
                // mBundle is shared and reused, so it is cleared first; otherwise keys from an
                // earlier openActivity call would be passed along.
                mBundle.clear();
                mBundle.putString("url", mLoadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
            case R.id.iv_unloadQR:
                if (TextUtils.isEmpty(mUnloadingQr)) return;
                mBundle.clear();
                mBundle.putString("url", mUnloadingQr);
                openActivity(QRActivity.class, mBundle);
                break;
            case R.id.cl_loadQR:
                // The icon is chosen from the state before the toggle: an expanded section is
                // about to collapse, so it gets arrow_down, and a collapsed one gets arrow_up.
                iv_arrow1.setImageResource(el_loadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_loadQR.setExpanded(!el_loadQR.isExpanded());
                break;
            case R.id.cl_unloadQR:
                iv_arrow2.setImageResource(el_unloadQR.isExpanded() ? R.mipmap.arrow_down : R.mipmap.arrow_up);
                el_unloadQR.setExpanded(!el_unloadQR.isExpanded());
                break;
        }
    }

    @Override
    protected void initView() {
        appBar("订单详情");
        // When the extra is absent, getStringExtra gives null, and string concatenation then makes
        // the request path end in "/null".
        String code = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared, so it is cleared to send no leftover parameters with this request.
        mParams.clear();
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL + "/" + code, mParams, mHeaders, 200);

        OkGo.<File>get("").execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {

            }
        });
    }

    @Override
    public void refresh(String object) {

    }

    @Override
    public void loadMore(String object) {

    }

    @Override
    public void others(String responseString, int type) {

    }

    @Override
    public void failed(String error) {

    }

    /**
     * Assumes the body parses to a bean with a data object; both are used without checks.
     */
    @Override
    public void success(String json) {
        DetailsBean bean = JsonUtils.GsonToBean(json, DetailsBean.class);
        DetailsBean.DataBean dataBean = bean.getData();

        // IS_TAX is compared as the string "0"; in that mode the whole rl_layout block is removed
        // and tv_industry is left unset.
        if (UrlContent.IS_TAX.equals("0")) {
            rl_layout.setVisibility(View.GONE);
        } else {
            tv_industry.setText(dataBean.getIndustryName());
        }
        tv_carNumber.setText(dataBean.getMainOrderNumber());//主单号 mainOrderNumber
        tv_shipperAddress.setText(dataBean.getShipperAddress() + dataBean.getShipperDetailAddress());//发货地 shipperAddress shipperDetailAddress
        tv_consigneeAddress.setText(dataBean.getConsigneeAddress() + dataBean.getConsigneeDetailAddress());//收货地 consigneeAddress consigneeDetailAddress
        tv_shipperName.setText(dataBean.getShipperName());//shipperName
        tv_shipperPhone.setText(dataBean.getShipperPhone());//shipperPhone
        tv_consigneeName.setText(dataBean.getConsigneeName());//consigneeName
        tv_consigneePhone.setText(dataBean.getConsigneePhone());//consigneePhone
        tv_coalTypeName.setText(dataBean.getCoalTypeName());//煤种 coalTypeName
        // stripTrailingZeros followed by toPlainString prints 30.500 as "30.5" and 100.00 as "100"
        // rather than "1E+2", with the coal unit name appended.
        tv_weight.setText(dataBean.getWeight().stripTrailingZeros().toPlainString() + dataBean.getCoalUnitName());//重量 weight coalUnitName
        // A coal name that getStringText turns into empty text is shown as "暂无" instead.
        tv_coalName.setText(TextUtils.isEmpty(getStringText(dataBean.getCoalName())) ? "暂无" : dataBean.getCoalName());//煤种名称 coalName
        tv_coalPrice.setText(dataBean.getCoalPrice() + "元/" + dataBean.getCoalUnitName());//协议价 coalPrice coalUnitName
        tv_price.setText(dataBean.getPrice() + dataBean.getIsTrunkName());//运费 price isTrunkName
        tv_lastLoadingTime.setText(dataBean.getLastLoadingTime());//最后装车时间 lastLoadingTime
        tv_lastUnloadingTime.setText(dataBean.getLastUnloadingTime());//最后卸车时间 lastUnloadingTime
        // The type name "不计" is shown alone; any other type shows the amount trimmed of trailing
        // zeros and then the type name, so 2.50 gives "2.5" plus the name.
        if (getStringText(dataBean.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(dataBean.getLimitWastageTypeName());//限制耗损额度 limitWastageTypeName
        } else {
            tv_limitWastageAmount.setText(String.format("%s%s", dataBean.getLimitWastageAmount().stripTrailingZeros().toPlainString(), dataBean.getLimitWastageTypeName()));//限制耗损额度 limitWastageAmount limitWastageTypeName
        }
        // Counts come back as strings, and "0" is shown as "不限"; the same rule applies to the
        // missing-car count below.
        tv_NumberOfCarsRequired.setText(dataBean.getCoalNumber().equals("0") ? "不限" : dataBean.getCoalNumber());//车辆需求 coalNumber
        tv_numberOfMissCars.setText(dataBean.getNotReceivedCount().equals("0") ? "不限" : dataBean.getNotReceivedCount());//notReceivedCount
        BigDecimal lastWeight = dataBean.getLastWeight();
        // compareTo ignores scale, so 0.000 also counts as zero, while BigDecimal.equals would
        // treat 0.000 and 0 as different; in that case a literal "0" is printed.
        boolean isZero = lastWeight.compareTo(BigDecimal.ZERO) == 0;
        tv_lastWeight.setText(String.format("%s%s", isZero ? "0" : dataBean.getLastWeight().stripTrailingZeros().toPlainString(), dataBean.getCoalUnitName()));//lastWeight
        tv_distance.setText(getNumber(dataBean.getDistance()) + "公里");//distance
        tv_totalPriceOfGoods.setText(getNumber(dataBean.getGoodsTotal()) + "元");//货物总价 goodsTotal
        // An isInsure of "0" hides the insured-amount row; its text is still set below.
        rl_insuredAmount.setVisibility(dataBean.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuredAmount.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");//保险费 insuranceFee
        tv_unitPriceIncludingTax.setText(dataBean.getTaxPrice() + dataBean.getIsTrunkName());//含税单价 taxPrice isTrunkName
        // An isQuote of "0" hides this row and the maximum tax-included price row together.
        rl_highestPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        tv_highestPrice.setText(dataBean.getMaxPrice() + dataBean.getIsTrunkName());//最高价 maxPrice isTrunkName
        rl_maximumTaxIncludedPrice.setVisibility(dataBean.getIsQuote().equals("0") ? View.GONE : View.VISIBLE);
        // An empty maxTaxPrice is shown as "0.00", followed by the isTrunkName suffix like the
        // other prices.
        tv_maximumTaxIncludedPrice.setText((TextUtils.isEmpty(dataBean.getMaxTaxPrice()) ? "0.00" : dataBean.getMaxTaxPrice()) + dataBean.getIsTrunkName());//最高含税价 maxTaxPrice isTrunkName
        tv_allFee.setText(getNumber(dataBean.getAllFee()) + "元");//总运费 allFee
        tv_taxFee.setText(getNumber(dataBean.getTaxFee()) + "元");//税费 taxFee
        tv_taxPayFee.setText(getNumber(dataBean.getTaxPayFee()) + "元");//实付运费 taxPayFee
        tv_pushTargetName.setText(dataBean.getPushTargetName());//推送对象 pushTargetName
        tv_pushVehicleUse.setText(dataBean.getPushVehicleUse());//用车类型 pushVehicleUse
        tv_billingTypeName.setText(dataBean.getBillingTypeName());//计费方式 billingTypeName
        // Both upstream rows depend on upstreamName alone: when it is empty the inFee row is
        // hidden too, even though its text is still written.
        rl_upstreamName.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_upstreamName.setText(dataBean.getUpstreamName());//上游平台 upstreamName
        rl_inFee.setVisibility(TextUtils.isEmpty(dataBean.getUpstreamName()) ? View.GONE : View.VISIBLE);
        tv_inFee.setText(getNumber(dataBean.getInFee()) + "元");//上游运费 inFee
        tv_isOftenOrder.setText(dataBean.getIsOftenOrder().equals("0") ? "否" : "是");//isOftenOrder
        tv_transportType.setText(dataBean.getTransportTypeName());//transportTypeName
        // insuranceFee fills both this view and tv_insuredAmount, in the same "元/车" format.
        tv_insuranceFee.setText(getNumber(dataBean.getInsuranceFee()) + "元/车");//保险费 insuranceFee
        // Only the value "1" shows the QR block; any other value, including an empty one, hides
        // it.
        ll_QR.setVisibility(dataBean.getQrCodeOnOff().equals("1") ? View.VISIBLE : View.GONE);//二维码
        // Kept in a field for onClick to pass to QRActivity, and also loaded into the thumbnail
        // through glide with the shared mOptions.
        mLoadingQr = dataBean.getLoadingQr();
        glide(mLoadingQr, iv_loadQR, mOptions);
        mUnloadingQr = dataBean.getUnloadingQr();
        glide(mUnloadingQr, iv_unloadQR, mOptions);
    }
}

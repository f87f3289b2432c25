/*
 * Shows the full details of one waybill. initView takes the waybill code from the launching
 * intent, shows a progress dialog and asks a presenter to fetch the waybill URL with that code
 * appended. The result comes back through the BaseView callbacks: success with the JSON text, or
 * failed with an error message. success parses the JSON, fills every view and stores the driver
 * phone, photo lists and trace list in fields. onClick later reads those fields, so its actions
 * only carry data once success has run. The numeric status "1" to "5" picks the banner and decides
 * which fee and settlement rows are visible.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.image.PictureViewActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.trace_list.TraceListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class WaybillInfoActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.rating_bar)
    AppCompatRatingBar rating_bar;
    @BindView(R.id.tv_driverScore)
    TextView tv_driverScore;
    @BindView(R.id.tv_driverHistoryCount)
    TextView tv_driverHistoryCount;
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
    @BindView(R.id.tv_loadQuantity)
    TextView tv_loadQuantity;
    @BindView(R.id.tv_unloadQuantity)
    TextView tv_unloadQuantity;
    @BindView(R.id.tv_limitWastageAmount)
    TextView tv_limitWastageAmount;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_billingTypeName)
    TextView tv_billingTypeName;
    @BindView(R.id.tv_coalName)
    TextView tv_coalName;
    @BindView(R.id.tv_transportType)
    TextView tv_transportType;
    @BindView(R.id.tv_coalPrice)
    TextView tv_coalPrice;
    @BindView(R.id.tv_realPrice)
    TextView realPrice;
    @BindView(R.id.tv_unitPrice)
    TextView unitPrice;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_gmtCreated)
    TextView tv_gmtCreated;
    @BindView(R.id.tv_fillTime)
    TextView tv_fillTime;
    @BindView(R.id.tv_signTime)
    TextView tv_signTime;
    @BindView(R.id.tv_settleTime)
    TextView tv_settleTime;
    @BindView(R.id.tv_payTime)
    TextView tv_payTime;
    @BindView(R.id.tv_abnormalFee)
    TextView abnormalFee;
    @BindView(R.id.tv_extraFee)
    TextView tv_extraFee;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_load)
    RelativeLayout rl_load;
    @BindView(R.id.rl_unload)
    RelativeLayout rl_unload;
    @BindView(R.id.rl_payTime)
    RelativeLayout rl_payTime;
    @BindView(R.id.rl_insuranceFee)
    RelativeLayout rl_insuranceFee;
    @BindView(R.id.rl_insuranceFee1)
    RelativeLayout rl_insuranceFee1;
    @BindView(R.id.tv_insuranceFee)
    TextView tv_insuranceFee;
    @BindView(R.id.tv_insuranceFee1)
    TextView tv_insuranceFee1;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_shipperDeliveryFee)
    TextView tv_shipperDeliveryFee;
    @BindView(R.id.tv_taxFee)
    TextView taxFee;
    @BindView(R.id.tv_shipmentDeliveryFeePractical)
    TextView shipmentDeliveryFeePractical;
    @BindView(R.id.tv_shipmentActualFreight)
    TextView shipmentActualFreight;
    @BindView(R.id.tv_shipmentActualCash)
    TextView shipmentActualCash;
    @BindView(R.id.rl_settleTime)
    RelativeLayout rl_settleTime;
    @BindView(R.id.tv_settlementWeight)
    TextView settlementWeight;
    @BindView(R.id.rl_shipmentDeliveryFeePractical)
    RelativeLayout shipmentDeliveryFeePracticalLayout;
    @BindView(R.id.rl_shipmentActualFreight)
    RelativeLayout shipmentActualFreightLayout;
    @BindView(R.id.rl_shipmentActualCash)
    RelativeLayout shipmentActualCashLayout;
    @BindView(R.id.rl_shipperDeliveryFee)
    RelativeLayout shipperDeliveryFeeLayout;
    @BindView(R.id.rl_abnormalFee)
    RelativeLayout abnormalFeeLayout;
    @BindView(R.id.rl_extraFee)
    RelativeLayout rl_extraFee;
    @BindView(R.id.rl_payTaxAmount)
    RelativeLayout payTaxAmountLayout;
    @BindView(R.id.tv_payTaxAmount)
    TextView payTaxAmount;
    @BindView(R.id.rl_settlementWeight)
    RelativeLayout settlementWeightLayout;
    @BindView(R.id.expandable_layout)
    ExpandableLayout mExpandableLayout;

    /**
     * This is the waybill code from the "code" intent extra. It is used in the request URL and the
     * map URL, and it is passed on to the other-fee screen.
     */
    private String mCode;

    /**
     * This stays null until success runs. The dial action checks it for empty before use.
     */
    private String mDriverPhone;

    /**
     * These three lists are null until success assigns them from the response. A click that comes
     * earlier puts null into the bundle.
     */
    private ArrayList<String> mFillImageInfoList;
    private ArrayList<String> mSignImageInfoList;
    private ArrayList<WaybillInfoBean.OrderTraceListBean> mOrderTraceList;

    @Override
    protected void initView() {
        appBar("运单详情");
        setRecycleViewLayoutManager(mRecyclerView);
        // If the extra is missing, mCode is null, and string concatenation turns the URL path into
        // ".../null".
        mCode = getIntent().getStringExtra("code");
        BasePresenterImpl presenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The dialog opened here is closed in both success and failed, so either callback ends the
        // loading state.
        showDialog();
        // The shared mParams map is cleared so that no parameters left from earlier use are sent
        // with this request.
        mParams.clear();
        presenter.getData(UrlContent.WAYBILL_LIST_URL +"/"+ mCode, mParams, mHeaders, 200);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_info;
    }

    @Override
    @OnClick({R.id.iv_phone, R.id.rl_vehicleTrajectory, R.id.rl_transportationTrack, R.id.rl_load, R.id.rl_unload, R.id.tv_extraFee})
    public void onClick(View view) {
        // The base class handles the click first, and then this method acts on the bound ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_phone:
                // With no phone yet, for example before the response arrives, the tap does
                // nothing.
                if (TextUtils.isEmpty(mDriverPhone)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mDriverPhone));
                startActivity(intent);
                break;
            case R.id.rl_vehicleTrajectory://车辆轨迹
                // The trajectory page is opened as a web URI built from MAP_URL plus the waybill
                // code, and it is handled by whatever app accepts ACTION_VIEW.
                Uri uri = Uri.parse(UrlContent.MAP_URL + mCode);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
                break;
            case R.id.rl_transportationTrack://运输轨迹
                // mBundle is shared by every case, so each case clears it first to keep keys from
                // an earlier click from being passed along.
                mBundle.clear();
                mBundle.putSerializable("traceList", mOrderTraceList);
                openActivity(TraceListActivity.class, mBundle);
                break;
            case R.id.rl_load:
                mBundle.clear();
                // The loading and unloading cases open the same picture viewer and differ only in
                // title and image list.
                mBundle.putString("title", "装车单照片");
                mBundle.putSerializable("imageUrls", mFillImageInfoList);
                openActivity(PictureViewActivity.class, mBundle);
                break;
            case R.id.rl_unload:
                mBundle.clear();
                mBundle.putString("title", "卸车单照片");
                mBundle.putSerializable("imageUrls", mSignImageInfoList);
                openActivity(PictureViewActivity.class, mBundle);
                break;
            case R.id.tv_extraFee:
                mBundle.clear();
                // Only the code is passed, so the other-fee screen gets nothing else from this
                // response.
                mBundle.putString("code", mCode);
                openActivity(ShowOtherFeeActivity.class, mBundle);
                break;
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        // The whole response is parsed with Gson, and order and orderDetail are both read from its
        // data object. The code below assumes data, order and orderDetail are present.
        WaybillInfoBean bean = JsonUtils.GsonToBean(data, WaybillInfoBean.class);
        WaybillInfoBean.OrderBean order = bean.getData().getOrder();
        WaybillInfoBean.OrderDetailBean orderDetail = bean.getData().getOrderDetail();

        // Status is compared as a string. A value outside "1" to "5" leaves the banner image and
        // text as the layout set them.
        switch (orderDetail.getStatus()) {
            case "1":
                //状态status,1:已接单;2:已装货;3:已卸货;4:已结算；5:已打款
                iv_image.setImageResource(R.mipmap.banner1);
                tv_text.setText("已接单");
                break;
            case "2":
                iv_image.setImageResource(R.mipmap.banner2);
                tv_text.setText("已装货");
                break;
            case "3":
                iv_image.setImageResource(R.mipmap.banner3);
                tv_text.setText("已卸货");
                break;
            case "4":
                iv_image.setImageResource(R.mipmap.banner4);
                tv_text.setText("已结算");
                break;
            case "5":
                iv_image.setImageResource(R.mipmap.banner5);
                tv_text.setText("已打款");
                break;
        }

        //图片集合
        mFillImageInfoList = bean.getData().getFillImageInfoList();
        mSignImageInfoList = bean.getData().getSignImageInfoList();
        //轨迹
        mOrderTraceList = bean.getData().getOrderTraceList();
        //收发货照片
        rl_load.setVisibility(orderDetail.getIsLoadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        rl_unload.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        // Both divider views follow the unloading flag, not the loading flag.
        view1.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        view2.setVisibility(orderDetail.getIsUnloadingConfirm().equals("0") ? View.GONE : View.VISIBLE);
        //电话
        mDriverPhone = orderDetail.getDriverPhone();
        //运单号
        tv_orderNumber.setText(orderDetail.getOrderCode());
        //头像
        glide(orderDetail.getDriverHeadImg(), iv_headImg, mCircleRequestOptions);
        //司机名称
        tv_driverName.setText(orderDetail.getDriverName());
        //星星
        float drivingAverage = TextUtils.isEmpty(orderDetail.getDriverAverage()) ? 0 : Float.valueOf(orderDetail.getDriverAverage());
        rating_bar.setRating(drivingAverage);
        //司机评分
        tv_driverScore.setText(drivingAverage + "");
        //完成单量
        tv_driverHistoryCount.setText(orderDetail.getDriverHistoryCount());
        //车牌号
        tv_carNumber.setText(orderDetail.getVehicleLicense());
        //发货地址
        tv_shipperAddress.setText(order.getShipperAddress() + order.getShipperDetailAddress());
        //收货地址
        tv_consigneeAddress.setText(order.getConsigneeAddress() + order.getConsigneeDetailAddress());
        //发货方名称
        tv_shipperName.setText(order.getShipperName());
        //发货方电话
        tv_shipperPhone.setText(order.getShipperPhone());
        //收货方名称
        tv_consigneeName.setText(order.getConsigneeName());
        //收货方电话
        tv_consigneePhone.setText(order.getConsigneePhone());
        //货物名称
        tv_coalTypeName.setText(order.getCoalTypeName());
        //装车量
        boolean loadQuantity = orderDetail.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0;
        tv_loadQuantity.setText(String.format("%s%s", loadQuantity ? "0" : orderDetail.getLoadQuantity().stripTrailingZeros().toPlainString(), order.getCoalUnitName()));
        //卸货量
        boolean unloadQuantity = orderDetail.getUnloadQuantity().compareTo(BigDecimal.ZERO) == 0;
        tv_unloadQuantity.setText(String.format("%s%s", unloadQuantity ? "0" : orderDetail.getUnloadQuantity().stripTrailingZeros().toPlainString(), order.getCoalUnitName()));
        //限损类型名称,“不计”时只显示类型名称
        if (getStringText(order.getLimitWastageTypeName()).equals("不计")) {
            tv_limitWastageAmount.setText(order.getLimitWastageTypeName());
        } else {
            tv_limitWastageAmount.setText(order.getLimitWastageAmount() + order.getLimitWastageTypeName());
        }
        //距离
        tv_distance.setText(getNumber(order.getDistance()) + "公里");
        //下单时间
        tv_gmtCreated.setText(orderDetail.getGmtCreated());
        //装车时间
        tv_fillTime.setText(orderDetail.getFillTime());
        //卸货时间
        tv_signTime.setText(orderDetail.getSignTime());
        //结算时间
        tv_settleTime.setText(orderDetail.getSettleTime());
        //打款时间
        rl_payTime.setVisibility(getInt(orderDetail.getStatus()) >= 4 ? View.VISIBLE : View.GONE);
        tv_payTime.setText(orderDetail.getSettleTime());
        //计费方式
        tv_billingTypeName.setText(order.getBillingTypeName());
        //煤矿名称
        tv_coalName.setText(TextUtils.isEmpty(getStringText(order.getCoalName())) ? "暂无" : order.getCoalName());
        //运输类型
        tv_transportType.setText(order.getTransportTypeName());
        //指导价
        tv_coalPrice.setText(String.format("%s元/%s", getNumber(order.getCoalPrice()), order.getCoalUnitName()));
        //实际运价
        realPrice.setText(String.format("%s%s", getNumber(orderDetail.getRealPrice()), order.getIsTrunkName()));
        //单价
        unitPrice.setText(String.format("%s%s", getNumber(orderDetail.getTaxPrice()), order.getIsTrunkName()));
        //结算重量
        settlementWeight.setText(String.format("%s%s", orderDetail.getSettlementWeight().stripTrailingZeros().toPlainString(), order.getCoalUnitName()));
        //个人承担税费
        taxFee.setText(String.format("%s元", getNumber(orderDetail.getTaxFee())));
        //代扣个税
        payTaxAmount.setText(String.format("%s元", orderDetail.getPayTaxAmount().toPlainString()));
        payTaxAmountLayout.setVisibility(orderDetail.getPayTaxAmount().compareTo(BigDecimal.ZERO) == 0 ? View.GONE : View.VISIBLE);
        //实付金额
        shipmentDeliveryFeePractical.setText(String.format("%s元", orderDetail.getShipmentDeliveryFeePractical().toPlainString()));
        //实收运费
        shipmentActualFreight.setText(String.format("%s元", orderDetail.getShipmentActualFreight().toPlainString()));
        //实收现金
        shipmentActualCash.setText(String.format("%s元", orderDetail.getShipmentActualCash().toPlainString()));
        tv_shipperDeliveryFee.setText(String.format("%s元", getNumber(orderDetail.getShipperDeliveryFee())));
        //异常罚款
        abnormalFee.setText(String.format("%s元", getNumber(orderDetail.getAbnormalFee())));
        //其他费用
        tv_extraFee.setText(String.format("%s元", getNumber(orderDetail.getExtraFee())));
        //运输险
        rl_insuranceFee.setVisibility(orderDetail.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuranceFee.setText(String.format("%s元", getNumber(orderDetail.getInsuranceFee())));
        //运输险
        rl_insuranceFee1.setVisibility(orderDetail.getIsInsure().equals("0") ? View.GONE : View.VISIBLE);
        tv_insuranceFee1.setText(String.format("%s元", getNumber(orderDetail.getInsuranceFee())));
        //按运单状态显示结算相关项
        int status = getInt(orderDetail.getStatus());
        settlementWeightLayout.setVisibility(status > 2 ? View.VISIBLE : View.GONE);
        shipmentDeliveryFeePracticalLayout.setVisibility(status > 2 ? View.VISIBLE : View.GONE);
        shipmentActualFreightLayout.setVisibility(status > 3 ? View.VISIBLE : View.GONE);
        shipmentActualCashLayout.setVisibility(status > 3 ? View.VISIBLE : View.GONE);
        shipperDeliveryFeeLayout.setVisibility(status > 3 ? View.VISIBLE : View.GONE);
        abnormalFeeLayout.setVisibility(status > 3 ? View.VISIBLE : View.GONE);
        rl_extraFee.setVisibility(status > 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String errorMsg) {
        // The error text from the request is shown as a short toast, and the screen stays with
        // whatever the layout shows by default.
        hideDialog();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * refresh, loadMore and others have empty bodies here. This screen only loads its data once,
     * in initView.
     */
    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int what) {

    }
}

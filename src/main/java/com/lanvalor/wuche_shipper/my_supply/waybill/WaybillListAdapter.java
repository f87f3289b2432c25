package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class WaybillListAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {

    public WaybillListAdapter(@Nullable List<WaybillListBean.RecordsBean> data) {
        super(R.layout.item_waybill_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        //点击事件
        helper.addOnClickListener(R.id.ll_loading)                 //装货
                .addOnClickListener(R.id.ll_loadConfirm)           //装货确认
                .addOnClickListener(R.id.ll_cancel)                //取消
                .addOnClickListener(R.id.ll_cancelConfirm)         //取消确认
                .addOnClickListener(R.id.ll_unload)                //卸货
                .addOnClickListener(R.id.ll_unloadConfirm)         //卸货确认
                .addOnClickListener(R.id.ll_reload)                //再装货
                .addOnClickListener(R.id.ll_reUnload)              //再卸货
                .addOnClickListener(R.id.ll_accounting)            //创建对账
                .addOnClickListener(R.id.ll_invoicing)             //申请开票
                .addOnClickListener(R.id.ll_applyForPayment)       //申请打款
                .addOnClickListener(R.id.ll_evaluation)            //评价
                .addOnClickListener(R.id.ll_viewReviews)           //查看评价
                .addOnClickListener(R.id.ll_complaint)             //投诉
                .addOnClickListener(R.id.ll_complaintRecord)       //投诉记录
                .addOnClickListener(R.id.ll_transferOrder)         //转单
                .addOnClickListener(R.id.iv_phone)                 //拨打电话
                .addOnClickListener(R.id.ll_payInAdvance)          //先付运费
                .addOnClickListener(R.id.ll_reject);          //驳回信息


        //1-已接单，2-已装货，3-已卸货，4-已结算，5-已打款
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_status,"已接单");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status,"已装货");
        } else if (item.getStatus() == 3){
            helper.setText(R.id.tv_status,"已卸货");
        } else if (item.getStatus() == 4){
            helper.setText(R.id.tv_status,"已结算");
        } else if (item.getStatus() == 5){
            helper.setText(R.id.tv_status,"已打款");
        }

        //司机头像
        Glide.with(mContext).load(item.getDriverHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_headImg));
        //订单编号
        helper.setText(R.id.tv_orderNumber, item.getOrderCode());
        //司机姓名
        helper.setText(R.id.tv_driverName, item.getDriverName());
        //司机评分
        float driverAverage = TextUtils.isEmpty(item.getDriverAverage()) ? 0 : Float.parseFloat(item.getDriverAverage());
        helper.setRating(R.id.rating_bar, driverAverage);
        helper.setText(R.id.tv_driverScore, driverAverage + "");
        //完成单量
        helper.setText(R.id.tv_driverHistoryCount, String.format("%s%s", WCBaseActivity.getInt(item.getDriverHistoryCount()), "单"));
        //司机车牌
        helper.setText(R.id.tv_carNumber, item.getVehicleLicense());
        //装货量
        helper.setText(R.id.tv_loadWeight, String.format("%s%s", item.getLoadQuantity().compareTo(BigDecimal.ZERO) == 0 ? "0" : item.getLoadQuantity().stripTrailingZeros().toPlainString(), item.getCoalUnitName()));
        //价格
        helper.setText(R.id.tv_price, item.getTaxPrice() + item.getIsTrunkName());

        //取消
        helper.setGone(R.id.ll_cancel, item.getStatus() == 1 && item.getIsCancel() == 0);
        //取消确认
        helper.setGone(R.id.ll_cancelConfirm, item.getStatus() == 1 && item.getIsCancel() == 1 && item.getCancelType() == 0);
        //装货确认
        helper.setGone(R.id.ll_loadConfirm, item.getStatus() == 2 && item.getIsLoadingConfirm() == 0);
        //卸货确认
        helper.setGone(R.id.ll_unloadConfirm, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 0);

        //再装货
        helper.setGone(R.id.ll_reload, (item.getStatus() == 2 || item.getStatus() == 3) && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));
        //再卸货
        helper.setGone(R.id.ll_reUnload, item.getStatus() == 3 && UrlContent.SECOND_UPLOAD_DETAIL.equals("1"));

        //创建对账
        helper.setGone(R.id.ll_accounting, item.getStatus() == 3 && item.getIsUnloadingConfirm() == 1 && UrlContent.INDEPENDENT_CHECKOUT.equals("1") && UrlContent.ACCOUNTING.equals("1"));
        //申请开票
        helper.setGone(R.id.ll_invoicing, item.getStatus() == 5 && item.getInvoiceStatus() == 0);
        //申请打款
        helper.setGone(R.id.ll_applyForPayment, item.getStatus() == 4 && (item.getApplyStatus() == 0 || item.getApplyStatus() == 2) && UrlContent.APPLY_FOR_MONEY.equals("1"));
        //驳回信息
        helper.setGone(R.id.ll_reject, item.getStatus() == 4 && WCBaseActivity.getStringText(item.getIsSettle()).equals("1") && item.getApplyStatus() != 1);
        //评价
        helper.setGone(R.id.ll_evaluation, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 0);
        //查看评价
        helper.setGone(R.id.ll_viewReviews, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && item.getIsShipmentComment() == 1);
        //投诉
        helper.setGone(R.id.ll_complaint, item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4);
        //投诉记录
        helper.setGone(R.id.ll_complaintRecord, item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5);


        //先付运费：已装货或已卸货&&已装货确认&&单次运单&&未卸货确认
        helper.setGone(R.id.ll_payInAdvance, (item.getStatus() == 2 || item.getStatus() == 3) && item.getIsLoadingConfirm() == 1 && item.getIsMonthlyOrder().equals("0") && item.getIsUnloadingConfirm() == 0);
    }
}

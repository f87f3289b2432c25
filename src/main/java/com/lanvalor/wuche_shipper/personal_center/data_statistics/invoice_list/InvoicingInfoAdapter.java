/*
 * Renders each detail entry of an invoice into one item_invoicing_info row. Fields are grouped as
 * waybill, shipper, consignee and trade information. The numeric status is turned into a text
 * label.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoicingInfoAdapter extends BaseQuickAdapter<InvoicingInfoBean.DetailListBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows; BaseQuickAdapter receives it unchanged.
     */
    public InvoicingInfoAdapter(@Nullable List<InvoicingInfoBean.DetailListBean> data) {
        super(R.layout.item_invoicing_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicingInfoBean.DetailListBean item) {
        helper.setText(R.id.tv_orderCode, item.getMainOrderNumber());
        helper.setText(R.id.tv_mainOrderNumber, item.getOrderCode());
        //运单信息
        helper.setText(R.id.tv_driverName, item.getDriverName());
        helper.setText(R.id.tv_driverPhone, item.getDriverPhone());
        helper.setText(R.id.tv_vehicleLicense, item.getVehicleLicense());
        //托运方信息
        helper.setText(R.id.tv_shipperName, item.getShipperName());
        helper.setText(R.id.tv_shipperPhone, item.getShipperPhone());
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress());
        //收货方信息
        helper.setText(R.id.tv_consigneeName, item.getConsigneeName());
        helper.setText(R.id.tv_consigneePhone, item.getConsigneePhone());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress());
        //交易信息
        helper.setText(R.id.tv_shipperDeliveryFee, "¥ " + item.getShipperDeliveryFee());
        helper.setText(R.id.tv_taxPrice, "¥ " + item.getTaxPrice());
        // Statuses 1 to 4 each pick their own label, e.g. 3 gives 已卸货; any other value, such as 0
        // or 5, falls through to 已打款.
        helper.setText(R.id.tv_status, item.getStatus() == 1 ? "已接单" : (item.getStatus() == 2 ? "已装货" : (item.getStatus() == 3 ? "已卸货" : (item.getStatus() == 4 ? "已结算"  :"已打款"))));
    }
}

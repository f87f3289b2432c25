/*
 * Binds each waybill record to an item row: the check flag picks the selection icon, numeric
 * billing-type and status codes are mapped to fixed Chinese labels, and the remaining fields are
 * shown as text.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceRequestAdapter extends BaseQuickAdapter<InvoiceRequestBean.RecordsBean, BaseViewHolder> {

    public InvoiceRequestAdapter(@Nullable List<InvoiceRequestBean.RecordsBean> data) {
        super(R.layout.item_invoice_request, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceRequestBean.RecordsBean item) {
        // A null or "0" flag shows choice1; any other value shows choice2.
        helper.setImageResource(R.id.iv_select,
                (item.getCheck()==null||item.getCheck().equals("0"))? R.mipmap.choice1:R.mipmap.choice2);
        helper.setText(R.id.tv_orderCode,item.getOrderCode());//运单号
        // Billing type 0 and 1 have their own labels; every other value falls through to the last
        // label.
        helper.setText(R.id.tv_billingTypeName,
                item.getBillingType() == 0?"现付开票":
                item.getBillingType() == 1?"到付开票":"代付开票");//开票方式
        helper.setText(R.id.tv_shipperName,item.getShipperName());//发货人名称
        helper.setText(R.id.tv_shipperPhone,item.getShipperPhone());//发货人电话
        helper.setText(R.id.tv_consigneeName,item.getConsigneeName());//收货人名称
        helper.setText(R.id.tv_consigneePhone,item.getConsigneePhone());//收货人电话
        helper.setText(R.id.tv_coalTypeName,item.getCoalTypeName());//煤种
        helper.setText(R.id.tv_coalPrice,item.getTaxPrice());//单价
        // Status codes 1 to 4 have their own labels; any other value shows the final label.
        helper.setText(R.id.tv_status,item.getStatus()==1?"已接单":item.getStatus()==2?"已装货":
                item.getStatus()==3?"已卸货":item.getStatus()==4?"已结算":"已打款");//状态
        helper.setText(R.id.tv_shipperDeliveryFee,item.getShipperDeliveryFee());//运费
    }
}

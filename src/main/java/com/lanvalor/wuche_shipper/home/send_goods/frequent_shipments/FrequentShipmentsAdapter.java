/*
 * Fills each item_frequent_shipments row from a SupplyBean.RecordsBean: an order number, a
 * one-line cargo summary, and the shipper and consignee addresses. Taps on ll_right and cl_layout
 * are registered as child clicks, delivered through the adapter's child-click listener.
 */
package com.lanvalor.wuche_shipper.home.send_goods.frequent_shipments;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.SupplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 常发货源
 */

public class FrequentShipmentsAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {

    public FrequentShipmentsAdapter(@Nullable List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_frequent_shipments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_layout);
        helper.setText(R.id.tv_orderNumber, "货源单号：" + item.getMainOrderNumber());
        // Joins coal type, price per unit, weight with unit and vehicle use with two spaces; e.g.
        // "A", 500, "吨", 30 and empty use give "A  500元/吨  30吨  ". A null or empty vehicle use
        // becomes "" instead of "null".
        helper.setText(R.id.tv_cargoInfo, item.getCoalTypeName() + "  " + item.getCoalPrice() + "元/" + item.getCoalUnitName() +
                "  " + item.getWeight() + item.getCoalUnitName() + "  " + (TextUtils.isEmpty(item.getPushVehicleUse()) ? "" : item.getPushVehicleUse()));
        // Region and detail address are joined with no separator.
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress() + item.getShipperDetailAddress());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());
    }
}

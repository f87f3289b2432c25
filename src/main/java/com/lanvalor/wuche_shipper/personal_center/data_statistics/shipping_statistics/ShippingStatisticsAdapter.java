/*
 * Turns each RecordsBean in the list into one row of the item_shipping_statistics layout. The base
 * adapter inflates the row and calls convert for each position to fill in its texts.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShippingStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> {

    public ShippingStatisticsAdapter(@Nullable List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_shipping_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {
        // The shipper name is written into the view whose id is tv_consigneeName.
        helper.setText(R.id.tv_consigneeName, item.getShipperName());
        helper.setText(R.id.tv_coalTypeName, item.getCoalTypeName());
        // A weight of 12.500 becomes "12.5", and 100 becomes "100" rather than "1E+2", because
        // toPlainString undoes the exponent form that stripTrailingZeros can produce; the unit
        // name is then appended.
        helper.setText(R.id.tv_weight, item.getWeight().stripTrailingZeros().toPlainString() + item.getCoalUnitName());
        helper.setText(R.id.tv_startGmtCreated, item.getGmtCreated());
    }
}

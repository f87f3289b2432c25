/*
 * Binds each ShippingStatisticsBean record to a row of the shipping statistics item layout,
 * showing consignee, coal type, unloaded weight with its unit, and sign time.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReceiptStatisticsAdapter extends BaseQuickAdapter<ShippingStatisticsBean.RecordsBean, BaseViewHolder> {
    public ReceiptStatisticsAdapter(@Nullable List<ShippingStatisticsBean.RecordsBean> data) {
        super(R.layout.item_shipping_statistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingStatisticsBean.RecordsBean item) {
        helper.setText(R.id.tv_consigneeName, item.getConsigneeName());
        helper.setText(R.id.tv_coalTypeName, item.getCoalTypeName());
        // Stripping trailing zeros turns 12.500 into "12.5", and toPlainString keeps 100 as "100"
        // rather than "1E+2". The unit name is then appended directly, giving e.g. "12.5吨".
        helper.setText(R.id.tv_weight, item.getUnloadQuantity() .stripTrailingZeros().toPlainString()+ item.getCoalUnitName());
        helper.setText(R.id.tv_startGmtCreated, item.getSignTime());
    }
}

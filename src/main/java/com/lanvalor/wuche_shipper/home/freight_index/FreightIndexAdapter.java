/*
 * Binds each freight-index record into one item_freight_index list row, showing its shipper
 * address, consignee address, price and coal type name.
 */
package com.lanvalor.wuche_shipper.home.freight_index;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FreightIndexAdapter extends BaseQuickAdapter<FreightIndexBean.RecordsBean, BaseViewHolder> {
    public FreightIndexAdapter(@Nullable List<FreightIndexBean.RecordsBean> data) {
        super(R.layout.item_freight_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightIndexBean.RecordsBean item) {
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress());
        // The price gets a yuan-per-ton suffix, so a price of 350 reads "350 元/吨".
        helper.setText(R.id.tv_price, item.getPrice() + " 元/吨");
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress());
        helper.setText(R.id.tv_text, item.getCoalBigTypeName());
    }
}

/*
 * Shows each carrier group record as an item_carrier_group row with its name and creation time.
 * convert does not handle taps itself: it registers the modify and delete views as child-click
 * targets, so those taps go to the adapter's item-child click listener.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarrierGroupAdapter extends BaseQuickAdapter<CarrierGroupBean.RecordsBean, BaseViewHolder> {
    public CarrierGroupAdapter(@Nullable List<CarrierGroupBean.RecordsBean> data) {
        super(R.layout.item_carrier_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierGroupBean.RecordsBean item) {
        helper.addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_createTime, item.getGmtCreated());
    }
}

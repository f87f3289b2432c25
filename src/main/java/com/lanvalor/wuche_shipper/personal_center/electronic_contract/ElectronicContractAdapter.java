/*
 * Binds each electronic contract record to one list row from the item layout. The signature button
 * is registered as a child click, so its taps go to the adapter's item-child click listener rather
 * than to a row click.
 */
package com.lanvalor.wuche_shipper.personal_center.electronic_contract;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ElectronicContractAdapter extends BaseQuickAdapter<ElectronicContractBean.RecordsBean, BaseViewHolder> {
    public ElectronicContractAdapter(@Nullable List<ElectronicContractBean.RecordsBean> data) {
        super(R.layout.item_electronic_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ElectronicContractBean.RecordsBean item) {
        helper.addOnClickListener(R.id.btn_signature);
        helper.setText(R.id.tv_contractNo, item.getContractNo());
        helper.setText(R.id.tv_shipperName, item.getShipperName());
        // Drops the "元" unit character so only the number shows, e.g. "1500元" becomes "1500".
        helper.setText(R.id.tv_amount, item.getAmount().replace("元", ""));
        helper.setText(R.id.tv_gmtCreated, item.getGmtCreated());
    }
}

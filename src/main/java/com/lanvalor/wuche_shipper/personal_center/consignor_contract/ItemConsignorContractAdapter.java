/*
 * Binds each contract file entry to a row of the item_item_contract layout and shows only the
 * file's name. ConsignorContractAdapter creates one of these adapters for each contract row and
 * handles the clicks on its files.
 */
package com.lanvalor.wuche_shipper.personal_center.consignor_contract;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItemConsignorContractAdapter extends BaseQuickAdapter<ConsignorContractBean.FileMapBean, BaseViewHolder> {
    public ItemConsignorContractAdapter(@Nullable List<ConsignorContractBean.FileMapBean> data) {
        super(R.layout.item_item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignorContractBean.FileMapBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}

/*
 * Fills each item_bank_name row with the name of a bank record; the list passed to the constructor
 * may be null.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Package-private, so only classes in this bank package can create it.
 */
class BankNameAdapter extends BaseQuickAdapter<BankNameBean.RecordsBean, BaseViewHolder> {

    public BankNameAdapter(@Nullable List<BankNameBean.RecordsBean> data) {
        super(R.layout.item_bank_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameBean.RecordsBean item) {
        helper.setText(R.id.tv_bankName, item.getName());
    }
}

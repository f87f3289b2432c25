/*
 * Lists account-opening outlet records in a RecyclerView, inflating item_bank_name for each row.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class AccountOpeningOutletsAdapter extends BaseQuickAdapter<AccountOpeningOutletsBean.RecordsBean, BaseViewHolder> {

    public AccountOpeningOutletsAdapter(@Nullable List<AccountOpeningOutletsBean.RecordsBean> data) {
        super(R.layout.item_bank_name, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AccountOpeningOutletsBean.RecordsBean item) {
        // Only the record's bank name is bound; its other fields do not appear in the row.
        helper.setText(R.id.tv_bankName, item.getBankName());
    }
}

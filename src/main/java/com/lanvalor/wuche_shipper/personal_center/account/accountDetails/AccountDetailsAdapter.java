/*
 * Fills each row of the account details list from one record: the charge time, total amount and
 * maximum refund amount go into three text views of the item layout.
 */
package com.lanvalor.wuche_shipper.personal_center.account.accountDetails;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountDetailsAdapter extends BaseQuickAdapter<AccountDetailsBean.RecordsBean, BaseViewHolder> {

    public AccountDetailsAdapter(@Nullable List<AccountDetailsBean.RecordsBean> data) {
        super(R.layout.item_account_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailsBean.RecordsBean item) {
        helper.setText(R.id.tv_transactionTime, item.getChargeTime());
        helper.setText(R.id.tv_transactionAmount, item.getTotalAmount());
        helper.setText(R.id.tv_withdrawalAmount, item.getMaxRefundAmount());
        // Registers the withdraw button as a child click target, so its taps reach the adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.tv_withdrawal);
    }
}

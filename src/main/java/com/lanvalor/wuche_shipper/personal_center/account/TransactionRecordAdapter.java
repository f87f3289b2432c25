/*
 * Fills each row of item_transaction_record from a RecordsBean; BaseQuickAdapter calls convert for
 * each item in its data list.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransactionRecordAdapter extends BaseQuickAdapter<TransactionRecordBean.RecordsBean, BaseViewHolder> {
    public TransactionRecordAdapter(@Nullable List<TransactionRecordBean.RecordsBean> data) {
        super(R.layout.item_transaction_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactionRecordBean.RecordsBean item) {
        helper.setText(R.id.tv_paymentTypes, item.getPaidItemName());
        helper.setText(R.id.tv_time, item.getGmtCreated());
        helper.setText(R.id.tv_waybillNumber, item.getOrderDetailNumber());
        helper.setText(R.id.tv_balance, item.getAccountAmount());
        // A paidFeeType of "0" shows the amount unsigned and in blue, while any other value puts
        // "-" in front and turns it red. The type must not be null, since equals is called on it.
        helper.setText(R.id.tv_payment,(item.getPaidFeeType().equals("0") ? "" : "-")+ WCBaseActivity.getNumber(item.getPaidAmount()));
        helper.setTextColor(R.id.tv_payment,mContext.getResources().getColor(item.getPaidFeeType().equals("0") ? R.color.x_blue : R.color.x_red));
        // setGone shows rl_layout only when the order detail number is non-empty, and hides it for
        // null or "".
        helper.setGone(R.id.rl_layout, !TextUtils.isEmpty(item.getOrderDetailNumber()));
    }
}

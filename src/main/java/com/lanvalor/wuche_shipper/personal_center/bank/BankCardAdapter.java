/*
 * Shows bank card records in item_bank_card rows and registers the default, edit and delete
 * buttons as child click targets.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean.RecordsBean,BaseViewHolder> {

    public BankCardAdapter(@Nullable List<BankCardBean.RecordsBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean.RecordsBean item) {
        helper.addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
        // When isDefault is 1, a default marker is appended to the row text; for example, name A
        // and account 123 become "A - 123 (默认)".
        helper.setText(R.id.tv_cardNumber,item.getName() + " - " + item.getAccount() + (item.getIsDefault() == 1 ? " (默认)" : ""));
        helper.setText(R.id.tv_bankName,item.getBankName());
        // setGone shows the view when the flag is true, so the set-default button appears only for
        // cards whose isDefault is 0.
        helper.setGone(R.id.tv_default,item.getIsDefault() == 0);
    }
}

/*
 * Shows a list of InvoiceInformationBean.RecordsBean records with the item_invoice_info layout and
 * writes each record's fields into the text views of one row.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoiceInformationAdapter extends BaseQuickAdapter<InvoiceInformationBean.RecordsBean, BaseViewHolder> {
    public InvoiceInformationAdapter(@Nullable List<InvoiceInformationBean.RecordsBean> data) {
        super(R.layout.item_invoice_info, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceInformationBean.RecordsBean item) {
        // Registers the modify and delete views as child click targets. Their clicks go to the
        // adapter's item-child click listener and are not handled here.
        helper.addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_invoiceTitle, item.getInvoiceTitle());
        helper.setText(R.id.tv_taxRegistrationNumber, item.getTaxRegistrationNumber());
        helper.setText(R.id.tv_bank, item.getBankName());
        helper.setText(R.id.tv_accountNumber, item.getAccountNumber());
        helper.setText(R.id.tv_registeredAddress, item.getRegisteredAddress());
        helper.setText(R.id.tv_registeredFixedPhone, item.getRegisteredFixedPhone());
        helper.setText(R.id.tv_typeName, item.getTypeName());
        helper.setText(R.id.tv_receiverUserName, item.getReceiverUserName());
        // Only a value of exactly 1 shows 是; 0 or any other number shows 否.
        helper.setText(R.id.tv_default, item.getIsInvoiceDefault() == 1 ? "是" : "否");
    }

}

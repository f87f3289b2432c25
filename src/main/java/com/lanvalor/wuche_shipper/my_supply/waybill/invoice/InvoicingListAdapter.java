/*
 * Renders invoice information records as list rows: for each record, convert fills four text views
 * of item_invoicing_list and marks two buttons as clickable children.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.invoice;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InvoicingListAdapter extends BaseQuickAdapter<InvoiceInformationBean.RecordsBean,BaseViewHolder> {
    public InvoicingListAdapter(@Nullable List<InvoiceInformationBean.RecordsBean> data) {
        super(R.layout.item_invoicing_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceInformationBean.RecordsBean item) {
        // Called for each bound row; addOnClickListener sends taps on tv_btn1 and tv_btn2 to the
        // adapter's child-click listener instead of the row click, and that listener can tell them
        // apart by view id.
        helper.setText(R.id.tv_invoiceTitle,item.getInvoiceTitle())
                .setText(R.id.tv_taxRegistrationNumber,item.getTaxRegistrationNumber())
        .setText(R.id.tv_typeName,item.getTypeName())
        .setText(R.id.tv_receiverUserName,item.getReceiverUserName())
        .addOnClickListener(R.id.tv_btn1)
        .addOnClickListener(R.id.tv_btn2);
    }
}

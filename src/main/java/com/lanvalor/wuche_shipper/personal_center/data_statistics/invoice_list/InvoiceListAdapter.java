/*
 * Binds each invoice record into one item_invoice_list row, filling its text views and loading the
 * invoice image through Glide with the circular request options held statically on MainActivity.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class InvoiceListAdapter extends BaseQuickAdapter<InvoiceListBean.RecordsBean, BaseViewHolder> {
    public InvoiceListAdapter(@Nullable List<InvoiceListBean.RecordsBean> data) {
        super(R.layout.item_invoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceListBean.RecordsBean item) {
        helper.setText(R.id.tv_invoiceNumber, item.getInvoiceNumber());
        helper.setText(R.id.tv_invoiceStatus, item.getInvoiceStatusName());
        // mContext comes from BaseQuickAdapter; the image view is cast because getView returns a
        // plain View.
        Glide.with(mContext).load(item.getInvoiceImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView)helper.getView(R.id.iv_invoiceImg));
        helper.setText(R.id.tv_receiverName, item.getReceiverName());
        helper.setText(R.id.tv_receiverPhone, item.getReceiverPhone());
        helper.setText(R.id.tv_gmtCreated, "申请时间:" + item.getGmtCreated());
        // The amount is rounded half-up to two decimals before display, e.g. 12.345 shows as
        // 12.35; a null amount would throw here.
        helper.setText(R.id.tv_invoiceAmount, "开票金额:" + item.getInvoiceAmount().setScale(2, BigDecimal.ROUND_HALF_UP));
        helper.setText(R.id.tv_invoiceTitle, item.getInvoiceTitle());
    }
}

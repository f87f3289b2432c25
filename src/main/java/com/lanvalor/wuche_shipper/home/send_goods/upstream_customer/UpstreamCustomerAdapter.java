/*
 * Binds each upstream-customer record to one row of item_upstream_customer, filling six text views
 * with the customer's name, phone, coal type, classification, price and charging type.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UpstreamCustomerAdapter extends BaseQuickAdapter<UpstreamCustomerBean.RecordsBean,BaseViewHolder> {
    public UpstreamCustomerAdapter(@Nullable List<UpstreamCustomerBean.RecordsBean> data) {
        super(R.layout.item_upstream_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpstreamCustomerBean.RecordsBean item) {
        helper.setText(R.id.tv_text1,item.getUpstreamCustomerName());
        helper.setText(R.id.tv_text2,item.getUpstreamCustomerPhone());
        helper.setText(R.id.tv_text3,item.getCoalTypeName());
        helper.setText(R.id.tv_text4,item.getClassificationName());
        // Joining the price with an empty string turns whatever getPrice returns into text, so a
        // number is shown as-is rather than going to another setText overload.
        helper.setText(R.id.tv_text5,item.getPrice()+"");
        helper.setText(R.id.tv_text6,item.getChargingTypeName());
    }
}

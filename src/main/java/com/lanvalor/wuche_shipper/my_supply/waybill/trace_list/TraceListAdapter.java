/*
 * Renders waybill trace entries as rows with a dot image, content text and creation time. The row
 * at adapter position 0 gets a blue dot and blue text, and every other row gets a gray dot and
 * black text.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.trace_list;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraceListAdapter extends BaseQuickAdapter<WaybillInfoBean.OrderTraceListBean,BaseViewHolder> {
    public TraceListAdapter(@Nullable List<WaybillInfoBean.OrderTraceListBean> data) {
        super(R.layout.item_trace_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillInfoBean.OrderTraceListBean item) {
        // The highlight depends on position, not on the item's data. Whichever entry sits first in
        // the list is shown blue, so reordering the list moves the highlight. The same check
        // repeats for both text colors.
        helper.setImageResource(R.id.iv_image,helper.getAdapterPosition()==0?R.drawable.shape_round_fill_blue:R.drawable.shape_round_fill_gray);
        helper.setTextColor(R.id.tv_content,mContext.getResources().getColor(helper.getAdapterPosition()==0?R.color.x_blue:R.color.x_black));
        helper.setTextColor(R.id.tv_time,mContext.getResources().getColor(helper.getAdapterPosition()==0?R.color.x_blue:R.color.x_black));
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_time,item.getGmtCreated());
    }
}

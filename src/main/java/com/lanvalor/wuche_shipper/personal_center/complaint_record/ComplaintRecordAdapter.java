/*
 * Binds each complaint record to one row of the item_compaint_record layout. It fills the driver
 * name, phone, creation time and address text views and shows a status label whose text and colour
 * depend on whether the complaint has been handled.
 */
package com.lanvalor.wuche_shipper.personal_center.complaint_record;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ComplaintRecordAdapter extends BaseQuickAdapter<ComplaintRecordBean.RecordsBean, BaseViewHolder> {

    public ComplaintRecordAdapter(@Nullable List<ComplaintRecordBean.RecordsBean> data) {
        super(R.layout.item_compaint_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintRecordBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getDriverName())
                .setText(R.id.tv_phone, item.getDriverPhone())
                .setText(R.id.tv_time, item.getGmtCreated());
        // isHandle "1" means the complaint has been handled
        boolean handled = item.getIsHandle() != null && item.getIsHandle().equals("1");
        // A null isHandle, or any value other than "1", counts as unhandled and shows the
        // in-progress label in red; only "1" gives the handled label in blue.
        helper.setText(R.id.tv_processingProgress, handled ? "已处理" : "处理中");
        helper.setTextColor(R.id.tv_processingProgress,mContext.getResources().getColor(handled ? R.color.x_blue : R.color.x_red));
        helper.setText(R.id.tv_content, item.getAddress());
    }
}

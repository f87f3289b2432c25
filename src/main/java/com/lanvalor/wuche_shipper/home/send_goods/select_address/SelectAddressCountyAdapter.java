/*
 * Lists county names for the address picker and colors the row at the selected position blue, with
 * every other row black. notify stores the position and redraws the whole list. A value of -1, set
 * at construction and passed by the activity when a province or city changes, leaves no row
 * highlighted.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAddressCountyAdapter
        extends BaseQuickAdapter<SelectAddressBean.RecordsBean, BaseViewHolder> {
    private int position = -1;

    public SelectAddressCountyAdapter(@Nullable List<SelectAddressBean.RecordsBean> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAddressBean.RecordsBean item) {
        helper.setText(R.id.tv_text, item.getCountyName());
        // Matches on the holder's adapter position, so after notify(0) only the first county is
        // blue.
        helper.setTextColor(R.id.tv_text, helper.getAdapterPosition() == position ?
                mContext.getResources().getColor(R.color.x_blue) :
                mContext.getResources().getColor(R.color.x_black));
    }

    public void notify(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}

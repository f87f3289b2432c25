/*
 * Shows each industry record's name in a list and colors the row at one selected adapter position
 * blue, with every other row black. Callers choose the row with notifyShow, which redraws the
 * whole list. The initial -1 matches no position, so no row starts highlighted.
 */
package com.lanvalor.wuche_shipper.home.send_goods.industry;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<IndustryBean.RecordsBean,BaseViewHolder> {
    private int position = -1;
    public IndustryAdapter(@Nullable List<IndustryBean.RecordsBean> data) {
        super(R.layout.item_industry, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryBean.RecordsBean item) {
         helper.setText(R.id.tv_text,item.getIndustryName());
         // Compares against the holder's adapter position, so after notifyShow(2) the third row is
         // blue and all others black.
         helper.setTextColor(R.id.tv_text,helper.getAdapterPosition()==position ?
                 mContext.getResources().getColor(R.color.x_blue):
                 mContext.getResources().getColor(R.color.x_black));
    }

    public void notifyShow(int position){
        this.position = position;
        notifyDataSetChanged();
    }
}

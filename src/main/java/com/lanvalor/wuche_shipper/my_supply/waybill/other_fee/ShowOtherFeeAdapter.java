/*
 * Binds each extra-fee record to an item_show_other_fee row: it shows whether the fee is income or
 * expense, a signed amount in blue or red, the fee name and the fee remark.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowOtherFeeAdapter extends BaseQuickAdapter<OtherBean,BaseViewHolder> {
    public ShowOtherFeeAdapter(@Nullable List<OtherBean> data) {
        super(R.layout.item_show_other_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherBean item) {
        // Pay type 0 counts as income ("收入"). Any other value counts as expense ("支出") and gets a
        // leading minus, so an amount of 50 displays as -50 in red.
        boolean flag = item.getExtraPayType()==0;
        helper.setText(R.id.tv_text,flag?"收入":"支出");
        helper.setText(R.id.tv_income,(flag?"":"-")+item.getExtraFeeAmount());
        helper.setTextColor(R.id.tv_income,mContext.getResources().getColor(flag?R.color.x_blue:R.color.x_red));
        helper.setText(R.id.tv_typesOfFee,item.getExtraFeeName());
        helper.setText(R.id.tv_costNote,item.getExtraFeeRemark());
    }
}

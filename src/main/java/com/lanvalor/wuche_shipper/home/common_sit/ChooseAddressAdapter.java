/*
 * Shows a list of Tip search results in the item_choose_address row layout, one row per Tip.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.Nullable;

import com.amap.api.services.help.Tip;
import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 选择地址
 */

public class ChooseAddressAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {
    public ChooseAddressAdapter(@Nullable List<Tip> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tip item) {
        helper.setText(R.id.tv_text1, item.getName());
        // District and address are joined with no separator; a null part shows as the text null.
        helper.setText(R.id.tv_text2, item.getDistrict() + item.getAddress());
    }
}

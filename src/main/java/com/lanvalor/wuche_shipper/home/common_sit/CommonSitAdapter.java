/*
 * Renders each CommonRouteBean as an item_common_sit row showing shipper and consignee names,
 * phones and addresses, with modify and delete buttons.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 常用路线
 */

public class CommonSitAdapter extends BaseQuickAdapter<CommonRouteBean, BaseViewHolder> {
    public CommonSitAdapter(@Nullable List<CommonRouteBean> data) {
        super(R.layout.item_common_sit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonRouteBean item) {
        // Registering these child ids lets taps on the modify and delete buttons reach whatever
        // item-child click listener is set on the adapter, along with the tapped view and its row
        // position.
        helper.addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_shipper, item.getConsignorName())//发货人
                .setText(R.id.tv_shipperPhone, item.getConsignorPhone())//发货人电话
                .setText(R.id.tv_shipperAddress, item.getConsignorAddress() + item.getConsignorDetailAddress())//发货地址
                .setText(R.id.tv_consigneeName, item.getConsigneeName())//收货人
                .setText(R.id.tv_consigneePhone, item.getConsigneePhone())//收货人电话
                .setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());//收货地址
    }
}

/*
 * Adapter behind the shipping-address list. Each String item is shown with item_shipping_address,
 * and convert registers the modify and delete views so that their taps reach the activity's
 * item-child listener.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShippingAddressAdapter(@Nullable List<String> data) {
        super(R.layout.item_shipping_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // convert never reads item, so each row shows only what the layout itself holds.
        helper.addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
    }
}

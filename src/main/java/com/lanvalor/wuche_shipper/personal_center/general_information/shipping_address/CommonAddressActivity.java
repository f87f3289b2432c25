/*
 * Screen opened from the shipping-address list both by the add button and by a row's modify
 * button. It supplies activity_common_address as its layout, and each of its BaseView callbacks
 * has an empty body, so no response data reaches this screen.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class CommonAddressActivity extends WCBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_address;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void success(String json) {

    }

    @Override
    public void failed(String message) {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int code) {

    }
}

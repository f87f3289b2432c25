/*
 * Shows a menu of three rows, and onClick opens a different screen for each one, chosen by the
 * clicked view's id. rl_layout1 opens the delivery address list, rl_layout2 opens
 * CommonSitActivity, and rl_layout3 opens invoice information. getContentViewX supplies the layout
 * and initView sets the bar title.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class GeneralInformationActivity extends WCBaseActivity {

    @Override
    protected void initView() {
        appBar("常用信息");
    }

    @OnClick({R.id.rl_layout1, R.id.rl_layout2, R.id.rl_layout3})
    @Override
    public void onClick(View view) {
        // The base handler runs before dispatch, so whatever it does happens ahead of navigation.
        // An id not listed in the switch opens nothing.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_layout1:
                openActivity(DeliveryAddressActivity.class);
                break;
            case R.id.rl_layout2:
                openActivity(CommonSitActivity.class);
                break;
            case R.id.rl_layout3:
                openActivity(InvoiceInformationActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_general_information;
    }
}

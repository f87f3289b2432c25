/*
 * Supplies the activity_verification_center layout to WCBaseActivity; initView and every BaseView
 * callback have empty bodies, so the screen shows its layout and reacts to no result.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

/**
 *  验证中心
 */
public class VerificationCenterActivity extends WCBaseActivity implements BaseView<String> {

    @Override
    protected void initView() {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void success(String data) {

    }

    @Override
    public void others(String data, int status) {

    }

    @Override
    public void failed(String data) {

    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_verification_center;
    }
}

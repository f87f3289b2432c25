package com.lanvalor.wuche_shipper.home.send_goods;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

public class SendGoodsActivity extends WCBaseActivity {


    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods;
    }

    @Override
    protected void initView() {
    }
    
    
}

package com.lanvalor.wuche_shipper.personal_center.data_statistics;

import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.invoice_list.InvoiceListActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.receipt_statistics.ReceiptStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics.ShippingStatisticsActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

/**
 * 数据统计：发货统计、收货统计、发票列表
 */
public class DataStatisticsActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected void initView() {
        appBar("数据统计");
        findViewById(R.id.ll_layout1).setOnClickListener(this);
        findViewById(R.id.ll_layout2).setOnClickListener(this);
        findViewById(R.id.ll_layout3).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_layout1:
                openActivity(ShippingStatisticsActivity.class);
                break;
            case R.id.ll_layout2:
                openActivity(ReceiptStatisticsActivity.class);
                break;
            case R.id.ll_layout3:
                openActivity(InvoiceListActivity.class);
                break;
        }
    }
}

/*
 * Shows insurance policy records in a RecyclerView through BaseQuickAdapter. Each RecordsBean is
 * drawn with the item_insurance_policy layout, and convert copies seven of its values into the
 * row's matching text views.
 */
package com.lanvalor.wuche_shipper.personal_center.insurance_policy;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsurancePolicyAdapter extends BaseQuickAdapter<InsurancePolicyBean.RecordsBean, BaseViewHolder> {
    public InsurancePolicyAdapter(@Nullable List<InsurancePolicyBean.RecordsBean> data) {
        // The layout id passed here is inflated for every row; the data list is handed to
        // BaseQuickAdapter as given.
        super(R.layout.item_insurance_policy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsurancePolicyBean.RecordsBean item) {
        helper.setText(R.id.tv_productName, item.getProductName());
        helper.setText(R.id.tv_applyPolicyNo, item.getApplyPolicyNo());
        helper.setText(R.id.tv_mainOrderNumber, item.getMainOrderNumber());
        helper.setText(R.id.tv_orderDetailNumber, item.getOrderDetailNumber());
        helper.setText(R.id.tv_orderCreatedByName, item.getOrderCreatedByName());
        helper.setText(R.id.tv_driverName, item.getDriverName());
        helper.setText(R.id.tv_vehicleLicense, item.getVehicleLicense());
    }
}

/*
 * Binds each car-source record to one row of the item_car_source list layout. It fills in the
 * plate, vehicle type, load status, route and live location text, loads the driver's head image as
 * a circle with Glide, and shows the driver's phone partly masked. The phone icon is registered as
 * a child click target, so taps on it reach the adapter's item-child click listener.
 */
package com.lanvalor.wuche_shipper.car_source;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSourceAdapter extends BaseQuickAdapter<CarSourceBean.RecordsBean, BaseViewHolder> {


    public CarSourceAdapter(@Nullable List<CarSourceBean.RecordsBean> data) {
        super(R.layout.item_car_source, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CarSourceBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_phone);
        helper.setText(R.id.tv_carNumber, WCBaseActivity.getStringText(item.getLicenseNumber()));
        helper.setText(R.id.tv_carType, item.getVehicleTypeName());
        helper.setText(R.id.tv_status, item.getLoadStatusName());
        helper.setText(R.id.tv_shipperAddress, item.getDeparture());
        helper.setText(R.id.tv_via, item.getThrough());
        helper.setText(R.id.tv_consigneeAddress, item.getDestination());
        helper.setText(R.id.tv_sit, "实时位置：" + WCBaseActivity.getStringText(item.getLastLocation()));
        // setGone shows the via row only when the through-point text is non-empty, so direct
        // routes take no space.
        helper.setGone(R.id.ll_layout, !TextUtils.isEmpty(item.getThrough()));
        Glide.with(mContext)
                .load(item.getHeadImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_driverName, item.getDriverName());
        try {
            // Keeps the first three characters and everything from index 7 on, e.g. 13812345678
            // becomes 138****5678; a null number or one shorter than 7 characters throws, which is
            // printed and leaves the phone text unset.
            helper.setText(R.id.tv_phone, item.getDriverPhone().substring(0, 3) + "****" + item.getDriverPhone().substring(7, item.getDriverPhone().length()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Binds one driver row in the add-driver list: avatar, name, rating, vehicle details, load status,
 * and a tick icon. The tick is on when the row's own flag is "1". convert also sets that flag when
 * the row's party code appears in the comma-joined selection string given through setSelect. Taps
 * on the tick icon are passed to the activity's child-click listener.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRatingBar;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddDriverAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {
    /**
     * A comma-joined list of selected party codes that may contain empty slots; convert reads it
     * and setSelect replaces it.
     */
    private String select;

    public AddDriverAdapter(@Nullable List<DriverBean.RecordsBean> data) {
        super(R.layout.item_add_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_select);
        // Wrapping both sides in commas makes only whole codes match. With select "A,B", the test
        // becomes ",A,B," contains ",A,", so code "AB" does not match "A". This only ever sets the
        // flag to "1" and never clears it.
        if (("," + select + ",").contains("," + item.getPartyCode() + ",")) {
            item.setSelect("1");
        }
        helper.setImageResource(R.id.iv_select, item.getSelect().equals("1") ? R.mipmap.choice2 : R.mipmap.choice1);
        Glide.with(mContext).load(item.getDriverImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_driverAvatar));
        helper.setText(R.id.tv_driverName, item.getName());
        ((AppCompatRatingBar) helper.getView(R.id.rating_bar)).setRating(item.getAvgBasicGrade());
        helper.setText(R.id.tv_avgBasicGrade, item.getAvgBasicGrade() + "");
        helper.setText(R.id.tv_carInfo, "车型：" + WCBaseActivity.getStringText(item.getVehicleClassificationName()));
        helper.setText(R.id.tv_carNumber, item.getVehicleLicenseNumber());
        helper.setText(R.id.tv_carState, item.getVehicleLoadStatusName());
        // Load status 0 shows in black; any other value shows in red.
        helper.setTextColor(R.id.tv_carState, mContext.getResources().getColor(item.getVehicleLoadStatus() == 0 ? R.color.x_black : R.color.x_red));
        helper.setText(R.id.tv_load, item.getVehicleLoadWeightName());

    }

    public void setSelect(String select) {
        this.select = select;
    }
}

/*
 * Renders each driver record of a carrier group as an item_modify_group row through
 * BaseQuickAdapter, which calls convert with each row's holder and bean. convert loads the avatar
 * through Glide using the shared circle options from MainActivity, then fills in the name, rating,
 * car type, load state, weight and plate. It also registers the delete icon so that taps on it
 * reach the adapter's child-click listener rather than the row click.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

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

public class ModifyGroupAdapter extends BaseQuickAdapter<ModifyGroupBean.RecordsBean, BaseViewHolder> {

    public ModifyGroupAdapter(@Nullable List<ModifyGroupBean.RecordsBean> data) {
        super(R.layout.item_modify_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyGroupBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_delete);
        Glide.with(mContext).load(item.getHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_headImg));
        // A grade of "4.5" sets the rating to 4.5f and shows the text unchanged, while a null or
        // empty grade gives a rating of 0f. A load status of 0 colours the state black and any
        // other value colours it red.
        helper.setText(R.id.tv_driverName, item.getDriverName())
                .setRating(R.id.rating_bar, TextUtils.isEmpty(item.getAvgBasicGrade()) ? 0f : Float.parseFloat(item.getAvgBasicGrade()))
                .setText(R.id.tv_avgBasicGrade, item.getAvgBasicGrade())
                .setText(R.id.tv_carInfo, "车型：" + WCBaseActivity.getStringText(item.getClassificationCodeName()))
                .setText(R.id.tv_carState, item.getLoadStatusName())
                .setTextColor(R.id.tv_carState, mContext.getResources().getColor(item.getLoadStatus() == 0 ? R.color.x_black : R.color.x_red))
                .setText(R.id.tv_load, WCBaseActivity.getNumber(item.getLoadWeight()) + "kg")
                .setText(R.id.tv_carNumber, WCBaseActivity.getStringText(item.getLicenseNumber()));
    }
}

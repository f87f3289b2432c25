/*
 * Turns each member record into an item_workers row that shows name, phone and a round avatar, and
 * registers child views for the phone, modify and delete actions.
 */
package com.lanvalor.wuche_shipper.personal_center.workes;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功	能：公司成员
 */
public class WorkersAdapter extends BaseQuickAdapter<WorkersBean.RecordsBean, BaseViewHolder> {

    public WorkersAdapter(@Nullable List<WorkersBean.RecordsBean> data) {
        // Binds every row to the item_workers layout; a null list is accepted.
        super(R.layout.item_workers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkersBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_phone, item.getPhone());
        // Loads the head image URL with Glide into a circle using the request options from
        // MainActivity.
        Glide.with(mContext)
                .load(item.getHeadImg())
                .apply(MainActivity.mCircleRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_headImg));

        // Clicks on these three children go to the adapter's item child click listener, set by the
        // screen that owns the list, instead of being handled here.
        helper.addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.tv_modify)
                .addOnClickListener(R.id.tv_delete);
    }
}

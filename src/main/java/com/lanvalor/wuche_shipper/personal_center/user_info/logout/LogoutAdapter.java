/*
 * Shows each cancellation condition from LogoutBean as a numbered row of item_logout, styled by
 * its result.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info.logout;

import android.support.annotation.Nullable;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogoutAdapter extends BaseQuickAdapter<LogoutBean.DataBean, BaseViewHolder> {
    public LogoutAdapter(@Nullable List<LogoutBean.DataBean> data) {
        super(R.layout.item_logout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutBean.DataBean item) {
        // Numbers rows from 1: position 0 shows "1、" then the name, and position 2 shows "3、".
        helper.setText(R.id.tv_text, (1 + helper.getLayoutPosition()) + "、" + item.getName());
        // A result of NO gets x_orange and any other value x_blue; iv_image visibility follows the
        // same NO test.
        helper.setTextColor(R.id.tv_text, mContext.getResources().getColor(
                item.getResult().equals("NO") ? R.color.x_orange : R.color.x_blue));
        helper.setGone(R.id.iv_image, !item.getResult().equals("NO"));
    }
}

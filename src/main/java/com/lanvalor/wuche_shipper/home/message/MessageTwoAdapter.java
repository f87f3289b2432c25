/*
 * Binds each PushBean into an item_message row, choosing the title text and whether the clickable
 * rl_layout is visible from the isSystem flag.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageTwoAdapter extends BaseQuickAdapter<PushBean, BaseViewHolder> {
    public MessageTwoAdapter(@Nullable List<PushBean> data) {
        super(R.layout.item_message,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBean item) {
        helper.addOnClickListener(R.id.rl_layout);
        // Null or empty isSystem gives a system title with rl_layout hidden; only "0" gives a
        // business title with rl_layout shown, and any other value, e.g. "1", falls back to system
        // and hidden.
        if (TextUtils.isEmpty(item.getIsSystem())){
            helper.setText(R.id.tv_title, "系统消息");
            helper.setGone(R.id.rl_layout, false);
        }else{
            helper.setText(R.id.tv_title, item.getIsSystem().equals("0") ? "业务消息" : "系统消息");
            helper.setGone(R.id.rl_layout, item.getIsSystem().equals("0") ? true : false);
        }
        helper.setText(R.id.tv_time, item.getPushTime());
        helper.setText(R.id.tv_content, item.getContent());
    }
}

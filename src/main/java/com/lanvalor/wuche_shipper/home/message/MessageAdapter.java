/*
 * Binds each message record into an item_message row. The record's extras JSON is parsed into a
 * PushBean, whose isSystem flag picks the title and which read label and layout show. The record
 * itself supplies the read state and the alert text.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder> {
    public MessageAdapter(@Nullable List<MessageBean.RecordsBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.RecordsBean item) {
        PushBean mPushBean = JsonUtils.GsonToBean(item.getExtras(), PushBean.class);
        // If nothing was parsed or the isSystem flag is empty, the row falls back to a system
        // message, showing tv_read1 and hiding rl_layout.
        if(mPushBean==null || TextUtils.isEmpty(mPushBean.getIsSystem())){
            helper.setText(R.id.tv_title, "系统消息");
            helper.setGone(R.id.tv_read1, true);
            helper.setGone(R.id.rl_layout, false);
        }else{
            // Only "0" marks a business message, which shows rl_layout instead of tv_read1; any
            // other value keeps the system layout.
            helper.setText(R.id.tv_title, mPushBean.getIsSystem().equals("0")?"业务消息":"系统消息");
            helper.setGone(R.id.rl_layout, mPushBean.getIsSystem().equals("0"));
            helper.setGone(R.id.tv_read1, !mPushBean.getIsSystem().equals("0"));
        }
        // Both read labels get the same text: havaRead "0" is unread in red, and anything else is
        // read in black.
        helper.setText(R.id.tv_read1, item.getHavaRead().equals("0") ? "未读" : "已读")
                .setTextColor(R.id.tv_read1, mContext.getResources().getColor(item.getHavaRead().equals("0") ? R.color.x_red : R.color.x_black));
        helper.setText(R.id.tv_read2, item.getHavaRead().equals("0") ? "未读" : "已读")
                .setTextColor(R.id.tv_read2, mContext.getResources().getColor(item.getHavaRead().equals("0") ? R.color.x_red : R.color.x_black));
        // The time comes from the parsed payload, so a failed parse leaves it blank.
        helper.setText(R.id.tv_time, mPushBean != null ? mPushBean.getPushTime() : null);
        helper.setText(R.id.tv_content, item.getAlert());
    }
}

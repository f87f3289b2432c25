/*
 * Shows image items from URL or path strings, loading each into its ImageView with Glide and
 * labelling it by its position in the list.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.loading;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UploadImgListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Chooses the label for slot 1: 0 gives the loading handover slip label, and any other value
     * gives the unloading receipt label.
     */
    private int type;

    private boolean showDelete=false;

    public UploadImgListAdapter(@Nullable List<String> data, int type) {
        super(R.layout.item_img, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
        // Slots 0 and 1 hold the two required photos and slot 2 shows the add label. Later slots
        // are numbered, so position 5 reads "5 / 9".
        int layoutPosition = helper.getLayoutPosition();
        String text;
        if (layoutPosition == 0)
            text="人车货合照";
        else if (layoutPosition == 1) {
            if (type==0)
                text="装货交接单";
            else
                text="卸货签收单";
        }else if (layoutPosition == 2)
            text="添加图片";
        else text=layoutPosition+" / 9";
        helper.setText(R.id.tv_imgNumber, text);
        // setGone shows the delete icon when the flag is true. The rules below override this
        // default for slots 0, 1 and 8.
        helper.setGone(R.id.iv_delete, layoutPosition > 1 && layoutPosition != getItemCount()-1);
        if(layoutPosition==0||layoutPosition==1){
            // For the two fixed photo slots, the icon appears only once an image string is
            // present.
            helper.setGone(R.id.iv_delete,!TextUtils.isEmpty(item));
        }
        // Slot 8 follows the flag set through setShowDelete instead.
        if(layoutPosition==8)
            helper.setGone(R.id.iv_delete,showDelete);
        // Registers iv_delete so the host's child click listener receives taps on it.
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setShowDelete(boolean flag) {
        this.showDelete = flag;
    }
}

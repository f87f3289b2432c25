/*
 * Binds a list of image URLs into item_img rows. Each row loads its image with Glide and shows a
 * position counter. Each row also toggles a delete icon, whose clicks are registered as child
 * clicks through addOnClickListener.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean showDelete = false;

    public ImgListAdapter(@Nullable List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_img));
        // A single-item list shows the add-picture label; otherwise the label is the layout
        // position over 9, for example position 2 gives "2 / 9".
        String num = getItemCount() == 1 ? "添加图片" : helper.getLayoutPosition() + " / 9";
        helper.setText(R.id.tv_imgNumber, num);
        // setGone shows the icon when true. With showDelete off, only the last row hides it: with
        // three items, positions 0 and 1 show it and position 2 does not.
        helper.setGone(R.id.iv_delete, showDelete || getItemCount() != helper.getLayoutPosition() + 1);
        helper.addOnClickListener(R.id.iv_delete);
    }

    /**
     * The flag is read only in convert, so it applies to rows as they are next bound.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}

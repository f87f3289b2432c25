/*
 * Loads each image URL into a grid cell's ImageView through Glide, using the shared request
 * options held in MainActivity.mOptions.
 */
package com.lanvalor.wuche_shipper.image;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShowPictureAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ShowPictureAdapter(@Nullable List<String> data) {
        super(R.layout.item_show_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each row's item is the URL itself; every bind starts a new Glide request into the
        // recycled ImageView, which replaces whatever that view was loading or showing before.
        Glide.with(mContext).load(item).apply(MainActivity.mOptions).into((ImageView)helper.getView(R.id.iv_image));
    }
}

/*
 * Fills each row of the comment list from one records bean: the driver's avatar and name, a
 * rating, order info, the comment text and a grid of images. The rating comes from a different
 * field depending on commentType. Every row builds its own three-column grid and
 * ShowPictureAdapter for its image URLs.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.image.ShowPictureAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.tools.NumberUtils;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.RecordsBean, BaseViewHolder> {

    public CommentListAdapter(@Nullable List<CommentListBean.RecordsBean> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.RecordsBean item) {
        Glide.with(mContext).load(item.getDriverHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_driverName, item.getDriverName());

        Float score;
        // Type 0 uses the basic grade average directly. Any other type parses the ship grade
        // string, and null or empty becomes "0" first, so an empty string gives a score of 0.0
        // rather than a parse error.
        if (item.getCommentType() == 0) {
            score = Float.valueOf(NumberUtils.getDecimal(item.getAvgBasicGrade()));
        } else {
            String comment_avg_score = item.getAvgShipBasicGrade();
            if (TextUtils.isEmpty(comment_avg_score)) {
                comment_avg_score = "0";
            }
            score = Float.valueOf(NumberUtils.getDecimal(Float.parseFloat(comment_avg_score)));
        }
        helper.setRating(R.id.rating_bar, score);
        // The same rounded value drives both the stars and the text, so the two always agree.
        helper.setText(R.id.tv_avgBasicGrade, "" + score);

        helper.setText(R.id.tv_info, "订单号:" + item.getOrderDetailNumber() + " " + item.getGmtCreated());
        helper.setText(R.id.tv_commentContent, item.getCommentContent());

        // A new layout manager and adapter are made on each bind, because one layout manager
        // cannot be attached to several RecyclerViews across rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        RecyclerView mRecyclerView = helper.getView(R.id.recyclerView);
        mRecyclerView.setLayoutManager(manager);
        ShowPictureAdapter mShowPictureAdapter = new ShowPictureAdapter(item.getImageUrlList());
        mRecyclerView.setAdapter(mShowPictureAdapter);
    }


}

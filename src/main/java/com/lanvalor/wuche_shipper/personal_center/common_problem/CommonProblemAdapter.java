/*
 * Renders each common-question record as a list row, numbering the titles by position and showing
 * the content as text parsed from HTML.
 */
package com.lanvalor.wuche_shipper.personal_center.common_problem;

import android.support.annotation.Nullable;
import android.text.Html;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean.RecordsBean, BaseViewHolder> {
    public CommonProblemAdapter(@Nullable List<CommonProblemBean.RecordsBean> data) {
        super(R.layout.item_common_problem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean.RecordsBean item) {
        // Layout position is zero-based, so adding 1 makes the first row read "1、" followed by its
        // title.
        int position = helper.getLayoutPosition() + 1;
        helper.setText(R.id.tv_title, position + "、" + item.getTitle());
        helper.setText(R.id.tv_content, Html.fromHtml(item.getContent()));
    }
}

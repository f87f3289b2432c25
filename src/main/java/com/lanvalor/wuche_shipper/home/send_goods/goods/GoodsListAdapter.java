/*
 * Shows each DataBean as a row holding its own tag flow layout, with one tag per record labelled
 * by the record's name. On every bind the row's stored selection is pushed into a fresh tag
 * adapter, and each change is written back through setSelect. The DataBean therefore carries the
 * selection state that GoodsNameActivity reads when the user confirms.
 */
package com.lanvalor.wuche_shipper.home.send_goods.goods;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsNameBean.DataBean, BaseViewHolder> {
    private LayoutInflater mInflater;
    private TagFlowLayout mFlowLayout;

    public GoodsListAdapter(@Nullable List<GoodsNameBean.DataBean> data) {
        super(R.layout.item_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsNameBean.DataBean item) {

        // The inflater and flow-layout fields are reassigned on every bind. The tag adapter's
        // getView reads them and uses the row's flow layout as the inflation parent.
        mInflater = LayoutInflater.from(mContext);
        mFlowLayout = helper.getView(R.id.id_flowlayout);

        TagAdapter<GoodsNameBean.RecordsBean> stringTagAdapter = new TagAdapter<GoodsNameBean.RecordsBean>(item.getRecords()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, mFlowLayout, false);
                tv.setText(s.getName());
                return tv;
            }
        };


        mFlowLayout.setAdapter(stringTagAdapter);

        // Applies the positions stored on the item to the adapter that was just set. For a newly
        // added row, these come from GoodsNameActivity.mMap through others().
        stringTagAdapter.setSelectedList(item.getSelect());

        // keep the chosen tag positions on the item so they survive rebinding
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                item.setSelect(selectPosSet);
            }
        });


    }
}

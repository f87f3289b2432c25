/*
 * Binds each consignor contract record to a row showing its serial number and sign time, with a
 * vertical list of that contract's files nested inside the row. Every bind builds a new
 * ItemConsignorContractAdapter and layout manager for the row's RecyclerView, and tapping a file
 * opens its URL through an ACTION_VIEW intent.
 */
package com.lanvalor.wuche_shipper.personal_center.consignor_contract;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lanvalor.wuche_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConsignorContractAdapter extends BaseQuickAdapter<ConsignorContractBean.RecordsBean, BaseViewHolder> {
    public ConsignorContractAdapter(@Nullable List<ConsignorContractBean.RecordsBean> data) {
        super(R.layout.item_consignor_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsignorContractBean.RecordsBean item) {
        helper.setText(R.id.tv_contractNo, item.getSerialNum())
                .setText(R.id.tv_time, item.getSignTime());
        List<ConsignorContractBean.FileMapBean> list = item.getFileMap();
        // Building a new adapter on each bind means a recycled row shows only the current record's
        // file list.
        ItemConsignorContractAdapter itemConsignorContractAdapter = new ItemConsignorContractAdapter(list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(itemConsignorContractAdapter);
        itemConsignorContractAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The file is looked up by position in the inner adapter's own data, so a tap maps
                // to a file of this row only.
                ConsignorContractBean.FileMapBean fileMapBean = (ConsignorContractBean.FileMapBean) adapter.getData().get(position);
                String url = fileMapBean.getUrl();
                // A null or empty URL stops here with a short toast, and no viewer is launched.
                if (TextUtils.isEmpty(url)) {
                    com.xu.xbase.tools.T.showShort(mContext, "合同详情无法查看");
                    return;
                }
                // The system picks an activity that handles ACTION_VIEW for the parsed URI.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });
    }
}

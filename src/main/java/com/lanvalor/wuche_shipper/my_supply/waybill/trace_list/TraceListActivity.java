/*
 * Screen titled "运单轨迹" (waybill trace) that takes the list of trace entries the caller put under
 * the "traceList" extra and shows it through TraceListAdapter.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill.trace_list;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import java.util.ArrayList;

public class TraceListActivity extends WCBaseActivity{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_trace_list;
    }

    @Override
    protected void initView() {
        appBar("运单轨迹");
        setRecycleViewLayoutManager(mRecyclerView);
        // The extra must hold an ArrayList of trace beans, or this cast throws ClassCastException.
        // A missing extra yields null, which is handed to the adapter as is.
        ArrayList<WaybillInfoBean.OrderTraceListBean> list = (ArrayList<WaybillInfoBean.OrderTraceListBean>) getIntent().getSerializableExtra("traceList");
        TraceListAdapter mAdapter = new TraceListAdapter(list);
        mRecyclerView.setAdapter(mAdapter);
    }
}

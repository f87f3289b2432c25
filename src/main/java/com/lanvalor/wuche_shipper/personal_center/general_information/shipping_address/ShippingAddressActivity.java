/*
 * Shows saved shipping addresses in a RecyclerView inside a SwipeRefreshLayout and sends the add
 * button and each row's modify button to CommonAddressActivity. Rows come from mListData, a list
 * held by WCBaseActivity that the adapter is built over. The refresh, load-more and BaseView
 * callbacks all have empty bodies here, so nothing in this class fills that list. Both routes open
 * the same screen without extras, and the delete case takes no action.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

public class ShippingAddressActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void initView() {
        appBar("常用收获地址");

        setRecycleViewLayoutManager(mRecyclerView);
        // The adapter is a local, so the listener set below is the only setup it gets here.
        ShippingAddressAdapter adapter = new ShippingAddressAdapter(mListData);
        mRecyclerView.setAdapter(adapter);

        // Child clicks arrive only for views the adapter registered through addOnClickListener,
        // namely tv_modify and tv_delete, and position is the row's index in the adapter data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_modify:
                        // No Bundle is passed, so the opened screen gets no way to tell which row
                        // was tapped.
                        openActivity(CommonAddressActivity.class);
                        break;
                    case R.id.tv_delete:

                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_addAddress})
    @Override
    public void onClick(View view) {
        // The base class's onClick runs first, for every click, before the switch looks at the id.
        super.onClick(view);
        switch (view.getId()) {
            // Reached through the @OnClick binding on btn_addAddress.
            case R.id.btn_addAddress:
                openActivity(CommonAddressActivity.class);
                break;
        }
    }

    @Override
    public void success(String json) {

    }

    @Override
    public void failed(String message) {

    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void others(String data, int code) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}

/*
 * Lists saved delivery addresses in a RecyclerView through a ShippingAddressAdapter built over
 * mListData. Adding an address (btn_addAddress through onClick) and modifying a row (tv_modify
 * through the adapter's child-click listener) both open CommonAddressActivity. The two views are
 * supplied by DeliveryAddressActivity_ViewBinding. The class also implements the
 * BaseViewLoadingAndRefresh<String> callbacks for refresh, load-more and request results.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.delivery_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.shipping_address.ShippingAddressAdapter;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

public class DeliveryAddressActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    /**
     * Assigned by DeliveryAddressActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void initView() {
        appBar("常用发货地址");

        setRecycleViewLayoutManager(mRecyclerView);
        // The adapter is local and wraps mListData, so rows reflect that list. Code elsewhere in
        // this class can reach the adapter only through the listener's adapter argument.
        ShippingAddressAdapter mAdapter = new ShippingAddressAdapter(mListData);
        mRecyclerView.setAdapter(mAdapter);
        // Child clicks report the tapped subview inside a row, so the switch picks the action by
        // that subview's id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        break;
                    // Only the class is passed to openActivity, so neither position nor the row's
                    // data goes to CommonAddressActivity.
                    case R.id.tv_modify:
                        openActivity(CommonAddressActivity.class);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.btn_addAddress)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // This is the one id bound to onClick here. Other ids just fall through after the base
            // handler.
            case R.id.btn_addAddress:
                openActivity(CommonAddressActivity.class);
                break;
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_delivery_address;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void refresh(String json) {
    }

    @Override
    public void loadMore(String json) {
    }

    @Override
    public void success(String json) {
    }

    @Override
    public void others(String json, int type) {
    }

    @Override
    public void failed(String json) {
    }
}

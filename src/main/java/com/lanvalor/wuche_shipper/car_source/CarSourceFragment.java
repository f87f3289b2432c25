package com.lanvalor.wuche_shipper.car_source;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;

public class CarSourceFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MainActivity mMainActivity;
    private BasePresenterImpl mPresenter;
    private CarSourceAdapter mCarSourceAdapter;
    private int page = 1;

    public static CarSourceFragment getInstance() {
        return new CarSourceFragment();
    }

    @Override
    public void initView() {
        mMainActivity = (MainActivity) mActivity;
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
    }

    @Override
    public void onResume() {
        super.onResume();
        mMainActivity.showDialog();
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, mCarSourceAdapter == null ? 200 : 201);
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_car_source;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String data) {
        mMainActivity.hideDialog();
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(data, CarSourceBean.class);

    }

    @Override
    public void failed(String error) {

    }

    @Override
    public void refresh(String data) {
        mMainActivity.hideDialog();
    }

    @Override
    public void loadMore(String data) {
        CarSourceBean carSourceBean = JsonUtils.GsonToBean(data, CarSourceBean.class);

    }

    @Override
    public void others(String str, int requestCode) {

    }
}

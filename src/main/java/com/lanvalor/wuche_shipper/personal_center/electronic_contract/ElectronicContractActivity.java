/*
 * Shows a searchable, pull-to-refresh, paged list of electronic contracts and lets the user sign
 * one. Every list request goes through getData, which fills the shared mParams and passes a
 * request code to the presenter; results come back through success, refresh, loadMore, failed or
 * others. Tapping a row opens its contract path in a viewer, while the signature button stores the
 * row's code in mCode and opens one of two popups whose listeners send the signing requests with
 * that code. A successful signing reloads the list from page one.
 */
package com.lanvalor.wuche_shipper.personal_center.electronic_contract;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class ElectronicContractActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    private ElectronicContractAdapter mElectronicContractAdapter;
    private SignaturePopupWindow mSignaturePopupWindow;
    private SignatureTwoPopupWindow mSignatureTwoPopupWindow;
    private BasePresenterImpl mPresenter;
    /**
     * Search filter sent with every list request; empty means no filter.
     */
    private String searchInfo = "";
    /**
     * Code of the contract whose signature button was tapped last; both popup listeners send it,
     * so it must be set before either popup is shown.
     */
    private String mCode;
    /**
     * One-based page number: search and refresh reset it to 1, load-more increments it and failed
     * rolls it back.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected void initView() {
        appBar("合同列表");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mSignaturePopupWindow = new SignaturePopupWindow(this);
        // An empty string from this popup requests an SMS code (request 1); any other text is
        // taken as the SMS code and sends the signing request (request 2). mParams is cleared
        // first because list requests share it.
        mSignaturePopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                mParams.clear();
                mParams.put("code", mCode, new boolean[0]);
                if (TextUtils.isEmpty(o.toString())) {
                    mPresenter.putData(UrlContent.ELEC_SMS_URL, mParams, mHeaders, 1);
                } else {
                    showDialogCancelable();
                    mParams.put("smsCode", o.toString(), new boolean[0]);
                    mPresenter.putData(UrlContent.ELEC_SIGN_URL, mParams, mHeaders, 2);
                }
            }
        });
        mSignatureTwoPopupWindow = new SignatureTwoPopupWindow(this);
        // This popup signs without an SMS code: only the value "1" sends the signing request, a
        // GET with the contract code both appended to the URL and as a parameter, under request
        // code 2.
        mSignatureTwoPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                if (o.toString().equals("1")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("code", mCode, new boolean[0]);
                    mPresenter.getData(UrlContent.SIGN_URL + mCode, mParams, mHeaders, 2);
                }
            }
        });
        showDialog();
        getData(200);
    }

    @Override
    @OnClick(R.id.iv_search)
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search:
                searchInfo = getETString(et_searchContent);
                page = 1;
                // 200 is used while no adapter exists and 201 after, because success builds the
                // adapter while refresh calls setNewData on the existing one.
                getData(mElectronicContractAdapter == null ? 200 : 201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-to-refresh drops the search filter, so it reloads the unfiltered first page.
        searchInfo = "";
        getData(mElectronicContractAdapter == null ? 200 : 201);
    }

    private void getData(int requestCode) {
        mParams.clear();
        mParams.put("searchInfo", searchInfo, new boolean[0]);
        mParams.put("pageNum", page, new boolean[0]);
        // The contract type is always sent as 1 from this screen.
        mParams.put("contractType", 1, new boolean[0]);
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request; if it fails, failed steps it back, so a failed
        // load of page 3 leaves page at 2 and the retry asks for page 3 again.
        page += 1;
        getData(202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        ElectronicContractBean detailBean = JsonUtils.GsonToBean(result, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> recordsBean = detailBean.getData().getRecords();
        // A new adapter and new listeners replace any previous ones on each call.
        mElectronicContractAdapter = new ElectronicContractAdapter(recordsBean);
        mRecyclerView.setAdapter(mElectronicContractAdapter);
        mElectronicContractAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mElectronicContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ElectronicContractBean.RecordsBean recordsBean = (ElectronicContractBean.RecordsBean) adapter.getData().get(position);
                String contractPath = recordsBean.getContractPath();
                if (TextUtils.isEmpty(contractPath)) {
                    toastShow("合同详情无法查看");
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(contractPath);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        mElectronicContractAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ElectronicContractBean.RecordsBean recordsBean = (ElectronicContractBean.RecordsBean) adapter.getData().get(position);
                mCode = recordsBean.getCode();
                if (view.getId() == R.id.btn_signature) {
                    // SIGN_TYPE "1" selects the SMS-code popup, filled with the order details; any
                    // other value, including null, selects the popup without SMS.
                    if (UrlContent.SIGN_TYPE != null && UrlContent.SIGN_TYPE.equals("1")) {
                        mSignaturePopupWindow.setData(recordsBean.getMainOrderNumber(), recordsBean.getOrderCode(), recordsBean.getOrderCreatedPhone());
                        mSignaturePopupWindow.showAtLocation(et_searchContent, Gravity.CENTER, 0, 0);
                    } else {
                        mSignatureTwoPopupWindow.showAtLocation(et_searchContent, Gravity.CENTER, 0, 0);
                    }
                }
            }
        });
        // Fewer than 10 records is treated as the last page: 7 records stops further load-more
        // calls, while exactly 10 keeps it enabled.
        if (10 > recordsBean.size()) {
            mElectronicContractAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBean.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        ElectronicContractBean detailBean = JsonUtils.GsonToBean(result, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> recordsBean = detailBean.getData().getRecords();
        mElectronicContractAdapter.setNewData(recordsBean);
        if (10 > recordsBean.size()) {
            mElectronicContractAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(recordsBean.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        ElectronicContractBean detailBean = JsonUtils.GsonToBean(result, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> recordsBean = detailBean.getData().getRecords();
        mElectronicContractAdapter.addData(recordsBean);
        if (10 > recordsBean.size()) {
            mElectronicContractAdapter.loadMoreEnd();
        } else {
            mElectronicContractAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(error);
        // Only a pending load-more is rolled back; a failed first load or refresh just shows the
        // error.
        if (mElectronicContractAdapter != null && mElectronicContractAdapter.isLoading()) {
            page--;
            mElectronicContractAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {
        hideDialogCancelable();
        switch (requestCode) {
            case 1:
                try {
                    BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
                    // Status 0 shows nothing; any other status shows the server message and clears
                    // the popup's input.
                    if (baseBean.status != 0) {
                        toastShow(baseBean.msg);
                        mSignaturePopupWindow.clearData();
                    }
                } catch (Exception e) {
                    // Parsing errors are printed and otherwise ignored.
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
                    // The server message is always shown, but only status 0 reloads the list
                    // through onRefresh, which also clears the search filter.
                    toastShow(baseBean.msg);
                    if (baseBean.status != 0) {
                        return;
                    }
                    onRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

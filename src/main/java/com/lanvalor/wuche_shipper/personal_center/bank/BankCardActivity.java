/*
 * Shows the user's bank cards as a paged, pull-to-refresh list and lets each card be edited,
 * deleted or made the default. Loading goes through one presenter: getData sends the current page
 * with a request code, and responses arrive in success, refresh, loadMore or failed, which build
 * or update the adapter and keep the page counter in step. Delete and set-default share one
 * confirmation popup. The row click stores the card code, row position and action type in fields,
 * and the popup's confirm handler reads them to choose the request, whose result comes back in
 * others.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class BankCardActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private BankCardAdapter mBankCardAdapter;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Page number sent as pageNum. It is reset to 1 on resume and refresh, raised by one per
     * load-more, and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Row index of the last clicked card, sent with the delete request so that row can be removed
     * once the delete succeeds.
     */
    private int mPosition;
    private String mCode;    //银行卡code
    /**
     * Set by the row click and read by both the popup confirm handler and others, so it must not
     * change between confirming and the result arriving.
     */
    private int type = 0;   //类型  0 删除银行卡  1 默认选择

    @Override
    protected void initView() {
        appBar("银行卡");

        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        showDialogCancelable();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object string) {
                // Only the value "1" triggers a request; any other value from the popup leaves
                // everything as it was.
                if (string.equals("1")){
                    showDialogCancelable();
                    // mParams is shared across requests, so it is emptied first. The set-default
                    // call sends no parameters and carries the card code in the URL instead.
                    mParams.clear();
                    if (type == 0){
                        mParams.put("codes",mCode);
                        // The last argument carries the row index; others receives it as position
                        // and removes that row on success.
                        mPresenter.deleteData(UrlContent.BANK_CARD_URL,mParams,mHeaders,mPosition);
                    }else {
                        // The 100 passed here is not used as a row: others ignores position when
                        // type is 1 and reloads the list instead.
                        mPresenter.putData(UrlContent.DEFAULT_CARD_URL + mCode,mParams,mHeaders,100);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Reloads the first page whenever the screen returns, for example after adding or editing
        // a card. Code 200 is used before any adapter exists, and 201 afterwards, so the existing
        // adapter is updated.
        getData(mBankCardAdapter != null ? 201 : 200);
    }

    private void getData(int code) {
        mParams.clear();
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.BANK_CARD_URL,mParams,mHeaders,code);
    }

    @Override
    @OnClick({R.id.btn_addBank})
    public void onClick(View view){
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_addBank:
                openActivity(AddBankCardActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so it asks for the next page; failed undoes this if the load
        // fails.
        page ++;
        getData(202);
    }
    @Override
    public void success(String result) {
        BankCardBean bankCardBean = JsonUtils.GsonToBean(result,BankCardBean.class);
        List<BankCardBean.RecordsBean> data = bankCardBean.getData().getRecords();
        // A new adapter with new listeners is installed on every call, replacing whatever list was
        // shown before.
        mBankCardAdapter = new BankCardAdapter(data);
        mRecyclerView.setAdapter(mBankCardAdapter);
        mBankCardAdapter.setOnLoadMoreListener(this,mRecyclerView);
        /**
         * 点击事件
         */
        mBankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The card is read from the adapter's current list at click time, so the code
                // matches the tapped row even after removals or appended pages.
                List<BankCardBean.RecordsBean> list = adapter.getData();
                mPosition = position;
                mCode = list.get(mPosition).getCode();
                switch (view.getId()){
                    case R.id.tv_edit:      // 编辑银行卡
                        mBundle.clear();
                        mBundle.putString("bankCardCode",mCode);
                        BankCardActivity.this.openActivity(AddBankCardActivity.class, mBundle);
                        break;
                    case R.id.tv_delete:    // 删除银行卡
                        type = 0;
                        mWCPopupWindow.setShow("操作提醒","你确定要删除该银行卡吗？","","");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER,0,0);
                        break;
                    case R.id.tv_default:   // 默认选择银行卡
                        type = 1;
                        mWCPopupWindow.setShow("操作提醒","确定要设置此银行卡为默认银行卡吗？","","");
                        mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER,0,0);
                        break;
                    default:
                        break;
                }
            }
        });
        // A page with fewer than 10 records counts as the last: 7 records ends load-more, while 10
        // leaves it open for another request.
        if (10 > data.size()){
            mBankCardAdapter.loadMoreEnd();
        }
        // The placeholder view is shown only when the returned page has no records.
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        hideDialogCancelable();
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh that arrives before any adapter exists is handled as a first load, so the list
        // and its click handlers get set up.
        if (mBankCardAdapter == null) {
            success(result);
            return;
        }
        BankCardBean bankCardBean = JsonUtils.GsonToBean(result,BankCardBean.class);
        List<BankCardBean.RecordsBean> data = bankCardBean.getData().getRecords();
        // setNewData replaces the whole list, dropping any pages loaded earlier.
        mBankCardAdapter.setNewData(data);
        if (10 > data.size()){
            mBankCardAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        BankCardBean bankCardBean = JsonUtils.GsonToBean(result,BankCardBean.class);
        List<BankCardBean.RecordsBean> data = bankCardBean.getData().getRecords();
        mBankCardAdapter.addData(data);
        // Exactly 10 or more records marks this load complete, so the next page can still be
        // requested.
        if (10 > data.size()){
            mBankCardAdapter.loadMoreEnd();
        }else {
            mBankCardAdapter.loadMoreComplete();
        }
    }

    @Override
    public void others(String result, int position) {
        try {
            BaseBean bean = JsonUtils.GsonToBean(result,BaseBean.class);
            toastShow(bean.msg);
            // status 0 counts as success; the message is shown whatever the status.
            if (bean.status == 0){
                if (type == 0){
                    mBankCardAdapter.remove(position);
                }else {
                    // After a default change, the first page is fetched again rather than editing
                    // rows in place.
                    onResume();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        hideDialogCancelable();
    }

    @Override
    public void failed(String error) {
        hideDialogCancelable();
        toastShow(error);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back the page. For example, a failed request for page 3
        // sets page back to 2, so the retry asks for page 3 again.
        if (mBankCardAdapter != null && mBankCardAdapter.isLoading()) {
            page--;
            mBankCardAdapter.loadMoreFail();
        }
    }
}

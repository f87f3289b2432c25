/*
 * Lists the user's comments in two tabs, those written by the user and those received, with
 * paging, pull-to-refresh and load-more. Each tab switch resets to page 1 and requests that page
 * with the tab index as commentType. page and mPosition are shared by every request and are read
 * when a request is built. Responses are parsed into records that fill a list adapter; tapping a
 * record opens CommentInfoActivity with its order code and the current tab.
 */
package com.lanvalor.wuche_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class CommentListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;

    /**
     * Replaced with a fresh adapter on each success, so switching tabs discards the previous tab's
     * records and load-more state.
     */
    private CommentListAdapter mCommentListAdapter;


    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_comment_list;
    }


    /**
     * The tab index (0 or 1) becomes mPosition and is sent as commentType; CommentInfoActivity
     * reads the same value to choose its grade set.
     */
    private String[] mTitles = {"我评论的", "评论我的"};

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setTabData(mTitles);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Loads the first tab exactly as a user tap on it would.
        onTabSelect(0);
    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * page is 1-based and grows only through load-more; mPosition is the selected tab.
     */
    private int page = 1, mPosition = 0;

    @Override
    public void onRefresh() {
        page = 1;
        // Request code 201 marks a pull-to-refresh, 200 a first load and 202 a load-more.
        getData(201);
    }

    private void getData(int requestCode) {
        // The shared params map is cleared so fields from an earlier request are not resent.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("commentType", mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, requestCode);
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before the request, so failed undoes it if the request fails.
        page++;
        getData(202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        // A page with fewer than 10 records is taken as the last one; for example, 7 records ends
        // load-more right away.
        List<CommentListBean.RecordsBean> list = JsonUtils.GsonToBean(data, CommentListBean.class).getData().getRecords();
        mCommentListAdapter = new CommentListAdapter(list);
        mRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommentListBean.RecordsBean> list = adapter.getData();
                mBundle.clear();
                mBundle.putInt("position", mPosition);
                // "position" and "code" are the extra keys CommentInfoActivity reads.
                mBundle.putString("code", list.get(position).getOrderCode());
                openActivity(CommentInfoActivity.class, mBundle);
            }
        });
        if (10 > list.size()) mCommentListAdapter.loadMoreEnd();
        // The placeholder view is shown only when this page has no records.
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh that arrives before any first load has built an adapter falls back to success.
        if (mCommentListAdapter == null) {
            success(data);
            return;
        }
        List<CommentListBean.RecordsBean> list = JsonUtils.GsonToBean(data, CommentListBean.class).getData().getRecords();
        mCommentListAdapter.setNewData(list);
        if (10 > list.size()) mCommentListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        List<CommentListBean.RecordsBean> list = JsonUtils.GsonToBean(data, CommentListBean.class).getData().getRecords();
        // Appends to the list; a full page of 10 keeps load-more enabled for the next page.
        mCommentListAdapter.addData(list);
        if (10 > list.size()) mCommentListAdapter.loadMoreEnd();
        else mCommentListAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back page. For example, if page 3 fails, page returns to 2
        // and a retry requests 3 again; refresh and tab loads already set page to 1.
        if (mCommentListAdapter != null && mCommentListAdapter.isLoading()) {
            mCommentListAdapter.loadMoreFail();
            page--;
        }
        toastShow(msg);
    }

    @Override
    public void onTabSelect(int position) {
        // Opens the dialog that success or failed closes. Tapping a tab resets paging so the new
        // tab starts on its first page.
        showDialog();
        page = 1;
        mPosition = position;
        getData(200);
    }

    @Override
    public void others(String msg, int requestCode) {
    }


    @Override
    public void onTabReselect(int position) {

    }
}

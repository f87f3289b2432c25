/*
 * Lists notification messages page by page. Tapping an unread one marks it read on the server,
 * then opens the screen the message points to. Paging follows one pattern: getData sends pageNum
 * and pageSize, and success, refresh and loadMore build, replace or extend the adapter. A tap
 * stores the row's position and record in fields, so others, which handles the mark-as-read reply,
 * can update that row and run jpushOpen.
 */
package com.lanvalor.wuche_shipper.home.message;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class MessageActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private MessageAdapter mMessageAdapter;
    private BasePresenterImpl mPresenter;
    private int page = 1;
    /**
     * Position and record of the last tapped row. They are set in the click listener and read by
     * others and jpushOpen.
     */
    private int mPosition;
    private MessageBean.RecordsBean mRecordsBean;

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        getData(page, 200);
    }

    /**
     * The page parameter shadows the field, and callers pass the field after updating it.
     */
    private void getData(int page, int tag) {
        mParams.clear();
        mParams.put("pageNum", page);
        // pageSize 10 matches the threshold below, which treats a shorter page as the last one.
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.MESSAGE_URL, mParams, mHeaders, tag);
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Before the first page has arrived there is no adapter to refresh, so the request is
        // tagged as an initial load (200) instead of a refresh (201).
        getData(page, mMessageAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(page, 202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        MessageBean mMessageBean = JsonUtils.GsonToBean(json, MessageBean.class);
        List<MessageBean.RecordsBean> data = mMessageBean.getData().getRecords();
        mMessageAdapter = new MessageAdapter(data);
        mRecyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnLoadMoreListener(MessageActivity.this, mRecyclerView);
        mMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MessageBean.RecordsBean> data = adapter.getData();
                mPosition = position;
                mRecordsBean = data.get(mPosition);
                // "0" marks an unread record. It is sent through putData with tag 10, and
                // navigation waits for the reply in others, while read records navigate at once.
                if (mRecordsBean.getHavaRead().equals("0")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("code", mRecordsBean.getCode());
                    mPresenter.putData(UrlContent.MESSAGE_URL, mParams,mHeaders,10);
                } else {
                    jpushOpen();
                }
            }
        });
        if (10 > data.size()) mMessageAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void jpushOpen() {
        // Extras carry a JSON push payload. Without one, or without isSystem, there is nowhere to
        // go.
        PushBean mPushBean = JsonUtils.GsonToBean(mRecordsBean.getExtras(),PushBean.class);
        if (mPushBean == null || TextUtils.isEmpty(mPushBean.getIsSystem())) return;
        if (!mPushBean.getIsSystem().equals("0")) {//系统消息 暂时不做处理
        } else {//业务消息处理
            // Type 3001 opens certification directly, before params are parsed, so it needs no
            // parameter.
            if ("3001".equals(mPushBean.getType())) {
                openActivity(CertificationActivity.class);
               return;
            }
            // params is expected as key=value and only the value is used: "code=W123" splits into
            // ["code","W123"] and passes W123. A string without "=" gives one element and returns.
            String[] split = mPushBean.getParams().split("=");
            Intent intent = null;
            if(split.length<2) return;

            switch (mPushBean.getType()){
                case "2001":
                    intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                    intent.putExtra("code", split[1]);
                    break;
                case "2002":
                    intent = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                    intent.putExtra("mainOrderCode", split[1]);
                    break;
                case "2003":
                    intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                    intent.putExtra("code", split[1]);
                    break;
                case "3001":
                    intent = new Intent(WCApplication.getContext(), CertificationActivity.class);
                    intent.putExtra("code", split[1]);
                    break;
            }
            // A type not listed leaves intent null, so nothing opens.
            if (intent == null) return;
            // The intent is started from the application context rather than an activity, which
            // Android allows only with FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WCApplication.getContext().startActivity(intent);
        }
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean mMessageBean = JsonUtils.GsonToBean(json, MessageBean.class);
        List<MessageBean.RecordsBean> data = mMessageBean.getData().getRecords();
        // Assumes the adapter exists, which holds because onRefresh sends tag 201 only once it
        // does.
        mMessageAdapter.setNewData(data);
        if (10 > data.size()) mMessageAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        MessageBean mMessageBean = JsonUtils.GsonToBean(json, MessageBean.class);
        List<MessageBean.RecordsBean> data = mMessageBean.getData().getRecords();
        mMessageAdapter.addData(data);
        if (10 > data.size()) {
            mMessageAdapter.loadMoreEnd();
        } else {
            mMessageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more is undone: page goes back by one so the retry asks for the same
        // page.
        if (mMessageAdapter != null && mMessageAdapter.isLoading()) {
            page--;
            mMessageAdapter.loadMoreFail();
        }
        toastShow(json);
    }

    @Override
    public void others(String json, int type) {
        hideDialog();
        jpushOpen();//无论已读状态是否保存成功，都跳转到相关页面
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        // Status 0 is treated as saved. The stored record is flagged "1" and only its row is
        // redrawn, with the record as payload.
        if (baseBean.status == 0) {
            mRecordsBean.setHavaRead("1");
            mMessageAdapter.notifyItemChanged(mPosition, mRecordsBean);
        } else {
            // On any other status the server's message is shown, and the row stays unread.
            toastShow(baseBean.msg);
        }
    }
}

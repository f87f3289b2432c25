/*
 * Shows notification messages cached as JSON in SharedPreferences under "message_key", listing the
 * PushBeans of the parsed PushListBean. initView builds the list and its click routing. onRefresh
 * rereads the same preference and swaps the new list into the adapter that initView creates.
 * Tapping an item's rl_layout opens a screen chosen by the push type, passing a value taken from
 * the push params.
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
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.jpush.PushListBean;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.x_base.WCApplication;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.List;

public class MessageTwoActivity extends WCBaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private MessageTwoAdapter mMessageTwoAdapter;

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        //获取数据
        String mMessageString = (String) SPUtils.get(this, "message_key", "");
        // With nothing stored, the method stops before attaching an adapter or any click handling.
        if(TextUtils.isEmpty(mMessageString)) return;
        PushListBean mPushListBean = JsonUtils.GsonToBean(mMessageString, PushListBean.class);
        //推送数据
        List<PushBean> mPushBean = mPushListBean.getPushJson();
        mMessageTwoAdapter = new MessageTwoAdapter(mPushBean);
        mRecyclerView.setAdapter(mMessageTwoAdapter);
        // The empty-state view appears only when the stored list parses to zero entries.
        mLinearLayout.setVisibility(mPushBean.isEmpty() ? View.VISIBLE : View.GONE);
        //点击跳转
        mMessageTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<PushBean> data = adapter.getData();
                PushBean mPushBean = data.get(position);
                //点击跳转
                if(view.getId()==R.id.rl_layout){
                    // Type "3001" opens certification at once, before the params are read, so it
                    // needs no params value.
                    if ("3001".equals(mPushBean.getType())) {
                        Intent intent = new Intent(WCApplication.getContext(), CertificationActivity.class);
                        // Starting an activity from the application context rather than from an
                        // Activity requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        WCApplication.getContext().startActivity(intent);
                        return;
                    }
                    // Params are split on "=" and the second piece is passed on: "code=ABC" gives
                    // ["code", "ABC"] and the extra "ABC". A value with no "=" gives one piece,
                    // and the tap is ignored.
                    String[] split = mPushBean.getParams().split("=");
                    Intent intent = null;
                    if(split.length<2) return;

                    // Each type picks a target screen and an extra key; WaybillListActivity
                    // receives the value as mainOrderCode, and the others receive it as code.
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
                    // Any type not listed leaves intent null, so the tap does nothing.
                    if (intent == null) return;
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WCApplication.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    public void onRefresh() {
        //获取数据
        String mMessageString = (String) SPUtils.get(this, "message_key", "");
        // A refresh with nothing stored only stops the spinner, leaving the current list in place.
        if(TextUtils.isEmpty(mMessageString)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        PushListBean mPushListBean = JsonUtils.GsonToBean(mMessageString, PushListBean.class);
        //推送数据
        List<PushBean> mPushBean = mPushListBean.getPushJson();
        // setNewData replaces the adapter's whole list with the freshly parsed one rather than
        // appending to it.
        mMessageTwoAdapter.setNewData(mPushBean);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}

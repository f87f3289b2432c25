/*
 * Shows the shipper's invoice-request screen: a tab strip over billing methods and a paged,
 * selectable list of records loaded 30 at a time from INVOICE_REQUEST_URL through
 * BasePresenterImpl. Responses come back through success(), refresh() or loadMore(), which rebuild
 * the shared selection state: codeList of picked codes, selectCount, and the freightAmount total
 * shown in both amount labels. Tapping rows toggles them one by one; check1 selects every loaded
 * row, and check2 sets invoiceAll=1 and reloads so that every returned row arrives already
 * selected. The confirm button joins codeList into a comma string and opens InvoicingListActivity
 * for a result, and result code 126 triggers a full refresh.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own view callback for the presenter, tab listener and checkbox listener, so every
 * callback below reads and writes the same selection fields.
 */
public class InvoiceRequestActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Created in initView() before the first onTabSelect(0), because getData() calls it straight
     * away.
     */
    private BasePresenterImpl mPresenter;
    private InvoiceRequestAdapter mInvoicingListAdapter;
    @BindView(R.id.tv_freightAmount)
    TextView tv_freightAmount;
    @BindView(R.id.tv_invoiceAmount)
    TextView tv_invoiceAmount;
    @BindView(R.id.check1)
    CheckBox mCheckBox1;
    @BindView(R.id.check2)
    CheckBox mCheckBox2;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Index of the selected tab; it is not part of the list request and only travels to
     * InvoicingListActivity as the "type" extra.
     */
    private int mPosition;
    private String[] mStringArray;
    public static final int INVOICE_REQUEST_CODE =127;   //跳转到选择发票Activity
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private double freightAmount = 0;   //运费
    private double invoiceAmount =  0;  //发票金额
    /**
     * One-based page number sent as pageNum; reset to 1 on tab change and refresh, and rolled back
     * by failed() when a load-more call fails.
     */
    private int page=1;
    /**
     * Codes of the selected records in selection order; its size normally tracks selectCount and
     * its fee sum tracks freightAmount.
     */
    private ArrayList<String> codeList = new ArrayList<>();
    private boolean pageAllCheck=false;      //单页全选
    private String mInvoiceIsAll = "0";    //为"1"时不能全选
    /**
     * Both this and mInvoiceIsAll are overwritten from sumObject on every success() and refresh()
     * response, and check2 uses them to refuse server-wide selection.
     */
    private int mInvoiceMaxRecord;
    /**
     * Sent as the invoiceAll request parameter; 1 means every record returned is marked selected
     * on arrival, 0 means nothing is preselected.
     */
    private int invoiceAll=0;
    private int selectCount=0;

    @Override
    protected void initView() {
        appBar("发票索取");
        //实例化所有的Fragment以及标题
        mStringArray = getResources().getStringArray(R.array.billingMethod);
        for (String content : mStringArray) {
            mFragments.add(SimpleCardFragment.getInstance(content));
        }
        //创建适配器
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        //标签栏关联到 ViewPager
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Loads the first tab at once; the checkbox listeners are attached only afterwards.
        onTabSelect(0);
        mCheckBox1.setOnCheckedChangeListener(this);
        mCheckBox2.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick({R.id.btn_determine})
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.btn_determine){
            if(codeList.isEmpty()){
                toastShow("请选取发票");
                return;
            }
            // Builds a leading-comma string and strips the first character, e.g. ["A1","B2"] gives
            // ",A1,B2" and then "A1,B2"; the empty check above guarantees there is a comma to
            // strip.
            String code = "";
            for (int i = 0; i < codeList.size(); i++) {
                code += ","+codeList.get(i);
            }
            String code1 = code.substring(1);
            Intent intent = new Intent(this, InvoicingListActivity.class);
            intent.putExtra("code",code1);
            intent.putExtra("type",mPosition+"");//当前的标签
            startActivityForResult(intent,INVOICE_REQUEST_CODE);
        }
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoice_request;
    }

    @Override
    public void onTabSelect(int position) {
        showDialogCancelable();
        page = 1;
        mPosition = position;
        // 200 is sent while no adapter exists and 201 afterwards; only success() creates the
        // adapter, and refresh() calls it directly.
        getData(mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    private void getData(int requestType) {
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("invoiceAll",invoiceAll);
        // The hard-coded 30 below in success(), refresh() and loadMore() must match this page size
        // to detect the last page.
        mParams.put("pageSize",30);
        mPresenter.getData(UrlContent.INVOICE_REQUEST_URL, mParams, mHeaders, requestType);
    }

    @Override
    public void onRefresh() {
        page = 1;
        invoiceAll = 0;
        selectCount = 0;
        // The listener is detached around setChecked so the programmatic uncheck does not run
        // onCheckedChanged, which would rebuild totals or start another request.
        mCheckBox1.setOnCheckedChangeListener(null);
        mCheckBox1.setChecked(false);
        mCheckBox1.setOnCheckedChangeListener(this);
        mCheckBox2.setOnCheckedChangeListener(null);
        mCheckBox2.setChecked(false);
        mCheckBox2.setOnCheckedChangeListener(this);

        // codeList and freightAmount are not cleared here; refresh() clears them when the response
        // arrives.
        getData(mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page ++;
        // 202 marks an append request whose response goes through loadMore().
        getData(202);
    }

    @Override
    public void success(String json) {
        hideDialogCancelable();
        InvoiceRequestBean invoiceRequestBean = JsonUtils.GsonToBean(json, InvoiceRequestBean.class);
        final List<InvoiceRequestBean.RecordsBean> records = invoiceRequestBean.getData().getRecords();
        // A new adapter is built on each success() call, so the item-click listener and load-more
        // listener are re-registered with it.
        mInvoicingListAdapter = new InvoiceRequestAdapter(records);
        mRecyclerView.setAdapter(mInvoicingListAdapter);
        mInvoicingListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mInvoicingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final List<InvoiceRequestBean.RecordsBean> showList = adapter.getData();
                InvoiceRequestBean.RecordsBean bean = showList.get(position);
                // A null check state counts as unselected, so fresh records from the server toggle
                // on with the first tap.
                if(bean.getCheck()==null|| bean.getCheck().equals("0")){
                    bean.setCheck("1");
                    codeList.add(bean.getCode());
                    freightAmount = freightAmount + Double.valueOf(getNumber(bean.getShipperDeliveryFee()));
                    selectCount = selectCount +1;
                    tv_count.setText(""+selectCount);
                    // Stops at the first row not marked "1"; for three shown rows all selected it
                    // ends true and check1 is ticked silently, otherwise pageAllCheck stays false
                    // and check1 is left as it was.
                    for (int i = 0; i < showList.size(); i++) {
                        if(!"1".equals(showList.get(i).getCheck())){
                            pageAllCheck=false;
                            break;
                        }
                        else pageAllCheck=true;
                    }
                    if(pageAllCheck){
                        mCheckBox1.setOnCheckedChangeListener(null);
                        mCheckBox1.setChecked(pageAllCheck);
                        mCheckBox1.setOnCheckedChangeListener(InvoiceRequestActivity.this);
                    }
                }else {
                    bean.setCheck("0");
                    // Removes one matching code string; the fee is parsed through getNumber and
                    // subtracted, mirroring the add branch.
                    codeList.remove(bean.getCode());
                    freightAmount = freightAmount - Double.valueOf(getNumber(bean.getShipperDeliveryFee()));
                    selectCount = selectCount - 1;
                    tv_count.setText(""+selectCount);
                    mCheckBox1.setOnCheckedChangeListener(null);
                    mCheckBox1.setChecked(false);
                    mCheckBox1.setOnCheckedChangeListener(InvoiceRequestActivity.this);
                    // Deselecting any single row ends both page-wide and server-wide selection, so
                    // invoiceAll drops to 0 and both boxes are unticked without firing their
                    // listeners.
                    invoiceAll = 0;
                    mCheckBox2.setOnCheckedChangeListener(null);
                    mCheckBox2.setChecked(false);
                    mCheckBox2.setOnCheckedChangeListener(InvoiceRequestActivity.this);
                }
                tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
                // Both labels show freightAmount, so the invoice amount always equals the selected
                // freight total.
                tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
                adapter.notifyItemChanged(position);
            }
        });
        // Fewer than 30 rows, e.g. 12, means no further page exists, so load-more is closed.
        if(30 > records.size()){
            mInvoicingListAdapter.loadMoreEnd();
        }
        InvoiceRequestBean.DataBean.SumObjectBean sumObject = invoiceRequestBean.getData().getSumObject();
        mInvoiceIsAll = sumObject.getInvoiceIsAll();
        mInvoiceMaxRecord = sumObject.getInvoiceMaxRecord();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        // Totals are zeroed first because setNewData below replaces every row; any selection must
        // be rebuilt from this response.
        freightAmount = 0;
        selectCount = 0;
        codeList.clear();
        tv_count.setText("0");
        tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
        tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceRequestBean invoiceRequestBean = JsonUtils.GsonToBean(json, InvoiceRequestBean.class);
        List<InvoiceRequestBean.RecordsBean> records = invoiceRequestBean.getData().getRecords();
        // In server-wide mode every returned row is marked "1" and added to the totals before the
        // list is shown, and check1 is ticked silently to match.
        if(invoiceAll==1){
            for (int i = 0; i < records.size(); i++) {
                InvoiceRequestBean.RecordsBean recordsBean = records.get(i);
                recordsBean.setCheck("1");
                freightAmount += Double.parseDouble(getNumber(recordsBean.getShipperDeliveryFee()));
                codeList.add(recordsBean.getCode());
            }
            selectCount = records.size();
            tv_count.setText(""+selectCount);
            tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
            tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
            mCheckBox1.setOnCheckedChangeListener(null);
            mCheckBox1.setChecked(true);
            mCheckBox1.setOnCheckedChangeListener(this);
        }
        mInvoicingListAdapter.setNewData(records);
        if(30 > records.size()){
            mInvoicingListAdapter.loadMoreEnd();
        }
        // While invoiceAll is 1, load-more is closed whatever the page size, so the list stays at
        // this one page.
        if(invoiceAll==1){
            mInvoicingListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        InvoiceRequestBean.DataBean.SumObjectBean sumObject = invoiceRequestBean.getData().getSumObject();
        mInvoiceIsAll = sumObject.getInvoiceIsAll();
        mInvoiceMaxRecord = sumObject.getInvoiceMaxRecord();
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String json) {
        InvoiceRequestBean invoiceRequestBean = JsonUtils.GsonToBean(json, InvoiceRequestBean.class);
        List<InvoiceRequestBean.RecordsBean> records = invoiceRequestBean.getData().getRecords();
        // Appended rows in server-wide mode join the selection, so selectCount grows by the page
        // size instead of being reset.
        if(invoiceAll==1){
            //获取新的数据
            for (int i = 0; i < records.size(); i++) {
                InvoiceRequestBean.RecordsBean recordsBean = records.get(i);
                recordsBean.setCheck("1");
                freightAmount += Double.parseDouble(getNumber(recordsBean.getShipperDeliveryFee()));
                codeList.add(recordsBean.getCode());
            }
            selectCount += records.size();
            tv_count.setText(""+selectCount);
            tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
            tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
            mCheckBox1.setOnCheckedChangeListener(null);
            mCheckBox1.setChecked(true);
            mCheckBox1.setOnCheckedChangeListener(this);
        }
        else {
            // New unselected rows mean the list is no longer fully selected, so both boxes are
            // unticked silently; rows already picked stay in codeList.
            mCheckBox1.setOnCheckedChangeListener(null);
            mCheckBox1.setChecked(false);
            mCheckBox1.setOnCheckedChangeListener(this);
            mCheckBox2.setOnCheckedChangeListener(null);
            mCheckBox2.setChecked(false);
            mCheckBox2.setOnCheckedChangeListener(this);
        }


        mInvoicingListAdapter.addData(records);
        // A full page of 30 keeps load-more open; anything shorter ends it.
        if(30 > records.size()){
            mInvoicingListAdapter.loadMoreEnd();
        } else {
            mInvoicingListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialogCancelable();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more moves page back, e.g. page 3 fails and becomes 2, so the next
        // onLoadMoreRequested asks for 3 again.
        if (mInvoicingListAdapter != null && mInvoicingListAdapter.isLoading()) {
            page--;
            mInvoicingListAdapter.loadMoreFail();
        }
        toastShow(error);
    }

    @Override
    public void others(String json, int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 126 from the child screen reloads the list; other results are ignored.
        if(resultCode==126){
            onRefresh();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView.getId()==R.id.check1){
            if (mInvoicingListAdapter == null) {
                return;
            }
            List<InvoiceRequestBean.RecordsBean> data = mInvoicingListAdapter.getData();
            // The selection is rebuilt from scratch over the loaded rows, so earlier single taps
            // are neither double-counted nor left behind.
            freightAmount= 0;
            codeList.clear();
            for (int i = 0; i < data.size(); i++) {
                InvoiceRequestBean.RecordsBean bean = data.get(i);
                if(isChecked){
                    bean.setCheck("1");
                    freightAmount += Double.parseDouble(getNumber(bean.getShipperDeliveryFee()));
                    codeList.add(bean.getCode());
                }
                else {
                    bean.setCheck("0");
                }
            }
            // Ticking selects exactly the loaded rows; unticking also leaves server-wide mode and
            // unticks check2 silently.
            if(isChecked){
                selectCount = data.size();
            }else {
                codeList.clear();
                selectCount=0;
                freightAmount = 0;
                invoiceAll = 0;
                mCheckBox2.setOnCheckedChangeListener(null);
                mCheckBox2.setChecked(false);
                mCheckBox2.setOnCheckedChangeListener(this);
            }
            tv_count.setText(""+selectCount);
            tv_freightAmount.setText(NumberUtils.getDecimal(freightAmount));
            tv_invoiceAmount.setText(NumberUtils.getDecimal(freightAmount));
            mInvoicingListAdapter.notifyDataSetChanged();
        }
        else if(buttonView.getId()==R.id.check2){
            // The server reports through sumObject when server-wide selection is not allowed; the
            // box is reverted without re-entering this method and the toast shows
            // mInvoiceMaxRecord.
            if("1".equals(mInvoiceIsAll)){
                mCheckBox2.setOnCheckedChangeListener(null);
                mCheckBox2.setChecked(false);
                mCheckBox2.setOnCheckedChangeListener(this);
                //展示最大条数toast提示
                toastShow("全选最大条数为"+mInvoiceMaxRecord+"，已超最大条数，无法进行全选");
                return;
            }
            invoiceAll = isChecked?1:0;
            // Ticking reloads with invoiceAll=1, and the response handler marks the returned rows
            // selected; nothing is selected locally here.
            if(isChecked){
                showDialogCancelable();
                getData(mInvoicingListAdapter == null ? 200 : 201);
            }
            else {
                if (mInvoicingListAdapter == null) {
                    return;
                }
                //清空所有的东西
                codeList.clear();
                List<InvoiceRequestBean.RecordsBean> data = mInvoicingListAdapter.getData();
                freightAmount = 0;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck("0");
                    freightAmount=0;
                }
                selectCount=0;
                tv_count.setText(""+selectCount);
                tv_freightAmount.setText("0.00");
                tv_invoiceAmount.setText("0.00");
                mCheckBox1.setOnCheckedChangeListener(null);
                mCheckBox1.setChecked(false);
                mCheckBox1.setOnCheckedChangeListener(this);
                mInvoicingListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pages and titles share an index: page i is mFragments[i] and its tab title is
     * mStringArray[i], both filled in initView() from the billingMethod array.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mStringArray[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}

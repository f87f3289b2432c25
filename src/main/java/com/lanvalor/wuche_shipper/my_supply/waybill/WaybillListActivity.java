/*
 * Shows the shipper's waybills as a paged, pull-to-refresh list filtered by a status tab and by
 * search fields, and starts per-waybill actions from buttons on each row. Every list request goes
 * through refreshData, which rebuilds the inherited mParams map from the fields status, page and
 * the seven search filters. The presenter's results come back through success, refresh, loadMore,
 * failed or others. A row button stores the row's code in mCode, and later popup callbacks read
 * it, so a popup always acts on the last row touched. Payment, prepayment, cancel and reject flows
 * are chains of requests, and each reply stores values that the next step sends.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuche_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.complaint.ComplaintActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.EvaluationLNActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadConfirmActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.loading.LoadingActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;
import com.lanvalor.wuche_shipper.personal_center.complaint_record.ComplaintRecordActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuche_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 运单列表
 */
public class WaybillListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    @BindView(R.id.tv_supply)
    TextView tv_supply;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;

    @BindView(R.id.rl_searchNumber)
    RelativeLayout rl_searchNumber;
    @BindView(R.id.tv_searchNumber)
    TextView searchNumber;

    /**
     * Created once in initView; every list and action request in this activity goes through it.
     */
    private BasePresenterImpl mPresenter;
    private WaybillListAdapter mWaybillListAdapter;
    /**
     * Page number sent as pageNum; it is reset to 1 on tab change, pull-to-refresh and a new
     * search, raised by load-more, and lowered again when a load-more fails.
     */
    private int page = 1;
    private PopupWindowPayment mPopupWindowPayment;
    private WCPopupWindow mWCPopupWindow;
    private PopupWindowCancelConfirm mCancelConfirmPopupWindow;
    private PopupWindowCancel mPopupWindowCancel;
    private PopupWindowPayAdvance mPopupWindowPayAdvance;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "全部", "已接单", "已装货", "已卸货", "已结算", "已完成"
    };
    /**
     * Holds three kinds of state: status is the tab filter, the seven search fields from
     * mainOrderNumber to vehicleLicense are the filters kept between requests, and the rest are
     * values copied from payment replies so a later request can send them back.
     */
    private String status = "", outTradeNo = "", orderNo = "", payerMerchantId = "", payeeId = "", payeeType = "",
            mPayType, outTradeNo1 = "", totalAmount = "", body = "", source = "", orderNo1 = "", operationalCode = "",
            mainOrderNumber = "", placeOfShipment = "", placeOfReceipt = "", coalTypeName = "", orderCode = "",
            driverInfo = "", vehicleLicense = "", mMainOrderCode;
    private Intent mIntent;
    /**
     * Code of the row whose child view was last clicked; each popup listener and the reject and
     * payment requests send it, so it must be set before any of those popups can act.
     */
    private String mCode;
    /**
     * Chooses what the shared confirm popup does on "1": 0 posts the shipper-payment request, 1
     * sends the reject-accounting request.
     */
    private int popupType = 0;
    /**
     * Number of non-empty search filters, shown as a badge next to the search entry.
     */
    int searchConditionCount = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initView() {
        appBar("运单列表");
        // The activity itself handles pull-to-refresh through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // One fragment per title keeps the pager and tab strip the same length as mTitles.
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        // The extra may be absent; it is then sent as mainOrderCode with no value, and the list is
        // not limited to one main order.
        mMainOrderCode = getIntent().getStringExtra("mainOrderCode");
        // The supply button appears only when no mainOrderCode was passed; tapping it simply
        // finishes this screen.
        tv_supply.setVisibility(TextUtils.isEmpty(mMainOrderCode) ? View.VISIBLE : View.GONE);
        tv_supply.setText("货源");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The popups and their listeners must exist before any row click can show them.
        popupShow();
    }

    @OnClick({R.id.tv_supply, R.id.rl_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_supply) {
            finish();
        } else if (v.getId() == R.id.rl_search) {
            // Passes the current filters to the search screen; its answer is read in
            // onActivityResult with request code 10.
            mIntent = new Intent(this, WaybillSearchActivity.class);
            mIntent.putExtra("mainOrderNumber", mainOrderNumber);
            mIntent.putExtra("placeOfShipment", placeOfShipment);
            mIntent.putExtra("placeOfReceipt", placeOfReceipt);
            mIntent.putExtra("coalTypeName", coalTypeName);
            mIntent.putExtra("orderCode", orderCode);
            mIntent.putExtra("driverInfo", driverInfo);
            mIntent.putExtra("vehicleLicense", vehicleLicense);
            startActivityForResult(mIntent, 10);
        }
    }

    /**
     * Builds the five popups once and wires each listener to a request. The numbers passed as the
     * last argument of postData and putData are the same codes that others() switches on, so
     * changing one means changing the other.
     */
    private void popupShow() {
        mPopupWindowPayment = new PopupWindowPayment(this);
        mPopupWindowPayment.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The payment popup reports "A-A" to ask for an SMS code (reply code 12); any
                // other value is taken as the SMS code itself and submitted with the pay type from
                // reply 11 and the order numbers from reply 12 (reply code 13).
                if (object.toString().equals("A-A")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    mPresenter.postData(UrlContent.PAY_SEND_SMS_URL, mParams, mHeaders, 12);
                } else {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    mParams.put("payType", mPayType);
                    mParams.put("outTradeNo", outTradeNo);
                    mParams.put("orderNo", orderNo);
                    mParams.put("smsCode", object.toString());
                    mPresenter.postData(UrlContent.APPLY_FOR_PAYMENT_URL, mParams, mHeaders, 13);
                }
            }
        });
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" acts; any other value sends no request.
                if (object.equals("1")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    // popupType is set by the row button that opened this popup: 0 by the
                    // apply-for-payment button, 1 by the reject button. Both replies are handled
                    // as code 16.
                    if (popupType == 0) {
                        mPresenter.postData(UrlContent.SHIPPER_PAYMENT_SURE_URL, mParams, mHeaders, 16);
                    } else {
                        mPresenter.putData(UrlContent.REJECT_ACCOUNTING_URL, mParams, mHeaders, 16);
                    }
                }
            }
        });
        mCancelConfirmPopupWindow = new PopupWindowCancelConfirm(this);
        // Agree sends cancel flag 2 and refuse sends 3; both send the popup text as the shipper's
        // remark.
        mCancelConfirmPopupWindow.setCancelConfirmListener(new PopupWindowCancelConfirm.CancelConfirmListener() {
            @Override
            public void agreeListener(String content) {
                cancelOrder(content, 2);
            }

            @Override
            public void refuseListener(String content) {
                cancelOrder(content, 3);
            }
        });
        mPopupWindowCancel = new PopupWindowCancel(this);
        mPopupWindowCancel.setClickListener(new BasePopupWindow.ClickListener() {
            // This cancel popup sends flag 1, so its text goes out as driverApplyRemark.
            @Override
            public void onClickListener(Object object) {
                cancelOrder(object.toString(), 1);
            }
        });
        mPopupWindowPayAdvance = new PopupWindowPayAdvance(this);
        mPopupWindowPayAdvance.setPopupClickListener(new PopupWindowPayAdvance.PopupClickListener() {
            @Override
            public void onClickListener(String type, String code) {
                // When UrlContent.PAYMENT_TYPE equals "arpa", every click in the prepay popup
                // posts only the amount and code, and the type is ignored.
                if (UrlContent.PAYMENT_TYPE.equals("arpa")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("prepaidAmount", code);
                    mParams.put("code", mCode);
                    mPresenter.postData(UrlContent.PAYMENT_TYPE_URL, mParams, mHeaders, 16);
                    return;
                }
                // "A-A" starts a prepayment (reply 14); its reply fills the payer and payee fields
                // used by the final step.
                if (type.equals("A-A")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("prepaidAmount", code);
                    mParams.put("code", mCode);
                    mPresenter.postData(UrlContent.SHIPPER_PREPAID_URL, mParams, mHeaders, 14);
                } else if (type.equals("B-B")) {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("totalAmount", code);
                    mParams.put("orderDetailCode", mCode);
                    mPresenter.putData(UrlContent.GET_VERIFICATION_CODE_SHIPPER_PREPAID, mParams, mHeaders, 15);
                } else {
                    showDialogCancelable();
                    mParams.clear();
                    mParams.put("code", mCode);
                    mParams.put("verificationCode", code);
                    mParams.put("prepaidAmount", type);
                    mParams.put("payerMerchantId", payerMerchantId);
                    mParams.put("payeeId", payeeId);
                    mParams.put("payeeType", payeeType);
                    mParams.put("outTradeNo", outTradeNo1);
                    mParams.put("totalAmount", totalAmount);
                    mParams.put("body", body);
                    mParams.put("source", source);
                    mParams.put("orderNo", orderNo1);
                    mParams.put("operationalCode", operationalCode);
                    mPresenter.postData(UrlContent.SHIPPER_PREPAID_CONFIRM_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    /**
     * Sends a cancel request for the row in mCode; the reply is code 10, which shows a toast and
     * reloads the list.
     */
    private void cancelOrder(String content, int type) {
        showDialog();
        mParams.clear();
        mParams.put("code", mCode);
        // cancelType is always 1 here; only isCancel varies by which popup and button called this.
        mParams.put("cancelType", 1);
        mParams.put("isCancel", type);
        // Flag 1 comes from the plain cancel popup and stores the text as the driver's remark;
        // flags 2 and 3 store it as the shipper's remark.
        if (type == 1) {
            mParams.put("driverApplyRemark", content);
        } else {
            mParams.put("shipperDealRemark", content);
        }
        mPresenter.putData(UrlContent.CANCEL_ORDER_URL, mParams, mHeaders, 10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        // Reloads on every resume, so changes made in an opened detail or action screen show up
        // when the user returns. 200 is used before any adapter exists and 201 afterwards. The
        // page field is not reset here.
        refreshData(mWaybillListAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                status = "";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "2";
                break;
            case 3:
                status = "3";
                break;
            case 4:
                status = "4";
                break;
            case 5:
                status = "5";
                break;

            default:
                break;
        }
        showDialog();
        // A new filter must start again from the first page.
        page = 1;
        refreshData(201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * The type is passed through to the presenter as the request code: 200 when first shown, 201
     * when reloading, 202 for load-more. Filters that were never set go out as empty strings,
     * because the fields start as "".
     */
    public void refreshData(int type) {
        mParams.clear();
        mParams.put("mainOrderCode", mMainOrderCode);
        mParams.put("status", status);
        mParams.put("pageNum", page);
        // 筛选
        mParams.put("mainOrderNumber", mainOrderNumber);
        mParams.put("placeOfShipment", placeOfShipment);
        mParams.put("placeOfReceipt", placeOfReceipt);
        mParams.put("coalTypeName", coalTypeName);
        mParams.put("orderCode", orderCode);
        mParams.put("driverInfo", driverInfo);
        mParams.put("vehicleLicense", vehicleLicense);
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; failed() lowers it again if the load-more fails,
        // so a retry asks for the same page.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        WaybillListBean mWaybillListBean = JsonUtils.GsonToBean(data, WaybillListBean.class);
        List<WaybillListBean.RecordsBean> mList = mWaybillListBean.getData().getRecords();

        mWaybillListAdapter = new WaybillListAdapter(mList);
        mRecyclerView.setAdapter(mWaybillListAdapter);
        // Registers this activity as the load-more listener, so scrolling to the end calls
        // onLoadMoreRequested.
        mWaybillListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mWaybillListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so positions stay correct after load-more
                // appends or refresh replaces rows.
                List<WaybillListBean.RecordsBean> list = adapter.getData();
                mBundle.clear();
                mBundle.putString("code", list.get(position).getCode());
                openActivity(WaybillInfoActivity.class, mBundle);
            }
        });
        mWaybillListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaybillListBean.RecordsBean recordsBean = (WaybillListBean.RecordsBean) adapter.getData().get(position);
                // Set before the switch so every branch, and any popup opened here, acts on this
                // row's code.
                mCode = recordsBean.getCode();
                switch (view.getId()) {
                    case R.id.iv_phone:
                        String phone = recordsBean.getDriverPhone();
                        // Rows without a driver phone do nothing; otherwise the dialer opens with
                        // the number filled in and is not called directly.
                        if (TextUtils.isEmpty(phone)) {
                            return;
                        }
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + phone));
                        startActivity(dialIntent);
                        break;
                    case R.id.ll_transferOrder:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(TransferOrderActivity.class, mBundle);
                        break;
                    case R.id.ll_cancelConfirm:
                        // The driver's cancel remark is shown in the confirm popup so the shipper
                        // can agree or refuse it.
                        mCancelConfirmPopupWindow.setShow(recordsBean.getDriverApplyRemark());
                        mCancelConfirmPopupWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_loadConfirm:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(LoadConfirmActivity.class, mBundle);
                        break;
                    case R.id.ll_loading:
                        mBundle.clear();
                        // LoadingActivity is shared by four buttons. type 0 means loading and 1
                        // means unloading, and "again" is "1" for the reload and re-unload buttons
                        // and "0" otherwise.
                        mBundle.putInt("type", 0);
                        mBundle.putString("again", "0");
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    case R.id.ll_reload:
                        mBundle.clear();
                        mBundle.putString("again", "1");
                        mBundle.putInt("type", 0);
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    case R.id.ll_unload:
                        mBundle.clear();
                        mBundle.putInt("type", 1);
                        mBundle.putString("again", "0");
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    case R.id.ll_unloadConfirm:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(UnloadingConfirmActivity.class, mBundle);
                        break;
                    case R.id.ll_reUnload:
                        mBundle.clear();
                        mBundle.putString("again", "1");
                        mBundle.putInt("type", 1);
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    case R.id.ll_invoicing:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        // billingType is turned into a string by concatenation, so a null would be
                        // sent as "null".
                        mBundle.putString("type", recordsBean.getBillingType() + "");
                        openActivity(InvoicingListActivity.class, mBundle);
                        break;
                    case R.id.ll_payInAdvance:
                        // The popup is shown first and then given the row, so it opens with this
                        // waybill's data.
                        mPopupWindowPayAdvance.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        mPopupWindowPayAdvance.setData(recordsBean);
                        break;
                    case R.id.ll_applyForPayment:
                        // With PAYMENT_TYPE "arpa" the shared confirm popup asks first (popupType
                        // 0, reply 16). Otherwise the request is sent at once and reply 11 opens
                        // the payment popup.
                        if (UrlContent.PAYMENT_TYPE.equals("arpa")) {
                            popupType = 0;
                            mWCPopupWindow.setShow("操作提示", "确定要货主打款吗？", "", "");
                            mWCPopupWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        } else {
                            showDialog();
                            mParams.clear();
                            mParams.put("codes", mCode);
                            mPresenter.postData(UrlContent.APPLY_PAYMENT_URL, mParams, mHeaders, 11);
                        }
                        break;
                    case R.id.ll_complaint:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(ComplaintActivity.class, mBundle);
                        break;
                    case R.id.ll_complaintRecord:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(ComplaintRecordActivity.class, mBundle);
                        break;
                    case R.id.ll_evaluation:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(EvaluationLNActivity.class, mBundle);
                        break;
                    case R.id.ll_viewReviews:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(ViewEvaluationActivity.class, mBundle);
                        break;
                    case R.id.ll_cancel:
                        mPopupWindowCancel.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_accounting:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(AccountingActivity.class, mBundle);
                        break;
                    case R.id.ll_reject:
                        // popupType is set before the popup is shown, so a later "1" from it sends
                        // the reject request and not the payment one.
                        popupType = 1;
                        mWCPopupWindow.setShow("操作提示", "确定要驳回核算吗？", "", "");
                        mWCPopupWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        });
        // A page with fewer than 10 records is taken as the last one, and load-more is switched
        // off. For example, 7 records on page 1 means no more requests on scroll.
        if (10 > mList.size()) {
            mWaybillListAdapter.loadMoreEnd();
        }
        // The empty-state view is shown only when the page has no records.
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // The count badges come from the same reply, so they change whenever the list reloads.
        tabSum(mWaybillListBean.getData().getSumObject());
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        // If no adapter exists yet, the first build is done by success(), which wires the
        // listeners too.
        if (mWaybillListAdapter == null) {
            success(data);
            return;
        }
        WaybillListBean mWaybillListBean = JsonUtils.GsonToBean(data, WaybillListBean.class);
        List<WaybillListBean.RecordsBean> mList = mWaybillListBean.getData().getRecords();
        // Replaces all rows, so rows loaded by earlier load-more pages are dropped.
        mWaybillListAdapter.setNewData(mList);
        if (10 > mList.size()) {
            mWaybillListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        tabSum(mWaybillListBean.getData().getSumObject());
        hideDialog();
        hideDialogCancelable();
    }

    @Override
    public void loadMore(String data) {
        WaybillListBean mWaybillListBean = JsonUtils.GsonToBean(data, WaybillListBean.class);
        List<WaybillListBean.RecordsBean> mList = mWaybillListBean.getData().getRecords();
        mWaybillListAdapter.addData(mList);
        // A short page ends paging; a full page of 10 or more lets the next scroll request page+1.
        if (10 > mList.size()) {
            mWaybillListAdapter.loadMoreEnd();
        } else {
            mWaybillListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String error) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (mWaybillListAdapter != null && mWaybillListAdapter.isLoading()) {
            page--;
            mWaybillListAdapter.loadMoreFail();
        }
        toastShow(error);
    }

    @Override
    public void others(String data, int type) {
        switch (type) {
            // Cancel replies and the final prepay step (10) and the SMS-confirmed payment (13)
            // only show the server message and reload from page 1.
            case 10:
            case 13:
                try {
                    BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
                    toastShow(bean.msg);
                    onRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                // A non-zero status or a parse error leaves the switch with break, so hideDialog
                // at the end still runs.
                ApplyPaymentBean applyPaymentBean;
                try {
                    applyPaymentBean = JsonUtils.GsonToBean(data, ApplyPaymentBean.class);
                    if (applyPaymentBean.getStatus() != 0) {
                        mPopupWindowPayment.clearData();
                        toastShow(applyPaymentBean.getMsg());
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
                ApplyPaymentBean.DataBean dataBean = applyPaymentBean.getData();
                if (dataBean == null) {
                    break;
                }
                // The pay type is kept because the later SMS submit (reply 13) sends it.
                mPayType = dataBean.getPayType();
                mPopupWindowPayment.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                mPopupWindowPayment.setData(applyPaymentBean);
                break;
            case 12:
                // Cases 12, 14 and 15 hide the cancelable dialog first because their early returns
                // skip the hideDialog call at the end.
                hideDialogCancelable();
                ApplyPaymentSmsBean applyPaymentSmsBean;
                try {
                    applyPaymentSmsBean = JsonUtils.GsonToBean(data, ApplyPaymentSmsBean.class);
                    if (applyPaymentSmsBean.getStatus() != 0) {
                        mPopupWindowPayment.clearData();
                        toastShow(applyPaymentSmsBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                ApplyPaymentSmsBean.DataBean dataBeanSms = applyPaymentSmsBean.getData();
                if (dataBeanSms == null) {
                    return;
                }
                // These order numbers from the SMS reply are what the payment popup's submit step
                // sends back with the SMS code.
                orderNo = dataBeanSms.getOrderNo();
                outTradeNo = dataBeanSms.getOutTradeNo();
                // Called only after the order numbers are stored, so the submit step has them.
                mPopupWindowPayment.setDetermine();
                break;
            case 14:
                hideDialogCancelable();
                PayAdvanceBean payAdvanceBean;
                try {
                    payAdvanceBean = JsonUtils.GsonToBean(data, PayAdvanceBean.class);
                    if (payAdvanceBean.getStatus() != 0) {
                        toastShow(payAdvanceBean.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                PayAdvanceBean.DataBean dataBean1 = payAdvanceBean.getData();
                if (dataBean1 == null) {
                    return;
                }
                // These fields are kept for the prepay confirm request sent from the popup's final
                // step.
                payerMerchantId = dataBean1.getPayerMerchantId();
                payeeId = dataBean1.getPayeeId();
                payeeType = dataBean1.getPayeeType();
                outTradeNo1 = dataBean1.getOutTradeNo();
                totalAmount = dataBean1.getTotalAmount();
                body = dataBean1.getBody();
                source = dataBean1.getSource();
                orderNo1 = dataBean1.getOrderNo();
                // operationalCode is filled only from reply 14, from the data's method; reply 15
                // leaves it as it was.
                operationalCode = dataBean1.getMethod();
                // The popup's display is chosen by the top-level method of the reply: 6001 and
                // 6002 share one setter, 6003 uses another, and any other value leaves the popup
                // unchanged.
                switch (payAdvanceBean.getMethod()) {
                    case 6001:
                    case 6002:
                        mPopupWindowPayAdvance.setData6001(dataBean1.getMessage());
                        break;
                    case 6003:
                        mPopupWindowPayAdvance.setData6003(dataBean1.getMessage());
                        break;
                    default:
                        break;
                }
                break;
            case 15:
                hideDialogCancelable();
                PayAdvanceBean payAdvanceBean150;
                try {
                    payAdvanceBean150 = JsonUtils.GsonToBean(data, PayAdvanceBean.class);
                    if (payAdvanceBean150.getStatus() != 0) {
                        mPopupWindowPayment.clearData();
                        toastShow(payAdvanceBean150.getMsg());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                PayAdvanceBean.DataBean dataBean150 = payAdvanceBean150.getData();
                if (dataBean150 == null) {
                    return;
                }
                // Overwrites the same prepay fields as reply 14, except operationalCode, before
                // the popup moves on to its confirm step.
                payerMerchantId = dataBean150.getPayerMerchantId();
                payeeId = dataBean150.getPayeeId();
                payeeType = dataBean150.getPayeeType();
                outTradeNo1 = dataBean150.getOutTradeNo();
                totalAmount = dataBean150.getTotalAmount();
                body = dataBean150.getBody();
                source = dataBean150.getSource();
                orderNo1 = dataBean150.getOrderNo();
                mPopupWindowPayAdvance.setDetermine();
                break;
            case 16:
                try {
                    BaseBean bean = JsonUtils.GsonToBean(data, BaseBean.class);
                    toastShow(bean.msg);
                    // On status 0 the prepay popup is closed and the list reloads; any other
                    // status only hides the cancelable dialog and shows the message.
                    if (bean.status == 0) {
                        mPopupWindowPayAdvance.dismiss();
                        onRefresh();
                    } else {
                        hideDialogCancelable();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Runs after every case that ends with break, including unknown codes.
        hideDialog();
    }

    /**
     * Puts a count badge on each tab from the reply's sum object, or hides it when the count is 0
     * or less. The tab indexes follow mTitles, so tab 3 shows getWaitSettle and tab 4 shows
     * getWaitPay. setMsgMargin moves each shown badge by 0 horizontally and 10 vertically.
     */
    private void tabSum(WaybillListBean.SumObjectBean Bean) {
        if (Bean.getAllTrans() > 0) {
            mSlidingTabLayout.showMsg(0, Bean.getAllTrans());
            mSlidingTabLayout.setMsgMargin(0, 0, 10);
        } else {
            mSlidingTabLayout.hideMsg(0);
        }
        if (Bean.getWaitTrans() > 0) {
            mSlidingTabLayout.showMsg(1, Bean.getWaitTrans());
            mSlidingTabLayout.setMsgMargin(1, 0, 10);
        } else {
            mSlidingTabLayout.hideMsg(1);
        }
        if (Bean.getOnTrans() > 0) {
            mSlidingTabLayout.showMsg(2, Bean.getOnTrans());
            mSlidingTabLayout.setMsgMargin(2, 0, 10);
        } else {
            mSlidingTabLayout.hideMsg(2);
        }
        if (Bean.getWaitSettle() > 0) {
            mSlidingTabLayout.showMsg(3, Bean.getWaitSettle());
            mSlidingTabLayout.setMsgMargin(3, 0, 10);
        } else {
            mSlidingTabLayout.hideMsg(3);
        }
        if (Bean.getWaitPay() > 0) {
            mSlidingTabLayout.showMsg(4, Bean.getWaitPay());
            mSlidingTabLayout.setMsgMargin(4, 0, 10);
        } else {
            mSlidingTabLayout.hideMsg(4);
        }
        if (Bean.getFinishedTrans() > 0) {
            mSlidingTabLayout.showMsg(5, Bean.getFinishedTrans());
            mSlidingTabLayout.setMsgMargin(5, 0, 10);
        } else {
            mSlidingTabLayout.hideMsg(5);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 134 applies new filters. Any other result, such as the user backing
        // out, keeps the old filters and does not reload.
        if (resultCode == 134) {
            // The count is rebuilt from zero so it matches the filters just returned. For example,
            // only a vehicle license and a driver set gives 2.
            searchConditionCount = 0;
            mainOrderNumber = data.getStringExtra("mainOrderNumber");
            placeOfShipment = data.getStringExtra("placeOfShipment");
            placeOfReceipt = data.getStringExtra("placeOfReceipt");
            coalTypeName = data.getStringExtra("coalTypeName");
            orderCode = data.getStringExtra("orderCode");
            driverInfo = data.getStringExtra("driverInfo");
            vehicleLicense = data.getStringExtra("vehicleLicense");

            if (!TextUtils.isEmpty(mainOrderNumber)) {
                searchConditionCount++;
            }
            if (!TextUtils.isEmpty(placeOfShipment)) {
                searchConditionCount++;
            }
            if (!TextUtils.isEmpty(placeOfReceipt)) {
                searchConditionCount++;
            }
            if (!TextUtils.isEmpty(coalTypeName)) {
                searchConditionCount++;
            }
            if (!TextUtils.isEmpty(orderCode)) {
                searchConditionCount++;
            }
            if (!TextUtils.isEmpty(driverInfo)) {
                searchConditionCount++;
            }
            if (!TextUtils.isEmpty(vehicleLicense)) {
                searchConditionCount++;
            }

            // The badge is hidden when no filter is set and otherwise shows the count.
            rl_searchNumber.setVisibility(searchConditionCount == 0 ? View.GONE : View.VISIBLE);
            searchNumber.setText(String.format("%d", searchConditionCount));
            // New filters always start from page 1 on the current tab.
            page = 1;
            refreshData(201);
        }
    }

    /**
     * Feeds the placeholder fragments to the ViewPager so the SlidingTabLayout can draw one tab
     * per title. Waybill records are shown in mRecyclerView, not in these fragments, and getCount
     * follows mFragments, which initView fills from mTitles.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}

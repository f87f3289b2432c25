/*
 * Shows the shipper's profile, bank card count, deposit, account balance and authorization status
 * on the personal center tab, and sends taps on its menu rows to other screens. On a visible
 * resume or a pull-to-refresh, getUserInfo either resets the view to the logged-out state when no
 * token is held or requests user info. success fills the views, copies many fields into static
 * UrlContent fields, then requests the balance, which loadMore sums and shows. failed clears the
 * whole login state. Most menu taps are gated by MainActivity checks, and the authorization row
 * posts a request whose reply URL is opened in another app.
 */
package com.lanvalor.wuche_shipper.personal_center;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuche_shipper.MainActivity;
import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuche_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuche_shipper.personal_center.account.BalanceBean;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.bank.BankCardActivity;
import com.lanvalor.wuche_shipper.personal_center.carrier_group.CarrierGroupActivity;
import com.lanvalor.wuche_shipper.personal_center.common_problem.CommonProblemActivity;
import com.lanvalor.wuche_shipper.personal_center.complaint_record.ComplaintRecordActivity;
import com.lanvalor.wuche_shipper.personal_center.consignor_contract.ConsignorContractActivity;
import com.lanvalor.wuche_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuche_shipper.personal_center.electronic_contract.ElectronicContractActivity;
import com.lanvalor.wuche_shipper.personal_center.general_information.GeneralInformationActivity;
import com.lanvalor.wuche_shipper.personal_center.guaranteed_amount.GuaranteedAmountActivity;
import com.lanvalor.wuche_shipper.personal_center.insurance_policy.InsurancePolicyActivity;
import com.lanvalor.wuche_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuche_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuche_shipper.personal_center.workes.WorkersActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.NumberUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.List;

/**
 * Callbacks of BaseViewLoadingAndRefresh receive the raw reply text, and each one parses it with
 * JsonUtils into its own bean type.
 */
public class PersonalCenterFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_notLogin)
    LinearLayout ll_notLogin;

    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_margin)
    TextView tv_margin;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @BindView(R.id.tv_authorization)
    TextView tv_authorization;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_layout19)
    LinearLayout ll_layout19;
    @BindView(R.id.ll_layout17)
    LinearLayout ll_layout17;
    @BindView(R.id.ll_layout16)
    LinearLayout ll_layout16;
    /**
     * The spinner is stopped in getUserInfo's logged-out branch, in loadMore and in failed, but
     * not in success, so a refresh keeps spinning until the balance reply or a failure arrives.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initView, so it is null until the view is set up, and every request below depends
     * on it.
     */
    private BasePresenterImpl mPresenter;
    /**
     * Cast from the host in initView; hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private MainActivity mMainActivity;

    /**
     * Takes no arguments; all state is loaded later from the server and from UrlContent.
     */
    public static PersonalCenterFragment getInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        return fragment;
    }

    @Override
    public void initView() {
        // Pull-to-refresh calls onRefresh below, which reloads user info.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mMainActivity = (MainActivity) mActivity;
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        // Shows whatever number UrlContent holds now; success replaces it with the branch phone
        // from the user info reply.
        tv_tel.setText(UrlContent.TEL_PHONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the tab is hidden behind another one, so the reload and dialog
        // run only when this tab is actually shown.
        if (!isHidden()) {
            // The remind layout starts hidden on each visible resume, and success may show it
            // again when the host's showRemind is set.
            mMainActivity.showRemindLayout(false);
            // The loading dialog opened here is closed by the logged-out branch of getUserInfo,
            // refresh, loadMore, failed or others.
            mMainActivity.showDialog();
            getUserInfo();
        }
    }

    /**
     * Two outcomes: with no token it shows the logged-out layout and zeroes the counters at once;
     * otherwise it sends the user info request, whose reply success reads.
     */
    public void getUserInfo() {
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            ll_login.setVisibility(View.GONE);
            ll_notLogin.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
            mMainActivity.hideDialog();
            // Clearing the shared headers drops any earlier login data so later requests carry
            // none.
            mHeaders.clear();
            tv_margin.setText("0");
            tv_carNumber.setText("0");
            tv_balance.setText("0");
            return;
        }
        // mParams is shared by every request here, so it is emptied to keep the authorization
        // parameters from riding along on the user info request.
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.ll_login, R.id.ll_notLogin, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3, R.id.ll_layout4,
            R.id.ll_layout5, R.id.ll_layout6, R.id.ll_layout7, R.id.ll_layout8, R.id.ll_layout9,
            R.id.ll_layout10, R.id.ll_layout11, R.id.ll_layout12, R.id.ll_layout13,
            R.id.ll_layout14, R.id.ll_layout15, R.id.ll_layout16, R.id.ll_layout17, R.id.tv_tel, R.id.ll_layout18, R.id.ll_layout19,
            2131230814})
    public void onClick(View view) {
        // The base class handles the click first; the switch then picks a target screen by view
        // id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_login:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.ll_notLogin:
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_layout1:
                // A true result from loginAuthentication or clickToJudge ends the click without
                // opening anything; rows with only the first check skip the second one.
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(AccountActivity.class);
                break;
            case R.id.ll_layout2:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(BankCardActivity.class);
                break;
            case R.id.ll_layout3:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(CertificationActivity.class);
                break;
            case R.id.ll_layout4:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(CarrierGroupActivity.class);
                break;
            case R.id.ll_layout5:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                // The same problem screen serves two rows: this row passes type "5" with its
                // title, and the layout11 row passes type "4" with another title; clearing first
                // drops extras from a previous tap.
                mBundle.clear();
                mBundle.putString("title", "法律咨询");
                mBundle.putString("type", "5");
                openActivity(CommonProblemActivity.class, mBundle);
                break;
            case R.id.ll_layout6:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(DataStatisticsActivity.class);
                break;
            case R.id.ll_layout7:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(GeneralInformationActivity.class);
                break;
            case R.id.ll_layout8:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(CommentListActivity.class);
                break;
            case R.id.ll_layout9:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(ComplaintRecordActivity.class);
                break;
            case R.id.ll_layout10:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                openActivity(FeedbackActivity.class);
                break;
            case R.id.ll_layout11:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                mBundle.clear();
                mBundle.putString("title", "常见问题");
                mBundle.putString("type", "4");
                openActivity(CommonProblemActivity.class, mBundle);
                break;
            // Besides the login rows and the phone number, this is the only row opened with no
            // login check.
            case R.id.ll_layout12:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.ll_layout13:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(InsurancePolicyActivity.class);
                break;
            case R.id.ll_layout14:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(ElectronicContractActivity.class);
                break;
            case R.id.ll_layout15:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(InvoiceRequestActivity.class);
                break;
            case R.id.ll_layout16:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(WorkersActivity.class);
                break;
            case R.id.ll_layout17:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(GuaranteedAmountActivity.class);
                break;
            case R.id.ll_layout18:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                openActivity(ConsignorContractActivity.class);
                break;
            case R.id.tv_tel:
                // With no phone number there is nothing to dial, so the tap does nothing.
                if (TextUtils.isEmpty(UrlContent.TEL_PHONE)) {
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + UrlContent.TEL_PHONE);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_layout19:
                if (mMainActivity.loginAuthentication()) {
                    return;
                }
                if (mMainActivity.clickToJudge()) {
                    return;
                }
                // Needs user info already loaded, merchSign "0" and merchSignType "0" or "1". For
                // example merchSign "0" with type "1" posts the request, while merchSign "2" or
                // type "2" shows the toast instead.
                if (mData != null && "0".equals(mData.getMerchSign()) && ("0".equals(mData.getMerchSignType())
                        || "1".equals(mData.getMerchSignType()))) {
                    mMainActivity.showDialog();
                    mParams.clear();
                    mParams.put("sysType", "app");
                    mParams.put("appType", "shipper");
                    mParams.put("branchCode", UrlContent.BRANCH_CODE);
                    mParams.put("page", "main");
                    // The reply is the AuthorizationBean that others parses and opens.
                    mPresenter.postData(UrlContent.AUTHORIZATION_URL, mParams, mHeaders, 10);
                } else {
                    toastShow("暂不支持免签授权");
                }
                break;
        }
    }

    /**
     * Reuses the same path as onResume, so a pull re-runs the token check and the user info then
     * balance chain.
     */
    @Override
    public void onRefresh() {
        getUserInfo();
    }

    /**
     * Nothing here pages, so load-more requests are ignored.
     */
    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Holds the last user info received; it stays null until the first success, which is why the
     * authorization row checks it.
     */
    private UserInfoBean.DataBean mData;

    @Override
    public void success(String backInfo) {
        // Switches to the logged-in layout and copies the reply into the views and into static
        // UrlContent fields before asking for the balance.
        UserInfoBean info = JsonUtils.GsonToBean(backInfo, UserInfoBean.class);
        ll_login.setVisibility(View.VISIBLE);
        ll_notLogin.setVisibility(View.GONE);
        mData = info.getData();
        tv_name.setText(mData.getName());
        tv_phone.setText(mData.getPhone());
        mMainActivity.glide(mData.getHeadImg(), iv_headImg, BasesActivity.mCircleRequestOptions);
        UrlContent.PARTY_TYPE = mData.getPartyType();
        // Only a partyType of "SHIPMENT_COMPANY" shows the workers row and its divider; any other
        // value hides both.
        ll_layout16.setVisibility(mData.getPartyType().equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        view1.setVisibility(mData.getPartyType().equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        // Concatenating with an empty string turns the bank card count into text for setText.
        tv_carNumber.setText("" + mData.getBankCardNum());
        UrlContent.AUTH_STATUS = mData.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = mData.getIsIndependentCheckout();
        SPUtils.put(mActivity, "user_phone", mData.getPhone());
        UrlContent.USER_PHONE = mData.getPhone();
        UrlContent.STAFF_TYPE = mData.getStaffType();
        UrlContent.IS_TAX = WCBaseActivity.getStringText(mData.getIsTax());
        UrlContent.SIGN_TYPE = mData.getElecSignType();
        UrlContent.CHOOSE_MAP = WCBaseActivity.getNumber(mData.getFillAndSignLimitOnOff());
        UrlContent.BRANCH_CODE = mData.getBranchCode();
        UrlContent.TEL_PHONE = mData.getBranchPhone();
        UrlContent.ID_EXPIRE = mData.getIdcardDueWarn();
        UrlContent.PAYMENT_TYPE = mData.getPaymentType();
        // Status 3 shows the passed icon unless the ID card date is flagged due ("1"), which swaps
        // in the warning icon; status 2 shows the rejected icon; every other status shows the
        // warning icon.
        if (UrlContent.AUTH_STATUS == 3) {
            iv_image.setImageResource(R.mipmap.icon_tongguo);
            if ("1".equals(mData.getIdCardDateHasDue())) {
                iv_image.setImageResource(R.mipmap.icon_yujing);
            }
        } else if (UrlContent.AUTH_STATUS == 2) {
            iv_image.setImageResource(R.mipmap.icon_bohui);
        } else {
            iv_image.setImageResource(R.mipmap.icon_yujing);
        }
        tv_tel.setText(UrlContent.TEL_PHONE);
        // An isEnsure of 0 hides the deposit row; any other value shows it.
        ll_layout17.setVisibility(mData.getIsEnsure() == 0 ? View.GONE : View.VISIBLE);
        tv_margin.setText(mData.getEnsureFeeAmount());
        if (mData.getStaffType().equals("0")) {
        } else if (mData.getStaffType().equals("1")) {
        }
        // "1", "2" and "3" each get their own label; any other value, including "0", gets the
        // default label, which matches the "0" condition the authorization row checks.
        switch (WCBaseActivity.getStringText(mData.getMerchSign())) {
            case "1":
                tv_authorization.setText("授权中");
                break;
            case "2":
                tv_authorization.setText("已授权");
                break;
            case "3":
                tv_authorization.setText("授权失败");
                break;
            default:
                tv_authorization.setText("待授权");
                break;
        }
        // A missing or empty list sets all three flags to "1". Otherwise each entry whose key
        // matches overwrites its flag, and flags without an entry keep their earlier static value;
        // for example a list holding only accounting "0" sets ACCOUNTING to "0" and leaves the
        // other two as they were.
        List<UserInfoBean.AppRoleConfig> appRoleConfig = mData.getAppRoleConfig();
        if (appRoleConfig == null || appRoleConfig.isEmpty()) {
            UrlContent.ACCOUNTING = "1";
            UrlContent.APPLY_FOR_MONEY = "1";
            UrlContent.WITHDRAWAL_APPLICATION = "1";
        } else {
            for (int i = 0; i < appRoleConfig.size(); i++) {
                if (appRoleConfig.get(i).getConfigKey().equals("accounting")) {
                    UrlContent.ACCOUNTING = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("apply_for_money")) {
                    UrlContent.APPLY_FOR_MONEY = appRoleConfig.get(i).getConfigValue();
                }
                if (appRoleConfig.get(i).getConfigKey().equals("withdrawal_application")) {
                    UrlContent.WITHDRAWAL_APPLICATION = appRoleConfig.get(i).getConfigValue();
                }
            }
        }
        // Only when the host's showRemind is set does a due ID card date show the remind layout
        // again after onResume hid it.
        if (mMainActivity.showRemind) {
            mMainActivity.showRemindLayout("1".equals(mData.getIdCardDateHasDue()));
        }
        // The balance is requested only after user info succeeds, so a failed user info call never
        // reaches the balance request.
        mParams.clear();
        mPresenter.getData(UrlContent.BALANCE_URL, mParams, mHeaders, 202);
    }

    /**
     * Only closes the dialog; no data is read from this reply.
     */
    @Override
    public void refresh(String backInfo) {
        mMainActivity.hideDialog();
    }

    /**
     * Last step of the refresh chain, so it stops the spinner and dialog before showing the
     * balance.
     */
    @Override
    public void loadMore(String backInfo) {
        mSwipeRefreshLayout.setRefreshing(false);
        mMainActivity.hideDialog();
        BalanceBean info = JsonUtils.GsonToBean(backInfo, BalanceBean.class);
        // The two balances are converted with getDouble and added before formatting; for example
        // 12.5 and 7.25 give 19.75, which getDecimal formats for display.
        tv_balance.setText(String.format("%s", NumberUtils.getDecimal(WCBaseActivity.getDouble(info.getData().getMybankBalance())
                + WCBaseActivity.getDouble(info.getData().getPlatformBalance()))));
    }

    /**
     * Any failure is handled as a logout: the logged-out layout, zeroed counters, cleared headers
     * and token, the default branch code, cleared preferences and a removed push alias, then the
     * message.
     */
    @Override
    public void failed(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        mMainActivity.hideDialog();
        ll_login.setVisibility(View.GONE);
        ll_notLogin.setVisibility(View.VISIBLE);
        tv_carNumber.setText("0");
        tv_balance.setText("0");
        tv_margin.setText("0");
        mHeaders.clear();
        UrlContent.TOKEN = "";
        UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
        SPUtils.clear(mActivity);
        // In JPush the second argument is a sequence number that comes back in the alias callback,
        // so the result of this delete can be told apart from other alias operations.
        JPushInterface.deleteAlias(mActivity, 101);
        toastShow(message);
    }

    /**
     * Any status other than 0 shows the server message; status 0 means the data field is a URL
     * that is opened with ACTION_VIEW.
     */
    @Override
    public void others(String backInfo, int requestCode) {
        mMainActivity.hideDialog();
        // A malformed reply or a missing app to open the URL lands in the catch and is only
        // printed, after the dialog has already been closed above.
        try {
            AuthorizationBean info = JsonUtils.GsonToBean(backInfo, AuthorizationBean.class);
            if (info.getStatus() != 0) {
                toastShow(info.getMsg());
                return;
            }

            Uri uri = Uri.parse(info.getData());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written only by others when it opens the authorization URL.
     */
    private Intent intent;

    /**
     * Layout inflated by the base fragment, which supplies the views bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.framgent_personal_center;
    }
}

/*
 * Hosts the home screen. It restores the saved token into UrlContent and the request headers,
 * builds three tab fragments and swaps them with hide and show as the RadioGroup changes. It also
 * opens the page named by a push payload passed in the launching Intent. The click handler,
 * loginAuthentication and clickToJudge all read UrlContent.TOKEN, so they depend on initView
 * having loaded the token first. The static isExist flag is set in initView and cleared in
 * onDestroy.
 */
package com.lanvalor.wuche_shipper;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.lanvalor.wuche_shipper.car_source.CarSourceFragment;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.home.freight_index.FreightIndexActivity;
import com.lanvalor.wuche_shipper.home.message.MessageActivity;
import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuche_shipper.jpush.PushBean;
import com.lanvalor.wuche_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuche_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuche_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuche_shipper.personal_center.PersonalCenterFragment;
import com.lanvalor.wuche_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部标签切换各个 Fragment
 */
public class MainActivity extends WCBaseActivity implements RadioGroup.OnCheckedChangeListener {
    /** 主界面是否存在（推送打开时判断） */
    public static boolean isExist = false;
    /** 身份证到期提醒：用户关掉后本次不再显示 */
    public boolean showRemind = true;

    /**
     * Tab order matters: onCheckedChanged looks up indices 0, 1 and 2, so the add order in
     * initView must match those indices.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    /**
     * The fragment currently visible; null until the first tab is shown, and compared by reference
     * in showFragment.
     */
    private Fragment mCurrentFragment;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        isExist = true;
        //上次登录保存的 token
        UrlContent.TOKEN = (String) SPUtils.get(this, "wc_token", "");
        if (!TextUtils.isEmpty(UrlContent.TOKEN)) {
            // Headers are added only when a token exists; with an empty token nothing is put, and
            // loginAuthentication later routes to login.
            mHeaders.put("Authorization", "Bearer " + UrlContent.TOKEN);
            mHeaders.put("deviceId", UrlContent.DEVICE_ID);
        }
        mFragments.add(CarSourceFragment.getInstance());
        mFragments.add(SupplyFragment.getInstance());
        mFragments.add(PersonalCenterFragment.getInstance());
        findViewById(R.id.tv_sendGoods).setOnClickListener(this);
        findViewById(R.id.tv_freightIndex).setOnClickListener(this);
        findViewById(R.id.tv_closeRemind).setOnClickListener(this);
        findViewById(R.id.tv_message).setOnClickListener(this);
        RadioGroup radioGroup = findViewById(R.id.rg_tab);
        // The listener must be set before check(), because check() fires onCheckedChanged to show
        // the car source tab, and mFragments must already be filled by then.
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_carSource);
        //应用未运行时点开的推送：启动页把附加字段交到这里
        openPush(getIntent().getStringExtra("notificationExtras"));
    }

    /**
     * 打开推送附加字段指定的页面（与 MyReceiver 相同）：认证、系统消息进消息中心、运单、运单列表、报价
     */
    private void openPush(String notificationExtras) {
        // No extra, or an empty one, means there is nothing to open.
        if (TextUtils.isEmpty(notificationExtras)) return;
        PushBean pushBean;
        try {
            // Malformed JSON is caught and the method returns without opening anything; a null
            // result is handled by the next check.
            pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (pushBean == null) return;
        // Type "3001" is checked first and wins over the system flag; "3001".equals also tolerates
        // a null type.
        if ("3001".equals(pushBean.getType())) {
            openActivity(CertificationActivity.class);
            return;
        }
        // Any other payload flagged isSystem "1" opens the message list before params are looked
        // at.
        if ("1".equals(pushBean.getIsSystem())) {
            openActivity(MessageActivity.class);
            return;
        }
        // params is split on "=" and only index 1 is used: "code=A12" gives ["code", "A12"] and
        // passes "A12"; "code" alone gives length 1 and returns; "a=b=c" passes "b".
        String[] params = TextUtils.isEmpty(pushBean.getParams()) ? new String[0] : pushBean.getParams().split("=");
        // A null type is rejected here because a switch on a null String would throw
        // NullPointerException.
        if (params.length < 2 || pushBean.getType() == null) return;
        Intent intent;
        // Each known type sends params[1] under its own extra key: "code" for the waybill detail
        // and quote pages, "mainOrderCode" for the waybill list; unknown types open nothing.
        switch (pushBean.getType()) {
            case "2001":
                intent = new Intent(this, WaybillInfoActivity.class).putExtra("code", params[1]);
                break;
            case "2002":
                intent = new Intent(this, WaybillListActivity.class).putExtra("mainOrderCode", params[1]);
                break;
            case "2003":
                intent = new Intent(this, QuoteActivity.class).putExtra("code", params[1]);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * 首页入口：发货（登录后打开发布货源，新订单）、运价指数、通知消息（登录后）
     */
    @Override
    public void onClick(View view) {
        // super.onClick runs first for every view, then the id chain below.
        super.onClick(view);
        // With no saved token, loginAuthentication opens login and returns true, so the send page
        // is skipped; the later branches do not match this id, so nothing else runs.
        if (view.getId() == R.id.tv_sendGoods && !loginAuthentication()) {
            openActivity(ReleaseSourceActivity.class);
        } else if (view.getId() == R.id.tv_freightIndex) {//运价指数
            openActivity(FreightIndexActivity.class);
        } else if (view.getId() == R.id.tv_closeRemind) {
            // Records that the user closed the reminder; showRemindLayout(false) then hides
            // ll_remind with GONE, so it takes no space.
            showRemind = false;
            showRemindLayout(false);
        } else if (view.getId() == R.id.tv_message && !loginAuthentication()) {
            openActivity(MessageActivity.class);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the three tabs, such as -1 when the group is cleared, fall through and
        // change nothing.
        if (checkedId == R.id.rb_carSource) {
            showFragment(mFragments.get(0));
        } else if (checkedId == R.id.rb_supply) {
            showFragment(mFragments.get(1));
        } else if (checkedId == R.id.rb_personal) {
            showFragment(mFragments.get(2));
        }
    }

    /**
     * 显示或隐藏身份证到期提醒
     */
    public void showRemindLayout(boolean show) {
        findViewById(R.id.ll_remind).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 未登录时打开登录页并返回 true
     */
    public boolean loginAuthentication() {
        // Only checks that TOKEN is non-empty; any non-empty value counts as logged in.
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            openActivity(LoginActivity.class);
            return true;
        }
        return false;
    }

    /**
     * 要实名认证的入口：未登录时打开登录页，未通过认证时提示先去认证，两种情况都返回 true
     */
    public boolean clickToJudge() {
        // Login is checked first, so a logged-out user sees only the login page and not the toast.
        if (loginAuthentication()) {
            return true;
        }
        // Only status 3 passes; 1 shows the under-review message, and every other value, including
        // 0, shows the complete-certification message.
        if (UrlContent.AUTH_STATUS != 3) {
            toastShow(UrlContent.AUTH_STATUS == 1 ? "实名认证审核中，审核通过后才能使用" : "请先完成实名认证");
            return true;
        }
        return false;
    }

    /**
     * 显示一个标签页，隐藏当前页
     */
    private void showFragment(Fragment fragment) {
        // Re-selecting the current tab returns here, so no empty transaction is committed.
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        // Fragments are added to fl_content once and afterwards only shown or hidden, so their
        // views and state stay alive between tab switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitAllowingStateLoss lets the switch run even after the activity state is saved,
        // where commit() would throw; the change may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        // Updated as soon as the commit is queued, so the next call hides this fragment.
        mCurrentFragment = fragment;
    }

    @Override
    protected void onDestroy() {
        // Reset here so code checking MainActivity.isExist sees false once this instance is
        // destroyed.
        isExist = false;
        super.onDestroy();
    }
}

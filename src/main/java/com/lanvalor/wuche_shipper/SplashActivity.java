/*
 * Shows a splash screen that waits two seconds on a background thread, then either shows the
 * agreement popup (when no consent flag is stored) or fetches server configuration.
 * basicConfiguration loads stored values into the shared UrlContent fields and wires the popup's
 * choices, so it runs before countDow starts the wait. Agreeing stores the flag and opens
 * SetPermissionActivity, while declining closes the screen. The configuration request reports back
 * through success or failed, and both end in openMain, which forwards any notificationExtras extra
 * to MainActivity.
 */
package com.lanvalor.wuche_shipper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * Acts as its own BaseView, so the presenter built in getInfo hands the response string to success
 * or failed.
 */
public class SplashActivity extends AppCompatActivity implements BaseView<String> {
    private Bundle mBundle;
    private Intent mIntent;
    private View iv_img;
    private PopupWindowAgreement mPopupWindowAgreement;

    private SharedPreferences mWuche_shipper;
    /**
     * Consent flag read from the "wuche_shipper" preferences; empty means the user has not agreed
     * yet.
     */
    private String agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);

        basicConfiguration();

        iv_img = findViewById(R.id.iv_img);

        countDow(2);

    }

    /**
     * 等待两秒后（页面已关闭则不再继续），未同意协议则弹出协议窗口，否则获取配置信息
     *
     * @param time 未使用
     */
    private void countDow(final int time) {

        Thread splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The wait runs off the UI thread, and its result is posted back through
                    // runOnUiThread so the popup and request start on the UI thread.
                    Thread.sleep(2000);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The user may have left during the two seconds, so nothing further
                            // happens once the activity is finishing.
                            if (isFinishing())
                                return;
                            if (TextUtils.isEmpty(agree))
                                mPopupWindowAgreement.showAtLocation(
                                        iv_img,
                                        Gravity.CENTER,
                                        0, 0);
                            else {

                                getInfo();

                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();

                    // If the sleep or the posting throws, configuration is still requested, from
                    // this background thread, so the splash still moves on.
                    getInfo();
                }
            }
        });
        splashThread.start();
    }

    /**
     * 基本初始化
     */
    private void basicConfiguration() {
        mBundle = new Bundle();
        mIntent = new Intent(this, WebViewActivity.class);
        mWuche_shipper = getSharedPreferences("wuche_shipper", MODE_PRIVATE);
        agree = mWuche_shipper.getString("agree_key", "");


        // Defaults to "0" when never saved; the branch code defaults to an empty string.
        UrlContent.SECOND_UPLOAD_DETAIL = (String) SPUtils.get(this, "second_upload_detail_key", "0");

        UrlContent.BRANCH_CODE = (String) SPUtils.get(this, "branch_code", "");

        mPopupWindowAgreement = new PopupWindowAgreement(this);
        mPopupWindowAgreement.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // The popup reports its choice as an int. 0 and 1 open the two documents in
                // WebViewActivity, 2 accepts, 3 refuses, and any other value does nothing.
                switch ((int) o) {
                    case 0:
                        mIntent.putExtra("title", "服务协议");
                        // Both documents share one base URL and differ only in the number appended
                        // to it.
                        mIntent.putExtra("url", UrlContent.AGREEMENT_URL + 8);

                        startActivity(mIntent, mBundle);
                        break;
                    case 1:
                        mIntent.putExtra("title", "隐私政策");
                        mIntent.putExtra("url", UrlContent.AGREEMENT_URL + 7);

                        startActivity(mIntent, mBundle);
                        break;
                    case 2:
                        SharedPreferences.Editor edit = mWuche_shipper.edit();
                        // Any non-empty value counts as agreement, because countDow only tests the
                        // stored flag for emptiness.
                        edit.putString("agree_key", "00");
                        edit.commit();

                        mPopupWindowAgreement.dismiss();

                        // mIntent is replaced here, so after acceptance it no longer points at
                        // WebViewActivity.
                        mIntent = new Intent(SplashActivity.this, SetPermissionActivity.class);

                        startActivity(mIntent);

                        finish();
                        break;

                    case 3:
                        mPopupWindowAgreement.dismiss();
                        finish();
                        break;
                }
            }
        });
    }

    //-------------------------------------------------获取通知配置信息-------------------------------------------------
    private void getInfo() {
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();

        BasePresenterImpl basePresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The request is sent with no parameters and no headers.
        params.clear();

        basePresenter.getData(UrlContent.GET_BRANCH_CODE_URL, params, headers, 200);
    }

    @Override
    public void success(String data) {

        // The salt, phone number and SMS-login setting from the response are stored in static
        // UrlContent fields for later screens.
        GetBranchCodeBean getBranchCodeBean = JsonUtils.GsonToBean(data, GetBranchCodeBean.class);

        GetBranchCodeBean.DataBean dataBean = getBranchCodeBean.getData();

        UrlContent.SALT = dataBean.getSalt();

        UrlContent.TEL_PHONE = dataBean.getTelephone();

        // A missing or empty isLoginNeedSMS becomes "no".
        UrlContent.LOGIN_NEED_SMS = TextUtils.isEmpty(dataBean.getIsLoginNeedSMS()) ?
                "no" :
                dataBean.getIsLoginNeedSMS();

        openMain();
    }

    @Override
    public void failed(String mag) {
        // A failed request still opens the main screen, and the UrlContent fields keep whatever
        // values they already had.
        openMain();
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }


    private void openMain() {
        String notificationExtras = getIntent().getStringExtra("notificationExtras");

        Intent intent = new Intent(this, MainActivity.class);

        // mBundle is reused, so it is cleared before it carries only notificationExtras, which is
        // null when the splash was not started with that extra.
        mBundle.clear();
        mBundle.putString("notificationExtras", notificationExtras);
        intent.putExtras(mBundle);

        startActivity(intent);
        finish();
    }

    @Override
    public void others(String data, int mark) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }

    private void unsubscribe() {
    }
}

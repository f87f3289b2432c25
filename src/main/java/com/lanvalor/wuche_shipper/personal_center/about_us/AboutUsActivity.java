/*
 * Shows the app version, the contact number and the site address, and turns taps into actions.
 * Version or logo taps show a toast with the version, the phone row opens the dialer, and the
 * other rows open WebActivity with a title and url. initView reads the version name from
 * PackageManager before any click can use it. If that lookup fails, mVersionName keeps its empty
 * default and both the label and the toast show it as is.
 */
package com.lanvalor.wuche_shipper.personal_center.about_us;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.wuche_shipper.R;
import com.lanvalor.wuche_shipper.WebActivity;
import com.lanvalor.wuche_shipper.common.UrlContent;
import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 关于我们：版本、客服电话、官网、服务协议和隐私政策
 */
public class AboutUsActivity extends WCBaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.tv_appName)
    TextView tv_appName;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_text)
    TextView tv_text;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_versionNumber)
    TextView tv_versionNumber;

    /**
     * Starts as an empty string so the version label and toast still get text if the package
     * lookup fails.
     */
    private String mVersionName = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        try {
            // Flags 0 requests only basic package info, which is enough to read versionName.
            mVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_versionNumber.setText("版本号：" + getStringText(mVersionName));
        tv_tel.setText(UrlContent.TEL_PHONE);
        tv_url.setText(UrlContent.BASE_URL);
    }

    @OnClick({R.id.tv_version, R.id.iv_logo, R.id.ll_layout, R.id.ll_layout1, R.id.tv_text2, R.id.tv_text3})
    @Override
    public void onClick(View view) {
        // The base class handler runs first for every tapped view, before this switch picks the
        // action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_version://检查更新
            case R.id.iv_logo:
                toastShow("当前已是最新版本 " + getStringText(mVersionName));
                break;
            case R.id.ll_layout://客服电话
                // ACTION_DIAL only opens the dialer with the number filled in, so placing the call
                // is left to the user and no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + UrlContent.TEL_PHONE)));
                break;
            case R.id.ll_layout1://官方网站
                openWeb("物车平台", UrlContent.BASE_URL);
                break;
            case R.id.tv_text2:
                // The integer is string-concatenated onto AGREEMENT_URL, so the URL ends in that
                // digit. The two rows differ only in this suffix and the title.
                openWeb("服务协议", UrlContent.AGREEMENT_URL + 8);
                break;
            case R.id.tv_text3:
                openWeb("隐私政策", UrlContent.AGREEMENT_URL + 7);
                break;
        }
    }

    private void openWeb(String title, String url) {
        // mBundle is inherited shared state. Clearing it first keeps extras from an earlier
        // openActivity call out of this launch.
        mBundle.clear();
        mBundle.putString("title", title);
        mBundle.putString("url", url);
        openActivity(WebActivity.class, mBundle);
    }
}

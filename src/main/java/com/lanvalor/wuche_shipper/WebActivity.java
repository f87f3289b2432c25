/*
 * Loads the page named by the "url" intent extra into a BridgeWebView, using the "title" extra as
 * the app-bar title.
 */
package com.lanvalor.wuche_shipper;

import butterknife.BindView;

import com.lanvalor.wuche_shipper.x_base.WCBaseActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebActivity extends WCBaseActivity {

    @BindView(R.id.bridge_web)
    BridgeWebView mBridgeWebView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        appBar(title);

        String url = getIntent().getStringExtra("url");

        mBridgeWebView.loadUrl(url);
    }
}

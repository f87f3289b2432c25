/*
 * 替身：JsBridge（com.github.lzyzsd.jsbridge，仓库不提供）的 BridgeWebView。
 * 按本应用的调用处写的小替代品：调用处只从布局里取到它再 loadUrl(url)（继承自 WebView），
 * 不注册 JS 与 Java 互调的 handler，所以这里只是开了 JavaScript、页面内跳转留在本视图里的 WebView。
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // 不设 WebViewClient 时点链接会交给外部浏览器；设一个默认的，让页面在本视图里打开
        setWebViewClient(new WebViewClient());
    }
}

/*
 * Shows a web page on a portrait-locked screen, with a back control and a title, using the "url"
 * and "title" extras of the launching intent. A custom WebViewClient keeps http and https links in
 * this view and passes tel: and all other schemes to outside apps through ACTION_VIEW. It also
 * cancels any load whose certificate check fails. The isLoadUrl flag, shared by onPageStarted and
 * shouldOverrideUrlLoading, makes the first page start reload its address once in the view.
 */
package com.lanvalor.wuche_shipper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Stays false until the first link is followed or the first page starts; while it is false,
     * onPageStarted reloads the current address once.
     */
    boolean isLoadUrl = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_web_view);

        WebView webView = findViewById(R.id.webView);
        View iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);

        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to the activity that launched it.
                finish();
            }
        });

        /*获取项目端地址*/
        String url = getIntent().getStringExtra("url");

        /*配置信息*/
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAppCacheEnabled(true);//支持缓存
        // LOAD_NO_CACHE sends every load to the network, even though the app cache is enabled on
        // the line above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不缓存
        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//放大缩小

        webSettings.setAllowFileAccess(true);

        // Pinch zoom still works through the built-in zoom controls; only the on-screen buttons
        // are hidden.
        webSettings.setDisplayZoomControls(false);      //隐藏缩放按钮


        webView.setWebViewClient(new WebViewClient() {          //设置自定义的WebViewClient
            /**
             * 证书错误时不继续加载
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the page from loading instead of going on past the certificate
                // error.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Setting the flag here stops onPageStarted from doing its one-time reload after
                // the user has followed a link.
                isLoadUrl = true;

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);

                    return false;
                } else if (url.startsWith("tel:")) {
                    // 跳转 拨号程序
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有能处理该地址的程序
                    }

                    // Returning true tells the WebView the link is handled, so it never tries to
                    // load tel: itself, even when no dialer exists and the exception is ignored.
                    return true;
                } else {
                    // 交给系统中能处理该地址的程序打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // 没有能处理该地址的程序
                    }

                    // Schemes such as mailto: are also marked handled here, whether or not any app
                    // opened them.
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //首次开始加载时在当前WebView中重新加载该地址
                if (!isLoadUrl) {
                    isLoadUrl = true;
                    // For example, the first https page start sees false, sets true and loads the
                    // same address again, and later starts skip this.
                    view.loadUrl(url);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
    }

}

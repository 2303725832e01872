/*
 * Loads the URL from the intent into a Tencent WebView and shows the title of each finished page
 * in the header. initParam reads the extras, applies the settings and installs the WebViewClient
 * before calling loadUrl, so the settings and callbacks cover the first request.
 */
package com.gardalor.yun.main.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * Shows the page given as extra "url" (H5 payment, agreements). With extra "returnUrl" (H5
 * payment), reaching that address ends the payment page.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.recharge_tv_title)
    TextView mRechargeTvTitle;

    private String url;
    private String returnUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //设置状态栏颜色
        setStatusBarColor2(0, false);
    }

    @Override
    public void initParam() {
        url = getIntent().getStringExtra("url");
        returnUrl = getIntent().getStringExtra("returnUrl");
        initWebSettings();

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Takes the page's own title, so the header follows each page that finishes
                // loading.
                mRechargeTvTitle.setText(webView.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL certificate error cancels the load rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String pageUrl, Bitmap favicon) {
                super.onPageStarted(webView, pageUrl, favicon);
                // A prefix match: with returnUrl "X", a page starting "X?order=1" also closes the
                // activity. An empty or missing returnUrl never closes it. The check runs when a
                // load starts, before the page content arrives.
                if (!TextUtils.isEmpty(returnUrl) && pageUrl.startsWith(returnUrl)) {
                    finish();
                }
            }
        });

        mWebView.loadUrl(url);
    }

    @OnClick({R.id.recharge_tv_title, R.id.recharge_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_iv_back:
                finish();
                break;
            // Clicks on the title are received but do nothing.
            case R.id.recharge_tv_title:
                break;
        }
    }

    protected void initWebSettings() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With multiple-window support turned off, windows that scripts open load in this same
        // WebView.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }
    }
}

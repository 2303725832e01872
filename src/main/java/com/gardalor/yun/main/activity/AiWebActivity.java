/*
 * Shows a web page whose address arrives in the Intent's "value" bundle under "url", with the page
 * title copied into the header. Before loading, initWebSettings configures the WebView and
 * syncCookies replaces the cookie store with uid, isapp and token cookies for that URL. onCreate
 * sets its own layout, marks the window secure, and shows a 56 dp bottom spacer when a navigation
 * bar is detected. SSL errors cancel the load, and links open inside the same WebView. The back
 * icon finishes the activity.
 */
package com.gardalor.yun.main.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardalor.yun.R;
import com.gardalor.yun.config.UserConfig;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import mlnx.com.fangutils.base.BaseActivity;

public class AiWebActivity extends BaseActivity {

    @BindView(R.id.ai_web_iv_back)
    ImageView aiWebIvBack;
    @BindView(R.id.ai_web_tv_title)
    TextView aiWebTvTitle;
    @BindView(R.id.ai_webview)
    WebView aiWebview;
    @BindView(R.id.view_bottom)
    View viewBottom;

    /**
     * Read once in initParam. syncCookies keys its cookies by it and loadUrl opens it, so it must
     * be set before both.
     */
    private String url;

    /**
     * 虚拟键盘高度
     *
     * @param context 上下文
     * @return 虚拟键盘高度
     */
    public int getNavigationBarHeight(Context context) {
        // Computes the real screen height minus the usable display height. For example, 2340 real
        // and 2214 usable gives 126 px. It returns 0 if the reflective call fails.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics point = new DisplayMetrics();
        //导航栏高度
        int navigationBarHeight = 0;
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, point);
            navigationBarHeight = point.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return navigationBarHeight;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ai_web;
    }

    @Override
    public void initParam() {

        // A missing bundle or key leaves url unset; it is still passed on to initWebSettings and
        // loadUrl.
        if (getIntent() != null && getIntent().getBundleExtra("value") != null) {
            url = getIntent().getBundleExtra("value").getString("url");
        }
        // Runs before the client and loadUrl, so the settings and cookies are in place for the
        // first request.
        initWebSettings();

        aiWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Updates the header each time a page finishes, so in-page navigation keeps the
                // title current.
                aiWebTvTitle.setText(webView.getTitle());
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses the page when its certificate fails, so it is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Logs the activity's starting url rather than the link being followed. Returning
                // false lets the WebView load the link itself.
                Log.e("url-------->", AiWebActivity.this.url);
                return false;
            }
        });

        aiWebview.loadUrl(url);
    }

    protected void setFullScreenFlags() {
        // Chooses one system UI visibility flag set for API 19 and above and another below it.
        int flags = Build.VERSION.SDK_INT >= 19 ? 3590 : 514;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_web);
        ButterKnife.bind(this);

        // FLAG_SECURE blocks screenshots and shows the window blank in the recent-apps list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        //设置状态栏颜色
        setStatusBarColor2(0, false);
        SoftInputAdjuster.attach(this);

        // The bottom spacer is shown at 56 dp only when hasNavigationBar reports a bar. The height
        // from getNavigationBarHeight is not used for it.
        if (hasNavigationBar(this)) {
            getNavigationBarHeight(this);
            viewBottom.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(56.0F));
            viewBottom.setLayoutParams(linearParams);
        } else {
            viewBottom.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ai_web_iv_back)
    public void onViewClicked() {
        finish();
    }

    protected void initWebSettings() {
        // Enables pinch zoom without on-screen buttons, fits wide pages to the screen, and turns
        // on JavaScript, DOM storage, app cache and geolocation.
        WebSettings webSettings = aiWebview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(0);
        }

        // File URLs may be opened, but scripts in them cannot read other files or other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);


        // Called last so the cookies are written after the settings and before initParam calls
        // loadUrl.
        syncCookies();
    }

    protected void syncCookies() {

        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        // Clears every stored cookie, not only this site's, before the session cookies are set.
        CookieManager.getInstance().removeAllCookie();

        UserConfig.getUserId();
        CookieManager.getInstance().setCookie(url, "uid=" + UserConfig.getUserId());
        CookieManager.getInstance().setCookie(url, "isapp=1");
        CookieManager.getInstance().setCookie(url, "token=" + UserConfig.getToken());

        // Below API 21 cookies persist through CookieSyncManager.sync; from 21 on,
        // CookieManager.flush writes them.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Below API 19 this hides the navigation and status bars. From 19 on it uses sticky immersive
     * flags with layout behind the status bar, adds dark status-bar icons when immersive is true,
     * and makes the status bar transparent on API 21 and above.
     */
    public void setImmersive(boolean immersive) {
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            int uiOptions;
            if (immersive) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // hide nav bar, lay out behind status bar, dark status bar icons
                uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            } else {
                // hide nav bar, lay out behind status bar
                uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
            if (Build.VERSION.SDK_INT >= 21)
                getWindow().setStatusBarColor(0);
        }
    }

    /**
     * Starts from the framework's config_showNavigationBar resource. The qemu.hw.mainkeys system
     * property then overrides it: "1" means no bar and "0" means a bar. If reflection fails the
     * resource value is kept.
     */
    public boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }
}

/*
 * Opens the URL from the "url" extra in a WebView built in code, and lets the Alipay PayTask
 * intercept page loads so that a web payment is handed to the Alipay SDK. Each payment callback
 * stores its result code, may load a return URL, and for some codes closes the activity. onStop
 * posts the stored code on the application bus, and onDestroy tears down the WebView.
 */
package com.bravanix.forum.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.bravanix.forum.MyApplication;

import lib.pay.sdk.result.H5PayResult;

public class H5PayWebActivity extends Activity {

    /**
     * Created in onCreate once the url extra has been read, and released and nulled in onDestroy.
     */
    public WebView webView;
    public String url = null;
    /**
     * Last result code from the payment callback. It starts empty, so a stop before any payment
     * posts an empty string.
     */
    public String resultCode = "";

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 重写返回按钮响应
     */
    @Override
    public void onBackPressed() {
        // Steps back through the WebView history first and finishes only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure reading the extras, a missing bundle, or a failure reading url each end the
        // activity before any view is built.
        Bundle bundle = null;

        try {
            bundle = getIntent().getExtras();
        } catch (Exception e) {
            finish();
            return;
        }

        if (null == bundle) {
            finish();
            return;
        }
        try {
            url = bundle.getString("url");
        } catch (Exception e) {
            finish();
            return;
        }

        // requestWindowFeature has to run before setContentView, so it sits after the extras
        // checks but ahead of building the layout.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout, layoutParam);

        webView = new WebView(getApplicationContext());
        // The same params object is reused with weight 1, so the WebView takes all the space in
        // the vertical layout.
        layoutParam.weight = 1;
        webView.setVisibility(View.VISIBLE);
        layout.addView(webView, layoutParam);
        WebSettings settings = webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Raises the minimum font size 8 above the WebView's current value; with the default of 8
        // it becomes 16.
        settings.setMinimumFontSize(settings.getMinimumFontSize() + 8);
        settings.setAllowFileAccess(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        webView.setVerticalScrollbarOverlay(true);
        webView.setWebViewClient(new PayWebViewClient());
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any throwable from destroy is ignored, and the field is cleared so later code sees null.
        if (null != webView) {
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable e) {
            }
            webView = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posted on every stop, not only after a payment, so subscribers can get the same code
        // again or an empty string.
        MyApplication.getBus().post(resultCode);
    }


    public class PayWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Returning true here stops the WebView from loading any URL whose scheme does not
            // start with http.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                return true;
            }


            // payInterceptorWithUrl returns true when PayTask takes the URL over as a payment; the
            // outcome then arrives later through the callback.
            PayTask task = new PayTask(H5PayWebActivity.this);
            boolean isIntercepted = task.payInterceptorWithUrl(
                    url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResult result) {
                            // 支付结果返回
                            final String url = result.getReturnUrl();
                            // A non-empty return URL is loaded back into the same WebView.
                            if (!TextUtils.isEmpty(url)) {
                                // 需要在UI线程中刷新界面
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(url);
                                    }
                                });
                            }

                            try {
                                // The code is stored before it is parsed, so even a non-numeric
                                // code reaches the bus. parseInt then throws, the catch logs it,
                                // and the activity stays open.
                                resultCode = result.getResultCode();
                                // Codes 9000, 4000, 5000, 6001 and 6002 finish the activity. 8000,
                                // 6004 and any other value leave it open; for example, 6004 keeps
                                // the page showing.
                                switch (Integer.parseInt(result.getResultCode())) {
                                    case 9000:
                                        finish();
                                        break;
                                    case 8000:
                                        break;
                                    case 4000:
                                        finish();
                                        break;
                                    case 5000:
                                        finish();
                                        break;
                                    case 6001:
                                        finish();
                                        break;
                                    case 6002:
                                        finish();
                                        break;
                                    case 6004:
                                        break;
                                    default:
                                        break;

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
            );

            // URLs that PayTask does not take are loaded here. Returning true in both cases stops
            // the WebView from loading the URL a second time on its own.
            if (!isIntercepted) {
                view.loadUrl(url);
            }

            return true;
        }


    }
}

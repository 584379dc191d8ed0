/*
 * Stand-in for Alipay's PayTask (a payment service, not rebuilt): it intercepts Alipay's H5 pay pages
 * (hosts under alipay.com) and answers unpaid ("6001", cancelled), handing back the page named by the pay URL's
 * return_url. Nothing is ever paid here.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import lib.pay.sdk.result.H5PayResult;

public class PayTask {
    private static final String RESULT_CODE = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * showLoading is ignored here; Alipay's SDK shows a loading view for it.
     */
    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !(host.equals("alipay.com") || host.endsWith(".alipay.com"))) {
            return false;
        }
        callback.onPayResult(new H5PayResult(RESULT_CODE, uri.getQueryParameter("return_url")));
        return true;
    }
}

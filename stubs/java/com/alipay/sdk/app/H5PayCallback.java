/*
 * Stand-in for Alipay's H5PayCallback (the Alipay SDK is not served): told the result of an intercepted H5 payment.
 */
package com.alipay.sdk.app;

import lib.pay.sdk.result.H5PayResult;

public interface H5PayCallback {
    void onPayResult(H5PayResult result);
}

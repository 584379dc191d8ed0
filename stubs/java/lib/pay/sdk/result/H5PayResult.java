/*
 * Stand-in for Alipay's H5 pay result (com.alipay.sdk.util.H5PayResultModel): the result code and the page to
 * return to that PayTask hands to H5PayCallback.
 */
package lib.pay.sdk.result;

public class H5PayResult {
    private final String resultCode;
    private final String returnUrl;

    public H5PayResult(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}

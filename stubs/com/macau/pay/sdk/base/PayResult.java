// Stand-in for the MacauPass SDK's payment result (com.macau.pay.sdk.base.PayResult), which is not
// served: the status code the wallet app answered an order with.
package com.macau.pay.sdk.base;

public class PayResult {

    private final String resultStatus;

    public PayResult(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}

// Stand-in for the MacauPass SDK's entry point (com.macau.pay.sdk.OpenSdk), which is not served.
// newPayAll hands the order data to the wallet app, which answers with a PayResult through the
// listener. There is no wallet app here: the stand-in answers at once with status 9000, which the
// caller reads as cancelled, unless a test set another status with answerNextPayment.
package com.macau.pay.sdk;

import android.app.Activity;

import com.macau.pay.sdk.base.PayResult;
import com.macau.pay.sdk.interfaces.OpenSdkInterfaces;

public final class OpenSdk {

    private static final String CANCELLED = "9000";

    private static int mPayAppId;

    private static int environmentType;

    private static String nextStatus = CANCELLED;

    public static void setMPayAppId(int appId) {
        mPayAppId = appId;
    }

    public static void setEnvironmentType(int type) {
        environmentType = type;
    }

    public static void newPayAll(Activity activity, String data, OpenSdkInterfaces listener) {
        if (activity == null) {
            throw new IllegalArgumentException("An activity is required to open the wallet app.");
        }
        if (data == null || data.isEmpty()) {
            throw new IllegalArgumentException("The order data is empty.");
        }

        String status = nextStatus;
        nextStatus = CANCELLED;
        listener.OpenSDKInterfaces(new PayResult(status));
    }

    /**
     * Test hook: the wallet's status for the next payment only; later payments are cancelled.
     */
    public static void answerNextPayment(String resultStatus) {
        nextStatus = resultStatus;
    }

    private OpenSdk() {
    }
}

/*
 * Drives one Macau Pass payment: construct it with an environment type, a request and a callback,
 * then call start. start validates the request, keeps its transaction result response, configures
 * the third-party SDKs for the environment and launches the payment with a PayResultForwarder,
 * whose callbacks come back through handlePayResult. Every outcome becomes a
 * MacauPassPaymentResultResponse handed to deliverResponse: a validation failure, a synchronous
 * SDK exception or the SDK's pay result. deliverResponse passes it to the callback, or logs an
 * error when none is set.
 */
package com.garrovo.pgw.sdk.helper.android.proguard;

import com.alipay.sdk.app.EnvUtils;
import com.garrovo.pgw.sdk.android.helper.LogHelper;
import com.garrovo.pgw.sdk.android.model.api.BaseTransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.helper.android.callback.PaymentResultResponseCallback;
import com.garrovo.pgw.sdk.helper.android.core.PGWSDKHelper;
import com.garrovo.pgw.sdk.helper.android.model.PaymentProviderRequest;
import com.garrovo.pgw.sdk.helper.android.payment.macaupass.MacauPassPaymentResultResponse;
import com.macau.pay.sdk.OpenSdk;
import com.macau.pay.sdk.base.PayResult;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 *  The business logic of starting Macau Pass payment
 */
public final class MacauPassPaymentProcessor {

    /**
     * The log tag is the helper class's name, not this class's name.
     */
    private static final String TAG = PGWSDKHelper.class.getName();

    private PaymentResultResponseCallback<MacauPassPaymentResultResponse> callback;

    /**
     * In start, zero selects the online Alipay environment and any other value selects the
     * sandbox; the same value is also given to OpenSdk.
     */
    private int environmentType;

    private PaymentProviderRequest paymentProviderRequest;

    /**
     * Copied from the request only in start, after validation passes; until then it is null, and
     * handlePayResult falls back to empty data strings.
     */
    private TransactionResultResponse transactionResultResponse;

    public MacauPassPaymentProcessor(
        int environmentType,
        PaymentProviderRequest paymentProviderRequest,
        PaymentResultResponseCallback<MacauPassPaymentResultResponse> responseCallback
    ) {
        this();

        this.paymentProviderRequest = paymentProviderRequest;
        this.callback = responseCallback;
        this.environmentType = environmentType;
    }

    /**
     * Builds the response from the stored transaction data plus the SDK result, maps the result
     * status to a response code, and delivers it through the same path as validation errors.
     */
    public static final void handlePayResult(MacauPassPaymentProcessor handler, PayResult payResult) {
        String responseCode;
        String responseDescription;
        MacauPassPaymentResultResponse paymentResultResponse = new MacauPassPaymentResultResponse();
        BaseTransactionResultResponse transactionResultResponse1 = handler.transactionResultResponse;
        String data;
        // A null response or null data both become an empty string, so the response never carries
        // null data here; fallback data is handled the same way below.
        if (transactionResultResponse1 == null || (data = transactionResultResponse1.getData()) == null) {
            data = "";
        }
        paymentResultResponse.setData(data);
        BaseTransactionResultResponse transactionResultResponse2 = handler.transactionResultResponse;
        String fallbackData;
        if (transactionResultResponse2 == null || (fallbackData = transactionResultResponse2.getFallbackData()) == null) {
            fallbackData = "";
        }
        paymentResultResponse.setFallbackData(fallbackData);
        paymentResultResponse.setPayResult(payResult);


        // A null PayResult, a null status or an empty status all leave this null, which is
        // reported as failure code 0003 before any status comparison.
        String resultStatus = null;

        String resultStatus2 = payResult != null ? payResult.getResultStatus() : null;

        if (resultStatus2 != null) {
            if (resultStatus2.length() != 0) {
                resultStatus = resultStatus2;
            }
        }

        if (resultStatus == null) {
            responseCode = "0003";
            responseDescription = "The payment failed, please check PayResult for more information.";
        } else if (Intrinsics.areEqual(payResult != null ? payResult.getResultStatus() : null, "6001")) {
            responseCode = "0000";
            responseDescription = "The payment success, please use payment token for request transaction status inquiry API.";
        } else if (Intrinsics.areEqual(payResult != null ? payResult.getResultStatus() : null, "6004")) {
            responseCode = "0001";
            responseDescription = "The payment partial success (Transaction maybe succeeded), please use payment token for request transaction status inquiry API.";
        } else if (Intrinsics.areEqual(payResult != null ? payResult.getResultStatus() : null, "8000")) {
            responseCode = "0001";
            responseDescription = "The payment in process (Transaction maybe succeeded), please use payment token for request transaction status inquiry API.";
        } else if (Intrinsics.areEqual(payResult != null ? payResult.getResultStatus() : null, "9000")) {
            responseCode = "0002";
            responseDescription = "The payment cancelled, please check PayResult for more information.";
        } else {
            responseCode = "0003";
            responseDescription = "The payment failed, please check PayResult for more information.";
        }

        paymentResultResponse.setResponseCode(responseCode);
        paymentResultResponse.setResponseDescription(responseDescription);

        handler.deliverResponse(paymentResultResponse);
    }

    /**
     * Unit mirrors Kotlin's let-or-else pattern: it stays null only when no callback is set, which
     * triggers the error log instead of delivery.
     */
    private final void deliverResponse(MacauPassPaymentResultResponse paymentResultResponse) {
        Unit unit;

        PaymentResultResponseCallback<MacauPassPaymentResultResponse> callback = this.callback;

        if (callback != null) {
            callback.onResponse(paymentResultResponse);
            unit  = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            LogHelper.e(TAG, "The payment result response callback cannot be null. Please set the payment result response callback.");
        }
    }

    /**
     * Collects every missing field name rather than stopping at the first one, delivers one 0099
     * response listing them, and returns whether all were present.
     */
    private final boolean validateRequest() {
        String missingValue = "";

        if (paymentProviderRequest == null) {
            missingValue = "paymentProviderRequest";
        }

        PaymentProviderRequest paymentProviderRequest1 = paymentProviderRequest;

        if ((paymentProviderRequest1 != null ? paymentProviderRequest1.getTransactionResultResponse() : null) == null) {
            // The separator is added only after an earlier name, so a request lacking only
            // activity and data yields "activity, data".
            missingValue += (missingValue.length() == 0 ? "" : ", ") + "transactionResultResponse";
        }

        PaymentProviderRequest paymentProviderRequest2 = paymentProviderRequest;
        if ((paymentProviderRequest2 != null ? paymentProviderRequest2.getActivity() : null) == null) {
            missingValue += (missingValue.length() == 0 ? "" : ", ") + "activity";
        }


        PaymentProviderRequest paymentProviderRequest3 = paymentProviderRequest;
        String data1;
        if (paymentProviderRequest3 != null) {
            BaseTransactionResultResponse transactionResultResponse1 = paymentProviderRequest3.getTransactionResultResponse();
            data1 = transactionResultResponse1 != null ? transactionResultResponse1.getData() : null;
        } else {
            data1 = null;
        }

        // Empty data counts as missing, not only null data; a null request reports all four names:
        // paymentProviderRequest, transactionResultResponse, activity, data.
        if (data1 == null || data1.length() == 0) {
            missingValue += (missingValue.length() != 0 ? ", " : "") + "data";
        }

        boolean passed = missingValue.length() == 0;

        if (!passed) {
            MacauPassPaymentResultResponse paymentResultResponse = new MacauPassPaymentResultResponse();
            paymentResultResponse.setResponseCode("0099");
            paymentResultResponse.setResponseDescription(String.format(
                "Validation failed due to invalid value for %s, these value are required for the payment.",
                Arrays.copyOf(new Object[]{missingValue}, 1)
            ));
            deliverResponse(paymentResultResponse);
        }

        return  passed;

    }

    private MacauPassPaymentProcessor() {
        super();

    }

    /**
     * When validation fails, nothing happens beyond delivering the validation response; the SDK is
     * only configured and called after validation passes.
     */
    public final void start() {
        if (validateRequest()) {
            PaymentProviderRequest paymentProviderRequest1 = this.paymentProviderRequest;

            // Stored before launching so that handlePayResult can copy data and fallback data into
            // the result response.
            this.transactionResultResponse = paymentProviderRequest1 != null ? paymentProviderRequest1.getTransactionResultResponse() : null;

            // The same environment type sets both the MPay app id and the environment; EnvUtils
            // only distinguishes zero (online) from anything else (sandbox).
            OpenSdk.setMPayAppId(environmentType);
            OpenSdk.setEnvironmentType(environmentType);
            EnvUtils.setEnv(environmentType == 0 ? EnvUtils.EnvEnum.ONLINE : EnvUtils.EnvEnum.SANDBOX);


            BaseTransactionResultResponse transactionResultResponse1 = transactionResultResponse;
            String data = transactionResultResponse1 != null ? transactionResultResponse1.getData() : null;
            if (data == null) {
                data = "";
            }

            try {
                PaymentProviderRequest paymentProviderRequest2 = paymentProviderRequest;

                // The pay result arrives later through the forwarder; only exceptions thrown
                // during this call are caught below.
                OpenSdk.newPayAll(paymentProviderRequest2 != null ? paymentProviderRequest2.getActivity() : null, data, new PayResultForwarder(this));

            } catch (Exception e1) {
                // Synchronous SDK failures use the same 0099 code as validation, with the
                // exception message, or an empty string, in the description.
                MacauPassPaymentResultResponse paymentResultResponse = new MacauPassPaymentResultResponse();
                paymentResultResponse.setResponseCode("0099");
                String message = e1.getMessage();
                paymentResultResponse.setResponseDescription(String.format(
                    "Third party SDK failed. Error: %s.",
                    Arrays.copyOf(new Object[]{message != null ? message : ""}, 1)
                ));
                deliverResponse(paymentResultResponse);
            }
        }
    }
}

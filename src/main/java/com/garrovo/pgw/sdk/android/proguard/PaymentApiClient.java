/*
 * Turns typed payment-gateway requests into calls on an APIServices instance and reports each
 * outcome to an APIResponseCallback. Every public method null-checks its request and callback,
 * calls one service endpoint with an SDK type string as the first argument, and passes an
 * anonymous ApiCallback that sends success to handleResponse and failure to handleFailure. For
 * payment options, option details and transaction results, the request's payment token first goes
 * through splitPaymentToken; the request's token is overwritten with the extracted value and the
 * derived type is sent. The other methods always send the core type. The client holds only the
 * service and a log tag, both fixed at construction.
 */
package com.garrovo.pgw.sdk.android.proguard;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.api.APIServices;
import com.garrovo.pgw.sdk.android.enums.SDKType;
import com.garrovo.pgw.sdk.android.helper.LogHelper;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse;
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoResponse;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateResponse;
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailResponse;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceResponse;

import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

import unnamed.ValuePair;

public final class PaymentApiClient {
    /**
     * Shared by every call, so all requests from this client go through this one service instance.
     */
    private final APIServices services;
    /**
     * Full class name, used as the tag when SSL failures are logged.
     */
    private final String logTag = PaymentApiClient.class.getName();

    public PaymentApiClient(APIServices aPIServices) {
        // The getClass() call only forces a NullPointerException on a null service, so the client
        // cannot be built without one.
        aPIServices.getClass();
        this.services = aPIServices;
    }

    /**
     * The request is changed in place. After this call its token holds the extracted value, so
     * reusing the same request object turns {"ui":{"paymentToken":"abc"}} into plain abc, and the
     * second call sends abc with the core type instead of the UI type.
     */
    public final void fetchPaymentOption(PaymentOptionRequest paymentOptionRequest, final APIResponseCallback<PaymentOptionResponse> aPIResponseCallback) {
        paymentOptionRequest.getClass();
        aPIResponseCallback.getClass();
        String paymentToken = paymentOptionRequest.getPaymentToken();
        // A missing token becomes the empty string, which fails JSON parsing in splitPaymentToken
        // and is therefore sent as an empty token with the core type.
        if (paymentToken == null) {
            paymentToken = "";
        }
        ValuePair splitPaymentToken = splitPaymentToken(paymentToken);
        // Must run before the service call so the request body carries the inner token rather than
        // the whole payload.
        paymentOptionRequest.setPaymentToken$PGWSDK_prodRelease((String) splitPaymentToken.first);
        // The second element of the pair, the SDK type, becomes the endpoint's first argument.
        this.services.paymentOption((String) splitPaymentToken.second, paymentOptionRequest, new ApiCallback<PaymentOptionResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                PaymentOptionResponse paymentOptionResponse = (PaymentOptionResponse) obj;
                // Null-checks both values. The raw response is otherwise unused, and only the
                // decoded body reaches the caller.
                paymentOptionResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, paymentOptionResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                // Passes the enclosing client explicitly because handleFailure is static.
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Same token handling as fetchPaymentOption, aimed at the payment option detail endpoint. The
     * request's token is overwritten here too.
     */
    public final void fetchPaymentOptionDetail(PaymentOptionDetailRequest paymentOptionDetailRequest, final APIResponseCallback<PaymentOptionDetailResponse> aPIResponseCallback) {
        paymentOptionDetailRequest.getClass();
        aPIResponseCallback.getClass();
        String paymentToken = paymentOptionDetailRequest.getPaymentToken();
        if (paymentToken == null) {
            paymentToken = "";
        }
        ValuePair splitPaymentToken = splitPaymentToken(paymentToken);
        paymentOptionDetailRequest.setPaymentToken$PGWSDK_prodRelease((String) splitPaymentToken.first);
        this.services.paymentOptionDetail((String) splitPaymentToken.second, paymentOptionDetailRequest, new ApiCallback<PaymentOptionDetailResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                PaymentOptionDetailResponse paymentOptionDetailResponse = (PaymentOptionDetailResponse) obj;
                paymentOptionDetailResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, paymentOptionDetailResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Goes through the service's proceedTransaction endpoint, again after splitting the token and
     * overwriting it in the request.
     */
    public final void fetchTransactionResult(TransactionResultRequest transactionResultRequest, final APIResponseCallback<TransactionResultResponse> aPIResponseCallback) {
        transactionResultRequest.getClass();
        aPIResponseCallback.getClass();
        String paymentToken = transactionResultRequest.getPaymentToken();
        if (paymentToken == null) {
            paymentToken = "";
        }
        ValuePair splitPaymentToken = splitPaymentToken(paymentToken);
        transactionResultRequest.setPaymentToken$PGWSDK_prodRelease((String) splitPaymentToken.first);
        this.services.proceedTransaction((String) splitPaymentToken.second, transactionResultRequest, new ApiCallback<TransactionResultResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                TransactionResultResponse transactionResultResponse = (TransactionResultResponse) obj;
                transactionResultResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, transactionResultResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * From here on, no method runs the request through splitPaymentToken. Each passes the core
     * type unconditionally, whatever the request contains, and leaves the request object
     * unmodified.
     */
    public final void fetchCustomerTokenInfo(CustomerTokenInfoRequest customerTokenInfoRequest, final APIResponseCallback<CustomerTokenInfoResponse> aPIResponseCallback) {
        customerTokenInfoRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.customerTokenInfo(SDKType.CORE.getType(), customerTokenInfoRequest, new ApiCallback<CustomerTokenInfoResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                CustomerTokenInfoResponse customerTokenInfoResponse = (CustomerTokenInfoResponse) obj;
                customerTokenInfoResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, customerTokenInfoResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Exchange rate lookup, following the same core-type flow. Its response and errors pass
     * through the same shared handlers as every other endpoint.
     */
    public final void fetchExchangeRate(ExchangeRateRequest exchangeRateRequest, final APIResponseCallback<ExchangeRateResponse> aPIResponseCallback) {
        exchangeRateRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.exchangeRate(SDKType.CORE.getType(), exchangeRateRequest, new ApiCallback<ExchangeRateResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                ExchangeRateResponse exchangeRateResponse = (ExchangeRateResponse) obj;
                exchangeRateResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, exchangeRateResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    public final void fetchUserPreference(UserPreferenceRequest userPreferenceRequest, final APIResponseCallback<UserPreferenceResponse> aPIResponseCallback) {
        userPreferenceRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.userPreference(SDKType.CORE.getType(), userPreferenceRequest, new ApiCallback<UserPreferenceResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                UserPreferenceResponse userPreferenceResponse = (UserPreferenceResponse) obj;
                userPreferenceResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, userPreferenceResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Transaction status query with the core type. A caller polling status can reuse the same
     * request object, since nothing here rewrites it.
     */
    public final void fetchTransactionStatus(TransactionStatusRequest transactionStatusRequest, final APIResponseCallback<TransactionStatusResponse> aPIResponseCallback) {
        transactionStatusRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.transactionStatus(SDKType.CORE.getType(), transactionStatusRequest, new ApiCallback<TransactionStatusResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                TransactionStatusResponse transactionStatusResponse = (TransactionStatusResponse) obj;
                transactionStatusResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, transactionStatusResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    public final void fetchSystemInitialization(SystemInitializationRequest systemInitializationRequest, final APIResponseCallback<SystemInitializationResponse> aPIResponseCallback) {
        systemInitializationRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.systemInitialization(SDKType.CORE.getType(), systemInitializationRequest, new ApiCallback<SystemInitializationResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                SystemInitializationResponse systemInitializationResponse = (SystemInitializationResponse) obj;
                systemInitializationResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, systemInitializationResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Follows the same core-type flow. The callback is reached only through handleResponse or
     * handleError, never directly from this method.
     */
    public final void sendPaymentNotification(PaymentNotificationRequest paymentNotificationRequest, final APIResponseCallback<PaymentNotificationResponse> aPIResponseCallback) {
        paymentNotificationRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.paymentNotification(SDKType.CORE.getType(), paymentNotificationRequest, new ApiCallback<PaymentNotificationResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                PaymentNotificationResponse paymentNotificationResponse = (PaymentNotificationResponse) obj;
                paymentNotificationResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, paymentNotificationResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Failures here reach the callback as a plain Throwable like every other endpoint's, so the
     * Throwable type does not tell which endpoint failed.
     */
    public final void cancelTransaction(CancelTransactionRequest cancelTransactionRequest, final APIResponseCallback<CancelTransactionResponse> aPIResponseCallback) {
        cancelTransactionRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.cancelTransaction(SDKType.CORE.getType(), cancelTransactionRequest, new ApiCallback<CancelTransactionResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                CancelTransactionResponse cancelTransactionResponse = (CancelTransactionResponse) obj;
                cancelTransactionResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, cancelTransactionResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    public final void fetchLoyaltyPointInfo(LoyaltyPointInfoRequest loyaltyPointInfoRequest, final APIResponseCallback<LoyaltyPointInfoResponse> aPIResponseCallback) {
        loyaltyPointInfoRequest.getClass();
        aPIResponseCallback.getClass();
        this.services.loyaltyPointInfo(SDKType.CORE.getType(), loyaltyPointInfoRequest, new ApiCallback<LoyaltyPointInfoResponse>() {
            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onResponse(RawResponse rawResponse, Object obj) {
                LoyaltyPointInfoResponse loyaltyPointInfoResponse = (LoyaltyPointInfoResponse) obj;
                loyaltyPointInfoResponse.getClass();
                rawResponse.getClass();
                PaymentApiClient.handleResponse(PaymentApiClient.this, loyaltyPointInfoResponse, aPIResponseCallback);
            }

            @Override // com.garrovo.pgw.sdk.android.proguard.ApiCallback
            public final void onFailure(RequestError requestError) {
                requestError.getClass();
                PaymentApiClient.handleFailure(PaymentApiClient.this, aPIResponseCallback, requestError);
            }
        });
    }

    /**
     * Static so the anonymous callbacks can call it with their outer instance. A non-null body
     * goes to onResponse, and a null one becomes an onFailure with a fixed message, so each call
     * produces exactly one of the two.
     */
    public static final void handleResponse(PaymentApiClient paymentApiClient, Object response, APIResponseCallback aPIResponseCallback) {
        paymentApiClient.getClass();
        if (response != null) {
            aPIResponseCallback.onResponse(response);
            return;
        }
        aPIResponseCallback.onFailure(new Throwable("Failed to retrieve response from server."));
    }

    public static final void handleFailure(PaymentApiClient paymentApiClient, APIResponseCallback aPIResponseCallback, RequestError requestError) {
        paymentApiClient.handleError(aPIResponseCallback, requestError);
    }

    /**
     * Hands the caller a new Throwable carrying the error's message and cause, not the
     * RequestError itself. Callers inspecting getCause() therefore see the underlying exception,
     * such as an SSLHandshakeException.
     */
    private final <T> void handleError(APIResponseCallback<T> aPIResponseCallback, RequestError requestError) {
        try {
            // Only TLS handshake and certificate-path failures are logged, at info level. Every
            // error, logged or not, is then reported as a failure.
            if ((requestError.getCause() instanceof SSLHandshakeException) || (requestError.getCause() instanceof CertPathValidatorException)) {
                LogHelper.i(this.logTag, "Error in SSL Certificate. " + requestError.getMessage());
            }
            aPIResponseCallback.onFailure(new Throwable(requestError.getMessage(), requestError.getCause()));
        } catch (Exception e) {
            aPIResponseCallback.onFailure(new Throwable(e.getMessage(), e.getCause()));
        }
    }

    // A JSON payload with a "ui" object yields its payment token and the UI type; anything else is sent as-is with the core type.
    private static ValuePair splitPaymentToken(String str) {
        // Worked cases: {"ui":{"paymentToken":"abc"}} gives abc with the UI type, and a plain abc
        // fails to parse and gives abc with the core type. {"ui":{}} gives an empty token with the
        // UI type, because optString returns an empty string for a missing key.
        String paymentToken;
        String sdkType;
        try {
            // getJSONObject throws when "ui" is absent or not an object. A valid JSON payload
            // without it therefore takes the core path and is sent unchanged.
            paymentToken = new JSONObject(str).getJSONObject("ui").optString("paymentToken");
            paymentToken.getClass();
            sdkType = SDKType.UI.getType();
        } catch (Exception e) {
            sdkType = SDKType.CORE.getType();
            paymentToken = str;
        }
        // The first element is the token to write into the request, and the second is the type
        // passed as the endpoint argument.
        return new ValuePair(paymentToken, sdkType);
    }
}

/*
 * Declares the gateway's HTTP surface as eleven POST endpoints built from annotations in this
 * SDK's retrofit.http package. Every method takes the X-PGW-API-Type header value as its first
 * argument, so the caller chooses it per call, and passes the request model as the JSON body. Each
 * method returns Unit, and its result arrives through the unannotated ApiCallback parameter.
 * PGWSDK obtains an implementation from ServiceFactory.createApiServices and wraps it in
 * PaymentApiClient, which its public methods call.
 */
package com.garrovo.pgw.sdk.android.core.api

import com.garrovo.pgw.sdk.android.core.api.retrofit.http.Body
import com.garrovo.pgw.sdk.android.core.api.retrofit.http.Header
import com.garrovo.pgw.sdk.android.core.api.retrofit.http.POST
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionResponse
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoRequest
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoResponse
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateResponse
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoRequest
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailResponse
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceResponse
import com.garrovo.pgw.sdk.android.proguard.ApiCallback

interface APIServices {

    /**
     * The header value is not fixed here; a wrong or empty value is sent as given.
     */
    @POST("/cancelTransaction")
    fun cancelTransaction(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: CancelTransactionRequest,
        callback: ApiCallback<CancelTransactionResponse>
    )

    @POST("/customerTokenInfo")
    fun customerTokenInfo(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: CustomerTokenInfoRequest,
        callback: ApiCallback<CustomerTokenInfoResponse>
    )

    @POST("/exchangeRate")
    fun exchangeRate(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: ExchangeRateRequest,
        callback: ApiCallback<ExchangeRateResponse>
    )

    @POST("/loyaltyPointInfo")
    fun loyaltyPointInfo(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: LoyaltyPointInfoRequest,
        callback: ApiCallback<LoyaltyPointInfoResponse>
    )

    @POST("/paymentNotification")
    fun paymentNotification(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: PaymentNotificationRequest,
        callback: ApiCallback<PaymentNotificationResponse>
    )

    /**
     * URL paths are case-sensitive, so the capital P here and in /Payment must match the server
     * exactly rather than the lowercase style of the other paths.
     */
    @POST("/PaymentOption")
    fun paymentOption(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: PaymentOptionRequest,
        callback: ApiCallback<PaymentOptionResponse>
    )

    /**
     * The path is plural even though the method name is singular; renaming the method does not
     * change the endpoint.
     */
    @POST("/paymentOptionDetails")
    fun paymentOptionDetail(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: PaymentOptionDetailRequest,
        callback: ApiCallback<PaymentOptionDetailResponse>
    )

    /**
     * The method name differs from the path: a TransactionResultRequest is posted to /Payment.
     * PGWSDK.proceedTransaction reaches it through apiClient.fetchTransactionResult, except when
     * it launches the payment UI instead.
     */
    @POST("/Payment")
    fun proceedTransaction(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: TransactionResultRequest,
        callback: ApiCallback<TransactionResultResponse>
    )

    /**
     * The path drops the "system" prefix used in the method name.
     */
    @POST("/initialization")
    fun systemInitialization(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: SystemInitializationRequest,
        callback: ApiCallback<SystemInitializationResponse>
    )

    /**
     * Takes a TransactionStatusRequest, which differs from the TransactionResultRequest that
     * proceedTransaction posts.
     */
    @POST("/transactionStatus")
    fun transactionStatus(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: TransactionStatusRequest,
        callback: ApiCallback<TransactionStatusResponse>
    )

    /**
     * Like every method here, this one returns nothing; callers get the response only through
     * callback.
     */
    @POST("/userPreference")
    fun userPreference(
        @Header("X-PGW-API-Type") apiType: String,
        @Body requestModel: UserPreferenceRequest,
        callback: ApiCallback<UserPreferenceResponse>
    )
}

/*
 * Adapts the Macau Pass SDK callback interface to the processor. Each of its four channel-specific
 * result methods, whichever payment channel reported, forwards the PayResult unchanged to
 * MacauPassPaymentProcessor.handlePayResult for the processor it was built with.
 */
package com.garrovo.pgw.sdk.helper.android.proguard;

import com.macau.pay.sdk.base.PayResult;
import com.macau.pay.sdk.interfaces.OpenSdkInterfaces;

public final class PayResultForwarder implements OpenSdkInterfaces {

    /**
     * The processor whose stored transaction data and callback receive each result.
     */
    final MacauPassPaymentProcessor handler;

    public PayResultForwarder(MacauPassPaymentProcessor handler) {
        this.handler = handler;
    }

    @Override
    public final void OpenSDKInterfaces(PayResult payResult) {
        MacauPassPaymentProcessor.handlePayResult(handler, payResult);
    }

    @Override
    public final void AliPayInterfaces(PayResult payResult) {
        MacauPassPaymentProcessor.handlePayResult(handler, payResult);
    }

    @Override
    public final void MPayInterfaces(PayResult payResult) {
        MacauPassPaymentProcessor.handlePayResult(handler, payResult);
    }

    @Override
    public final void WeChatPayInterfaces(PayResult payResult) {
        MacauPassPaymentProcessor.handlePayResult(handler, payResult);
    }
}

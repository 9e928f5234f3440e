// Stand-in for the MacauPass SDK's result listener (com.macau.pay.sdk.interfaces.OpenSdkInterfaces),
// which is not served: one method for each channel a result can come back through.
package com.macau.pay.sdk.interfaces;

import com.macau.pay.sdk.base.PayResult;

public interface OpenSdkInterfaces {

    void OpenSDKInterfaces(PayResult payResult);

    void AliPayInterfaces(PayResult payResult);

    void MPayInterfaces(PayResult payResult);

    void WeChatPayInterfaces(PayResult payResult);
}

// Stand-in for the Alipay SDK's environment switch (com.alipay.sdk.app.EnvUtils), which MacauPass
// payments go through and which is not served: the Alipay backend payments are made against.
package com.alipay.sdk.app;

public final class EnvUtils {

    public enum EnvEnum { ONLINE, SANDBOX }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum env) {
        EnvUtils.env = env;
    }

    private EnvUtils() {
    }
}

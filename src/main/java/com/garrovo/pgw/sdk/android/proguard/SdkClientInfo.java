/*
 * Holds a process-wide client ID and builds APIServices instances whose requests carry a fixed set
 * of client headers. createApiServices records the app package name as the client ID, then builds
 * the service over the given call factory and a default request decorator. addClientHeaders reads
 * that ID whenever headers are written, so the ID stored last is the one later headers carry.
 */
package com.garrovo.pgw.sdk.android.proguard;

import android.content.Context;
import android.os.Build;

import com.garrovo.pgw.sdk.android.core.api.APIServices;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.helper.UtilHelper;

import unnamed.DefaultRequestDecorator;

public final class SdkClientInfo {
    /**
     * Static and shared. It stays empty until createApiServices or setClientId runs, so headers
     * written before then send an empty client ID.
     */
    private static String clientId = "";

    public static final class ServiceFactory {
        private static RequestDecorator createInterceptor() {
            return new DefaultRequestDecorator();
        }

        private static void addClientHeaders(RequestDecorator.Editor editor) {
            editor.addHeader("X-PGW-Client-Type", "ANDROID");
            editor.addHeader("X-PGW-Client-Version", "4.7.1");
            // The empty-string prefix turns a null ID into the text "null" rather than throwing.
            editor.addHeader("X-PGW-Client-ID", "" + getClientId());
            // The API level is written as a decimal string, so level 33 becomes "33".
            editor.addHeader("X-PGW-Client-OS", Build.VERSION.SDK_INT + "");
            editor.addHeader("Content-Type", "application/json");
            editor.addHeader("Accept", "application/json");
        }

        public static void putHeaders(RequestDecorator.Editor editor) {
            addClientHeaders(editor);
        }

        public static APIServices createApiServices(Context context, APIEnvironment aPIEnvironment, LogConfig.CallFactory callFactory) {
            context.getClass();
            aPIEnvironment.getClass();
            callFactory.getClass();
            UtilHelper.INSTANCE.getClass();
            // The system property pgw.api.url, when set, replaces the environment's gateway URL.
            // Stored before the service is built. A later call with another context replaces the
            // ID for every caller, not just the new service.
            SdkClientInfo.setClientId(UtilHelper.INSTANCE.getAppPackageName(context));
            return (APIServices) new LogConfig.Builder().baseUrl(System.getProperty("pgw.api.url", aPIEnvironment.url())).addCallFactory(callFactory).client(createInterceptor()).build().create();
        }
    }

    public static final String getClientId() {
        return clientId;
    }

    public static final void setClientId(String str) {
        clientId = str;
    }
}

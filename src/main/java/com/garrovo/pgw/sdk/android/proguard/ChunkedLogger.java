package com.garrovo.pgw.sdk.android.proguard;

import android.util.Log;

public final class ChunkedLogger implements LogConfig.Logger {
    // Logcat truncates long lines, so the message is written in 4000-character pieces.
    @Override // com.garrovo.pgw.sdk.android.proguard.LogConfig.Logger
    public final void log(String str) {
        // An empty message logs nothing. For example, 9000 characters are logged as pieces of
        // 4000, 4000 and 1000.
        int length = str.length();
        for (int i = 0; i < length; i += 4000) {
            Log.d("Retrofit", str.substring(i, Math.min(length, i + 4000)));
        }
    }
}

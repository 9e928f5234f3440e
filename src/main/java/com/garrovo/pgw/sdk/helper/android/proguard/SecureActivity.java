/*
 * A base activity whose window is laid out without screen-bound limits and which swallows back
 * presses.
 */
package com.garrovo.pgw.sdk.helper.android.proguard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.WindowManager;

import com.garrovo.pgw.sdk.helper.android.core.PGWSDKHelper;

import androidx.activity.ComponentActivity;

/**
 * Activity that lets its window extend beyond the screen bounds and ignores the back button
 * */
public class SecureActivity extends ComponentActivity {

    private final String helperClassName = PGWSDKHelper.class.getName();

    public final String getHelperClassName() {
        return helperClassName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flags are set before super.onCreate so they apply before any content is attached; a
        // failure here is ignored, so creation still continues.
        try {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        } catch (Exception ignored) {}

        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {}

}

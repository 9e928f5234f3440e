package com.garrovo.pgw.sdk.android.helper;

import unnamed.FunctionBase;
import unnamed.JsonFormatOptions;
import unnamed.NoValue;
import unnamed.OneArgFunction;

final class FlagConfigurator extends FunctionBase implements OneArgFunction {
    public static final FlagConfigurator INSTANCE = new FlagConfigurator();

    public FlagConfigurator() {
        super(1);
    }

    /**
     * Enables all five options on the given object and returns NoValue; a null argument throws
     * NullPointerException before any option is set.
     */
    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        JsonFormatOptions options = (JsonFormatOptions) obj;
        options.getClass();
        options.ignoreUnknownKeys = true;
        options.encodeDefaults = true;
        options.coerceInputValues = true;
        options.allowStructuredMapKeys = true;
        options.isLenient = true;
        return NoValue.INSTANCE;
    }
}

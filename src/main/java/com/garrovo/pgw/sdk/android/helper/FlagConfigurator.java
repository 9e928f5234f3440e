package com.garrovo.pgw.sdk.android.helper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.JsonFormatOptions;

final class FlagConfigurator extends Lambda<Object> implements Function1<Object, Object> {
    public static final FlagConfigurator INSTANCE = new FlagConfigurator();

    public FlagConfigurator() {
        super(1);
    }

    /**
     * Enables all five options on the given object and returns Unit; a null argument throws
     * NullPointerException before any option is set.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonFormatOptions options = (JsonFormatOptions) obj;
        options.getClass();
        options.ignoreUnknownKeys = true;
        options.encodeDefaults = true;
        options.coerceInputValues = true;
        options.allowStructuredMapKeys = true;
        options.isLenient = true;
        return Unit.INSTANCE;
    }
}

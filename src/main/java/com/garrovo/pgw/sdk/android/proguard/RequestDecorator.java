package com.garrovo.pgw.sdk.android.proguard;

/**
 * Adds headers and parameters to each request through an Editor.
 */
public interface RequestDecorator {
    void decorate(Editor editor);

    interface Editor {
        void addHeader(String name, String value);

        void addPathParam(String name, String value);

        void addEncodedPathParam(String name, String value);

        void addQueryParam(String name, String value);

        void addEncodedQueryParam(String name, String value);
    }
}

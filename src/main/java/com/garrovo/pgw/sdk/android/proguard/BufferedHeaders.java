/*
 * Collects request-editor calls as typed entries in a list and later applies them, in the same
 * order, to whichever editor decorate receives. Each add method appends one entry tagged with a
 * numeric kind, and decorate maps that kind back to the matching editor call. The instance is both
 * the recorder and the decorator, so the same object is filled first and replayed from afterwards.
 */
package com.garrovo.pgw.sdk.android.proguard;

import java.util.ArrayList;

// Records each editor call so it can be replayed onto another editor later.
final class BufferedHeaders implements RequestDecorator.Editor, RequestDecorator {
    /**
     * Holds HeaderEntry objects in insertion order with duplicates kept, so adding the same name
     * twice replays it twice.
     */
    private final ArrayList entries = new ArrayList();

    public BufferedHeaders() {
    }

    public static final class HeaderEntry {
        /**
         * Kind codes used by the add methods: 1 header, 2 path param, 3 encoded path param, 4
         * query param, 5 encoded query param.
         */
        final int type;
        final String key;
        final String value;

        public HeaderEntry(String key, int type, String value) {
            this.type = type;
            this.key = key;
            this.value = value;
        }
    }

    @Override // com.garrovo.pgw.sdk.android.proguard.RequestDecorator.Editor
    public final void addEncodedQueryParam(String name, String value) {
        this.entries.add(new HeaderEntry(name, 5, value));
    }

    @Override // com.garrovo.pgw.sdk.android.proguard.RequestDecorator.Editor
    public final void addPathParam(String name, String value) {
        this.entries.add(new HeaderEntry(name, 2, value));
    }

    @Override // com.garrovo.pgw.sdk.android.proguard.RequestDecorator.Editor
    public final void addEncodedPathParam(String name, String value) {
        this.entries.add(new HeaderEntry(name, 3, value));
    }

    @Override // com.garrovo.pgw.sdk.android.proguard.RequestDecorator.Editor
    public final void addHeader(String name, String value) {
        this.entries.add(new HeaderEntry(name, 1, value));
    }

    @Override // com.garrovo.pgw.sdk.android.proguard.RequestDecorator.Editor
    public final void addQueryParam(String name, String value) {
        this.entries.add(new HeaderEntry(name, 4, value));
    }

    @Override // com.garrovo.pgw.sdk.android.proguard.RequestDecorator
    public final void decorate(RequestDecorator.Editor editor) {
        ArrayList arrayList = this.entries;
        // Entries are replayed in the order they were added, so an editor that keeps the first or
        // last duplicate sees them as recorded.
        for (HeaderEntry headerEntry : (ArrayList<HeaderEntry>) arrayList) {
            int i = headerEntry.type;
            String str = headerEntry.key;
            String str2 = headerEntry.value;
            if (i == 1) {
                editor.addHeader(str, str2);
            } else if (i == 2) {
                editor.addPathParam(str, str2);
            } else if (i != 3) {
                if (i != 4) {
                    // Any kind other than 1 to 4 ends up here, so kind 5 and any unknown code are
                    // replayed as encoded query parameters.
                    editor.addEncodedQueryParam(str, str2);
                } else {
                    editor.addQueryParam(str, str2);
                }
            } else {
                editor.addEncodedPathParam(str, str2);
            }
        }
    }
}

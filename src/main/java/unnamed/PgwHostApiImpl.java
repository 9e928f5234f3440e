package unnamed;

import android.content.Context;

/**
 * Holds the Android context that initialization (method 5) needs.
 */
public final class PgwHostApiImpl implements PgwHostApi {
    public final Context context;

    public PgwHostApiImpl(Context context) {
        this.context = context;
    }

    /**
     * The bridge's start: registers one handler per method, 0 to 13, as channel "PgwHostApi.<method>".
     */
    public static void register(ChannelHost host, Context context) {
        PgwHostApiImpl api = new PgwHostApiImpl(context);
        for (int method = 0; method <= 13; method++) {
            host.setMessageHandler("PgwHostApi." + method, new PgwRequestHandler(api, method));
        }
    }
}

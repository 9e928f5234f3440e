/*
 * Forwards calls from a message channel to the payment SDK singleton, with method choosing which
 * call each instance makes. Most branches take a JSON request string as the first element of the
 * argument list, parse it into the SDK's request model and pass a ResultCallback, wrapped in a
 * ResponseAdapter, so the reply is sent later when the SDK responds. The initialize branch and the
 * two getters reply at once instead. Parse errors are not caught here; they leave onMessage as its
 * declared checked exceptions, and no reply is sent in that case.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder;
import com.garrovo.pgw.sdk.android.core.PGWSDK;
import com.garrovo.pgw.sdk.android.model.api.CancelTransactionRequest;
import com.garrovo.pgw.sdk.android.model.api.CustomerTokenInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.ExchangeRateRequest;
import com.garrovo.pgw.sdk.android.model.api.LoyaltyPointInfoRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentNotificationRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionDetailRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest;
import com.garrovo.pgw.sdk.android.model.api.SystemInitializationRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.UserPreferenceRequest;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public final class PgwRequestHandler implements ChannelMessageHandler {

    // Selects which SDK call this handler forwards to.
    public final int method;

    /**
     * Read only by the initialize branch, which needs it to be a PgwHostApiImpl so it can use its
     * context.
     */
    public final PgwHostApi api;

    public PgwRequestHandler(PgwHostApi api, int method) {
        this.method = method;
        this.api = api;
    }

    /**
     * Every branch returns straight after starting its call, so onMessage never waits for the
     * SDK's answer.
     */
    @Override
    public final void onMessage(Object arguments, ChannelReply reply) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        int i = this.method;
        PgwHostApi api = this.api;
        switch (i) {
            case 0: {
                // The channel delivers arguments as a list; index 0 holds the request JSON for
                // this branch.
                String request = (String) ((List) arguments).get(0);
                // Pairs the channel reply with this call's result type; the ResponseAdapter passes
                // the SDK response on to it.
                ResultCallback callback = new ResultCallback(reply, 19);
                PGWSDK.Companion.getInstance().proceedTransaction(TransactionResultRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 1: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 20);
                // Same asynchronous flow as the branch above, for the customer token info call.
                PGWSDK.Companion.getInstance().customerTokenInfo(CustomerTokenInfoRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 2: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 22);
                PGWSDK.Companion.getInstance().exchangeRate(ExchangeRateRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 3: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 27);
                // Same flow, for the user preference call.
                PGWSDK.Companion.getInstance().userPreference(UserPreferenceRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 4: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 24);
                PGWSDK.Companion.getInstance().transactionStatus(TransactionStatusRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 5: {
                String request = (String) ((List) arguments).get(0);
                // Throws ClassCastException if the host API is any other implementation.
                PgwHostApiImpl impl = (PgwHostApiImpl) api;
                // Initialization builds the SDK parameters from the Android context and the
                // request string, and needs no callback.
                PGWSDK.Companion.initialize(PGWSDKParamsBuilder.Companion.parse(impl.context, request));
                // The reply is the encoding of an empty map; if Outcome reports an exception for
                // it, the error is wrapped and sent instead.
                String encoded = MapEncoder.encode(new HashMap<>());
                Throwable error = Outcome.exceptionOrNull(encoded);
                if (error != null) {
                    reply.reply(ErrorWrapper.wrap(error));
                    return;
                } else {
                    reply.reply(CollectionsKt.listOf(encoded));
                    return;
                }
            }
            case 6: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 26);
                // Same asynchronous flow, for system initialization, which is separate from the
                // local initialize branch above.
                PGWSDK.Companion.getInstance().systemInitialization(SystemInitializationRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 7: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 21);
                PGWSDK.Companion.getInstance().paymentNotification(PaymentNotificationRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 8: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 18);
                PGWSDK.Companion.getInstance().cancelTransaction(CancelTransactionRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 9: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 28);
                PGWSDK.Companion.getInstance().loyaltyPointInfo(LoyaltyPointInfoRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            case 10: {
                List list;
                try {
                    // Read synchronously; any Throwable, including one from getInstance, is turned
                    // into an error reply instead of escaping.
                    list = CollectionsKt.listOf(PGWSDK.Companion.getInstance().getClientId());
                } catch (Throwable e) {
                    list = ErrorWrapper.wrap(e);
                }
                reply.reply(list);
                return;
            }
            case 11: {
                List list;
                try {
                    // Same pattern as the client id getter, returning the SDK configuration.
                    list = CollectionsKt.listOf(PGWSDK.Companion.getInstance().getConfiguration());
                } catch (Throwable e) {
                    list = ErrorWrapper.wrap(e);
                }
                reply.reply(list);
                return;
            }
            case 12: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 25);
                // Same asynchronous flow, for the payment option list.
                PGWSDK.Companion.getInstance().paymentOption(PaymentOptionRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
            // Any other method value, not only 13, calls the payment option detail request.
            default: {
                String request = (String) ((List) arguments).get(0);
                ResultCallback callback = new ResultCallback(reply, 23);
                PGWSDK.Companion.getInstance().paymentOptionDetail(PaymentOptionDetailRequest.Companion.parse(request), new ResponseAdapter(callback, 10));
                return;
            }
        }
    }

}

/*
 * Bridges an SDK callback to a channel reply: a response becomes its JSON text and a failure a
 * kotlin Result failure, both passed to the one Function1.
 */
package unnamed;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.helper.JSONHelper;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

/**
 * An APIResponseCallback that hands the response, as JSON, or the failure to a ResultCallback.
 */
public final class ResponseAdapter<T> implements APIResponseCallback<T> {
    public final Function1<Object, Object> callback;
    public final int kind;

    public ResponseAdapter(Function1<Object, Object> callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResponse(T response) {
        callback.invoke(JSONHelper.toJson(response));
    }

    @Override
    public void onFailure(Throwable error) {
        // createFailure marks the error so Outcome.exceptionOrNull can tell it from a JSON success
        // value.
        callback.invoke(ResultKt.createFailure(error));
    }
}

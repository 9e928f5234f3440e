package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends a call's result as the message's one reply: a value as a one-element list, a failure as
 * the wrapped error. kind is the number that PgwRequestHandler pairs with each SDK call.
 */
public final class ResultCallback implements Function1<Object, Object> {
    public final ChannelReply reply;
    public final int kind;

    public ResultCallback(ChannelReply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Throwable error = Outcome.exceptionOrNull(result);
        reply.reply(error != null ? ErrorWrapper.wrap(error) : CollectionsKt.listOf(result));
        return Unit.INSTANCE;
    }
}

/*
 * Packs several unrelated one-argument functions into one class, with kind choosing the behaviour
 * on each call to invoke: logging a surface setup error, making a ShortName from a string, running
 * a DeferredValue factory, passing a value through, or testing a DottedName.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.Log;

import java.util.concurrent.CancellationException;

public final class LambdaFunction implements Function1<Object, Object> {

    public static final LambdaFunction ERROR_LOGGER = new LambdaFunction(0);

    public final int kind;

    public LambdaFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) obj;
                // Null errors and cancellations are not logged, and CameraLog must also allow
                // error output; Unit is returned in every case.
                if (error != null && !(error instanceof CancellationException) && CameraLog.isErrorEnabled()) {
                    Log.e("CXCP", "Surface setup error!", error);
                }
                return Unit.INSTANCE;
            case 1:
                return ShortName.of((String) obj);
            case 2:
                return ((DeferredValue) obj).factory.invoke();
            case 3:
                return (PassThroughValue) obj;
            case 4:
                return (PassThroughValue) obj;
            default:
                DottedName name = (DottedName) obj;
                Boolean result;
                // True for every name except KnownNames.ignoredName; a null name is reported
                // through NullChecks and yields null instead of a Boolean.
                if (name != null) {
                    result = !name.equals(KnownNames.ignoredName);
                } else {
                    NullChecks.reportNull("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                    result = null;
                }
                return result;
        }
    }

}

package unnamed;

import com.garrovo.pgw.sdk.android.proguard.RequestDecorator;
import com.garrovo.pgw.sdk.android.proguard.SdkClientInfo;

/**
 * Adds the SDK's client headers to every request.
 */
public final class DefaultRequestDecorator implements RequestDecorator {
    @Override
    public void decorate(RequestDecorator.Editor editor) {
        SdkClientInfo.ServiceFactory.putHeaders(editor);
    }
}

/*
 * Holds a camera2 capture callback in a public final field so it can be passed around as a
 * CaptureCallbackBase.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
        this.callback = captureCallback;
    }
}

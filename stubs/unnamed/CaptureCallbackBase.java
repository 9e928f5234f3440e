// Stand-in for a bundled camera library's base capture callback.
package unnamed;

public abstract class CaptureCallbackBase {
}

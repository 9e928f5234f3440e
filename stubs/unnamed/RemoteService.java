// Stand-in for a bundled Play services remote (binder) service interface.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}

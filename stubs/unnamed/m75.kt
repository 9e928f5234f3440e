// Stand-in for Play services' resolvable API exception (not served): a failed call whose status
// holds the pending intent (status.d) that lets the user resolve it.
package unnamed

import com.google.android.gms.common.api.Status

class m75(status: Status) : si(status)

// Stand-in for Play services' resolvable API exception (not served): a failed call whose status
// holds the pending intent (status.resolution) that lets the user resolve it.
package com.google.android.gms.common.api

class ResolvableApiException(status: Status) : ApiException(status)

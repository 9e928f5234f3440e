// Stand-in for Play services' parcelable serializer (not served): rebuilds a Parcelable from the
// parcel bytes it was marshalled to.
package com.google.android.gms.common.internal.safeparcel

import android.os.Parcel
import android.os.Parcelable

object SafeParcelableSerialization {
    @JvmStatic
    fun <T> deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}

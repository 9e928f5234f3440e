// Stand-in for Play services' parcelable serializer (not served): rebuilds a Parcelable from the
// parcel bytes it was marshalled to.
package unnamed

import android.os.Parcel
import android.os.Parcelable

object br9 {
    @JvmStatic
    fun <T> a(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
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

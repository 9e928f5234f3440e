package unnamed

import com.garrovo.pgw.sdk.android.model.PaymentChannelCategory

/**
 * Orders the models' lists in place by their natural order (ascending sequence number), as the
 * models' init blocks ask for every new or decoded instance.
 */
object CollectionHelper {
    @JvmStatic
    fun <T : Comparable<T>> prepareList(list: MutableList<T>) {
        list.sort()
    }
}

fun <T : Comparable<T>> MutableList<T>.prepareList() = CollectionHelper.prepareList(this)

/** Orders the channel categories by sequence number; each category orders its own groups. */
fun MutableList<PaymentChannelCategory>.prepareChannels() = CollectionHelper.prepareList(this)

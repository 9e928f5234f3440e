package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences, where a client id may be stored.
 */
object PreferencesProvider {
    fun getPreferences(context: Context): SharedPreferences? {
        return context.getSharedPreferences("PGWSDK", Context.MODE_PRIVATE)
    }
}

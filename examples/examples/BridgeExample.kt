/*
 * Runs the SDK through the channel bridge alone. The stub's URL goes into pgw.api.url before
 * register, and send() waits for each reply before the next message, so method 5 with its
 * configuration JSON is done before every later call.
 */
package examples

import com.garrovo.pgw.sdk.android.idleUntil
import gateway.GatewayStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChannelHost
import unnamed.PgwHostApiImpl

/**
 * The cross-platform host's part: it registers the SDK's channel bridge, sends messages on the
 * bridge's channels and prints each reply.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeExample {
    private val host = ChannelHost()

    private fun send(method: Int, argument: String? = null) {
        var reply: Any? = null
        // A missing argument still goes as a one-element list holding null.
        host.send("PgwHostApi.$method", listOf(argument)) { reply = it }
        // Ends once the reply lambda has set reply.
        idleUntil { reply != null }
        println("method $method -> $reply")
    }

    @Test
    fun run() {
        val gateway = GatewayStub.start(0)
        System.setProperty("pgw.api.url", gateway.url())
        PgwHostApiImpl.register(host, RuntimeEnvironment.getApplication())

        send(5, """{"apiEnvironment":"Sandbox","clientID":"bridge-example","locale":"en"}""")
        send(10)
        send(11)
        send(12, """{"paymentToken":"example-payment-token"}""")
        send(0, """{"paymentToken":"example-payment-token","payment":{"code":{"channelCode":"PNQR"},"data":{"qrType":"URL"}}}""")
        send(4, """{"paymentToken":"example-payment-token"}""")
        send(4, """{"paymentToken":""}""")
        gateway.stop()
    }
}

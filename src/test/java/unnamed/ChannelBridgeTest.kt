/*
 * Robolectric tests that send numbered method messages through ChannelHost into PgwHostApiImpl,
 * which calls the SDK, which posts to GatewayStub over HTTP. Before each test the SDK is reset, a
 * gateway starts on a free port, and pgw.api.url points at it; after each test the property is
 * cleared and the server stopped. A success reply is a one-element list, and a failure reply has
 * three elements, the first being "Throwable".
 */
package unnamed

import com.garrovo.pgw.sdk.android.idleUntil
import com.garrovo.pgw.sdk.android.resetSdk
import gateway.GatewayStub
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChannelBridgeTest {
    private val host = ChannelHost()
    private lateinit var gateway: GatewayStub

    @Before
    fun start() {
        resetSdk()
        gateway = GatewayStub.start(0)
        System.setProperty("pgw.api.url", gateway.url())
        // Registered after pgw.api.url is set.
        PgwHostApiImpl.register(host, RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        System.clearProperty("pgw.api.url")
        gateway.stop()
    }

    /** Sends one message and waits for its one reply. */
    private fun send(method: Int, argument: String? = null): List<*> {
        val replies = mutableListOf<Any?>()
        // The argument travels as a one-element list, and may be null.
        host.send("PgwHostApi.$method", listOf(argument)) { replies.add(it) }
        // Replies arrive asynchronously after the gateway call, so the looper runs until one
        // comes.
        idleUntil { replies.isNotEmpty() }
        assertEquals(1, replies.size)
        return replies[0] as List<*>
    }

    @Test
    fun messagesReachTheSdkAndTheGateway() {
        assertEquals(listOf("{}"), send(5, """{"apiEnvironment":"Sandbox","clientID":"bridge-client","locale":"en"}"""))
        assertEquals(listOf("bridge-client"), send(10))
        assertEquals("Sandbox", JSONObject(send(11)[0] as String).getString("apiEnvironment"))

        assertEquals("tok-b", JSONObject(send(12, """{"paymentToken":"tok-b"}""")[0] as String).getString("paymentToken"))
        assertEquals("0000", JSONObject(send(4, """{"paymentToken":"tok-b"}""")[0] as String).getString("responseCode"))
        val payment = """{"paymentToken":"tok-b","payment":{"code":{"channelCode":"PNQR"},"data":{"qrType":"URL"}}}"""
        assertEquals("PNQR", JSONObject(send(0, payment)[0] as String).getString("channelCode"))
        // Only methods 12, 4 and 0 reached the gateway, in that order; methods 5, 10 and 11 made
        // no request.
        assertEquals(listOf("/payment/4.3/PaymentOption", "/payment/4.3/transactionStatus", "/payment/4.3/Payment"),
            gateway.requests.map { it.path })
    }

    @Test
    fun aFailingCallRepliesWithTheWrappedError() {
        gateway.stop()
        // Method 5 posts nothing to the gateway, so it still replies with the server down; its
        // reply is not checked.
        send(5, """{"apiEnvironment":"Sandbox"}""")
        val reply = send(4, """{"paymentToken":"tok-b"}""")
        assertEquals(3, reply.size)
        assertEquals("Throwable", reply[0])
    }
}

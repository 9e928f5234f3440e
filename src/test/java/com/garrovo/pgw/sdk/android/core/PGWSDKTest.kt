/*
 * Checks how PGWSDK.initialize turns params into the configuration it reports and where the client
 * id comes from. It also checks which params it rejects, and that calls missing a request or
 * callback reach no server. Every test starts from resetSdk, so getInstance first returns the
 * default instance. Configuration is read back as JSON from getConfiguration, both for params
 * built in code and for params parsed from a JSON string.
 */
package com.garrovo.pgw.sdk.android.core

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder
import com.garrovo.pgw.sdk.android.enums.APIEnvironment
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionRequest
import com.garrovo.pgw.sdk.android.model.api.PaymentOptionResponse
import com.garrovo.pgw.sdk.android.awaitCall
import com.garrovo.pgw.sdk.android.resetSdk
import gateway.GatewayStub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PGWSDKTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = resetSdk()

    @Test
    fun initializeGivesTheConfigurationOfItsParams() {
        PGWSDK.initialize(PGWSDKParamsBuilder(context, APIEnvironment.Sandbox).setClientId("client-1").setLocale("th").setLog(true).build())
        val built = JSONObject(PGWSDK.getInstance().getConfiguration())
        assertEquals("Sandbox", built.getString("apiEnvironment"))
        assertEquals(APIEnvironment.Sandbox.url(), built.getString("apiEnvironmentUrl"))
        assertEquals("th", built.getString("locale"))
        assertEquals("client-1", built.getString("clientId"))
        assertTrue(built.getBoolean("log"))

        // The parsed JSON uses the key clientID, yet the configuration reports clientId; log is
        // absent from the JSON and comes back false.
        PGWSDK.initialize(PGWSDKParamsBuilder.parse(context, """{"apiEnvironment":"ProductionIndonesia","clientID":"client-2","locale":"id"}"""))
        val parsed = JSONObject(PGWSDK.getInstance().getConfiguration())
        assertEquals("ProductionIndonesia", parsed.getString("apiEnvironment"))
        assertEquals(APIEnvironment.ProductionIndonesia.url(), parsed.getString("apiEnvironmentUrl"))
        assertEquals("client-2", parsed.getString("clientId"))
        assertEquals("id", parsed.getString("locale"))
        assertEquals(false, parsed.getBoolean("log"))
    }

    @Test
    fun clientIdFallsBackToTheStoredPreference() {
        // commit() writes synchronously, so the value is stored before initialize looks in the
        // PGWSDK preferences.
        context.getSharedPreferences("PGWSDK", Context.MODE_PRIVATE).edit().putString("clientId", "stored").commit()
        // No client id is given, so the stored one is taken; a client id given in the next
        // initialize wins over the stored one.
        PGWSDK.initialize(PGWSDKParamsBuilder(context).build())
        assertEquals("stored", PGWSDK.getInstance().clientId)
        PGWSDK.initialize(PGWSDKParamsBuilder(context).setClientId("given").build())
        assertEquals("given", PGWSDK.getInstance().clientId)
    }

    @Test
    fun rejectedParamsLeaveThePreviousInstance() {
        val default = PGWSDK.getInstance()
        // Before any initialize, getInstance yields an instance flagged nullInstance whose
        // configuration names Production.
        assertTrue(default.nullInstance)
        assertEquals("Production", JSONObject(default.getConfiguration()).getString("apiEnvironment"))

        PGWSDK.initialize(PGWSDKParamsBuilder(context, APIEnvironment.Sandbox).build())
        val initialized = PGWSDK.getInstance()
        // Neither null params nor params built with a null context replace the sandbox instance;
        // assertSame checks identity, not equal configuration.
        PGWSDK.initialize(null)
        PGWSDK.initialize(PGWSDKParamsBuilder(null, APIEnvironment.Production).build())
        assertSame(initialized, PGWSDK.getInstance())
    }

    @Test
    fun aCallWithoutRequestOrCallbackSendsNothing() {
        val gateway = GatewayStub.start(0)
        try {
            // Points the SDK's calls at the local gateway; the property is cleared in finally so
            // it cannot reach later tests.
            System.setProperty("pgw.api.url", gateway.url())
            PGWSDK.initialize(PGWSDKParamsBuilder(context, APIEnvironment.Sandbox).build())
            // A null request must fail through the callback, and the gateway must record no
            // request for it.
            val result = awaitCall<PaymentOptionResponse> { PGWSDK.getInstance().paymentOption(null, it) }
            assertTrue(result.isFailure)
            // With no callback there is nothing to wait on, so a short sleep gives any background
            // call time to arrive before the request list is checked.
            PGWSDK.getInstance().paymentOption(PaymentOptionRequest("token"), null)
            Thread.sleep(200)
            assertTrue(gateway.requests.isEmpty())
        } finally {
            System.clearProperty("pgw.api.url")
            gateway.stop()
        }
    }
}

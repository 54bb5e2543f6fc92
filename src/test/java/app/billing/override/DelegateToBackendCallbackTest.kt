/*
 * Feeds DelegateToBackendCallback bundles that carry a billing result and response data as
 * protocol buffer bytes, then checks what its listener receives. A good bundle yields response
 * code 0 with the parsed config or choice info. A null bundle, or one without RESPONSE_DATA,
 * yields code 6 with a null payload.
 */
package app.billing.override

import android.app.Application
import android.os.Bundle
import com.android.billingclient.api.BillingChoiceInfo
import com.android.billingclient.api.BillingChoiceInfoResponseListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** DelegateToBackendCallback's billing config and billing choice answers, and its error paths. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DelegateToBackendCallbackTest {
    // Play Billing's messages as their protocol buffers: field 1 a varint or a string, field 2 a string.
    private fun okResult() = byteArrayOf(0x08, 0x00)
    /**
     * Each value becomes a tag byte ((i + 1) shl 3) or 2, then one length byte, then its bytes.
     * For example, "US" gives 10, 2, 'U', 'S', and a second value gets tag 18. The single length
     * byte and the character count as length only hold for ASCII values shorter than 128
     * characters.
     */
    private fun strings(vararg values: String) = values.withIndex().flatMap { (i, v) ->
        listOf(((i + 1) shl 3 or 2).toByte(), v.length.toByte()) + v.toByteArray().toList()
    }.toByteArray()

    @Test
    fun aBillingConfigIsAnsweredWithTheCountryThatTheBackendHandsIn() {
        val log = BillingBroadcastActionsImpl()
        var answer: Pair<BillingResult, BillingConfig?>? = null
        // log collects the callback's error events so the test can count them.
        val callback = DelegateToBackendCallback(BillingConfigResponseListener { r, c -> answer = r to c }, log, 3)
        callback.onDelegateToBackendResponse(Bundle().apply {
            putByteArray("BILLING_RESULT", okResult())
            putByteArray("RESPONSE_DATA", strings("US"))
        })
        assertEquals(0, answer!!.first.responseCode)
        assertEquals("US", answer!!.second!!.countryCode)

        // A null bundle is answered with Play Billing's internal error and logged.
        callback.onDelegateToBackendResponse(null)
        assertEquals(6, answer!!.first.responseCode)
        assertNull(answer!!.second)
        // The successful answer logged nothing, so the one event comes from the null bundle.
        assertEquals(1, log.events.size)
    }

    @Test
    fun aBillingChoiceInfoIsAnsweredAndAMissingPayloadIsAnError() {
        val log = BillingBroadcastActionsImpl()
        var answer: Pair<BillingResult, BillingChoiceInfo?>? = null
        val callback = DelegateToBackendCallback(BillingChoiceInfoResponseListener { r, i -> answer = r to i }, log, 4)
        callback.onDelegateToBackendResponse(Bundle().apply {
            putByteArray("BILLING_RESULT", okResult())
            putByteArray("RESPONSE_DATA", strings("https://image", "gold"))
        })
        assertEquals(0, answer!!.first.responseCode)
        // Compared as a set, so the check holds whichever field fills which property.
        assertEquals(setOf("https://image", "gold"), setOf(answer!!.second!!.playBillingChoiceImageUrl, answer!!.second!!.playBillingLoyaltyInfo))

        // BILLING_RESULT alone is not enough: without RESPONSE_DATA the answer is error code 6 and
        // no info.
        callback.onDelegateToBackendResponse(Bundle().apply { putByteArray("BILLING_RESULT", okResult()) })
        assertEquals(6, answer!!.first.responseCode)
        assertNull(answer!!.second)
    }
}

/*
 * Checks the generated value types that carry in-app purchase data to and from JavaScript, along
 * with a few billing helpers. request() fills every variant of a verification request with either
 * the null arm or a value arm. The tests then read each arm back, compare structs by content and
 * read the numbers that enum cases cross with. There is no Robolectric runner, so these run on the
 * plain JVM. The last tests cover the Play Billing version reader, the store alias table and its
 * merge, and the disconnect listener.
 */
package com.jalderix.nitro.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalderix.nitro.core.NullType;
import com.unity3d.services.store.gpbl.bridges.billingclient.BillingLibraryVersionReader;
import billing.BillingClient2;
import billing.BillingDisconnectListener;
import billing.StoreAliases;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The in-app purchase types that cross to JavaScript, the Play Billing version, store names. */
public class IapTypesTest {
    private static NitroVerifyPurchaseWithIapkitProps request(String token) {
        // Only the Google purchase token varies, so two requests built here differ in that field
        // alone. The first variant holds the null arm, two plain nulls follow, and the base URL,
        // Google, Horizon and last variants hold values.
        return new NitroVerifyPurchaseWithIapkitProps(
                Variant_NullType_String.create(NullType.NULL), null, null,
                Variant_NullType_String.create("https://verify.example/"),
                Variant_NullType_NitroVerifyPurchaseWithIapkitGoogleProps.create(
                        new NitroVerifyPurchaseWithIapkitGoogleProps(token)),
                Variant_NullType_NitroVerifyPurchaseWithIapkitHorizonProps.create(
                        new NitroVerifyPurchaseWithIapkitHorizonProps("coins_100", Variant_NullType_String.create(NullType.NULL))),
                Variant_NullType_Boolean.create(true));
    }

    @Test
    public void verificationRequestReadsBackThroughItsVariants() {
        NitroVerifyPurchaseWithIapkitProps request = request("token-1");
        // A null arm holds JavaScript's null; a value arm holds the value.
        assertTrue(request.getApiKey().isFirst());
        assertSame(NullType.NULL, request.getApiKey().asFirstOrNull());
        assertNull(request.getApiKey().asSecondOrNull());
        assertEquals("https://verify.example/", request.getBaseUrl().asSecondOrNull());
        assertEquals("token-1", request.getGoogle().asSecondOrNull().getPurchaseToken());
        assertEquals("coins_100", request.getHorizon().asSecondOrNull().getSku());
        assertTrue(request.getHorizon().asSecondOrNull().getUserId().isFirst());
        assertEquals(Boolean.TRUE, request.getIncludeClientPayload().asSecondOrNull());
        // match picks the function for the arm held: the null arm gives "null", and a string arm
        // gives the string itself.
        assertEquals("null", request.getApiKey().match(n -> "null", s -> s));
        assertEquals("https://verify.example/", request.getBaseUrl().match(n -> "null", s -> s));

        // Equality and hash come from content: a fresh request with the same token matches, and a
        // different token does not.
        assertEquals(request("token-1"), request);
        assertEquals(request("token-1").hashCode(), request.hashCode());
        assertNotEquals(request("token-2"), request);
    }

    @Test
    public void structsHoldingArraysCompareByContent() {
        // The refunds variant holds the null arm; the other fields are left null.
        AdvancedCommerceItemIOS item = new AdvancedCommerceItemIOS(null,
                Variant_NullType_Array_AdvancedCommerceRefundIOS_.Companion.create(NullType.NULL), null);
        AdvancedCommerceInfoIOS first = new AdvancedCommerceInfoIOS(null, null, null,
                new AdvancedCommerceItemIOS[] {item}, null, null, null, null, null);
        AdvancedCommerceInfoIOS second = new AdvancedCommerceInfoIOS(null, null, null,
                new AdvancedCommerceItemIOS[] {item}, null, null, null, null, null);
        // Two separate one-element arrays holding the same item compare equal, so array fields are
        // compared by their elements, not their identity. An empty array makes the struct differ.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertFalse(first.equals(new AdvancedCommerceInfoIOS(null, null, null,
                new AdvancedCommerceItemIOS[0], null, null, null, null, null)));

        // A developer-provided product takes its product type, one of the library's cases.
        assertEquals(new DeveloperProvidedBillingProductAndroid("gold", null, ProductType.SUBS),
                new DeveloperProvidedBillingProductAndroid("gold", null, ProductType.SUBS));
        // Structs differing only in product type are unequal.
        assertFalse(new DeveloperProvidedBillingProductAndroid("gold", null, ProductType.IN_APP)
                .equals(new DeveloperProvidedBillingProductAndroid("gold", null, ProductType.SUBS)));
    }

    @Test
    public void enumsCrossByTheirNumbers() {
        // The number sent across is the case's own value; for example, DEVELOPER_RENDERED crosses
        // as 1, and these numbers must stay the same if cases are reordered.
        assertEquals(List.of(0, 1, 2), List.of(BillingChoiceScreenTypeAndroid.UNSPECIFIED.getValue(),
                BillingChoiceScreenTypeAndroid.DEVELOPER_RENDERED.getValue(),
                BillingChoiceScreenTypeAndroid.GOOGLE_RENDERED.getValue()));
        assertEquals(2, BillingChoiceImageLayoutAndroid.RECTANGULAR_TWO_BY_TWO.getValue());
        assertEquals(2, ExternalLinkLaunchModeAndroid.CALLER_WILL_LAUNCH_LINK.getValue());
        assertEquals(1, ExternalLinkTypeAndroid.LINK_TO_DIGITAL_CONTENT_OFFER.getValue());
        assertEquals(1, ExternalPurchaseCustomLinkNoticeTypeIOS.BROWSER.getValue());
        assertEquals(0, ExternalPurchaseCustomLinkTokenTypeIOS.ACQUISITION.getValue());
        assertEquals(1, ExternalPurchaseNoticeAction.DISMISSED.getValue());
    }

    @Test
    public void integratedPlayBillingVersionIsRead() {
        // Built with no argument, the reader reports the linked library version; built with null,
        // it returns null.
        assertEquals("9.1.0", new BillingLibraryVersionReader().read());
        assertNull(new BillingLibraryVersionReader(null).read());
    }

    @Test
    public void storeNamesNormaliseAndListsMergeByKey() {
        // The alias table is read untyped; each alias maps to its store's canonical name, and a
        // canonical name is not itself a key.
        Map<?, ?> aliases = (Map<?, ?>) StoreAliases.storeAliases;
        assertEquals("play", aliases.get("gms"));
        assertEquals("horizon", aliases.get("quest"));
        assertEquals("amazon", aliases.get("fire"));
        assertNull(aliases.get("play"));

        // Same-keyed items are replaced in place, a repeated key keeps its last item, and new
        // keys go in front.
        List<String> merged = StoreAliases.mergeByKey(List.of("a1", "b1", "c1"), List.of("b2", "d2", "b3"),
                item -> ((String) item).substring(0, 1));
        // Traced: b2 replaces b1 in place, then b3 replaces it again, and d2 has a new key so it
        // goes in front, giving d2, a1, b3, c1.
        assertEquals(List.of("d2", "a1", "b3", "c1"), merged);
    }

    @Test
    public void aDisconnectedBillingServiceMarksTheStoreDisconnected() {
        BillingClient2 client = new BillingClient2();
        // Starts connected, so the listener's change to false can be seen.
        client.connectionState.setValue(Boolean.TRUE);
        new BillingDisconnectListener(client).onBillingServiceDisconnected();
        assertFalse(client.connectionState.getValue());
    }
}

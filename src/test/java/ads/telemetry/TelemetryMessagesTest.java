/*
 * Checks that the ad telemetry protobuf messages survive encoding and decoding, and that decoding
 * hand-written wire bytes follows protobuf rules. Small factory methods fill a builder with the
 * caller's values and cast its build result. The first test passes those messages through
 * roundTrip, which reparses the serialized bytes with the message's own parser and asserts
 * equality. The other tests write raw fields through bytes and a FieldWriter lambda, then parse
 * them to check unknown enum numbers, per-field presence and oneof replacement.
 */
package ads.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The ad telemetry messages, built through their builders and read back from their bytes. */
public class TelemetryMessagesTest {
    /**
     * Returns the decoded copy rather than the input, so later assertions read values that really
     * went through the bytes; any field lost in encoding fails the equality check first.
     */
    private static <T extends MessageLite> T roundTrip(T message) throws Exception {
        // The cast relies on getParserForType returning a parser for the message's own class.
        @SuppressWarnings("unchecked")
        T parsed = (T) message.getParserForType().parseFrom(message.toByteArray());
        assertEquals(message, parsed);
        return parsed;
    }

    private static AdClickInfo adClick(String url, long time, boolean instant) {
        EventBuilder builder = AdClickInfo.newBuilder();
        builder.setMessage(url);
        builder.setTimestamp(time);
        // The duration is derived from the time, so one argument varies both fields, for example
        // time 10 gives duration 15.
        builder.setDuration(time + 5);
        builder.setSuccess(instant);
        return (AdClickInfo) builder.build();
    }

    private static AdSdkInfo sdkInfo(MediationProvider provider, String gameId) {
        AdSdkInfoBuilder builder = AdSdkInfo.newBuilder();
        builder.setDetails(provider);
        builder.setKey(gameId);
        builder.setEnabled(true);
        return (AdSdkInfo) builder.build();
    }

    private static DeviceStatus deviceStatus(int networkType, boolean airplane) {
        SignalBuilder builder = DeviceStatus.newDefaultBuilder();
        builder.setNetworkType(networkType);
        // The offset keeps the two network-type fields distinct, for example 13 gives 14.
        builder.setTelephonyManagerNetworkType(networkType + 1);
        builder.setChargingType(2);
        builder.setAccessibilityDisplayDaltonizer(3);
        builder.setAirplaneMode(airplane);
        builder.setNetworkCapabilityTransports(new NetworkCapabilityTransports());
        return (DeviceStatus) builder.build();
    }

    private static CapabilityList capabilities(Capability... values) {
        CapabilityListBuilder builder = CapabilityList.newBuilder();
        builder.addAllCapabilities(Arrays.asList(values));
        return (CapabilityList) builder.build();
    }

    private static WebViewCacheReport loadError(ErrorType type, String token) {
        MetricsBuilder builder = WebViewCacheReport.newBuilder();
        builder.setOptions(type);
        builder.setPayload(ByteString.copyFromUtf8(token));
        builder.setName("load failed: " + type);
        builder.setLimit(1200);
        return (WebViewCacheReport) builder.build();
    }

    @Test
    public void messagesRoundTripThroughTheirBytes() throws Exception {
        // Different inputs must still decode to unequal messages, so distinct values are not
        // collapsed or dropped.
        assertNotEquals(roundTrip(adClick("https://a.example/1", 10, true)),
                roundTrip(adClick("https://b.example/2", 20, false)));
        assertEquals(MediationProvider.MEDIATION_PROVIDER_ADMOB,
                roundTrip(sdkInfo(MediationProvider.MEDIATION_PROVIDER_ADMOB, "g1")).getMediationProvider());
        // The left side is decoded and the right side is freshly built, so this compares across
        // encoding as well as across values.
        assertNotEquals(roundTrip(sdkInfo(MediationProvider.MEDIATION_PROVIDER_CUSTOM, "g2")),
                sdkInfo(MediationProvider.MEDIATION_PROVIDER_ADMOB, "g1"));
        assertNotEquals(roundTrip(deviceStatus(13, true)), roundTrip(deviceStatus(20, false)));
        assertNotEquals(roundTrip(loadError(ErrorType.ERROR_TYPE_TIMEOUT, "t1")),
                roundTrip(loadError(ErrorType.ERROR_TYPE_GATEWAY, "t2")));

        SdkSettingsBuilder settings = SdkSettings.newBuilder();
        settings.setCount(64);
        settings.setPrimary(Policy.getDefaultInstance());
        // The test expects the value passed to setCount to come back through getMaxExtrasSizeKb.
        assertEquals(64, roundTrip((SdkSettings) settings.build()).getMaxExtrasSizeKb());

        ProfileBuilder profile = Profile.newBuilder();
        profile.setSource(AdFormat.AD_FORMAT_BANNER);
        profile.setNameBytes(ByteString.copyFromUtf8("banner"));
        profile.setRegion(Region.OPERATIVE_EVENT_TYPE_LOAD_ERROR);
        profile.setPolicy(Policy.getDefaultInstance());
        Profile readProfile = roundTrip((Profile) profile.build());
        assertEquals("banner", readProfile.getName());
        // The raw enum number read back must match the number of the format that was set.
        assertEquals(AdFormat.AD_FORMAT_BANNER.getNumber(), readProfile.getSourceValue());
        SessionBuilder session = Session.newBuilder();
        session.setUrl("https://s.example");
        session.setTokenBytes(ByteString.copyFromUtf8("tok"));
        assertEquals("tok", roundTrip((Session) session.build()).getToken());

        ConfigMessageBuilder entry = ConfigMessage.newBuilder();
        entry.setName("volume");
        entry.setKey("k");
        entry.setData(ByteString.copyFromUtf8("data"));
        // After clearing, the name is expected to decode as the empty string while the key set
        // beside it survives.
        entry.clearName();
        ConfigMessage readEntry = roundTrip((ConfigMessage) entry.build());
        assertEquals("", readEntry.getName());
        assertEquals("k", readEntry.getKey());

        CapabilityList list = roundTrip(capabilities(Capability.CAPABILITY_WORK_MANAGER, Capability.CAPABILITY_OKHTTP3));
        assertEquals(Arrays.asList(Capability.CAPABILITY_WORK_MANAGER, Capability.CAPABILITY_OKHTTP3),
                list.getCapabilitiesList());
        // A one-element list must not equal the two-element one.
        assertNotEquals(list, roundTrip(capabilities(Capability.CAPABILITY_OMID)));
    }

    /**
     * Encodes whatever fields the writer emits into a byte array, for hand-built wire input.
     */
    private static byte[] bytes(FieldWriter writer) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CodedOutputStream coded = CodedOutputStream.newInstance(out);
        writer.write(coded);
        // CodedOutputStream buffers its output, so without the flush the returned array could be
        // missing bytes.
        coded.flush();
        return out.toByteArray();
    }

    /**
     * A custom interface instead of a standard consumer, so lambdas can call CodedOutputStream
     * methods that throw checked exceptions.
     */
    private interface FieldWriter {
        void write(CodedOutputStream out) throws Exception;
    }

    @Test
    public void unknownEnumNumbersReadAsUnrecognized() throws Exception {
        // An empty instance is built only to get its parser; the field carries an enum number that
        // the test expects no constant to have.
        AdSdkInfo info = (AdSdkInfo) AdSdkInfo.newBuilder().build().getParserForType()
                .parseFrom(bytes(out -> out.writeEnum(AdSdkInfo.MEDIATION_PROVIDER_FIELD_NUMBER, 99)));
        // The unknown number is kept, and the getter reports it as UNRECOGNIZED rather than
        // failing the parse.
        assertEquals(MediationProvider.UNRECOGNIZED, info.getMediationProvider());

        CapabilityList list = (CapabilityList) CapabilityList.newBuilder().build().getParserForType()
                .parseFrom(bytes(out -> {
                    out.writeEnum(CapabilityList.CAPABILITIES_FIELD_NUMBER, 1);
                    // Repeated enum values are read in wire order; the known number 1 maps to a
                    // constant and the unknown one becomes UNRECOGNIZED in its place.
                    out.writeEnum(CapabilityList.CAPABILITIES_FIELD_NUMBER, 99);
                }));
        List<?> capabilities = list.getCapabilitiesList();
        assertEquals(Arrays.asList(Capability.CAPABILITY_WORK_MANAGER, Capability.UNRECOGNIZED), capabilities);
    }

    @Test
    public void settingsReportEachFieldByItsOwnPresence() throws Exception {
        // Only three fields are written, so hasEnableIapEvent must stay false while the three
        // written ones turn true.
        SdkSettings present = SdkSettings.parseFrom(ByteString.copyFrom(bytes(out -> {
            out.writeBool(SdkSettings.ENABLE_OM_FIELD_NUMBER, true);
            out.writeMessage(SdkSettings.CACHED_WEBVIEW_FILES_CONFIGURATION_FIELD_NUMBER, CachedFiles.getDefaultInstance());
            out.writeMessage(SdkSettings.DOWNLOAD_POLICY_FIELD_NUMBER, Policy.getDefaultInstance());
        })));
        assertEquals(Arrays.asList(true, true, true, false), Arrays.asList(present.hasEnableOm(),
                present.hasCachedWebviewFilesConfiguration(), present.hasDownloadPolicy(), present.hasEnableIapEvent()));

        // Writing unrelated fields must not set any of the four presence flags, showing that
        // presence is tracked per field.
        SdkSettings others = SdkSettings.parseFrom(ByteString.copyFrom(bytes(out -> {
            out.writeMessage(SdkSettings.CACHED_ASSETS_CONFIGURATION_FIELD_NUMBER, CachedFiles.getDefaultInstance());
            out.writeMessage(SdkSettings.DEBUG_SETTINGS_FIELD_NUMBER, DebugSettings.getDefaultInstance());
            out.writeString(SdkSettings.LEVEL_PLAY_APP_KEY_FIELD_NUMBER, "key");
        })));
        assertEquals(Arrays.asList(false, false, false, false), Arrays.asList(others.hasEnableOm(),
                others.hasCachedWebviewFilesConfiguration(), others.hasDownloadPolicy(), others.hasEnableIapEvent()));
    }

    @Test
    public void oneofHoldsOneArmAtATime() throws Exception {
        // The android arm is set through the builder, and the round trip confirms it encodes and
        // decodes intact.
        CapabilityList android = capabilities(Capability.CAPABILITY_CRONET);
        PlatformConfigBuilder builder = PlatformConfig.builder();
        builder.setAndroid(android);
        PlatformConfig config = roundTrip((PlatformConfig) builder.build());

        // The other arm read after the first replaces it.
        byte[] iosLast = bytes(out -> {
            // Both arms go on the wire in order, so the parser meets android first and ios last.
            out.writeMessage(PlatformConfig.ANDROID_FIELD_NUMBER, android);
            out.writeMessage(PlatformConfig.IOS_FIELD_NUMBER, new EmptyMessage());
        });
        PlatformConfig replaced = (PlatformConfig) config.getParserForType().parseFrom(iosLast);
        // The re-encoded bytes are just a tag and a zero length: only the empty message written
        // last remains, and the android arm is dropped.
        assertArrayEquals(new byte[] {0x12, 0x00}, replaced.toByteArray());
        // Since the arm changed, the result no longer equals the android-only config.
        assertNotEquals(config, replaced);
    }
}

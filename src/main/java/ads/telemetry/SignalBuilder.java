/*
 * Collects device status readings into a protobuf lite message: each setter first calls
 * copyOnWrite and then hands the value to a static DeviceStatus setter, passing the builder's
 * current instance cast to DeviceStatus. The builder therefore works only when built around a
 * DeviceStatus default instance; any other message type makes the first setter fail with
 * ClassCastException. Setters return nothing, so calls cannot be chained, and the finished message
 * comes from the inherited build methods.
 */
package ads.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SignalBuilder extends GeneratedMessageLite.Builder
        implements MessageLiteOrBuilder {
    /**
     * Expects the DeviceStatus default instance; the builder starts from it and copies it before
     * the first change.
     */
    public SignalBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setAccessibilityDisplayDaltonizer(int value) {
        // Copying first keeps the change off the shared default instance and off any message
        // already returned by build.
        copyOnWrite();
        DeviceStatus.setAccessibilityDisplayDaltonizerValue((DeviceStatus) instance, value);
    }

    public final void setAdbEnabled(boolean value) {
        copyOnWrite();
        DeviceStatus.setAdbEnabled((DeviceStatus) instance, value);
    }

    public final void setAirplaneMode(boolean value) {
        copyOnWrite();
        DeviceStatus.setAirplaneMode((DeviceStatus) instance, value);
    }

    public final void setAnimatorScale(float value) {
        copyOnWrite();
        DeviceStatus.setAnimatorScale((DeviceStatus) instance, value);
    }

    /**
     * Passes the int straight to setChargingTypeValue with no range check here; the same holds for
     * setAccessibilityDisplayDaltonizer, setNetworkType and setTelephonyManagerNetworkType.
     */
    public final void setChargingType(int value) {
        copyOnWrite();
        DeviceStatus.setChargingTypeValue((DeviceStatus) instance, value);
    }

    /**
     * Both time setters pass the long through unchanged; no unit conversion happens here.
     */
    public final void setDeviceElapsedRealtime(long value) {
        copyOnWrite();
        DeviceStatus.setDeviceElapsedRealtime((DeviceStatus) instance, value);
    }

    public final void setDeviceUpTime(long value) {
        copyOnWrite();
        DeviceStatus.setDeviceUpTime((DeviceStatus) instance, value);
    }

    public final void setDisplayInversionEnabled(boolean value) {
        copyOnWrite();
        DeviceStatus.setDisplayInversionEnabled((DeviceStatus) instance, value);
    }

    public final void setFontScale(float value) {
        copyOnWrite();
        DeviceStatus.setFontScale((DeviceStatus) instance, value);
    }

    public final void setFreeDiskSpaceInternal(long value) {
        copyOnWrite();
        DeviceStatus.setFreeDiskSpaceInternal((DeviceStatus) instance, value);
    }

    public final void setJvmFreeMemory(long value) {
        copyOnWrite();
        DeviceStatus.setJvmFreeMemory((DeviceStatus) instance, value);
    }

    public final void setJvmTotalMemory(long value) {
        copyOnWrite();
        DeviceStatus.setJvmTotalMemory((DeviceStatus) instance, value);
    }

    public final void setMaxVolume(double value) {
        copyOnWrite();
        DeviceStatus.setMaxVolume((DeviceStatus) instance, value);
    }

    /**
     * The object is handed on as given; this builder makes no null check.
     */
    public final void setNetworkCapabilityTransports(NetworkCapabilityTransports value) {
        copyOnWrite();
        DeviceStatus.setNetworkCapabilityTransports((DeviceStatus) instance, value);
    }

    public final void setNetworkConnected(boolean value) {
        copyOnWrite();
        DeviceStatus.setNetworkConnected((DeviceStatus) instance, value);
    }

    public final void setNetworkMetered(boolean value) {
        copyOnWrite();
        DeviceStatus.setNetworkMetered((DeviceStatus) instance, value);
    }

    public final void setNetworkType(int value) {
        copyOnWrite();
        DeviceStatus.setNetworkTypeValue((DeviceStatus) instance, value);
    }

    public final void setScreenBrightness(double value) {
        copyOnWrite();
        DeviceStatus.setScreenBrightness((DeviceStatus) instance, value);
    }

    public final void setSdCardPresent(boolean value) {
        copyOnWrite();
        DeviceStatus.setSdCardPresent((DeviceStatus) instance, value);
    }

    public final void setStayOnWhilePluggedIn(boolean value) {
        copyOnWrite();
        DeviceStatus.setStayOnWhilePluggedIn((DeviceStatus) instance, value);
    }

    public final void setTelephonyManagerNetworkType(int value) {
        copyOnWrite();
        DeviceStatus.setTelephonyManagerNetworkTypeValue((DeviceStatus) instance, value);
    }

    public final void setUsbConnected(boolean value) {
        copyOnWrite();
        DeviceStatus.setUsbConnected((DeviceStatus) instance, value);
    }

    /**
     * Like every setter above, this changes only the builder's copy, so build must be called
     * afterwards for the value to appear in a message.
     */
    public final void setVolume(double value) {
        copyOnWrite();
        DeviceStatus.setVolume((DeviceStatus) instance, value);
    }
}

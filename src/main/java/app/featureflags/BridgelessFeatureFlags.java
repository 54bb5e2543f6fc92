/*
 * Switches six React Native feature flags on by overriding each to return true. The overrides are
 * final, so subclasses such as DefaultBridgelessFeatureFlags inherit these values and cannot
 * change them.
 */
package app.featureflags;

public class BridgelessFeatureFlags extends FeatureFlags {

    @Override
    public final boolean enableBridgelessArchitecture() {
        return true;
    }

    @Override
    public final boolean enableFabricRenderer() {
        return true;
    }

    @Override
    public final boolean useNativeViewConfigsInBridgelessMode() {
        return true;
    }

    @Override
    public final boolean useTurboModules() {
        return true;
    }

    @Override
    public final boolean useTurboModuleInterop() {
        return true;
    }

    @Override
    public final boolean enableIntersectionObserverByDefault() {
        return true;
    }
}

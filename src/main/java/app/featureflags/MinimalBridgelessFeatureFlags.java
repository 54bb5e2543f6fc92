/*
 * Turns on five flags, the same ones BridgelessFeatureFlags sets except
 * enableIntersectionObserverByDefault. That flag is not overridden here, so it keeps whatever
 * FeatureFlags returns.
 */
package app.featureflags;

public final class MinimalBridgelessFeatureFlags extends FeatureFlags {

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
}

/*
 * Concrete flag provider: the five overrides return false unconditionally, and every other flag
 * keeps FeatureFlags' implementation. Code reading the static accessors therefore sees bridgeless
 * mode, Fabric, TurboModules and their interop all switched off.
 */
package app.featureflags;

/**
 * The provider that FeatureFlags' static accessors read: every FeatureFlags default, and the five
 * new-architecture flags that FeatureFlags leaves to its subclasses, off as in React Native's own
 * defaults.
 */
public final class ReactFeatureFlagsImpl extends FeatureFlags implements ReactFeatureFlags {

    @Override
    public boolean enableBridgelessArchitecture() {
        return false;
    }

    @Override
    public boolean enableFabricRenderer() {
        return false;
    }

    @Override
    public boolean useNativeViewConfigsInBridgelessMode() {
        return false;
    }

    @Override
    public boolean useTurboModules() {
        return false;
    }

    @Override
    public boolean useTurboModuleInterop() {
        return false;
    }
}

/*
 * A final subclass with no members, so it returns exactly the six true flags set by
 * BridgelessFeatureFlags.
 */
package app.featureflags;

public final class DefaultBridgelessFeatureFlags extends BridgelessFeatureFlags {}

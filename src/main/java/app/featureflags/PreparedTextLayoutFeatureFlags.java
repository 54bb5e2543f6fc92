package app.featureflags;

/**
 * The bridgeless flag set with prepared text layout turned on: FeatureFlags.enablePreparedTextLayout
 * is true for this type only.
 */
public class PreparedTextLayoutFeatureFlags extends BridgelessFeatureFlags {}

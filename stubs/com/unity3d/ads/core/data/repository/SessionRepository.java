// Stand-in for Unity Ads' session repository (ad SDK): the game id, the feature flags and the native
// configuration that the SDK's init hands it.
package com.unity3d.ads.core.data.repository;

public class SessionRepository {
    public String gameId;
    public final FeatureFlags featureFlags = new FeatureFlags();
    public final NativeConfiguration nativeConfiguration = new NativeConfiguration();

    public String getGameId() {
        return gameId;
    }

    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public NativeConfiguration getNativeConfiguration() {
        return nativeConfiguration;
    }

    public static class FeatureFlags {
        public boolean displayRecovery;
        public boolean workManagerFallback;
        public int fullscreenDisplayRecoveryBackgroundAgeMs;

        /** Whether fullscreen display recovery is on. */
        public boolean w() {
            return displayRecovery;
        }

        /** Whether the WorkManager fallback is on. */
        public boolean isOn() {
            return workManagerFallback;
        }

        public int getFullscreenDisplayRecoveryBackgroundAgeMs() {
            return fullscreenDisplayRecoveryBackgroundAgeMs;
        }
    }

    public static class NativeConfiguration {
        public int nativeIntentFlags;
        public final TokenConfig tokenConfig = new TokenConfig();
        public final TokenSettings tokenSettings = new TokenSettings();

        public int getNativeIntentFlags() {
            return nativeIntentFlags;
        }

        public TokenConfig getTokenConfig() {
            return tokenConfig;
        }

        public TokenSettings getTokenSettings() {
            return tokenSettings;
        }
    }

    public static class TokenConfig {
        public final Timeouts timeouts = new Timeouts();

        public Timeouts getTimeouts() {
            return timeouts;
        }
    }

    public static class Timeouts {
        public final TokenSettings mediationOverride = new TokenSettings();

        public TokenSettings getMediationOverride() {
            return mediationOverride;
        }
    }

    public static class TokenSettings {
        public boolean enabled;
        public int timeoutMs;

        public boolean getEnabled() {
            return enabled;
        }

        public int getTimeoutMs() {
            return timeoutMs;
        }
    }
}

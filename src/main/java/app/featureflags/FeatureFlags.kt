/*
 * Supplies a fixed default answer for each React Native feature flag through
 * ReactNativeFeatureFlagsProvider, for subclasses to inherit or override. Most flags return a
 * constant false. A few return a constant true or a fixed Double, and several decide from the
 * runtime type of the instance, so one subclass gets a different set without overriding anything.
 * The companion object holds one shared ReactFeatureFlags instance, created once when the class is
 * initialized, and its accessors forward each query to that instance on every call. A provider
 * passed to overrideFeatureFlags goes to the React Native C++ interop and does not replace that
 * shared instance.
 */
package app.featureflags

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider

/**
 * Every member has a body, yet the class is abstract, so it is only used through subclasses. Each
 * function is an open override, so a subclass can replace any single default and keep the rest.
 */
abstract class FeatureFlags : ReactNativeFeatureFlagsProvider {
    override fun commonTestFlag(): Boolean {
        return false
    }

    override fun fuseboxEnabledRelease(): Boolean {
        return false
    }

    override fun fuseboxScreenshotCaptureEnabled(): Boolean {
        return false
    }

    override fun enableFabricLogs(): Boolean {
        return false
    }

    override fun enableViewCulling(): Boolean {
        return false
    }

    override fun enableDestroyShadowTreeRevisionAsync(): Boolean {
        return false
    }

    override fun enableViewRecycling(): Boolean {
        return false
    }

    /**
     * The per-view recycling flags for View, Text and Image default to true, while
     * enableViewRecycling and the ScrollView flag default to false. Nothing in this class ties the
     * general flag to the per-view ones.
     */
    override fun enableViewRecyclingForView(): Boolean {
        return true
    }

    override fun enableCppPropsIteratorSetter(): Boolean {
        return false
    }

    override fun enableImmediateUpdateModeForContentOffsetChanges(): Boolean {
        return false
    }

    override fun disableMountItemReorderingAndroid(): Boolean {
        return false
    }

    override fun updateRuntimeShadowNodeReferencesOnCommit(): Boolean {
        return false
    }

    override fun updateRuntimeShadowNodeReferencesOnCommitThread(): Boolean {
        return false
    }

    override fun enableLayoutAnimationsOnAndroid(): Boolean {
        return false
    }

    override fun enableLayoutAnimationsOnIOS(): Boolean {
        return true
    }

    override fun overrideBySynchronousMountPropsAtMountingAndroid(): Boolean {
        return true
    }

    override fun disableTextLayoutManagerCacheAndroid(): Boolean {
        return false
    }

    override fun enableAccumulatedUpdatesInRawPropsAndroid(): Boolean {
        return false
    }

    override fun enableAndroidTextMeasurementOptimizations(): Boolean {
        return false
    }

    override fun useFabricInterop(): Boolean {
        return true
    }

    override fun defaultTextToOverflowHidden(): Boolean {
        return true
    }

    override fun fixMappingOfEventPrioritiesBetweenFabricAndReact(): Boolean {
        return false
    }

    override fun preventShadowTreeCommitExhaustion(): Boolean {
        // True only when the instance is a DefaultBridgelessFeatureFlags or a subclass of it. The
        // same type test decides enableAccessibilityOrder, cxxNativeAnimatedEnabled,
        // enableSwiftUIBasedFilters, enableSchedulerDelegateInvalidation and
        // useSharedAnimatedBackend. Those six therefore flip together for that subclass unless it
        // overrides one of them, and all six are false for any other subclass.
        return this is DefaultBridgelessFeatureFlags
    }

    override fun syncAndroidClipBoundsWithOverflow(): Boolean {
        return false
    }

    override fun enableExclusivePropsUpdateAndroid(): Boolean {
        return false
    }

    override fun skipActivityIdentityAssertionOnHostPause(): Boolean {
        return false
    }

    override fun shouldTriggerResponderTransferOnScrollAndroid(): Boolean {
        return false
    }

    override fun enableEagerRootViewAttachment(): Boolean {
        return false
    }

    override fun enableKeyEvents(): Boolean {
        return false
    }

    override fun enableImperativeFocus(): Boolean {
        return false
    }

    override fun disableViewPreallocationAndroid(): Boolean {
        return false
    }

    override fun disableSubviewClippingAndroid(): Boolean {
        return false
    }

    override fun disableImageViewPreallocationAndroid(): Boolean {
        return false
    }

    override fun enableDoubleMeasurementFixAndroid(): Boolean {
        return false
    }

    override fun enableDifferentiatorMutationVectorPreallocation(): Boolean {
        return false
    }

    override fun fixDifferentiatorParentTagForUnflattenCase(): Boolean {
        return false
    }

    override fun useLISAlgorithmInDifferentiator(): Boolean {
        return false
    }

    override fun useUnorderedMapInDifferentiator(): Boolean {
        return false
    }

    override fun useNestedScrollViewAndroid(): Boolean {
        return false
    }

    override fun disableEarlyViewCommandExecution(): Boolean {
        return false
    }

    override fun enableCustomFocusSearchOnClippedElementsAndroid(): Boolean {
        return true
    }

    override fun enableIOSViewClipToPaddingBox(): Boolean {
        return false
    }

    override fun enableFontScaleChangesUpdatingLayout(): Boolean {
        return true
    }

    override fun fixYogaFlexBasisFitContentInMainAxis(): Boolean {
        return false
    }

    override fun shouldPressibilityUseW3CPointerEventsForHover(): Boolean {
        return false
    }

    override fun perfIssuesEnabled(): Boolean {
        return false
    }

    override fun perfMonitorV2Enabled(): Boolean {
        return false
    }

    override fun fixFindShadowNodeByTagRaceCondition(): Boolean {
        return false
    }

    override fun redBoxV2IOS(): Boolean {
        return false
    }

    override fun redBoxV2Android(): Boolean {
        return false
    }

    override fun enableAccessibilityOrder(): Boolean {
        return this is DefaultBridgelessFeatureFlags
    }

    override fun fuseboxNetworkInspectionEnabled(): Boolean {
        return true
    }

    override fun enableNetworkEventReporting(): Boolean {
        return true
    }

    override fun cxxNativeAnimatedEnabled(): Boolean {
        return this is DefaultBridgelessFeatureFlags
    }

    override fun cdpInteractionMetricsEnabled(): Boolean {
        return false
    }

    override fun enableIntersectionObserverByDefault(): Boolean {
        return false
    }

    override fun enableMutationObserverByDefault(): Boolean {
        return false
    }

    override fun enableEagerMainQueueModulesOnIOS(): Boolean {
        return false
    }

    override fun enableMainQueueCoordinatorOnIOS(): Boolean {
        return false
    }

    override fun traceTurboModulePromiseRejectionsOnAndroid(): Boolean {
        return false
    }

    override fun enableModuleArgumentNSNullConversionIOS(): Boolean {
        return false
    }

    override fun fuseboxFrameRecordingEnabled(): Boolean {
        return false
    }

    override fun fuseboxAssertSingleHostState(): Boolean {
        return true
    }

    /**
     * Unlike the Boolean flags, this one, virtualViewPrerenderRatio and preparedTextCacheSize
     * return Double, so a replacement provider must supply numbers for them; the defaults here are
     * 0.0, 5.0 and 200.0.
     */
    override fun viewCullingOutsetRatio(): Double {
        return 0.0
    }

    override fun virtualViewPrerenderRatio(): Double {
        return 5.0
    }

    override fun enableIOSTextBaselineOffsetPerLine(): Boolean {
        return false
    }

    override fun enableNativeCSSParsing(): Boolean {
        return false
    }

    override fun enableSwiftUIBasedFilters(): Boolean {
        return this is DefaultBridgelessFeatureFlags
    }

    override fun enablePropsUpdateReconciliationAndroid(): Boolean {
        return false
    }

    override fun enableSchedulerDelegateInvalidation(): Boolean {
        return this is DefaultBridgelessFeatureFlags
    }

    override fun enableFabricCommitBranching(): Boolean {
        return false
    }

    override fun enableViewRecyclingForText(): Boolean {
        return true
    }

    override fun enableViewRecyclingForImage(): Boolean {
        return true
    }

    override fun enableViewRecyclingForScrollView(): Boolean {
        return false
    }

    override fun hideOffscreenVirtualViewsOnIOS(): Boolean {
        return false
    }

    override fun enableVirtualViewDebugFeatures(): Boolean {
        return false
    }

    override fun enableNativeViewPropTransformations(): Boolean {
        return false
    }

    override fun enableImagePrefetchingAndroid(): Boolean {
        return false
    }

    override fun enableVirtualViewContainerStateExperimental(): Boolean {
        return false
    }

    override fun useOptimizedViewRegistryOnAndroid(): Boolean {
        return false
    }

    override fun enableInteropViewManagerClassLookUpOptimizationIOS(): Boolean {
        return false
    }

    override fun enablePreparedTextLayout(): Boolean {
        // True only for instances of PreparedTextLayoutFeatureFlags or its subclasses. This is a
        // separate type test from the DefaultBridgelessFeatureFlags checks above.
        return this is PreparedTextLayoutFeatureFlags
    }

    /**
     * Returned whether or not enablePreparedTextLayout is true for this instance; this class does
     * not link the two.
     */
    override fun preparedTextCacheSize(): Double {
        return 200.0
    }

    override fun useAlwaysAvailableJSErrorHandling(): Boolean {
        return false
    }

    override fun useSharedAnimatedBackend(): Boolean {
        return this is DefaultBridgelessFeatureFlags
    }

    override fun useTraitHiddenOnAndroid(): Boolean {
        return false
    }

    override fun viewTransitionEnabled(): Boolean {
        return false
    }

    companion object {
        /**
         * Built once and shared by all companion accessors. It is typed ReactFeatureFlags, so the
         * accessors report whatever ReactFeatureFlagsImpl returns, not necessarily the defaults in
         * this class.
         */
        val overrides: ReactFeatureFlags = ReactFeatureFlagsImpl()

        /**
         * This accessor and enableFabricRenderer read flags that have no default in this class, so
         * their answers come only from the ReactFeatureFlags instance.
         */
        fun enableBridgelessArchitecture(): Boolean {
            return overrides.enableBridgelessArchitecture()
        }

        fun enableFabricRenderer(): Boolean {
            return overrides.enableFabricRenderer()
        }

        /**
         * Each is-prefixed accessor reads a flag under a different name; for example, this one
         * reads useFabricInterop and isPropsUpdateReconciliationEnabled reads
         * enablePropsUpdateReconciliationAndroid. Trace a value by the flag name, not the accessor
         * name.
         */
        fun isFabricInteropEnabled(): Boolean {
            return overrides.useFabricInterop()
        }

        fun isFabricLogsEnabled(): Boolean {
            return overrides.enableFabricLogs()
        }

        fun isNetworkEventReportingEnabled(): Boolean {
            return overrides.enableNetworkEventReporting()
        }

        fun isViewCullingEnabled(): Boolean {
            return overrides.enableViewCulling()
        }

        fun isPropsUpdateReconciliationEnabled(): Boolean {
            return overrides.enablePropsUpdateReconciliationAndroid()
        }

        fun isPreparedTextLayoutEnabled(): Boolean {
            return overrides.enablePreparedTextLayout()
        }

        fun shouldTriggerResponderTransferOnScroll(): Boolean {
            return overrides.shouldTriggerResponderTransferOnScrollAndroid()
        }

        fun isTraitHiddenOnAndroidEnabled(): Boolean {
            return overrides.useTraitHiddenOnAndroid()
        }

        /**
         * Hands the provider to ReactNativeFeatureFlagsCxxInterop.override and leaves overrides
         * untouched. The companion accessors above keep answering from overrides afterwards.
         */
        fun overrideFeatureFlags(provider: ReactNativeFeatureFlagsProvider) {
            ReactNativeFeatureFlagsCxxInterop.override(provider)
        }
    }
}

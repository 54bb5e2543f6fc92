/*
 * Declares the full set of React Native feature-flag getters that an implementation must supply,
 * redeclaring each method of ReactNativeFeatureFlagsProvider so it carries the NitroGenerated
 * annotation. It adds no method of its own, and every entry has @Override, so compilation fails if
 * the provider interface drops or renames one. A concrete implementing class must answer every
 * flag. Most flags are boolean and three return double. Entries are kept in ASCII name order,
 * where capitals sort before lowercase, so enableIOSViewClipToPaddingBox comes before
 * enableImagePrefetchingAndroid.
 */
package app.featureflags;

import annotations.NitroGenerated;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsProvider;

public interface ReactFeatureFlags extends ReactNativeFeatureFlagsProvider {
    @Override
    @NitroGenerated
    boolean cdpInteractionMetricsEnabled();

    @Override
    @NitroGenerated
    boolean commonTestFlag();

    @Override
    @NitroGenerated
    boolean cxxNativeAnimatedEnabled();

    @Override
    @NitroGenerated
    boolean defaultTextToOverflowHidden();

    @Override
    @NitroGenerated
    boolean disableEarlyViewCommandExecution();

    @Override
    @NitroGenerated
    boolean disableImageViewPreallocationAndroid();

    @Override
    @NitroGenerated
    boolean disableMountItemReorderingAndroid();

    @Override
    @NitroGenerated
    boolean disableSubviewClippingAndroid();

    @Override
    @NitroGenerated
    boolean disableTextLayoutManagerCacheAndroid();

    @Override
    @NitroGenerated
    boolean disableViewPreallocationAndroid();

    @Override
    @NitroGenerated
    boolean enableAccessibilityOrder();

    @Override
    @NitroGenerated
    boolean enableAccumulatedUpdatesInRawPropsAndroid();

    @Override
    @NitroGenerated
    boolean enableAndroidTextMeasurementOptimizations();

    /**
     * BridgelessFeatureFlags and MinimalBridgelessFeatureFlags both hard-wire this flag to true.
     * They do the same for enableFabricRenderer, useNativeViewConfigsInBridgelessMode,
     * useTurboModules and useTurboModuleInterop, so changing any of these five signatures breaks
     * both classes.
     */
    @Override
    @NitroGenerated
    boolean enableBridgelessArchitecture();

    @Override
    @NitroGenerated
    boolean enableCppPropsIteratorSetter();

    @Override
    @NitroGenerated
    boolean enableCustomFocusSearchOnClippedElementsAndroid();

    @Override
    @NitroGenerated
    boolean enableDestroyShadowTreeRevisionAsync();

    @Override
    @NitroGenerated
    boolean enableDifferentiatorMutationVectorPreallocation();

    @Override
    @NitroGenerated
    boolean enableDoubleMeasurementFixAndroid();

    @Override
    @NitroGenerated
    boolean enableEagerMainQueueModulesOnIOS();

    @Override
    @NitroGenerated
    boolean enableEagerRootViewAttachment();

    @Override
    @NitroGenerated
    boolean enableExclusivePropsUpdateAndroid();

    @Override
    @NitroGenerated
    boolean enableFabricCommitBranching();

    @Override
    @NitroGenerated
    boolean enableFabricLogs();

    @Override
    @NitroGenerated
    boolean enableFabricRenderer();

    @Override
    @NitroGenerated
    boolean enableFontScaleChangesUpdatingLayout();

    @Override
    @NitroGenerated
    boolean enableIOSTextBaselineOffsetPerLine();

    @Override
    @NitroGenerated
    boolean enableIOSViewClipToPaddingBox();

    @Override
    @NitroGenerated
    boolean enableImagePrefetchingAndroid();

    @Override
    @NitroGenerated
    boolean enableImmediateUpdateModeForContentOffsetChanges();

    @Override
    @NitroGenerated
    boolean enableImperativeFocus();

    @Override
    @NitroGenerated
    boolean enableInteropViewManagerClassLookUpOptimizationIOS();

    /**
     * BridgelessFeatureFlags returns true for this flag, but MinimalBridgelessFeatureFlags does
     * not override it, so the two classes can disagree here.
     */
    @Override
    @NitroGenerated
    boolean enableIntersectionObserverByDefault();

    @Override
    @NitroGenerated
    boolean enableKeyEvents();

    @Override
    @NitroGenerated
    boolean enableLayoutAnimationsOnAndroid();

    @Override
    @NitroGenerated
    boolean enableLayoutAnimationsOnIOS();

    @Override
    @NitroGenerated
    boolean enableMainQueueCoordinatorOnIOS();

    @Override
    @NitroGenerated
    boolean enableModuleArgumentNSNullConversionIOS();

    @Override
    @NitroGenerated
    boolean enableMutationObserverByDefault();

    @Override
    @NitroGenerated
    boolean enableNativeCSSParsing();

    @Override
    @NitroGenerated
    boolean enableNativeViewPropTransformations();

    @Override
    @NitroGenerated
    boolean enableNetworkEventReporting();

    @Override
    @NitroGenerated
    boolean enablePreparedTextLayout();

    @Override
    @NitroGenerated
    boolean enablePropsUpdateReconciliationAndroid();

    @Override
    @NitroGenerated
    boolean enableSchedulerDelegateInvalidation();

    @Override
    @NitroGenerated
    boolean enableSwiftUIBasedFilters();

    @Override
    @NitroGenerated
    boolean enableViewCulling();

    /**
     * The general recycling flag is followed by four per-type flags for Image, ScrollView, Text
     * and View, and each is its own getter with its own value.
     */
    @Override
    @NitroGenerated
    boolean enableViewRecycling();

    @Override
    @NitroGenerated
    boolean enableViewRecyclingForImage();

    @Override
    @NitroGenerated
    boolean enableViewRecyclingForScrollView();

    @Override
    @NitroGenerated
    boolean enableViewRecyclingForText();

    @Override
    @NitroGenerated
    boolean enableViewRecyclingForView();

    @Override
    @NitroGenerated
    boolean enableVirtualViewContainerStateExperimental();

    @Override
    @NitroGenerated
    boolean enableVirtualViewDebugFeatures();

    @Override
    @NitroGenerated
    boolean fixDifferentiatorParentTagForUnflattenCase();

    @Override
    @NitroGenerated
    boolean fixFindShadowNodeByTagRaceCondition();

    @Override
    @NitroGenerated
    boolean fixMappingOfEventPrioritiesBetweenFabricAndReact();

    @Override
    @NitroGenerated
    boolean fixYogaFlexBasisFitContentInMainAxis();

    @Override
    @NitroGenerated
    boolean fuseboxAssertSingleHostState();

    @Override
    @NitroGenerated
    boolean fuseboxEnabledRelease();

    @Override
    @NitroGenerated
    boolean fuseboxFrameRecordingEnabled();

    @Override
    @NitroGenerated
    boolean fuseboxNetworkInspectionEnabled();

    @Override
    @NitroGenerated
    boolean fuseboxScreenshotCaptureEnabled();

    @Override
    @NitroGenerated
    boolean hideOffscreenVirtualViewsOnIOS();

    @Override
    @NitroGenerated
    boolean overrideBySynchronousMountPropsAtMountingAndroid();

    @Override
    @NitroGenerated
    boolean perfIssuesEnabled();

    @Override
    @NitroGenerated
    boolean perfMonitorV2Enabled();

    /**
     * A numeric flag, like viewCullingOutsetRatio and virtualViewPrerenderRatio. The value is a
     * double even though the name reads as a size, so a whole count such as 100 comes back as
     * 100.0.
     */
    @Override
    @NitroGenerated
    double preparedTextCacheSize();

    @Override
    @NitroGenerated
    boolean preventShadowTreeCommitExhaustion();

    /**
     * A separate flag from redBoxV2IOS below, so each needs its own value.
     */
    @Override
    @NitroGenerated
    boolean redBoxV2Android();

    @Override
    @NitroGenerated
    boolean redBoxV2IOS();

    @Override
    @NitroGenerated
    boolean shouldPressibilityUseW3CPointerEventsForHover();

    @Override
    @NitroGenerated
    boolean shouldTriggerResponderTransferOnScrollAndroid();

    @Override
    @NitroGenerated
    boolean skipActivityIdentityAssertionOnHostPause();

    @Override
    @NitroGenerated
    boolean syncAndroidClipBoundsWithOverflow();

    @Override
    @NitroGenerated
    boolean traceTurboModulePromiseRejectionsOnAndroid();

    /**
     * This differs from the next entry only by the Thread suffix, but they are two distinct flags.
     */
    @Override
    @NitroGenerated
    boolean updateRuntimeShadowNodeReferencesOnCommit();

    @Override
    @NitroGenerated
    boolean updateRuntimeShadowNodeReferencesOnCommitThread();

    @Override
    @NitroGenerated
    boolean useAlwaysAvailableJSErrorHandling();

    @Override
    @NitroGenerated
    boolean useFabricInterop();

    @Override
    @NitroGenerated
    boolean useLISAlgorithmInDifferentiator();

    @Override
    @NitroGenerated
    boolean useNativeViewConfigsInBridgelessMode();

    @Override
    @NitroGenerated
    boolean useNestedScrollViewAndroid();

    @Override
    @NitroGenerated
    boolean useOptimizedViewRegistryOnAndroid();

    @Override
    @NitroGenerated
    boolean useSharedAnimatedBackend();

    @Override
    @NitroGenerated
    boolean useTraitHiddenOnAndroid();

    @Override
    @NitroGenerated
    boolean useTurboModuleInterop();

    @Override
    @NitroGenerated
    boolean useTurboModules();

    @Override
    @NitroGenerated
    boolean useUnorderedMapInDifferentiator();

    /**
     * A numeric flag returning double, like preparedTextCacheSize.
     */
    @Override
    @NitroGenerated
    double viewCullingOutsetRatio();

    @Override
    @NitroGenerated
    boolean viewTransitionEnabled();

    /**
     * A numeric flag returning double, the third besides preparedTextCacheSize and
     * viewCullingOutsetRatio.
     */
    @Override
    @NitroGenerated
    double virtualViewPrerenderRatio();
}

/*
 * Covers Unity Ads support code under Robolectric: capability gathering, a lazy value gated on the
 * application context, checks for whether an intent can be opened, lifecycle reporting, and the
 * native coherence session. Collaborators such as context providers, class probes, loggers and
 * report sinks are passed in as lambdas. Each test therefore controls the inputs and reads the
 * outputs from plain lists and counters. Package manager answers come from Robolectric's shadow,
 * and real Activities built by Robolectric drive the lifecycle callbacks.
 */
package com.unity3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.telemetry.Capability;
import ads.telemetry.CapabilityList;
import android.app.Application;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import attributes.AttributeRequest;
import com.unity3d.coherence.ActivityLifecycleTracker;
import com.unity3d.coherence.CoherenceBridge;
import com.unity3d.coherence.CoherenceSession;
import com.unity3d.coherence.ReflectionGuard;
import org.robolectric.Robolectric;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.unity3d.ads.core.domain.AndroidCanOpenIntent;
import com.unity3d.ads.core.domain.IntentCreation;
import com.unity3d.ads.core.log.Logger;
import java.util.ArrayList;
import com.unity3d.ads.core.domain.capability.AndroidGatherQuickCapabilities;
import com.unity3d.ads.core.domain.capability.CapabilitiesCheckerKt;
import com.unity3d.ads.core.domain.capability.ClassPresenceCapabilitiesChecker;
import com.unity3d.ads.core.domain.capability.WorkManagerCapabilitiesChecker;
import com.unity3d.services.core.properties.ApplicationContextProvider;
import com.unity3d.services.core.properties.ApplicationContextProviderKt;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Lazy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad SDK glue's own rules: capabilities reported, the context-gated value, openable intents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnityAdsTest {
    @Test
    public void capabilitiesAreGatheredOnceFromWhatThisAppHas() {
        Application app = RuntimeEnvironment.getApplication();
        // This counter shows how many class-name probes are made in total.
        AtomicInteger probes = new AtomicInteger();
        WorkManagerCapabilitiesChecker workManager = new WorkManagerCapabilitiesChecker(() -> app, name -> {
            probes.incrementAndGet();
            return CapabilitiesCheckerKt.isClassResolvable(name);
        });
        // The same checker instance appears twice in the list, so its results reach the gatherer
        // twice.
        AndroidGatherQuickCapabilities gather = new AndroidGatherQuickCapabilities(
                List.of(new ClassPresenceCapabilitiesChecker(), workManager, workManager));
        CapabilityList capabilities = gather.invoke();
        // The manifest registers androidx.startup's provider, which starts WorkManager; each
        // capability is listed once.
        assertEquals(List.of(Capability.CAPABILITY_OKHTTP3, Capability.CAPABILITY_PLAY_SERVICES_BASE,
                Capability.CAPABILITY_INSTALL_REFERRER, Capability.CAPABILITY_APP_SET_ID, Capability.CAPABILITY_BILLING_CLIENT, Capability.CAPABILITY_WORK_MANAGER,
                Capability.CAPABILITY_WORK_MANAGER_DATABASE_IMPL, Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER),
                capabilities.getCapabilitiesList());
        // The second invoke returns the very same CapabilityList object, and the probe total is
        // read after both calls.
        assertSame(capabilities, gather.invoke());
        assertEquals(4, probes.get());

        // With no context yet, the provider counts as absent.
        assertFalse(new WorkManagerCapabilitiesChecker(() -> null, name -> false).invoke()
                .contains(Capability.CAPABILITY_ANDROIDX_STARTUP_PROVIDER));
    }

    @Test
    public void contextGatedValueIsCachedOnlyOnceAContextIsSet() {
        // A one-element array lets the provider lambda see later reassignments of the context.
        Context[] context = new Context[1];
        ApplicationContextProvider provider = () -> context[0];
        AtomicInteger made = new AtomicInteger();
        // made::incrementAndGet serves as the initializer, so each value returned is the number of
        // initializer runs so far.
        Lazy<Integer> value = ApplicationContextProviderKt.lazyOnceContextSet(provider, made::incrementAndGet);
        // While the provider yields null, every getValue runs the initializer again and keeps
        // nothing, giving 1 and then 2.
        assertEquals(1, (int) value.getValue());
        assertEquals(2, (int) value.getValue());
        assertFalse(value.isInitialized());
        context[0] = RuntimeEnvironment.getApplication();
        // With a context present, the third run's value is stored; clearing the context afterwards
        // still returns 3, and the lazy reports that it is initialized.
        assertEquals(3, (int) value.getValue());
        context[0] = null;
        assertEquals(3, (int) value.getValue());
        assertTrue(value.isInitialized());
    }

    @Test
    public void anIntentOpensOnlyWhereAnActivityTakesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The creation lambda ignores its data argument and builds an intent from the action, the
        // parsed URL and the package, so the outcome depends only on those.
        IntentCreation viewUrl = (url, action, pkg, data) -> new Intent(action, Uri.parse(url)).setPackage(pkg);
        List<String> errors = new ArrayList<>();
        // Error messages collect in errors, and the last assertion checks them.
        Logger logger = errors::add;
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/app"));
        ResolveInfo browserInfo = new ResolveInfo();
        browserInfo.activityInfo = new ActivityInfo();
        browserInfo.activityInfo.packageName = "com.browser.example";
        browserInfo.activityInfo.name = "Browser";
        // Only this intent has a ResolveInfo registered with the shadow package manager; any other
        // intent resolves to nothing.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(browser, browserInfo);

        AndroidCanOpenIntent canOpen = new AndroidCanOpenIntent(() -> app, viewUrl, logger);
        assertTrue(canOpen.invoke("https://store.example/app", Intent.ACTION_VIEW, null, null));
        // The market URL has no registered activity, so the result is false; the final check shows
        // that this case logs nothing.
        assertFalse(canOpen.invoke("market://details?id=x", Intent.ACTION_VIEW, null, null));
        // A null application context returns false and logs the single message asserted below.
        assertFalse(new AndroidCanOpenIntent(() -> null, viewUrl, logger).invoke("https://store.example/app",
                Intent.ACTION_VIEW, null, null));
        assertEquals(List.of("AndroidCanOpenIntent: ApplicationContext not initialized"), errors);
    }

    @Test
    public void lifecycleIsReportedOncePerForegroundAndBackground() {
        List<String> reports = new ArrayList<>();
        // Each report is written as event/flags, with " activity" added when a discriminator is
        // passed.
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(
                (event, flags, discriminator) -> reports.add(event + "/" + flags + (discriminator == null ? "" : " activity")));
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        // The expected reports trace these calls in order: the first start gives 17 with its
        // activity and then 2, and the second start gives only 17. Each stop gives 20, and the
        // second stop also gives 3. Destroying the finished first activity gives 21 with flags 16,
        // and the two trim calls together add only 7.
        tracker.onActivityStarted(first);
        tracker.onActivityStarted(second);
        tracker.onActivityStopped(first);
        tracker.onActivityStopped(second);
        first.finish();
        tracker.onActivityDestroyed(first);
        tracker.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        tracker.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(List.of("17/0 activity", "2/0", "17/0 activity", "20/0 activity", "20/0 activity", "3/0",
                "21/16 activity", "7/0"), reports);
    }

    @Test
    public void nativeSessionStartsOnTheBridgeHandle() throws Exception {
        // The constructor must leave a nonzero handle and an attributes object that points back to
        // this session.
        CoherenceSession session = new CoherenceSession(RuntimeEnvironment.getApplication());
        assertTrue(session.handle != 0);
        assertSame(session, session.attributes.session);
        // A one-byte request yields an empty attribute array.
        assertEquals(0, session.attributes.getAttributes(new AttributeRequest(new byte[] {1})).length);
        assertFalse(ReflectionGuard.isReflectionDenied(String.class, "length"));

        // The session's start registers the lifecycle tracker: an activity that stops takes the
        // app to the background.
        Robolectric.buildActivity(Activity.class).setup().stop();
        // Events recorded by the bridge under this session's handle are filtered to values below
        // 16, which leaves only 2 followed by 3.
        assertEquals(List.of(2, 3), CoherenceBridge.lifecycleEvents.get(session.handle).stream()
                .filter(event -> event < 16).collect(java.util.stream.Collectors.toList()));
    }
}

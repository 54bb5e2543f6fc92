/*
 * Tests three parts of FlagValueProvider: its shared flag instances, which answer their defaults
 * here; its module version choice, which reports the local and remote versions beside the pick;
 * and its native library recovery over unpacking sources. Smaller checks cover the event names for
 * a kind, the shared library file name rule and finding a Toolbar's title view. TemporaryFolder
 * supplies a directory that recovery may write its lock file into.
 */
package app.flags2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;
import app.engagement.MeasurementConfigHolder;
import app.util3.AdSizeConfig;
import app.util3.ModuleVersionProvider;
import com.facebook.soloader.SoSource;
import com.facebook.soloader.UnpackingSoSource;
import java.io.File;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Measurement flag values, module version choices and the native library recovery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlagValueProviderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void flagsGiveTheDefaultsTheyName() {
        // With no flag service here, each flag reads the default its kind names.
        assertEquals("404,429,503,504", FlagValueProvider.sgtmBackoffHttpCodes.get());
        assertEquals(5000L, FlagValueProvider.sgtmMinDelayAfterStartup.get());
        assertEquals(518400000L, FlagValueProvider.uploadMaxQueueTime.get());
        assertEquals(-1L, FlagValueProvider.testLongFlag.get());
        assertEquals("_npa,npa|_fot,fot", FlagValueProvider.userPropertiesAttribution.get());
        assertEquals(true, FlagValueProvider.attributionServiceEnabled.get());
        // The last kind narrows its Long to an Int.
        assertEquals(100000, FlagValueProvider.maxEventsPerDay.get());
        // The shared list holds 13 flags, including booleanFlag, which the later tests call
        // through.
        assertEquals(13, MeasurementConfigHolder.allFlags.size());
        assertTrue(MeasurementConfigHolder.allFlags.contains(FlagValueProvider.booleanFlag));
    }

    @Test
    public void moduleVersionPickComparesLocalAndRemote() {
        // Each case is local, remote and expected pick. 3 and 5 give 1 for the newer remote, and 7
        // and 2 give -1 for the newer local. A tie at 5 gives -1, and no versions give 0.
        int[][] cases = {{0, 0, 0}, {5, 5, -1}, {3, 5, 1}, {7, 2, -1}};
        for (int[] c : cases) {
            AdSizeConfig pick = FlagValueProvider.booleanFlag.loadModule(null, "module", new ModuleVersionProvider() {
                @Override
                public int queryModuleVersion(Context context, String name, boolean local) {
                    return c[1];
                }

                @Override
                public int queryLocalVersion(Context context, String name) {
                    return c[0];
                }
            });
            // The choice comes back in AdSizeConfig's fields: type holds the local version, height
            // the remote one and width the pick.
            assertEquals(List.of(c[0], c[1], c[2]), List.of(pick.type, pick.height, pick.width));
        }
    }

    @Test
    public void recoveryWaitsForUnpackingSourcesAndNamesItsEvents() throws Exception {
        File dir = new File(folder.getRoot(), "lib-main");
        dir.mkdirs();
        UnpackingSoSource unpacking = new UnpackingSoSource(null, dir) {
            @Override
            protected Unpacker makeUnpacker() {
                throw new UnsupportedOperationException();
            }
        };
        // Recovery returns true with an unpacking source whose unpacker throws and a null entry
        // beside it. It also leaves a dso_lock file in the source's directory.
        assertTrue(FlagValueProvider.booleanFlag.recover(null, new SoSource[] {unpacking, null}));
        assertTrue(new File(dir, "dso_lock").exists());

        assertEquals("topTabSelectionRejected", new FlagValueProvider(3).getEventName());
        assertEquals("onTabSelectionRejected", new FlagValueProvider(3).getLifecycleEventName());
        assertEquals("onDidAppear", FlagValueProvider.stringFlag.getLifecycleEventName());
        assertEquals("libfoo.so", FlagValueProvider.toSharedLibraryName("libfoo.so"));
        // A name already in the lib…so form is kept, while a bare name is wrapped: foo becomes
        // libfoo.so.
        assertEquals("libfoo.so", FlagValueProvider.toSharedLibraryName("foo"));

        Toolbar toolbar = new Toolbar(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        toolbar.setTitle("Settings");
        // The title view found is the TextView showing the text set with setTitle.
        TextView title = FlagValueProvider.findToolbarTitleView(toolbar);
        assertEquals("Settings", title.getText().toString());
    }
}

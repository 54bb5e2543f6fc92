/*
 * Builds a space-separated "name/version" list of libraries. Defaults are formatted once at
 * construction, and the versions in the HashSet held by a TaggedDelegate are appended on each
 * request.
 */
package app.bridge2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    /**
     * Fixed at construction, so later changes to the default set are not reflected.
     */
    public final String versionSummary;

    public final TaggedDelegate versionStore;

    public LibraryVersionInfo(
            Set<LibraryVersion> defaultVersions,
            TaggedDelegate versionStore) {
        versionSummary = formatVersions(defaultVersions);
        this.versionStore = versionStore;
    }

    public final String getLibraryVersionsInfo() {
        String summary = versionSummary;
        TaggedDelegate store = versionStore;
        Set<LibraryVersion> registered;
        // Takes the set's monitor only while wrapping it. unmodifiableSet returns a read-only view
        // backed by the same set, not a copy.
        synchronized ((HashSet) store.target) {
            registered = Collections.unmodifiableSet((HashSet) store.target);
        }
        // If nothing is registered, the summary comes back alone with no trailing space.
        if (registered.isEmpty()) {
            return summary;
        }
        StringBuilder builder = new StringBuilder(summary);
        builder.append(' ');
        Set<LibraryVersion> snapshot;
        synchronized ((HashSet) store.target) {
            snapshot = Collections.unmodifiableSet((HashSet) store.target);
        }
        return builder.append(formatVersions(snapshot)).toString();
    }

    /**
     * For example, entries ("a","1") and ("b","2") give "a/1 b/2" in the set's iteration order. An
     * empty set gives "".
     */
    public static String formatVersions(
            Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iter = versions.iterator();
        while (iter.hasNext()) {
            LibraryVersion libraryVersion = iter.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iter.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}

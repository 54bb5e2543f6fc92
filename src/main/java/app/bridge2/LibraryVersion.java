/*
 * Immutable pair of a library name and its version string. Equality and hashing both use the two
 * fields.
 */
package app.bridge2;

import text.StringHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // A null version is rejected here with a NullPointerException whose message is "Null
        // version".
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            // Both name and version must match, so the same library at two versions gives two
            // distinct set entries.
            if (libraryName.equals(other.libraryName) && version.equals(other.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields, so objects that equals treats as equal always hash the same.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version=");
        // The builder already holds "LibraryVersion{libraryName=<name>, version=", and
        // StringHelper is given the version and "}" to finish it.
        return StringHelper.appendAndBuild(version, "}", builder);
    }
}

/*
 * Immutable pair of library name and version, both required to be non-null, with value equality
 * over both fields.
 */
package platform.info;

import app.common.CommonUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The checks run in order, so a null name is reported before the version is looked at.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object obj) {
        // True only when both name and version match by equals; any other type gives false.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            if (!this.libraryName.equals(other.libraryName) || !this.version.equals(other.version)) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @java.lang.Override
    public final int hashCode() {
        // Mixes the name hash with a fixed XOR and multiplier, then XORs in the version hash;
        // equal pairs always hash the same.
        return (((this.libraryName.hashCode() ^ 0xF4243) * 1000003) ^ this.version.hashCode());
    }

    @java.lang.Override
    public final String toString() {
        return CommonUtils.appendTwoStrings(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
    }
}

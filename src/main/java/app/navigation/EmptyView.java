/*
 * Value holder for one mutable height, with equality and hash both derived from that height alone.
 */
package app.navigation;

import app.common.CommonUtils;

public final class EmptyView {
    public int height = 0;

    @Override
    public final String toString() {
        return CommonUtils.appendIntChar(new StringBuilder("EmptyView(height="), height, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmptyView)) {
            return false;
        }
        EmptyView other = (EmptyView) o;
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        // The height itself is the hash, so equal heights always give equal hashes, as equals
        // requires.
        return height;
    }
}

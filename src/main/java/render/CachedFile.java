/*
 * Groups an open file descriptor, a length and a map of entries that starts empty.
 */
package render;

import android.os.ParcelFileDescriptor;

public final class CachedFile {
    public ParcelFileDescriptor descriptor;
    public long length;
    public final androidx.collection.ArrayMap entries = new androidx.collection.ArrayMap();
}

package app.core.session;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/** Pending batch files, oldest first (rotated file names end with their timestamp). */
public final class SortedList extends ArrayList<File> {
    public SortedList(Collection<File> files) {
        super(files);
        Collections.sort(this, (a, b) -> Long.compare(timestamp(a), timestamp(b)));
    }

    private static long timestamp(File file) {
        java.util.regex.Matcher m = com.bugfender.sdk.r1_2.b.matcher(file.getName());
        return m.matches() ? Long.parseLong(m.group(1)) : file.lastModified();
    }
}

/*
 * Orders files by Long keys taken from the base comparator, smallest key first.
 */
package app.core.session;

import java.io.File;

public final class FileLengthComparator extends FileComparator {

    public FileLengthComparator(File[] files) {
        super(files);
    }

    @Override
    public final int compareKeys(Long a, Long b) {
        return a.compareTo(b);
    }
}

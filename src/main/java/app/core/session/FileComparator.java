package app.core.session;

import java.io.File;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Orders files by a key read once per file when the comparator is made, so a file that changes while
 * the array is sorted keeps a stable place. Subclasses decide the order of two keys.
 */
public abstract class FileComparator implements Comparator<File> {
    private final Map<File, Long> keys = new HashMap<>();

    public FileComparator(File[] files) {
        if (files != null) {
            for (File file : files) {
                keys.put(file, file.length());
            }
        }
    }

    public abstract int compareKeys(Long a, Long b);

    @Override
    public int compare(File a, File b) {
        Long keyA = keys.get(a);
        Long keyB = keys.get(b);
        return compareKeys(keyA != null ? keyA : a.length(), keyB != null ? keyB : b.length());
    }
}

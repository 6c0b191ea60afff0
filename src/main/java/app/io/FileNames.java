package app.io;

import java.io.File;

public abstract class FileNames {

    static {
        Character.toString('.');
        char separatorChar = File.separatorChar;
    }

    /**
     * Returns the text after the last dot of the last path segment, or an empty string if there is none.
     */
    public static String getExtension(final String filename) {
        // Null input gives null, not an empty string.
        if (filename == null) {
            return null;
        }
        int index = filename.lastIndexOf('.');
        // A dot before the last separator lies in a directory name, e.g. "a.b/c" gives "" rather
        // than "b/c".
        if (Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) > index) {
            index = -1;
        }
        if (index == -1) {
            return "";
        }
        // "x.tar.gz" gives "gz"; a trailing dot, as in "x.", gives "".
        return filename.substring(index + 1);
    }
}

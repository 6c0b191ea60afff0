package app.files;

import app.io.FileNames;

/** File name helpers of the upload screens. */
public final class Author {

    private Author() {
    }

    /** The text after the last dot of the file name in path ("" when there is none, null for null). */
    public static String getExtension(String path) {
        return FileNames.getExtension(path);
    }
}
